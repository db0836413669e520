/*
 * Shows the birth year held in shared state, or a prompt while none is set.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CreateProfileDialogBirthYearText(
    private val birthYear: MutableState<Int>
) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = if (birthYear.value == 0) "Geburtsjahr wählen" else birthYear.value.toString(),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)
        )
    }
}
