/*
 * Labels chart x-axis positions with the time part of the matching history entry's timestamp,
 * reading the shared history state on every call.
 */
package com.example.mylabpulse.ui.main

import androidx.compose.runtime.MutableState
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class MainScreenAxisFormatter(
    private val miniHistory: MutableState<List<MiniEntry>>
) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {

        val i = value.toInt()

        // Indexes that truncate outside the list get an empty label; note that -0.5 truncates to
        // 0, so it labels as entry 0.
        if (i < 0 || i >= miniHistory.value.size) {
            return ""
        }

        val item = miniHistory.value[i]

        // Keeps up to five characters after the first space, so "X 08:30:12" yields "08:30"; with
        // no space the whole timestamp is used.
        return item.timestamp
            .substringAfter(" ")
            .take(5)
    }
}
