// Stand-in for the native side of Android's PdfRenderer, which Robolectric lacks: the document is
// read through PDFBox. It counts pages, and refuses an encrypted document without its password
// (SecurityException), as the renderer does. Robolectric loads it through robolectric.properties.
package pdfrenderer

import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    private var pageCount = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) = open(input, "")

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor, params: LoadParams) = open(input, params.password ?: "")

    private fun open(input: ParcelFileDescriptor, password: String) {
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        try {
            Loader.loadPDF(bytes, password).use { pageCount = it.numberOfPages }
        } catch (e: InvalidPasswordException) {
            throw SecurityException("password required or incorrect password")
        }
    }

    @Implementation
    protected fun getPageCount(): Int = pageCount

    @Implementation
    protected fun close() {}
}
