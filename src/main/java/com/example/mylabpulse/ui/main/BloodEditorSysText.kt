/*
 * Renders the SYS value as a column label; text and weight recompose whenever the shared tempSys
 * or editSys state changes.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class BloodEditorSysText(
    private val tempSys: MutableState<String>,
    private val editSys: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = "SYS: ${tempSys.value.ifEmpty { "—" }}",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            fontWeight = if (editSys.value) FontWeight.Bold else FontWeight.Normal
        )
    }
}
