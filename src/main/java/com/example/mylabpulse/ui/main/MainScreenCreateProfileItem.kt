/*
 * Puts a fixed-size clickable card into a lazy list, whose click only sets a caller-owned
 * MutableState flag to true; the caller supplies the card body and must react to the flag and
 * reset it.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Profile list item: a bordered card that opens the create-profile dialog when clicked
class MainScreenCreateProfileItem(private val showCreateProfileDialog: MutableState<Boolean>) {
    /**
     * As a member extension on LazyItemScope, this is callable only inside a lazy-list item block,
     * with an instance brought into scope.
     */
    @Composable
    fun LazyItemScope.Content(cardContent: @Composable ColumnScope.() -> Unit) {
        // Repeated clicks just reassign true, so nothing here sets it back to false.
        Card(
            modifier = Modifier
                .padding(end = 8.dp)
                .height(52.dp)
                .clickable { showCreateProfileDialog.value = true },
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(2.dp, MDappsPurple),
            content = cardContent
        )
    }
}
