/*
 * Binds one MiniEntry to an edit callback, giving a no-argument click handler.
 */
package com.example.mylabpulse.ui.main

class HistoryEditClick(
    private val onEdit: (MiniEntry) -> Unit,
    private val entry: MiniEntry
) : () -> Unit {
    override fun invoke() {
        onEdit(entry)
    }
}
