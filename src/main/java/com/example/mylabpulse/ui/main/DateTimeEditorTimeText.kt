/*
 * Shows a time label built from two shared states: tempTime when it is non-empty, otherwise
 * timePart.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DateTimeEditorTimeText(
    private val tempTime: MutableState<String>,
    private val timePart: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = "ZEIT: ${if (tempTime.value.isEmpty()) timePart.value else formatTime(tempTime.value)}",
            modifier = Modifier.padding(12.dp)
        )
    }
}
