/*
 * Holds the profile data class and helpers for the profile row: a theme colour, a reader of the
 * active profile, a click action that selects a profile and the text content of a profile card.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val MDappsPurple = Color(0xFF7E57C2)

data class Profile(val name: String, val birthYear: Int)

fun mainScreenActiveProfile(activeProfile: MutableState<Profile?>): Profile? = activeProfile.value

/**
 * Returns a lambda rather than acting at once, so a card can pass it as its onClick.
 */
fun profileClickAction(profile: Profile, activeProfile: MutableState<Profile?>): () -> Unit =
    { activeProfile.value = profile }

fun profileCardContent(profile: Profile): @Composable ColumnScope.() -> Unit = {
    Text(text = profile.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp))
}
