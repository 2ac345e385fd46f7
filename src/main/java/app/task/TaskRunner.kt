/*
 * Packs many unrelated deferred jobs into one Runnable: run switches on kind and casts first,
 * second and third to the types that branch expects, so pairing a kind with the wrong argument set
 * fails with ClassCastException. The branches open a PDF for rendering, handle Firestore plugin
 * calls that block on Tasks.await and answer through a reply callback, and run Firestore client
 * work such as local writes, bundle loading and named-query lookups. Others schedule transport
 * events, warm paywall assets, load emoji fonts, start WebView and finish view transitions.
 * Tasks.await refuses to run on the main thread, so the awaiting kinds must be posted to a
 * background executor. Besides the three inputs, the only state is scheduleCallback, which only
 * the secondary constructor fills and only kind 10 reads.
 */
package app.task

import app.dispatch.i_2
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.billing.n_2
import app.billing.s_2
import app.bridge.MethodDescriptor
import com.google.firebase.firestore.AsyncQueue
import com.google.android.gms.internal.firebase_auth_api.e5_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.ui.revenuecatui.paywalls.PaywallAssetWarmerImpl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import jc.EndConnectionErrorLogMessage
import ld.h0_2
import ob.c0_2
import ob.d0_2
import ob.f0_2
import oc.e_2
import oc.l0_2
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import qa.o0_2
import qa.p0_2
import qa.t0_2
import qh.MethodType
import sa.f
import ta.x_2
import purchases.util.ConnectionEndLogMessage
import app.core2.SpecialEffectsController
import com.android.billingclient.api.BillingClient
import logging.LogConfig
import logging.LogIntent
import logging.LogUtils
import purchases.LogLevel
import purchases.Offering
import app.billing.TaskCallback
import com.google.firebase.firestore.DeleteMutation
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirestoreClient
import com.google.firebase.firestore.Mutation
import com.google.firebase.firestore.PatchMutation
import com.google.firebase.firestore.Precondition
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.local.LocalStore
import emojiload.FontRequestLoader

/**
 * Runs one of several deferred actions; [kind] selects the action and
 * [first], [second] and [third] hold its inputs.
 */
class TaskRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * Builds a kind-10 runner. The callback is set in the body because the primary constructor
     * takes only three inputs; the property initializer below runs inside the primary constructor,
     * before this body, so the assignment is not overwritten.
     */
    constructor(referenceFactory: scheduling.EventScheduler, launchOptions: h7.i_2, asyncCallback: fh.o_2?, transportContext: h7.h_2) :
        this(referenceFactory, launchOptions, transportContext, 10) { scheduleCallback = asyncCallback }

    /**
     * Stays null for every runner built through the primary constructor, and kind 10 then skips
     * all callback reports through the safe calls.
     */
    private var scheduleCallback: fh.o_2? = null

    /**
     * Runs a server-streaming ExecutePipeline call when the remote store allows it, and otherwise
     * fails the result source at once with UNAVAILABLE.
     */
    private fun resolveServerResult() {
        val client = first as FirestoreClient
        val request = second as c0_2
        val resultSource = third as e_2
        val remoteStore = client.h
        if (remoteStore.h) {
            val datastore = remoteStore.d
            val channel = datastore.c
            // Double-checked locking: the descriptor is built at most once and kept in the shared
            // static field, and the second read inside the lock stops two threads from both
            // building it.
            var method: MethodDescriptor? = f0_2.d
            if (method == null) {
                synchronized(f0_2::class.java) {
                    method = f0_2.d
                    if (method == null) {
                        val builder = MethodDescriptor.newBuilder()
                        builder.type = MethodType.SERVER_STREAMING
                        builder.fullMethodName = MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "ExecutePipeline")
                        builder.sampledToLocalTracing = true
                        val defaultRequest = c0_2.v()
                        // Triggers class initialization of the registry holder.
                        xh.c_2.a
                        builder.requestMarshaller = xh.b_2(defaultRequest)
                        val defaultResponse = d0_2.t()
                        builder.responseMarshaller = xh.b_2(defaultResponse)
                        method = builder.build()
                        f0_2.d = method
                    }
                }
            }
            // The observer pairs the datastore with the caller's result source, so the stream's
            // outcome is delivered to that source.
            val observer = TaskCallback(datastore, resultSource)
            // The call is only started once the provider's task completes; the continuation runs
            // on the provider's queue executor and the completion listener on the channel's
            // executor.
            val callProvider = channel.d
            (callProvider.b as Task<Any?>).continueWithTask((callProvider.c as AsyncQueue).executor, n_2(1, callProvider, method))
                .addOnCompleteListener(channel.a.executor, s_2(channel, observer, request, 2))
            return
        }
        // When the remote store flag is false, no call is made and the caller sees this exception
        // on its task.
        val error = FirebaseFirestoreException("Failed to get result from server.", FirebaseFirestoreException.Code.UNAVAILABLE)
        (resultSource.b as TaskCompletionSource<Any?>).setException(error)
    }

    /**
     * Loads a bundle from the reader's stream into local storage and reports progress through
     * three callbacks: c for interim updates, b for a finished load and a for failure.
     */
    private fun loadBundle() {
        val client = first as FirestoreClient
        val reader = second as f
        val input = reader.b
        val progress = third as o0_2
        val syncEngine = client.i
        val localStore = syncEngine.a
        val persistence = localStore.a
        try {
            // The header is read lazily. If the reader has not yet read its metadata, the first
            // element must be a metadata object, and the byte counter is reset to 0 so later
            // counts start after it.
            var metadata = reader.c
            if (metadata == null) {
                val header = reader.c()
                if (header !is sa.e_2) {
                    reader.a("Expected first element in bundle to be a metadata object")
                    throw NullPointerException()
                }
                metadata = header
                reader.c = metadata
                reader.e = 0L
            }
            // If storage already holds this bundle or a newer one, nothing is loaded, and the same
            // finished report as for a full load is sent at once.
            if (persistence.M("Has newer bundle", n_2(14, localStore, metadata)) as Boolean) {
                progress.b(p0_2(metadata.d, metadata.d, metadata.e, metadata.e, null, 3))
            } else {
                // The starting report passes 0 where the finished report repeats metadata.d and
                // metadata.e.
                progress.c(p0_2(0, metadata.d, 0L, metadata.e, null, 2))
                val loader = sa.d_2(localStore, metadata)
                var previousBytes = 0L
                while (true) {
                    // The same lazy header check as above, repeated each time round; after the
                    // first pass reader.c is already set, so it normally does nothing.
                    if (reader.c == null) {
                        val header = reader.c()
                        if (header !is sa.e_2) {
                            reader.a("Expected first element in bundle to be a metadata object")
                            throw NullPointerException()
                        }
                        reader.c = header
                        reader.e = 0L
                    }
                    val element = reader.c()
                    // A null element ends the stream. The loaded changes are applied, the bundle
                    // record is saved, and only then is completion reported.
                    if (element == null) {
                        syncEngine.b(loader.b(), null)
                        persistence.N("Save bundle", fh.SaveBundle(25, localStore, metadata))
                        progress.b(p0_2(metadata.d, metadata.d, metadata.e, metadata.e, null, 3))
                        break
                    }
                    val bytesRead = reader.e
                    // The loader gets the bytes consumed by this element alone. Example: if the
                    // running count reads 100 and then 250, the deltas passed are 100 and 150.
                    val update = loader.a(element, bytesRead - previousBytes)
                    if (update != null) {
                        progress.c(update)
                    }
                    previousBytes = bytesRead
                }
            }
        } catch (e: Exception) {
            // Any exception, including the NullPointerException thrown for a missing header,
            // becomes an INVALID_ARGUMENT failure report instead of propagating.
            f0_2.o(2, "Firestore", "Loading bundle failed : %s", e)
            progress.a(FirebaseFirestoreException("Bundle failed to load", FirebaseFirestoreException.Code.INVALID_ARGUMENT, e))
        } finally {
            // The input stream is closed on every path, whether the bundle was skipped, loaded or
            // failed.
            closeBundle(input)
        }
    }

    /**
     * A close failure is only logged, so it cannot replace the outcome already reported by
     * loadBundle.
     */
    private fun closeBundle(input: InputStream) {
        try {
            input.close()
        } catch (e: IOException) {
            f0_2.o(2, "SyncEngine", "Exception while closing bundle", e)
        }
    }

    /**
     * Calls the client's c() and reports false to onResult at most once. The shared AtomicBoolean
     * decides whether this runner or some other path answers first; when the answer was already
     * given, a numbered log message is written instead.
     */
    private fun runAndLogErrors() {
        val action = first as BillingClient
        val responded = second as AtomicBoolean
        val onResult = third as i_2
        var failedWithIllegalArgument = false
        try {
            try {
                // An IllegalArgumentException here is logged and remembered rather than rethrown,
                // and it changes the later log code from 23 to 24.
                action.c()
            } catch (e: IllegalArgumentException) {
                val intent = LogIntent.GOOGLE_ERROR
                logLine(intent, EndConnectionErrorLogMessage(intent, e, 1), null)
                failedWithIllegalArgument = true
            }
        } catch (e: Throwable) {
            // Any other throwable still triggers the single report, or log code 25, and is then
            // rethrown to the executor.
            if (responded.getAndSet(true)) {
                val intent = LogIntent.GOOGLE_ERROR
                logLine(intent, ConnectionEndLogMessage(intent, 25), null)
            } else {
                onResult.l(false)
            }
            throw e
        }
        if (responded.getAndSet(true)) {
            val intent = LogIntent.GOOGLE_ERROR
            logLine(intent, ConnectionEndLogMessage(intent, if (failedWithIllegalArgument) 24 else 23), null)
        } else {
            onResult.l(false)
        }
    }

    /**
     * Maps a log intent to a level. Error intents are always written, with the throwable attached.
     * Warning, info and debug intents are written only when LogConfig.a compares at or below their
     * level. Any other intent is dropped. The message lambda runs only when a line is actually
     * written.
     */
    private fun logLine(intent: LogIntent, message: () -> Any?, th: Throwable? = null) {
        when (intent) {
            LogIntent.GOOGLE_ERROR, LogIntent.AMAZON_ERROR, LogIntent.RC_ERROR, LogIntent.GALAXY_ERROR -> {
                LogUtils.a.l("[Purchases] - ERROR", message() as String, th)
            }
            LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                val level = LogLevel.WARN
                if (LogConfig.a.compareTo(level) <= 0) {
                    LogUtils.a.e("[Purchases] - " + level.name, message() as String)
                }
            }
            LogIntent.RC_PURCHASE_SUCCESS, LogIntent.INFO -> {
                val level = LogLevel.INFO
                if (LogConfig.a.compareTo(level) <= 0) {
                    LogUtils.a.w("[Purchases] - " + level.name, message() as String)
                }
            }
            LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.USER, LogIntent.RC_SUCCESS -> {
                val level = LogLevel.DEBUG
                if (LogConfig.a.compareTo(level) <= 0) {
                    LogUtils.a.o("[Purchases] - " + level.name, message() as String)
                }
            }
            else -> {}
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val plugin = first as ag.PdfViewerPlugin
                val call = second as channel.MethodCall
                val result = third as vg.MainThreadResult
                // A null documentBytes makes the !! below throw, and the generic catch reports
                // that as PDF_RENDERER_ERROR.
                val documentBytes = call.argument("documentBytes") as ByteArray?
                val documentId = call.argument("documentID") as String?
                val password = call.argument("password") as String?
                try {
                    // PdfRenderer needs a seekable file descriptor, so the bytes are first written
                    // to a temporary file in the cache directory.
                    val file = File.createTempFile(".syncfusion", ".pdf", plugin.context.cacheDir)
                    FileOutputStream(file).use { stream ->
                        stream.write(documentBytes!!)
                    }
                    val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    val renderer: PdfRenderer = try {
                        // The password is used only on API 35 and above. On older devices it is
                        // ignored and the plain constructor is tried.
                        if (Build.VERSION.SDK_INT >= 35 && password != null) {
                            ag.PdfViewerPlugin.openWithPassword(descriptor, password)
                        } else {
                            PdfRenderer(descriptor)
                        }
                    } catch (e: Exception) {
                        // When the renderer cannot open the file, the descriptor and temporary
                        // file are released here before rethrowing, because nothing else holds
                        // them yet.
                        descriptor.close()
                        file.delete()
                        throw e
                    }
                    val document = ag.OpenDocument()
                    document.renderer = renderer
                    document.descriptor = descriptor
                    // The renderer and its descriptor are kept under the document ID for later
                    // page calls; a repeated ID replaces the earlier entry in the map.
                    plugin.documents.put(documentId, document)
                    val pageCount = renderer.pageCount
                    // The file can be deleted while the descriptor stays open, since the open
                    // descriptor keeps the data reachable.
                    file.delete()
                    result.success(pageCount.toString())
                } catch (e: SecurityException) {
                    // Any SecurityException is reported as a password problem, whether it came
                    // from the password-protected open or from the plain constructor.
                    result.error("PASSWORD_ERROR", "Incorrect password or document is encrypted", null)
                } catch (e: Exception) {
                    result.error("PDF_RENDERER_ERROR", e.message, null)
                }
            }
            1 -> {
                // The callable must return a Task. Its completion is forwarded to the source on
                // the given executor.
                val callable = first as java.util.concurrent.Callable<*>
                val executor = second as Executor
                val source = third as TaskCompletionSource<Any?>
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, i_2(source, 7))
                } catch (e: Exception) {
                    // A synchronous failure in the callable completes the source directly.
                    // Throwables that are not Exceptions are wrapped so the source always gets an
                    // Exception.
                    source.setException(e)
                } catch (e: Throwable) {
                    source.setException(IllegalStateException("Unhandled throwable in callTask.", e))
                }
            }
            2 -> {
                val app = first as messages.AppMessage
                val path = second as String
                val result = third as messages.ReplyCallback
                try {
                    // result.b() is reached only when the awaited task completes without throwing;
                    // any failure goes to the error reply instead.
                    Tasks.await(firestoreplugin.Cache.b(app).i(path))
                    result.b()
                } catch (e: Exception) {
                    ke.b_2.d0(result, e)
                }
            }
            3 -> {
                val request = first as messages.DocumentRequest
                val app = second as messages.AppMessage
                val result = third as messages.ReplyCallback
                // Triggers class initialization of the plugin registry.
                firestoreplugin.Cache.h
                try {
                    // The source option is converted from the request before the blocking fetch,
                    // and the snapshot is then converted using request.e before replying.
                    val source = kk.b_2.P(request.d)
                    val snapshot = Tasks.await(firestoreplugin.Cache.b(app).d(request.a).c(source)) as DocumentSnapshot
                    result.c(kk.b_2.Y(snapshot, kk.b_2.O(request.e)))
                } catch (e: Exception) {
                    ke.b_2.c0(result, e)
                }
            }
            4 -> {
                val app = first as messages.AppMessage
                val request = second as messages.DocumentRequest
                val result = third as messages.ReplyCallback
                try {
                    // Keys must be Strings, which are parsed as field paths, or FieldPath objects;
                    // any other key type fails the whole update.
                    val document = firestoreplugin.Cache.b(app).d(request.a)
                    val data = request.b!! as Map<Any?, Any?>
                    val fieldValues = HashMap<FieldPath, Any?>()
                    for (key in data.keys) {
                        if (key is String) {
                            fieldValues[FieldPath.b(key)] = data[key]
                            continue
                        }
                        if (key !is FieldPath) {
                            throw IllegalArgumentException("Invalid key type in update data. Supported types are String and FieldPath.")
                        }
                        fieldValues[key] = data[key]
                    }
                    // The update call takes one field and value, then alternating field/value
                    // pairs. Example: {a=1, b=2} becomes (a, 1, [b, 2]), with HashMap order
                    // choosing which entry comes first. An empty map makes next() throw, which the
                    // catch turns into an error reply.
                    val firstField = fieldValues.keys.iterator().next()
                    val firstValue = fieldValues[firstField]
                    val moreFieldsAndValues = ArrayList<Any?>()
                    for (field in fieldValues.keys) {
                        if (field == firstField) {
                            continue
                        }
                        moreFieldsAndValues.add(field)
                        moreFieldsAndValues.add(fieldValues[field])
                    }
                    Tasks.await(document.f(firstField, firstValue, *moreFieldsAndValues.toTypedArray()))
                    result.b()
                } catch (e: Exception) {
                    ke.b_2.d0(result, e)
                }
            }
            5 -> {
                val app = first as messages.AppMessage
                val request = second as messages.DocumentRequest
                val result = third as messages.ReplyCallback
                try {
                    Tasks.await(firestoreplugin.Cache.b(app).d(request.a).b())
                    result.b()
                } catch (e: Exception) {
                    ke.b_2.d0(result, e)
                }
            }
            6 -> {
                val app = first as messages.AppMessage
                val request = second as messages.BatchRequest
                val result = third as messages.ReplyCallback
                // Handles request ordinals 0, 1 and 2 through the instance's lazily created index
                // manager. Other ordinals, or a missing manager, do nothing, and the reply is sent
                // either way.
                val firestore = firestoreplugin.Cache.b(app)
                val firestoreClient = firestore.k
                firestoreClient.p()
                if (firestore.m == null) {
                    val settings = firestore.j_2
                    val cacheSettings = settings.f
                    // The manager is created when the cache settings are of type t0_2, or when
                    // there are no cache settings and settings.c is true.
                    if ((if (cacheSettings != null) cacheSettings is t0_2 else settings.c) || cacheSettings is t0_2) {
                        val newIndexManager = hb.PersistentCacheIndexManager(24)
                        newIndexManager.clientProvider = firestoreClient
                        firestore.m = newIndexManager
                    }
                }
                val indexManager = firestore.m
                if (indexManager != null) {
                    val ordinal = request.ordinal
                    // Ordinal 0 calls c(true), ordinal 1 calls c(false), and ordinal 2 calls e()
                    // and queues a follow-up on client.d. Each runs under the lock of the
                    // manager's client provider, after its p() call.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                val managerClient = indexManager.clientProvider as mh.f
                                synchronized(managerClient) {
                                    managerClient.p()
                                    val client = managerClient.b as FirestoreClient
                                    client.e()
                                    client.d.a(ta.n_2(client, 3))
                                }
                            }
                        } else {
                            val managerClient = indexManager.clientProvider as mh.f
                            synchronized(managerClient) {
                                managerClient.p()
                                (managerClient.b as FirestoreClient).c(false)
                            }
                        }
                    } else {
                        val managerClient = indexManager.clientProvider as mh.f
                        synchronized(managerClient) {
                            managerClient.p()
                            (managerClient.b as FirestoreClient).c(true)
                        }
                    }
                } else {
                    Log.d("FlutterFirestorePlugin", "`PersistentCacheIndexManager` is not available.")
                }
                result.b()
            }
            7 -> {
                val app = first as messages.AppMessage
                // Writes the whole list as a single batch: each entry adds one mutation, and the
                // batch is committed and awaited once at the end, so a failure anywhere yields a
                // single error reply.
                val writes = second as List<messages.WriteRequest>
                val result = third as messages.ReplyCallback
                try {
                    val firestore = firestoreplugin.Cache.b(app)
                    firestore.k.p()
                    val batch = e5_2(firestore)
                    val mutations = batch.c as ArrayList<Any?>
                    val batchFirestore = batch.d as FirebaseFirestore
                    for (write in writes) {
                        val type = write.a!!
                        val path = write.b!!
                        val document = firestore.d(path)
                        val key = document.a
                        val ordinal = type.ordinal
                        // Ordinal 3 adds a DeleteMutation, ordinal 2 sets with merge options,
                        // and ordinal 1 updates with the precondition from Precondition.a(true). Ordinal
                        // 0 and others are skipped without error.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    continue
                                }
                                // Before each mutation is added, the document is checked against
                                // the batch's instance with k() and the batch state with n().
                                batchFirestore.k(document)
                                batch.n()
                                mutations.add(DeleteMutation(key, Precondition.c))
                                continue
                            }
                            val data = write.c!!
                            val options = write.d!!
                            // As in the single-document set, a true merge flag wins over
                            // mergeFields, and with neither SetOptions.c is used.
                            val merge = options.a
                            if (merge != null && merge) {
                                batch.h(document, data, SetOptions.d)
                                continue
                            }
                            val mergeFields = options.b
                            if (mergeFields != null) {
                                batch.h(document, data, SetOptions.a(kk.b_2.M(mergeFields)))
                                continue
                            }
                            batch.h(document, data, SetOptions.c)
                            continue
                        }
                        val data = write.c!! as Map<Any?, Any?>
                        val fieldValues = HashMap<FieldPath, Any?>()
                        for (fieldKey in data.keys) {
                            if (fieldKey is String) {
                                fieldValues[FieldPath.b(fieldKey)] = data[fieldKey]
                                continue
                            }
                            // Unlike the single-document update, keys that are neither String nor
                            // FieldPath are skipped silently here. An update whose map ends up
                            // empty makes next() throw and fails the batch.
                            if (fieldKey is FieldPath) {
                                fieldValues[fieldKey] = data[fieldKey]
                            }
                        }
                        val firstField = fieldValues.keys.iterator().next()
                        val firstValue = fieldValues[firstField]
                        val moreFieldsAndValues = ArrayList<Any?>()
                        for (field in fieldValues.keys) {
                            if (field == firstField) {
                                continue
                            }
                            moreFieldsAndValues.add(field)
                            moreFieldsAndValues.add(fieldValues[field])
                        }
                        val extraArguments = moreFieldsAndValues.toTypedArray()
                        // The first field, first value and alternating rest are parsed into the
                        // parts a PatchMutation needs, then appended directly to the batch's
                        // mutation list.
                        val parsed = batchFirestore.h.X(cb.Util.collectUpdateArguments(firstField, firstValue, extraArguments))
                        batchFirestore.k(document)
                        batch.n()
                        val precondition = Precondition.a(true)
                        mutations.add(PatchMutation(key, parsed.a, parsed.b, precondition, parsed.c))
                    }
                    Tasks.await(batch.c())
                    result.b()
                } catch (e: Exception) {
                    ke.b_2.d0(result, e)
                }
            }
            8 -> {
                val app = first as messages.AppMessage
                val request = second as messages.DocumentRequest
                val result = third as messages.ReplyCallback
                try {
                    val document = firestoreplugin.Cache.b(app).d(request.a)
                    val data = request.b!!
                    val merge = request.c.a
                    val task: Task<*>
                    // A merge flag set to true takes priority over mergeFields. With neither,
                    // SetOptions.c is used.
                    if (merge != null && merge) {
                        task = document.e(data, SetOptions.d)
                    } else {
                        val mergeFields = request.c.b
                        // mergeFields are converted by kk.b_2.M before being wrapped in
                        // SetOptions.a.
                        task = if (mergeFields != null) document.e(data, SetOptions.a(kk.b_2.M(mergeFields))) else document.e(data, SetOptions.c)
                    }
                    Tasks.await(task)
                    result.b()
                } catch (e: Exception) {
                    ke.b_2.d0(result, e)
                }
            }
            9 -> {
                val sink = first as messaging.EventSink
                val error = second as FirebaseFirestoreException
                val details = third as HashMap<*, *>
                // The error is sent first and the stream is then closed, so listeners get no
                // further events after a Firestore failure.
                sink.error("firebase_firestore", error.message, details)
                sink.endOfStream()
            }
            10 -> {
                val scheduler = first as scheduling.EventScheduler
                val context = second as h7.i_2
                val backendName = context.a
                val event = third as h7.h_2
                val logger = scheduling.EventScheduler.f
                try {
                    // An event for an unregistered backend is logged, dropped and reported to the callback.
                    val backend = scheduler.c.a(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        scheduleCallback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before it is persisted and scheduled.
                        // That work runs through the guard's n(), and only then is success
                        // reported to the callback as null.
                        val decorated = (backend as backends.TransportBackend).a(event)
                        val guard = scheduler.e
                        val work = fd.PersistAndSchedule(scheduler, context, decorated, 2)
                        (guard as guards.SyncGuard).n(work)
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or the guard is logged and passed to
                    // the callback, and is not thrown.
                    logger.warning("Error scheduling event " + e.message)
                    scheduleCallback?.onSchedule(e)
                }
            }
            11 -> {
                val assetHolder = first as md.PaywallAssetWarming
                val assetWarmer = second as warming.PaywallAssetWarmer
                val urls = third as LinkedHashSet<String>
                // runCatching catches every Throwable, so a warming failure is only logged and
                // never reaches the executor.
                val outcome = runCatching {
                    val application = assetHolder.a
                    val urlList = urls.toList()
                    (assetWarmer as PaywallAssetWarmerImpl).prewarmUrls(application, urlList)
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    LogUtils.a.l("[Purchases] - ERROR", "Paywalls V2 web_view warming failed.", error)
                }
            }
            12 -> ExternalParser.c(first as ExternalParser, second as InputStream, third as Metadata)
            13 -> {
                val target = first as LinkedHashMap<Any?, Any?>
                val items = second as List<h0_2>
                val callback = third as bc.h_2
                // Each item becomes its own key mapped to a one-element list. For duplicate keys
                // the later item wins, while the key keeps the place where it was first inserted.
                // The filled map is then handed to the callback.
                val pairs = ArrayList<Pair<Any?, Any?>>(items.size)
                for (item in items) {
                    val key = item.a().a()
                    val values = listOf(item)
                    pairs.add(key to values)
                }
                target.putAll(pairs)
                callback.invoke(target)
            }
            14 -> {
                val state = first as pc.OfferingsResult
                val viewModel = second as pc.f
                val current = third as Offering?
                val registry = state.a
                val available = ArrayList<Offering>()
                // Every name from the registry is looked up, and names with no offering are
                // skipped.
                for (name in o2.b_2.J(registry) as Iterable<String>) {
                    val item = registry.a(name)
                    if (item != null) {
                        available.add(item)
                    }
                }
                val others = ArrayList<Offering>()
                for (item in available) {
                    // Offerings whose identifier matches the current one are left out. With a null
                    // current offering, every offering whose identifier is non-null is kept.
                    if (item.a != current?.a) {
                        others.add(item)
                    }
                }
                val store = viewModel.d
                for (item in others) {
                    store.q(item)
                }
                val warmerHolder = viewModel.g
                val assetHolder = warmerHolder.b as md.PaywallAssetWarming
                // URLs are warmed only when a warmer is present. They are collected from all
                // available offerings, including the current one, and the LinkedHashSet drops
                // duplicate URLs.
                if (assetHolder.b.value as warming.PaywallAssetWarmer? != null) {
                    val urls = LinkedHashSet<Any?>()
                    for (item in available) {
                        val component = o1.b_2.i(item)
                        var assets: Any? = if (component != null) o1.b_2.l(component).b else null
                        if (assets == null) {
                            assets = emptyList<Any?>()
                        }
                        urls.addAll(assets as Iterable<Any?>)
                    }
                    assetHolder.c(urls)
                }
            }
            15 -> {
                val loader = first as kh.BackgroundDefaultLoader
                val callback = second as l0_2
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing provider is turned into an exception so the same catch reports it.
                    val metadataLoader = oc.h_2.S(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = metadataLoader.a as FontRequestLoader
                    // The executor is set under the loader's lock before loading starts, so the
                    // loader uses it for its work.
                    synchronized(fontLoader.d) {
                        fontLoader.f = executor
                    }
                    metadataLoader.a.a(s4.l_2(callback, executor))
                } catch (e: Throwable) {
                    // On failure the callback is told and the executor is shut down, since no load
                    // will use it.
                    callback.h0(e)
                    executor.shutdown()
                }
            }
            16 -> {
                val webView = first as startup.StartUpConfig
                val callback = second as db.WebViewStartUpCallback
                val context = third as Context
                o2.b_2.B()
                // One of three start-up paths is taken, checked in order: the first two delegate
                // to the helper, and the last is the fallback.
                if (t5.m_2.g.b()) {
                    t5.o_2.a.a(webView, callback)
                } else if (t5.m_2.h.b()) {
                    t5.o_2.a.c(webView, ra.StartUpListenerAdapter(callback, 2))
                } else {
                    // The user agent string is discarded; the call is made only for its effect,
                    // after which completion is posted to the main thread.
                    WebSettings.getDefaultUserAgent(context.applicationContext)
                    Handler(Looper.getMainLooper()).post(c2.StartUpCompletion(callback))
                }
            }
            17 -> {
                val listener = first as ta.b_2
                val value = second
                val error = third as FirebaseFirestoreException?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }
            18 -> resolveServerResult()
            19 -> {
                val client = first as FirestoreClient
                val mutations = second as List<Mutation>
                val source = third as TaskCompletionSource<Any?>
                val syncEngine = client.i
                // The mutations are written to local storage in one persistence transaction, with
                // the write time taken here, and every mutated key is passed along with them.
                syncEngine.a("writeMutations")
                val localStore = syncEngine.a
                val localWriteTime = r9.Timestamp(Date())
                val keys = HashSet<Any?>()
                for (mutation in mutations) {
                    keys.add(mutation.a)
                }
                val writeResult = localStore.a.M("Locally write mutations", t9.LocalWrite(localStore, keys, mutations, localWriteTime)) as va.g_2
                val batchId = writeResult.a
                val pendingWrites = syncEngine.i
                // The caller's source is filed by batch ID under the current user key, creating
                // that user's map on first use. This happens before the following calls run, so
                // the source is already in place when they do.
                var userCallbacks = pendingWrites[syncEngine.l] as MutableMap<Any?, Any?>?
                if (userCallbacks == null) {
                    userCallbacks = HashMap()
                    pendingWrites[syncEngine.l] = userCallbacks
                }
                userCallbacks[batchId] = source
                syncEngine.b(writeResult.b, null)
                syncEngine.b.c()
            }
            20 -> {
                val client = first as FirestoreClient
                val queryName = second as String
                val source = third as TaskCompletionSource<Any?>
                val localStore = client.g
                // A missing named query completes the source with null instead of failing it.
                val namedQuery = localStore.a.M("Get named query", n_2(15, localStore, queryName)) as sa.i_2?
                if (namedQuery != null) {
                    val bundledQuery = namedQuery.b
                    val target = bundledQuery.a
                    // The stored query's target fields and the bundled query's limit setting are
                    // rebuilt into a query object for the caller.
                    source.setResult(x_2(target.d, target.e, target.c, target.b, target.f, bundledQuery.b, target.g, target.h))
                } else {
                    source.setResult(null)
                }
            }
            21 -> loadBundle()
            22 -> {
                val renderer = first as ue.VideoSurfaceRenderer
                val surface = second as Surface
                val latch = third as CountDownLatch
                // The latch is counted down in finally, so a thread waiting on it is released even
                // if detaching or releasing the surface throws.
                try {
                    renderer.e(null)
                    ue.VideoSurfaceRenderer.d(surface)
                } finally {
                    latch.countDown()
                }
            }
            23 -> {
                val localStore = first as LocalStore
                val request = second as va.o_2
                val target = third as of.b_2
                val idGenerator = localStore.m
                val targetId = idGenerator.b
                // IDs step by 2 from the generator. Example: if the generator holds 4, this target
                // gets 4 and the next one gets 6.
                idGenerator.b = targetId + 2
                request.a = targetId
                // The target data is built with the last snapshot version read from storage, and
                // is then saved through localStore.i.
                val targetData = va.t0_2(target, targetId, localStore.a.D().j(), va.x_2.LISTEN)
                request.b = targetData
                localStore.i.c(targetData)
            }
            24 -> {
                val container = first as ViewGroup
                val view = second as View
                val animation = third as x4.AnimationEffect
                // The view transition is ended before the effect is reported complete to its
                // controller.
                container.endViewTransition(view)
                (animation.c.a as SpecialEffectsController).c(animation)
            }
            25 -> runAndLogErrors()
            else -> {
                // The method and arguments are forwarded only when host.b is non-null; otherwise
                // the call is dropped without notice.
                val host = first as xf.c_2
                val methodName = second as String
                val arguments = third
                val channel = host.b
                if (channel != null) {
                    channel.L(methodName, arguments, null)
                }
            }
        }
    }
}
