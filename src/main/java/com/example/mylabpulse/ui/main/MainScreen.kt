/*
 * Composes the main screen and owns its state: the profiles, the active profile, one history per
 * profile, the dialog flags and the chart reference, each kept across recompositions with
 * remember. The active profile chooses which history state goes to the list, the editor and the
 * diagram, so switching profiles switches all three. Top to bottom, the screen shows a row of
 * profiles with a create item, the buttons for a new reading and for the diagram, and the history.
 * The dialogs are composed after the column and appear only while their flags are set.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.github.mikephil.charting.charts.LineChart

@Composable
fun MainScreen() {
    val context = LocalContext.current
    val profiles = remember { mutableStateListOf<Profile>() }
    val activeProfile = remember { mutableStateOf<Profile?>(null) }
    // A history per profile; the key null holds the readings made while there is no profile yet.
    val histories = remember { HashMap<Profile?, MutableState<List<MiniEntry>>>() }
    // Reading activeProfile here recomposes the screen when the selection changes. The first time
    // a profile is active, getOrPut adds an empty history for it.
    val miniHistory = histories.getOrPut(activeProfile.value) { mutableStateOf(emptyList()) }
    val showCreateProfileDialog = remember { mutableStateOf(false) }
    val showDiagramDialog = remember { mutableStateOf(false) }
    val chartRef = remember { mutableStateOf<LineChart?>(null) }
    // Created once with the screen's own state objects, so its save updates the list and the
    // active profile shown here.
    val createProfileDialog = remember { CreateProfileDialog(profiles, activeProfile, showCreateProfileDialog) }
    // One editor serves both new readings and edits, and it keeps its form state across
    // recompositions.
    val editor = remember { BloodEditorDialog() }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        LazyRow {
            items(
                profiles.size,
                key = ItemKeyLambda({ (it as Profile).name }, profiles),
                contentType = ItemContentTypeLambda(DefaultItemContentType, profiles)
            ) { index -> ProfileItemContent(profiles, activeProfile)(this, index) }
            item {
                with(MainScreenCreateProfileItem(showCreateProfileDialog)) {
                    Content { Text("+ Profil", Modifier.padding(16.dp), color = MDappsPurple) }
                }
            }
        }
        Row {
            Button(onClick = { editor.open(null) }) { Text("Neue Messung") }
            Button(onClick = { showDiagramDialog.value = true }) { Text("Diagramm") }
        }
        // Deleting uses list minus, which drops the first equal element. Data-class equality
        // includes the id, so only that reading is removed.
        with(HistoryList(editor::open) { miniHistory.value -= it }) { Content(miniHistory.value) }
    }

    createProfileDialog.Content()
    // The editor gets the history of the profile active at this recomposition, so Speichern saves
    // into that profile's list.
    editor.Content(miniHistory)
    if (showDiagramDialog.value) {
        // usePlatformDefaultWidth = false lets the Surface fill the whole screen instead of the
        // platform's dialog width.
        Dialog({ showDiagramDialog.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
            Surface(Modifier.fillMaxSize()) {
                MainScreenContent(context, activeProfile, miniHistory, chartRef, showDiagramDialog)
            }
        }
    }
}
