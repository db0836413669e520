// Stand-in for MPAndroidChart: only the members this app calls.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float) = value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase?) = getFormattedValue(value)
}
