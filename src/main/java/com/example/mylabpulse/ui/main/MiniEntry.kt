package com.example.mylabpulse.ui.main

import java.util.UUID

// One reading; the timestamp reads "dd.MM.yyyy HH:mm:ss". The id stays when the reading is edited.
data class MiniEntry(
    val timestamp: String,
    val sys: Int,
    val dia: Int,
    val pulse: Int,
    val id: String = UUID.randomUUID().toString()
)

// Typed digits shown as a date: "16122026" gives "16.12.2026", "161" gives "16.1".
fun formatDate(raw: String) = (raw.take(4).chunked(2) + raw.drop(4)).filter(String::isNotEmpty).joinToString(".")

// Typed digits shown as a time: "0730" gives "07:30".
fun formatTime(raw: String) = raw.chunked(2).joinToString(":")
