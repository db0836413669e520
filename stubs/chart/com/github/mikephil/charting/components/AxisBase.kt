// Stand-in for MPAndroidChart: only the members this app calls.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class AxisBase {
    var isEnabled = true
    var textSize = 10f
    var gridColor = Color.GRAY
    var gridLines = true
    var granularity = 1f
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var valueFormatter: ValueFormatter? = null

    fun setDrawGridLines(enabled: Boolean) { gridLines = enabled }

    // Labels stand at each granularity step, whatever the count.
    fun setLabelCount(count: Int, force: Boolean) = Unit
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    var labelRotationAngle = 0f

    // Labels always stand at their values.
    fun setCenterAxisLabels(enabled: Boolean) = Unit
}
