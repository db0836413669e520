package com.example.mylabpulse.ui.main

import androidx.compose.runtime.MutableState
import com.github.mikephil.charting.formatter.ValueFormatter

// Formats a chart value as the date of the mini-history entry at that index
class MiniHistoryDateFormatter(private val miniHistory: MutableState<List<MiniEntry>>) :
    ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // toInt truncates, so 2.7 labels entry 2; an index outside the list gives an empty label.
        return miniHistory.value.getOrNull(value.toInt())?.timestamp ?: ""
    }
}
