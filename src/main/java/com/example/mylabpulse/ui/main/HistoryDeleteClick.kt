/*
 * Binds one MiniEntry to a delete callback, giving a no-argument click handler.
 */
package com.example.mylabpulse.ui.main

class HistoryDeleteClick(
    private val onDelete: (MiniEntry) -> Unit,
    private val entry: MiniEntry
) : () -> Unit {
    override fun invoke() {
        onDelete(entry)
    }
}
