package ag

import android.content.Context
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.task.TaskRunner
import channel.MethodCall
import channel.MethodHandler
import channel.StandardMethodCodec
import channels.Channel
import engine.FlutterEngine
import engine.FlutterPlugin
import reply.MethodResult
import java.util.concurrent.Executors

/**
 * The PDF viewer plug-in (syncfusion_flutter_pdfviewer's channel): `initializePdfRenderer` opens
 * the document bytes under their id and answers its page count (TaskRunner kind 0, on a worker
 * thread); [context] is its context and [documents] the documents open by id.
 */
class PdfViewerPlugin : FlutterPlugin, MethodHandler {
    lateinit var context: Context
    @JvmField
    val documents = HashMap<String?, OpenDocument>()
    private var channel: Channel? = null
    private var worker = Executors.newSingleThreadExecutor()

    override fun onAttachedToEngine(engine: FlutterEngine) {
        context = engine.applicationContext!!
        if (worker.isShutdown) worker = Executors.newSingleThreadExecutor()
        channel = Channel(engine.messenger, "syncfusion_flutter_pdfviewer", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        channel?.setHandler(null)
        channel = null
        worker.execute {
            for (doc in documents.values) {
                runCatching { doc.renderer?.close() }
                runCatching { doc.descriptor?.close() }
            }
            documents.clear()
        }
        worker.shutdown()
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        if (call.method != "initializePdfRenderer") return result.notImplemented()
        worker.execute(TaskRunner(this, call, vg.MainThreadResult(result), 0))
    }

    companion object {
        /** A renderer for a password-protected document (Android 15 on). */
        @JvmStatic
        fun openWithPassword(descriptor: ParcelFileDescriptor, password: String): PdfRenderer =
            PdfRenderer(descriptor, LoadParams.Builder().setPassword(password).build())
    }
}

/** An open document: its renderer and the descriptor it reads. */
class OpenDocument {
    @JvmField var renderer: PdfRenderer? = null
    @JvmField var descriptor: ParcelFileDescriptor? = null
}
