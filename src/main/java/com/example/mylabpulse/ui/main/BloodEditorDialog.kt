/*
 * Holds the form state for one blood-pressure reading and draws it as a dialog. open fills the
 * fields from an entry, or from the current time, and sets show. Content draws nothing until show
 * is set, and save parses the fields and writes the reading into the history state that Content
 * was given. The timestamp is kept as a date half in datePart and a time half in timePart.
 * tempDate and tempTime hold digits typed over those halves; if a typed field is left empty, its
 * half is kept.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The reading editor: records a new reading or replaces the one it was opened with.
class BloodEditorDialog {
    private val show = mutableStateOf(false)
    /**
     * The reading being replaced. When it is null, save appends a new reading instead; only open
     * sets it.
     */
    private var editing: MiniEntry? = null
    /**
     * True while the shared SYS/DIA field types into SYS. The Weiter button sets it to false, and
     * open sets it back to true.
     */
    private val editSys = mutableStateOf(true)
    private val tempSys = mutableStateOf("")
    private val tempDia = mutableStateOf("")
    private val tempPulse = mutableStateOf("")
    /**
     * Raw digits for a new date, at most 8. When empty, save keeps datePart.
     */
    private val tempDate = mutableStateOf("")
    private val tempTime = mutableStateOf("")
    /**
     * Date half of the opened timestamp, e.g. "16.12.2026" from "16.12.2026 07:30:00"; timePart
     * then holds "07:30:00".
     */
    private val datePart = mutableStateOf("")
    private val timePart = mutableStateOf("")

    // Opens the editor for entry, or for a new reading taken now when entry is null.
    fun open(entry: MiniEntry?) {
        editing = entry
        // The current time uses the same dd.MM.yyyy HH:mm:ss form as stored entries, so the split
        // on the first space below works for both.
        val timestamp = entry?.timestamp ?: SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMANY).format(Date())
        datePart.value = timestamp.substringBefore(" ")
        timePart.value = timestamp.substringAfter(" ")
        tempSys.value = entry?.sys?.toString() ?: ""
        tempDia.value = entry?.dia?.toString() ?: ""
        tempPulse.value = entry?.pulse?.toString() ?: ""
        // Typed date and time start empty, so save keeps the opened timestamp unless the user
        // types over a half.
        tempDate.value = ""
        tempTime.value = ""
        editSys.value = true
        show.value = true
    }

    private fun save(miniHistory: MutableState<List<MiniEntry>>) {
        // A value that is empty or not a whole number saves nothing and keeps the editor open.
        val sys = tempSys.value.toIntOrNull() ?: return
        val dia = tempDia.value.toIntOrNull() ?: return
        val pulse = tempPulse.value.toIntOrNull() ?: return
        // Only the typed half is replaced. For example, tempTime "0730" with datePart "16.12.2026"
        // gives "16.12.2026 07:30", with no seconds part.
        val timestamp = (if (tempDate.value.isEmpty()) datePart.value else formatDate(tempDate.value)) + " " +
            (if (tempTime.value.isEmpty()) timePart.value else formatTime(tempTime.value))
        val old = editing
        miniHistory.value = if (old == null) {
            miniHistory.value + MiniEntry(timestamp, sys, dia, pulse)
        } else {
            // Matching by id keeps the edited reading at its place in the list and keeps its id.
            // If no entry has that id, the list stays as it was.
            miniHistory.value.map { if (it.id == old.id) MiniEntry(timestamp, sys, dia, pulse, old.id) else it }
        }
        show.value = false
    }

    /**
     * With digits given, input is cut down to digit characters and to that many of them, so Datum
     * takes 8 and Zeit 4. Without digits, the text is kept as typed.
     */
    @Composable
    private fun Field(state: MutableState<String>, label: String, digits: Int? = null) = OutlinedTextField(
        state.value, { state.value = digits?.let { n -> it.filter(Char::isDigit).take(n) } ?: it },
        label = { Text(label) }
    )

    @Composable
    fun Content(miniHistory: MutableState<List<MiniEntry>>) {
        // Dismissing only hides the dialog. The fields keep their values until the next open
        // overwrites them.
        if (!show.value) return
        AlertDialog(
            onDismissRequest = { show.value = false },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    with(BloodEditorSysText(tempSys, editSys)) { Content() }
                    with(BloodEditorDiaText(tempDia, editSys)) { Content() }
                    // One field types into SYS, then, after "Weiter", into DIA.
                    if (editSys.value) Field(tempSys, "SYS") else Field(tempDia, "DIA")
                    // The button is shown only while SYS is active. Once DIA is active, only the
                    // next open switches back to SYS.
                    if (editSys.value) TextButton(onClick = { editSys.value = false }) { Text("Weiter") }
                    Field(tempPulse, "Puls")
                    with(DateTimeEditorDateText(tempDate, datePart)) { Content() }
                    Field(tempDate, "Datum", 8)
                    with(DateTimeEditorTimeText(tempTime, timePart)) { Content() }
                    Field(tempTime, "Zeit", 4)
                }
            },
            confirmButton = { TextButton(onClick = { save(miniHistory) }) { Text("Speichern") } },
            dismissButton = { TextButton(onClick = { show.value = false }) { Text("Abbrechen") } }
        )
    }
}
