/*
 * Shows a date label built from two shared states: tempDate when it is non-empty, otherwise
 * datePart.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DateTimeEditorDateText(
    private val tempDate: MutableState<String>,
    private val datePart: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = "DATUM: ${if (tempDate.value.isEmpty()) datePart.value else formatDate(tempDate.value)}",
            modifier = Modifier.padding(12.dp)
        )
    }
}
