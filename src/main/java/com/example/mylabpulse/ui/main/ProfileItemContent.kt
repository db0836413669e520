/*
 * Looks up the profile at a list index and draws it as a fixed-height clickable card, with border
 * and fill set by whether it equals the profile read from the shared state holder. The same holder
 * is passed to the click action, so the highlight and the click work from one object.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Item content for the profile list: a card that is highlighted when its
 * profile is the active one and makes it active when clicked.
 */
internal class ProfileItemContent(
    private val items: List<Profile>,
    private val activeProfile: MutableState<Profile?>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws instead of drawing a card.
        val item = items[index]
        // Compares with Profile's equals; a null active profile matches no card.
        val isActive = item == mainScreenActiveProfile(activeProfile)
        // Keyed on item only, since activeProfile is fixed for this instance.
        val onClick = remember(item) { profileClickAction(item, activeProfile) }

        // Inactive cards keep a 2.dp transparent border, so they stay the same size as the active
        // card.
        val borderColor = if (isActive) MDappsPurple else Color.Transparent
        val backgroundColor = if (isActive) MDappsPurple.copy(alpha = 0.2f) else Color.White

        Card(
            modifier = Modifier
                .padding(end = 8.dp)
                .height(52.dp)
                .clickable(onClick = onClick),
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
            border = BorderStroke(2.dp, borderColor),
            content = profileCardContent(item)
        )
    }
}
