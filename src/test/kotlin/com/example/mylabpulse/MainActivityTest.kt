/*
 * Robolectric UI tests that start MainActivity, drive the screen through its visible texts and
 * then count matching nodes to check the result. createProfile and record walk the dialogs in the
 * order the UI requires, for example SYS, then Weiter, then DIA. The export test takes the send
 * intent out of the chooser and reads the shared file through the content resolver. Under
 * Robolectric that file is the plain-text output of the shadow PdfDocument.
 */
package com.example.mylabpulse

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    private fun type(label: String, value: String) = rule.onNodeWithText(label).performTextInput(value)
    /**
     * Counting nodes, rather than asserting that one exists, lets 0 check that a text is absent
     * without throwing.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun createProfile(name: String, year: String) {
        click("+ Profil")
        type("Name", name)
        click("Geburtsjahr wählen")
        // The year menu is long, so the item is scrolled into view before the click.
        rule.onNodeWithText(year).performScrollTo().performClick()
        click("Speichern")
    }

    private fun record(sys: String, dia: String, pulse: String, time: String = "") {
        click("Neue Messung")
        type("SYS", sys)
        click("Weiter")
        type("DIA", dia)
        type("Puls", pulse)
        // An empty time leaves Zeit empty, so the reading keeps the time the editor opened with.
        type("Zeit", time)
        click("Speichern")
    }

    @Test
    fun activeProfileChoosesTheHistoryShown() {
        createProfile("Anna", "1980")
        createProfile("Ben", "1975")
        // Ben was created last, so he is active and the reading lands in his history.
        record("120", "80", "70")
        click("Anna")
        assertEquals(0, shown("120/80"))
        click("Ben")
        assertEquals(1, shown("120/80"))
    }

    // Each refused save keeps the dialog open, so "Abbrechen" is still there to click.
    @Test
    fun createProfileRefusesBlankNameMissingYearAndTakenName() {
        createProfile("Anna", "1980")
        // A name of spaces trims to blank, so the save is refused and the dialog stays open.
        createProfile(" ", "1975")
        click("Abbrechen")
        click("+ Profil")
        // No year is picked here, so the birth year stays 0 and the save is refused.
        type("Name", "Ben")
        click("Speichern")
        click("Abbrechen")
        // The same name with another year is still refused, because names must be unique.
        createProfile("Anna", "1990")
        click("Abbrechen")
        assertEquals(0, shown("Ben"))
    }

    @Test
    fun recordsAReadingAndRefusesAnEmptyValue() {
        record("120", "80", "70")
        assertEquals(1, shown("Puls 70"))
        // The empty DIA fails toIntOrNull, so the editor stays open and needs Abbrechen.
        record("135", "", "72")
        click("Abbrechen")
        assertEquals(0, shown("Puls 72"))
    }

    @Test
    fun editReplacesTheReading() {
        record("120", "80", "70")
        click("Bearbeiten")
        type("Datum", "0112")
        // formatDate("0112") gives "01.12". The test expects it shown with a DATUM: prefix.
        assertEquals(1, shown("DATUM: 01.12"))
        // These digits are appended to the four already typed, giving 01122026, which formatDate
        // turns into 01.12.2026.
        type("Datum", "2026")
        type("Zeit", "0730")
        click("Speichern")
        // The typed time replaces the whole time half, seconds included, so the timestamp ends in
        // 07:30.
        assertEquals(1, shown("01.12.2026 07:30"))
        assertEquals(1, shown("120/80"))
    }

    @Test
    fun deleteRemovesOnlyThatReading() {
        record("120", "80", "70")
        record("135", "85", "72")
        // Rows follow list order, and new readings are appended, so index 1 is the 135/85 reading.
        rule.onAllNodesWithText("Löschen")[1].performClick()
        assertEquals(0, shown("135/85"))
        assertEquals(1, shown("120/80"))
    }

    private fun openDiagram() {
        createProfile("Anna", "1980")
        // Giving explicit times puts known labels, 07:30 and 08:15, into the chart and the report.
        record("120", "80", "70", "0730")
        record("135", "85", "72", "0815")
        click("Diagramm")
    }

    @Test
    fun diagramShowsTheProfilesNameAndCloses() {
        openDiagram()
        // The test expects Anna twice: once in the profile row and once in the diagram.
        assertEquals(2, shown("Anna"))
        click("Schließen")
        assertEquals(0, shown("Schließen"))
    }

    // The report holds the name, the chart (its legend and HH:mm labels) and each reading.
    @Test
    fun exportSharesThePdfReport() {
        openDiagram()
        click("PDF exportieren")
        // createChooser wraps the send intent, so it is found under EXTRA_INTENT of the started
        // chooser.
        val send = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Reading the file as text works because the shadow document writes plain text.
        val pdf = rule.activity.contentResolver.openInputStream(uri)!!.reader().readText()
        assertTrue(pdf.startsWith("%PDF-"))
        for (text in listOf("Anna", "SYS", "07:30", "08:15", "120/80", "135/85")) assertTrue(text, pdf.contains(text))
    }
}
