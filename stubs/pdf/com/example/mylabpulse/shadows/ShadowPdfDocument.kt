// Stand-in for the host's PDF renderer (android.graphics.pdf.PdfDocument), which does not run under
// Robolectric: a shadow (see robolectric.properties) that writes "%PDF-" and the text drawn per page.
package com.example.mylabpulse.shadows

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.OutputStream

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val text = StringBuilder("%PDF-1.4\n")

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        text.append("% page ${info.pageNumber}\n")
        val canvas = object : Canvas() {
            override fun drawText(drawn: String, x: Float, y: Float, paint: Paint) {
                text.append(drawn).append('\n')
            }
        }
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java, from(Canvas::class.java, canvas), from(PdfDocument.PageInfo::class.java, info)
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun writeTo(out: OutputStream) = out.write("$text%%EOF\n".toByteArray())

    @Implementation
    fun close() = Unit
}
