/*
 * Fills a fixed-size page from the top down, tracking the baseline in y. The title comes first,
 * then the chart when the view has a width, then one line per reading. A line that would pass the
 * bottom margin starts a new page. After the last page is finished, the file is written and the
 * document closed before the content URI is handed to the chooser.
 */
package com.example.mylabpulse.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.core.content.FileProvider
import com.github.mikephil.charting.charts.LineChart
import java.io.File

// Writes the report (title, chart, a line per reading) as A4 PDF pages into the cache folder that
// res/xml/file_paths.xml shares, then offers it through a chooser.
fun exportProReportPdf(context: Context, chart: LineChart, history: List<MiniEntry>, profileName: String?) {
    val document = PdfDocument()
    val paint = Paint().apply { textSize = 12f }
    // Page numbers start at 1, and each new page takes the previous number plus one.
    var page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
    page.canvas.drawText("Blutdruck-Bericht" + (profileName?.let { ": $it" } ?: ""), 40f, 52f, paint)
    var y = 64f
    if (chart.width > 0) {
        // Fits the view into the 515 points between the 40-point margins. For example, a chart
        // 1030 px wide draws at 0.5, so a height of 600 px takes 300 points.
        val scale = 515f / chart.width
        page.canvas.save()
        page.canvas.translate(40f, y)
        page.canvas.scale(scale, scale)
        chart.draw(page.canvas)
        page.canvas.restore()
        y += chart.height * scale
    }
    for (entry in history) {
        y += 18f
        // Once the baseline passes 802 (842 minus a 40-point margin), the line goes on a fresh
        // page whose first baseline is 52.
        if (y > 802f) {
            document.finishPage(page)
            page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, page.info.pageNumber + 1).create())
            y = 52f
        }
        page.canvas.drawText("${entry.timestamp}   ${entry.sys}/${entry.dia} mmHg   Puls ${entry.pulse}", 40f, y, paint)
    }
    document.finishPage(page)
    val file = File(context.cacheDir, "reports/bericht.pdf")
    file.parentFile?.mkdirs()
    // Every export overwrites the same file name.
    file.outputStream().use { document.writeTo(it) }
    document.close()

    val uri = FileProvider.getUriForFile(context, "com.example.mylabpulse.fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, "PDF teilen"))
}
