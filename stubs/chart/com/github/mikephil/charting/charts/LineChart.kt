// Stand-in for MPAndroidChart (no registry here serves it): a View that draws the data it is given.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class LineChart(context: Context) : View(context) {
    var data: LineData? = null
    /**
     * This stub never draws a description, unlike MPAndroidChart, which draws a description label
     * by default.
     */
    val description = AxisBase()
    val legend = AxisBase()
    val axisLeft = AxisBase()
    /**
     * This stub never draws a right axis, unlike MPAndroidChart, which draws one by default.
     */
    val axisRight = AxisBase()
    val xAxis = XAxis()
    private var offsets = FloatArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets = floatArrayOf(left, top, right, bottom)
    }

    // Draws at once, without the animation.
    fun animateX(durationMillis: Int) = invalidate()

    override fun onDraw(canvas: Canvas) {
        // With no data this stub draws nothing, unlike MPAndroidChart, which shows a "No chart
        // data available." text.
        val sets = data?.dataSets ?: return
        val points = sets.flatMap { it.entries }
        if (points.isEmpty()) return
        val dp = resources.displayMetrics.density
        val text = xAxis.textSize * dp
        paint.textSize = text
        // Room for the y labels on the left, the x labels and the legend below.
        val left = (offsets[0] + 36) * dp
        val top = (offsets[1] + 8) * dp + text
        val right = width - (offsets[2] + 8) * dp
        val bottom = height - (offsets[3] + 8) * dp - 3 * text
        val minX = xAxis.axisMinimum.takeUnless { it.isNaN() } ?: points.minOf { it.x }
        val maxX = xAxis.axisMaximum.takeUnless { it.isNaN() } ?: points.maxOf { it.x }
        val minY = points.minOf { it.y } - 10
        val maxY = points.maxOf { it.y } + 10
        fun px(x: Float) = left + (x - minX) / (maxX - minX).coerceAtLeast(1f) * (right - left)
        fun py(y: Float) = bottom - (y - minY) / (maxY - minY) * (bottom - top)

        for (i in 0..4) {
            val value = minY + (maxY - minY) * i / 4
            paint.color = axisLeft.gridColor
            if (axisLeft.gridLines) canvas.drawLine(left, py(value), right, py(value), paint)
            paint.color = Color.DKGRAY
            if (axisLeft.isEnabled) canvas.drawText("${value.toInt()}", 4 * dp, py(value), paint)
        }
        for (set in sets) {
            val path = Path()
            set.entries.zipWithNext { a, b ->
                val middle = (px(a.x) + px(b.x)) / 2
                if (path.isEmpty) path.moveTo(px(a.x), py(a.y))
                if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) path.cubicTo(middle, py(a.y), middle, py(b.y), px(b.x), py(b.y))
                else path.lineTo(px(b.x), py(b.y))
            }
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * dp
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            paint.color = set.circleFillColor
            if (set.circles) for (e in set.entries) canvas.drawCircle(px(e.x), py(e.y), set.circleRadius * dp, paint)
        }
        paint.color = Color.DKGRAY
        // An x label per granularity step.
        val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) bottom + 1.5f * text else top - text / 2
        var x = kotlin.math.ceil(minX)
        while (xAxis.isEnabled && x <= maxX) {
            canvas.save()
            canvas.rotate(xAxis.labelRotationAngle, px(x), y)
            canvas.drawText(xAxis.valueFormatter?.getAxisLabel(x, xAxis) ?: "$x", px(x), y, paint)
            canvas.restore()
            x += xAxis.granularity
        }
        // The legend: each label in its line's colour.
        var legendX = left
        for (set in sets) if (legend.isEnabled) {
            paint.color = set.color
            canvas.drawText(set.label, legendX, height - text, paint)
            legendX += paint.measureText(set.label) + 2 * text
        }
    }
}
