// Stand-in for MPAndroidChart: only the members this app calls.
package com.github.mikephil.charting.data

import android.graphics.Color

class Entry(val x: Float, val y: Float)

class LineData(vararg sets: LineDataSet) {
    val dataSets = sets.toList()
}

class LineDataSet(val entries: List<Entry>, val label: String) {
    enum class Mode { LINEAR, CUBIC_BEZIER }

    var color = Color.BLUE
    var lineWidth = 1f
    var circleRadius = 4f
    var mode = Mode.LINEAR
    var circleFillColor = Color.BLUE
    var circles = true

    fun setCircleColor(color: Int) { circleFillColor = color }
    fun setDrawCircles(enabled: Boolean) { circles = enabled }

    // The stand-in draws neither circle holes nor values.
    fun setDrawCircleHole(enabled: Boolean) = Unit
    fun setDrawValues(enabled: Boolean) = Unit
}
