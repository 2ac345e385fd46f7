package ag

import android.content.Context
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

/** The PDF viewer plug-in's state: its context and the documents open by id. */
class d_2(@JvmField val b: Context) {
    @JvmField
    val c = HashMap<String?, a_2>()

    companion object {
        /** A renderer for a password-protected document (Android 15 on). */
        @JvmStatic
        fun b(descriptor: ParcelFileDescriptor, password: String): PdfRenderer =
            PdfRenderer(descriptor, LoadParams.Builder().setPassword(password).build())
    }
}

/** An open document: its renderer and the descriptor it reads. */
class a_2 {
    @JvmField var a: PdfRenderer? = null
    @JvmField var b: ParcelFileDescriptor? = null
}
