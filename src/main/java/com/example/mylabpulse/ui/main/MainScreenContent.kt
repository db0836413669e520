/*
 * Renders the diagram screen: a title, the active profile's name when one is set, a line chart of
 * pulse, systolic and diastolic values from the history state, and buttons to export a PDF or
 * close. The chart is built inside an AndroidView factory that stores the LineChart in chartRef,
 * and the export button reads that reference back, so export does nothing until the chart exists.
 * Closing only clears showDiagramDialog and leaves the caller to react to that state.
 */
package com.example.mylabpulse.ui.main

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Every parameter is a shared state holder. This composable reads activeProfile and miniHistory
 * and writes chartRef and showDiagramDialog.
 */
@Composable
fun MainScreenContent(
    context: Context,
    activeProfile: MutableState<Profile?>,
    miniHistory: MutableState<List<MiniEntry>>,
    chartRef: MutableState<LineChart?>,
    showDiagramDialog: MutableState<Boolean>
) {
    // The chart inside this column gets weight 1, so it stretches to fill whatever height the
    // title, subtitle and buttons leave.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
    ) {

        Text(
            text = "Diagramm",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

        val profile = activeProfile.value
        // With no active profile the subtitle is omitted, and the export later receives a null
        // name.
        if (profile != null) {
            Text(
                text = profile.name,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Gray,
                fontSize = 16.sp
            )
        }

        Spacer(Modifier.height(16.dp))

        // The factory runs once when the view is created, and there is no update block, so the
        // chart shows the history as it was at that moment. Each entry's list index is its x
        // value. With axis bounds -0.5 and size - 0.5 and granularity 1, points sit half a unit
        // from the edges. For example, three entries span -0.5 to 2.5, with labels at 0, 1 and 2
        // supplied by the formatter. chartRef is assigned here so the export button can reach the
        // native chart.
        AndroidView(
            factory = { ctx ->
                val chart = LineChart(ctx)

                val pulseEntries = miniHistory.value.mapIndexed { i, item ->
                    Entry(i.toFloat(), item.pulse.toFloat())
                }
                val sysEntries = miniHistory.value.mapIndexed { i, item ->
                    Entry(i.toFloat(), item.sys.toFloat())
                }
                val diaEntries = miniHistory.value.mapIndexed { i, item ->
                    Entry(i.toFloat(), item.dia.toFloat())
                }

                val pulseDataSet = LineDataSet(pulseEntries, "Puls").apply {
                    color = android.graphics.Color.parseColor("#A076F1")
                    setCircleColor(android.graphics.Color.parseColor("#A076F1"))
                    lineWidth = 3f
                    circleRadius = 5f
                    setDrawValues(false)
                    // Only the pulse series is smoothed with cubic Bézier curves and drawn thicker
                    // with larger circles; the pressure series stay straight-segmented.
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                }

                val sysDataSet = LineDataSet(sysEntries, "SYS").apply {
                    // SYS and DIA share the same styling apart from color: width 2 lines, solid
                    // radius-4 circles and no value labels.
                    color = android.graphics.Color.parseColor("#D32F2F")
                    setCircleColor(android.graphics.Color.parseColor("#D32F2F"))
                    lineWidth = 2f
                    setDrawCircles(true)
                    circleRadius = 4f
                    setDrawCircleHole(false)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.LINEAR
                }

                val diaDataSet = LineDataSet(diaEntries, "DIA").apply {
                    color = android.graphics.Color.parseColor("#607D8B")
                    setCircleColor(android.graphics.Color.parseColor("#607D8B"))
                    lineWidth = 2f
                    setDrawCircles(true)
                    circleRadius = 4f
                    setDrawCircleHole(false)
                    setDrawValues(false)
                    mode = LineDataSet.Mode.LINEAR
                }

                chartRef.value = chart
                chart.data = LineData(pulseDataSet, sysDataSet, diaDataSet)

                chart.description.isEnabled = false
                chart.axisRight.isEnabled = false

                val leftAxis = chart.axisLeft
                leftAxis.setDrawGridLines(true)
                leftAxis.gridColor = android.graphics.Color.parseColor("#CCCCCC")

                chart.legend.isEnabled = true

                val xAxis = chart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                xAxis.granularity = 1f
                xAxis.textSize = 10f
                xAxis.axisMinimum = -0.5f
                xAxis.axisMaximum = miniHistory.value.size - 0.5f
                xAxis.setLabelCount(miniHistory.value.size, false)
                xAxis.labelRotationAngle = -45f
                xAxis.setCenterAxisLabels(false)
                xAxis.valueFormatter = MainScreenAxisFormatter(miniHistory)

                chart.setExtraOffsets(8f, 8f, 8f, 24f)
                chart.animateX(600)
                chart.invalidate()
                chart
            },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        )

        Spacer(Modifier.height(12.dp))

        // The click is ignored while chartRef is still null. Otherwise the export gets the live
        // chart, the current history and the profile name.
        Button(
            onClick = {
                chartRef.value?.let {
                    exportProReportPdf(
                        context,
                        it,
                        miniHistory.value,
                        activeProfile.value?.name
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text("PDF exportieren") }

        // Centers the round close button horizontally below the export button.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Closing only sets the dialog flag to false; hiding the screen is left to whatever
            // observes that state.
            OutlinedButton(
                onClick = { showDiagramDialog.value = false },
                shape = CircleShape,
                border = BorderStroke(2.dp, MDappsPurple),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color(0xFFEDEDED)
                )
            ) { Text("Schließen") }
        }
    }
}
