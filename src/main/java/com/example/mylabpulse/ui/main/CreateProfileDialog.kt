/*
 * Creates a Profile from a typed name and a birth year picked from a dropdown, adds it to the
 * shared profile list and makes it active. The caller owns the visibility flag, the list and the
 * active profile. This class owns the name, the year and the dropdown flag. save runs close only
 * after a profile was added, and close hides the dialog and clears the name and the year.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import java.time.Year

class CreateProfileDialog(
    private val profiles: MutableList<Profile>,
    private val activeProfile: MutableState<Profile?>,
    private val showCreateProfileDialog: MutableState<Boolean>
) {
    private val name = mutableStateOf("")
    /**
     * 0 means no year has been picked yet, and save refuses it.
     */
    private val birthYear = mutableStateOf(0)
    private val showYears = mutableStateOf(false)

    private fun close() {
        showCreateProfileDialog.value = false
        name.value = ""
        birthYear.value = 0
    }

    private fun save() {
        // The name is trimmed before it is checked and stored, so " Anna " is saved as "Anna" and
        // a name made only of spaces counts as blank.
        val profile = Profile(name.value.trim(), birthYear.value)
        // A blank name, no year or a name already in the row is refused; the dialog stays open.
        if (profile.name.isEmpty() || profile.birthYear == 0 || profiles.any { it.name == profile.name }) return
        profiles += profile
        // The new profile becomes active at once, so the screen switches to its history, which
        // starts empty.
        activeProfile.value = profile
        close()
    }

    @Composable
    fun Content() {
        if (!showCreateProfileDialog.value) return
        AlertDialog(
            onDismissRequest = ::close,
            title = { Text("Profil anlegen") },
            text = {
                Column {
                    OutlinedTextField(name.value, { name.value = it }, label = { Text("Name") }, singleLine = true)
                    // The whole year row opens the menu when tapped, and the menu is anchored to
                    // this Column.
                    Column(Modifier.clickable { showYears.value = true }) {
                        with(CreateProfileDialogBirthYearText(birthYear)) { Content() }
                        DropdownMenu(showYears.value, { showYears.value = false }) {
                            // Years are listed newest first, from the current year down to 1900
                            // inclusive.
                            for (year in Year.now().value downTo 1900) {
                                DropdownMenuItem({ Text("$year") }, { birthYear.value = year; showYears.value = false })
                            }
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = ::save) { Text("Speichern") } },
            dismissButton = { TextButton(onClick = ::close) { Text("Abbrechen") } }
        )
    }
}
