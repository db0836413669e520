/*
 * Shows the given readings as a lazily built list, one row per MiniEntry with its timestamp, its
 * values and two buttons. The buttons only pass the entry to onEdit or onDelete, and the caller
 * changes the list.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The active profile's readings, each with its edit and delete buttons.
class HistoryList(private val onEdit: (MiniEntry) -> Unit, private val onDelete: (MiniEntry) -> Unit) {
    @Composable
    fun ColumnScope.Content(history: List<MiniEntry>) {
        // weight(1f) is available only inside ColumnScope, which is why Content is declared on it.
        // It lets the list take the height left below the other rows.
        LazyColumn(Modifier.weight(1f)) {
            items(
                history.size,
                key = HistoryItemsKey({ (it as MiniEntry).id }, history),
                contentType = HistoryItemsContentType(HistoryItemsNullKey, history)
            ) { index ->
                val entry = history[index]
                Row {
                    Column(Modifier.weight(1f)) {
                        Text(entry.timestamp)
                        Text("${entry.sys}/${entry.dia}")
                        Text("Puls ${entry.pulse}")
                    }
                    TextButton(onClick = HistoryEditClick(onEdit, entry)) { Text("Bearbeiten") }
                    TextButton(onClick = HistoryDeleteClick(onDelete, entry)) { Text("Löschen") }
                }
            }
        }
    }
}
