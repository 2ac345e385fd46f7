/*
 * Bundles many unrelated roles into one class whose behaviour depends on the constructor used.
 * Each constructor fills five untyped slots and a kind number, and each method reads the slots
 * with casts that only match the constructor written for it. Roles shown include launching an
 * Android share chooser, adding Firebase request headers, exchanging App Check tokens with retry
 * backoff, and locating caret positions and intrinsic widths in bidirectional text. Others forward
 * billing and backend callbacks, page through storage listings and let concurrent callers share
 * one download. Only l, zza and toString branch on kind; every other method trusts its caller to
 * have used the matching constructor, and a mismatch surfaces as a failed cast.
 */
package ads

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import appcheck.AppCheckTokenSource
import appcheckimpl.DefaultAppCheck
import appcheckimpl.ExchangeResponse
import appcheckimpl.RetryState
import appcheckimpl.TokenResult
import auth.StatusMapper
import authdeps.AuthDependencies
import backend.BackendClient
import backends.BackendLookup
import billing.BillingConnection
import cache.CacheConfig
import cache.CacheDurations
import cache.StaleChecks
import callbacks.ResultCallback
import checks.Requirements
import cleanup.RemovalHandler
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.a0_2
import com.google.android.gms.internal.firebase_auth_api.a5_2
import com.google.android.gms.internal.firebase_auth_api.e9_2
import com.google.android.gms.internal.firebase_auth_api.i0_2
import com.google.android.gms.internal.firebase_auth_api.CustomerInfoUpdateHandler
import com.google.android.gms.internal.firebase_auth_api.j
import com.google.android.gms.internal.firebase_auth_api.j5_2
import com.google.android.gms.internal.firebase_auth_api.k1_2
import com.google.android.gms.internal.firebase_auth_api.l1_2
import com.google.android.gms.internal.firebase_auth_api.m1_2
import com.google.android.gms.internal.firebase_auth_api.BackendCallback
import com.google.android.gms.internal.firebase_auth_api.p1_2
import com.google.android.gms.internal.firebase_auth_api.q4_2
import com.google.android.gms.internal.firebase_auth_api.v2_2
import com.google.android.gms.internal.firebase_auth_api.x1_2
import com.google.android.gms.internal.firebase_auth_api.z1_2
import com.google.android.gms.internal.firebase_auth_api.z9
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.i_2
import common.InstanceSupplier
import common.PackageSignature
import actions.DismissAction
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import diagnostics.DiagnosticsTracker
import dispatch.DispatchRunnable
import downloads.DownloadBlock
import entries.CacheEntry
import events.DiagnosticsEvent
import fetchers.FetcherFactory
import fetching.FetchOptions
import files.FileCache
import fonts.FontResolver
import functions.IndexedFunction
import guards.SyncGuard
import heartbeat.DateSource
import heartbeat.DefaultHeartBeatSource
import heartbeat.HeaderCallable
import heartbeat.HeartBeatInfoSource
import host.HostActivity
import injection.InstanceFactory
import keys.RequestKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import layoututil.BidiRun
import layoututil.LayoutLines
import listeners.IndexLambda
import listeners.OwnerLambda
import listeners.SetupListener
import mappers.Mapper
import models.CachedPayload
import models.SyncFailure
import org.json.JSONException
import org.json.JSONObject
import persistence.EventRepository
import platformtext.AndroidParagraphMeasure
import props.PropertyMaps
import providers.ValueProvider
import purchases.AppUserIdSource
import purchases.PurchasesDefaults
import purchases.PurchasesSettings
import registry.ImagePipelineComponents
import requests.InFlightRequests
import results.CallResult
import savedstate.StateSnapshotLambda
import scheduling.EventScheduler
import scopes.ScopeDefaults
import sharing.ShareCallbackManager
import states.ScreenState
import suppliers.LazySupplier
import text.IntrinsicWidthLambda
import text.ParagraphIntrinsicInfo
import text.ParagraphIntrinsicsSource
import text.ParagraphStyleSpec
import text.RangeComparator
import text.StyleRange
import text.StyledString
import text.StyledStrings
import text.TextStyleSpec
import units.ScreenDensity
import unnamed.ConstantProvider
import unnamed.TextHelpers
import uploads.UploadScheduler
import user.UserState
import util.PackageCertificates
import util.StringChecks
import versions.VersionStamp
import work.WorkRunnable
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.text.Bidi
import java.util.Date
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements six callback and factory interfaces at once, but each override reads the slots in the
 * layout of one constructor. An override called on an instance of another kind casts slots that
 * hold something else.
 */
@Suppress("UNCHECKED_CAST")
class SharePlusHandler :
    BackendCallback,
    Continuation<i_2, Task<Void>>,
    ComponentFactory<Any>,
    ParagraphIntrinsicsSource,
    InstanceFactory<Any>,
    BillingClientStateListener {

    /**
     * Set once by every constructor and never changed. l, zza and toString switch on it to choose
     * a slot layout, for example 4 and 5 for the two profile callback layouts and 3 for the event
     * text.
     */
    @JvmField
    val kind: Int

    /**
     * The five slots are plain JVM fields, so the companion helpers read them directly, as
     * runOnMainThread reads fifth as a Handler. What each slot holds depends entirely on the
     * constructor.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    /** Kind 0's settings and customer info update handler, under the names the web redemption path reads. */
    val state: Any? get() = first
    val delegate: Any? get() = fourth

    /**
     * Sets only kind and leaves all five slots null. Any method that casts a slot to a non-null
     * type fails on such an instance until the slots are assigned directly.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 1 update: the value is written into the state map in first before either flow is
     * touched, so a collector that reacts to the emission and reads the map already sees the new
     * value. Keys with no registered flow only change the map, and a key registered in both third
     * and fourth emits twice.
     */
    fun putState(value: Any?, key: String) {
        (first as LinkedHashMap<String, Any?>)[key] = value
        val flow = (third as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        val otherFlow = (fourth as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (otherFlow != null) {
            otherFlow.value = value
        }
    }

    /**
     * Kind 12 share: deletes the previous share copies, copies every path into the share folder,
     * wraps the copies as content URIs, builds a send intent and starts a chooser. Without paths
     * it shares plain text instead. Throws IOException when a path already lies in the share
     * folder or when the path list yields no files.
     */
    @Throws(IOException::class)
    fun share(arguments: Map<String, Any?>) {
        val context = first as Context
        val cacheFolder = shareDirectory
        val cachedFiles = cacheFolder.listFiles()
        // listFiles returns null for a missing folder, so the wipe only runs when the folder
        // exists and has entries; an existing but empty folder is left in place. Files from the
        // previous call are deleted here, before any new copy is made.
        if (cacheFolder.exists() && cachedFiles != null && cachedFiles.isNotEmpty()) {
            for (cachedFile in cachedFiles) {
                cachedFile.delete()
            }
            cacheFolder.delete()
        }

        // All arguments are optional. In paths and mimeTypes any element that is not a String is
        // silently dropped by filterIsInstance.
        val text = arguments["text"] as String?
        val uri = arguments["uri"] as String?
        val subject = arguments["subject"] as String?
        val title = arguments["title"] as String?
        val paths = (arguments["paths"] as List<*>?)?.filterIsInstance<String>()
        val mimeTypes = (arguments["mimeTypes"] as List<*>?)?.filterIsInstance<String>()

        val uris: ArrayList<Uri>?
        if (paths != null) {
            uris = ArrayList(paths.size)
            for (path in paths) {
                val file = File(path)
                var isCached = false
                try {
                    // Canonical paths resolve links and dot segments before the prefix check, so a
                    // source already inside the share folder is rejected however it is spelled. If
                    // resolving throws, isCached stays false and the file is copied anyway.
                    isCached = file.canonicalPath.startsWith(shareDirectory.canonicalPath)
                } catch (e: IOException) {
                    // No impl needed
                }
                if (isCached) {
                    throw IOException("Shared file can not be located in '${shareDirectory.canonicalPath}'")
                }

                val shareDirectory = shareDirectory
                // The wipe above can remove the folder itself, so it is recreated before the first
                // copy of each call.
                if (!shareDirectory.exists()) {
                    shareDirectory.mkdirs()
                }

                val savedFile = File(shareDirectory, file.name)
                // copyTo keeps its default of not overwriting. Two sources with the same file name
                // in different folders, such as /a/x.png and /b/x.png, make the second copy throw.
                file.copyTo(savedFile)

                val uriContext: Context = second as HostActivity? ?: context
                // The URI authority is the string held by the lazy in fourth. The host activity in
                // second is preferred over the plain context when one has been set.
                uris.add(FileProvider.getUriForFile(uriContext, (fourth as Lazy<*>).value as String, savedFile))
            }
        } else {
            uris = null
        }

        val shareIntent = Intent()

        if (uris == null) {
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // In text mode the uri argument wins: when both uri and text are given, only uri goes
            // into EXTRA_TEXT.
            shareIntent.putExtra(Intent.EXTRA_TEXT, uri ?: text)
            if (!subject.isNullOrBlank()) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (!title.isNullOrBlank()) {
                shareIntent.putExtra(Intent.EXTRA_TITLE, title)
            }
        } else {
            if (uris.isEmpty()) {
                throw IOException("Error sharing files: No files found")
            }
            var mimeType = "*/*"
            if (uris.size == 1) {
                if (!mimeTypes.isNullOrEmpty()) {
                    mimeType = mimeTypes.first()
                }
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = mimeType
                shareIntent.putExtra(Intent.EXTRA_STREAM, uris.first())
            } else {
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                if (!mimeTypes.isNullOrEmpty()) {
                    when {
                        mimeTypes.size == 1 -> {
                            mimeType = mimeTypes.first()
                        }
                        // Check if all MIME types form the same category (e.g image/)
                        else -> {
                            mimeType = mimeTypes.first()
                            for (i in 1..mimeTypes.lastIndex) {
                                if (mimeType != mimeTypes[i]) {
                                    if (getMimeMainType(mimeType) != getMimeMainType(mimeTypes[i])) {
                                        mimeType = "*/*"
                                        break
                                    } else {
                                        mimeType = getMimeMainType(mimeTypes[i]) + "/*"
                                    }
                                }
                            }
                        }
                    }
                }

                shareIntent.type = mimeType
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }

            // File mode also carries text, subject and title, but the uri argument is ignored
            // here.
            if (!text.isNullOrBlank()) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            }
            if (!subject.isNullOrBlank()) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (!title.isNullOrBlank()) {
                shareIntent.putExtra(Intent.EXTRA_TITLE, title)
            }
            // Read access is set on the intent itself; the explicit grants further down add write
            // access as well.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val broadcastIntent = Intent(context, SharePlusPendingIntent::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means every share reuses the same PendingIntent
        // and refreshes its extras. Its IntentSender is handed to the chooser, which sends it to
        // SharePlusPendingIntent when a target is picked; the remaining flags come from the lazy
        // in fifth.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            broadcastIntent,
            ((fifth as Lazy<*>).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val shareIntentChooser = Intent.createChooser(
            shareIntent,
            title,
            pendingIntent.intentSender,
        )

        if (uris != null) {
            // Each package that queryIntentActivities returns for the chooser intent gets read and
            // write permission on every copied URI, one grant per package and URI pair. Text
            // shares skip this.
            val resInfoList = (second as HostActivity? ?: context).packageManager
                .queryIntentActivities(shareIntentChooser, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                for (fileUri in uris) {
                    (second as HostActivity? ?: context).grantUriPermission(
                        packageName,
                        fileUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }
            }
        }

        // With a host activity the chooser is started for a result under SHARE_CODE. Without one
        // it needs FLAG_ACTIVITY_NEW_TASK, because Android requires it when an activity is started
        // from a non-activity context.
        val activity = second as HostActivity?
        if (activity != null) {
            activity.startActivityForResult(shareIntentChooser, SHARE_CODE)
        } else {
            shareIntentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without an activity no result can be delivered, so the pending callback is answered right away
            val manager = third as ShareCallbackManager
            // Only the caller that flips isCalledBack from false to true answers, so the callback
            // is answered at most once. Clearing manager.callback keeps it from being answered
            // again later.
            if (manager.isCalledBack.compareAndSet(false, true)) {
                val callback = manager.callback
                if (callback != null) {
                    callback.success("dev.fluttercommunity.plus/share/unavailable")
                    manager.callback = null
                }
            }
            context.startActivity(shareIntentChooser)
        }
    }

    /**
     * Kind 7: adds package, certificate, language, client version, locale, app id, heartbeat and
     * App Check headers to an unsent connection. It blocks on Tasks.await for the heartbeat and
     * the token, so it must not run on the main thread, where Tasks.await throws. The locale in
     * fifth is cleared at the end, so it applies to one request only.
     */
    fun applyRequestHeaders(connection: HttpURLConnection) {
        val app = fourth as FirebaseApp
        // With a constructor version of X this gives Android/Fallback/X/FirebaseCore-Android.
        val clientVersion = (third as String) + "/FirebaseCore-Android"
        // The package signature is built on the first call and cached in second. A failed
        // certificate lookup caches a null hash too, so later calls send a null X-Android-Cert
        // without trying again.
        if (second as PackageSignature? == null) {
            val context = first as Context
            val packageName = context.packageName
            val signature = PackageSignature()
            Preconditions.checkNotEmpty(packageName)
            signature.packageName = packageName
            // return@run leaves only this block, so a missing package records a null hash and the
            // signature is still stored below.
            run {
                val hashBytes = try {
                    PackageCertificates.getCertificateHashBytes(context, packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    TextHelpers.logJoined("no pkg: ", packageName, "FBA-PackageInfo")
                    signature.certificateHash = null
                    return@run
                }
                if (hashBytes == null) {
                    TextHelpers.logJoined("single cert required: ", packageName, "FBA-PackageInfo")
                    signature.certificateHash = null
                } else {
                    signature.certificateHash = PackageCertificates.toHex(hashBytes)
                }
            }
            second = signature
        }
        connection.setRequestProperty("X-Android-Package", (second as PackageSignature).packageName)
        connection.setRequestProperty("X-Android-Cert", (second as PackageSignature).certificateHash)
        connection.setRequestProperty("Accept-Language", z9.o())
        connection.setRequestProperty("X-Client-Version", clientVersion)
        connection.setRequestProperty("X-Firebase-Locale", fifth as String?)
        connection.setRequestProperty("X-Firebase-GMPID", app.options.applicationId)

        val dependencies = app.get(AuthDependencies::class.java)
        var heartBeatHeader: String? = null
        if (dependencies != null) {
            // While the device user is still locked the heartbeat header is an empty string and no
            // background call is made. Any failure while waiting leaves it null.
            val heartBeatSource = dependencies.heartBeatProvider.get() as HeartBeatInfoSource?
            if (heartBeatSource != null) {
                try {
                    val source = heartBeatSource as DefaultHeartBeatSource
                    heartBeatHeader = Tasks.await(
                        if (!UserState.isUnlocked(source.applicationContext)) {
                            Tasks.forResult("")
                        } else {
                            Tasks.call(source.backgroundExecutor, HeaderCallable(source, 0))
                        },
                    )
                } catch (e: ExecutionException) {
                    Log.w("LocalRequestInterceptor", "Unable to get heartbeats: " + e.message)
                    heartBeatHeader = null
                } catch (e: InterruptedException) {
                    Log.w("LocalRequestInterceptor", "Unable to get heartbeats: " + e.message)
                    heartBeatHeader = null
                }
            }
        }
        connection.setRequestProperty("X-Firebase-Client", heartBeatHeader)

        val appCheckDependencies = app.get(AuthDependencies::class.java)
        var appCheckToken: String? = null
        if (appCheckDependencies != null) {
            val tokenSource = appCheckDependencies.appCheckProvider.get() as AppCheckTokenSource?
            if (tokenSource != null) {
                try {
                    // A result that carries an error is logged, but its token is still used.
                    val result = Tasks.await((tokenSource as DefaultAppCheck).getToken(false)) as TokenResult
                    val error = result.error
                    if (error != null) {
                        Log.w(
                            "LocalRequestInterceptor",
                            "Error getting App Check token; using placeholder token instead. Error: " + error.toString(),
                        )
                    }
                    appCheckToken = result.token
                } catch (e: ExecutionException) {
                    TextHelpers.logJoined("Unexpected error getting App Check token: ", e.message, "LocalRequestInterceptor")
                    appCheckToken = null
                } catch (e: InterruptedException) {
                    TextHelpers.logJoined("Unexpected error getting App Check token: ", e.message, "LocalRequestInterceptor")
                    appCheckToken = null
                }
            }
        }
        // A null or empty token omits the App Check header entirely, unlike the heartbeat header,
        // which is always set, possibly to null.
        if (!TextUtils.isEmpty(appCheckToken)) {
            connection.setRequestProperty("X-Firebase-AppCheck", appCheckToken)
        }
        fifth = null
    }

    /**
     * Kind 13: true as soon as any paragraph's measurer reports stale fonts. The list in fifth
     * comes from the text constructor and holds at least one paragraph.
     */
    override fun hasStaleResolvedFonts(): Boolean {
        val infoList = fifth as ArrayList<*>
        val size = infoList.size
        for (i in 0 until size) {
            if ((infoList[i] as ParagraphIntrinsicInfo).intrinsics.hasStaleResolvedFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 13: the lazy in third is computed on first read and then cached. It uses
     * LazyThreadSafetyMode.NONE, so reads must stay on one thread.
     */
    override fun minIntrinsicWidth(): Float = ((third as Lazy<*>).value as Number).toFloat()

    /**
     * Same caching and single-thread rule for the lazy maximum width in fourth.
     */
    override fun maxIntrinsicWidth(): Float = ((fourth as Lazy<*>).value as Number).toFloat()

    /**
     * Does no setup work on the calling thread. The result, listener, connection, finished flag
     * and pending request list go to a runnable posted on the handler in fifth. The disconnect
     * callback below posts through the same handler, so the two run in posting order on that
     * handler's thread.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val handler = fifth as Handler
        val finished = first as AtomicBoolean
        val listener = second as SetupListener
        val connection = third as BillingConnection
        val pendingRequests = fourth as ArrayList<*>
        handler.post(DispatchRunnable(finished, billingResult, listener, connection, pendingRequests, 4))
    }

    override fun onBillingServiceDisconnected() {
        val handler = fifth as Handler
        val connection = third as BillingConnection
        val finished = first as AtomicBoolean
        val listener = second as SetupListener
        handler.post(WorkRunnable(connection, finished, listener, 25))
    }

    /**
     * Resolves all five suppliers on every call and returns a new EventScheduler each time.
     * Nothing is cached here, so sharing one scheduler is up to the caller.
     */
    override fun get(): Any {
        val executor = (first as LazySupplier).get() as Executor
        val backendLookup = (second as LazySupplier).get() as BackendLookup
        val uploadScheduler = (third as InstanceSupplier).get() as UploadScheduler
        val eventRepository = (fourth as LazySupplier).get() as EventRepository
        val syncGuard = (fifth as LazySupplier).get() as SyncGuard
        return EventScheduler(executor, backendLookup, uploadScheduler, eventRepository, syncGuard)
    }

    /**
     * Passes the five qualified executors in slot order, together with the container, to the
     * registrar's component lambda.
     */
    override fun create(container: ComponentContainer): Any {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            first as Qualified<Executor>,
            second as Qualified<Executor>,
            third as Qualified<Executor>,
            fourth as Qualified<Executor>,
            fifth as Qualified<Executor>,
            container,
        )
    }

    /**
     * Kind 11: appends to the copied fetcher factory list, after all factories taken from the
     * components.
     */
    fun addFetcherFactory(factory: FetcherFactory, type: Class<*>) {
        (fourth as ArrayList<Any?>).add(factory to type)
    }

    /**
     * Kind 11: appends to the copied mapper list in second, after the mappers taken from the
     * components.
     */
    fun addMapper(mapper: Mapper, type: Class<*>) {
        (second as ArrayList<Any?>).add(mapper to type)
    }

    /**
     * Kind 15: returns the Bidi of one paragraph and computes it at most once. The result is
     * stored even when null and computed marks the index, so a paragraph without mixed directions
     * is not scanned again. A single-run Bidi is stored as null, so callers read null as one
     * direction for the whole paragraph.
     */
    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        val layout = first as Layout
        val paragraphEnds = second as ArrayList<Int>
        val bidis = third as ArrayList<Bidi?>
        val computed = fourth as BooleanArray
        if (computed[paragraphIndex]) {
            return bidis[paragraphIndex]
        }
        // Paragraph ends are exclusive and include the newline. With ends [3, 5] for ab\ncd,
        // paragraph 0 spans 0 to 3 including the newline, and paragraph 1 spans 3 to 5 with length
        // 2.
        val start = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val end = paragraphEnds[paragraphIndex]
        val length = end - start
        // The buffer in fifth is reused when it is long enough; otherwise a new array of exactly
        // length chars is made.
        val cachedChars = fifth as CharArray?
        val chars = if (cachedChars == null || cachedChars.size < length) CharArray(length) else cachedChars
        TextUtils.getChars(layout.text, start, end, chars, 0)
        val bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Layout reports a right-to-left paragraph as -1, which maps to Bidi's right-to-left
            // flag 1. Any other direction uses 0, left to right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
            val created = Bidi(chars, 0, null, 0, length, flags)
            bidi = if (created.runCount == 1) null else created
        } else {
            bidi = null
        }
        bidis[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // A Bidi keeps the char array it was built from, so that array may not be reused
        var reusable: CharArray? = chars
        // If the new Bidi holds the cached buffer, the cache is dropped; if it holds a freshly
        // made array, the old buffer stays cached. When no Bidi is kept, the array just used,
        // possibly larger than before, becomes the cache.
        if (bidi != null) {
            val current = fifth as CharArray?
            reusable = if (chars === current) null else current
        }
        fifth = reusable
        return bidi
    }

    /**
     * Handles a backend response according to kind. Kind 4 merges the request into the profile in
     * second and reports it, and kind 5 hands the first returned user to e9_2.v. Any other kind
     * builds a fresh request for one attribute before doing the same. An empty or missing user
     * list goes to the failure callback.
     */
    override fun l(response: i0_2) {
        when (kind) {
            4 -> {
                val profile = second as m1_2
                val lookupResponse = response as z1_2
                val request = first as x1_2
                Preconditions.checkNotEmpty("EMAIL")
                // The three attributes follow one rule. If the attribute is listed in the
                // request's deleted set, the profile field is cleared; otherwise a non-null
                // request value overwrites it and a null leaves the old value.
                val deletedAttributes = request.i as l1_2
                val clearEmail = deletedAttributes.a.contains("EMAIL")
                if (clearEmail) {
                    profile.b = null
                } else {
                    val email = request.d as String?
                    if (email != null) {
                        profile.b = email
                    }
                }
                Preconditions.checkNotEmpty("DISPLAY_NAME")
                if (deletedAttributes.a.contains("DISPLAY_NAME")) {
                    profile.d = null
                } else {
                    val displayName = request.c as String?
                    if (displayName != null) {
                        profile.d = displayName
                    }
                }
                Preconditions.checkNotEmpty("PHOTO_URL")
                if (deletedAttributes.a.contains("PHOTO_URL")) {
                    profile.e = null
                } else {
                    val photoUrl = request.g as String?
                    if (photoUrl != null) {
                        profile.e = photoUrl
                    }
                }
                if (!TextUtils.isEmpty(request.e as String?)) {
                    val bytes = "redacted".toByteArray()
                    Preconditions.checkNotEmpty(Base64.encodeToString(bytes, 0))
                }
                Preconditions.checkNotEmpty("delete_passkey")
                if (deletedAttributes.a.contains("delete_passkey")) {
                    val passkeys = q4_2.e
                    Preconditions.checkNotNull(passkeys)
                    profile.m = passkeys
                }
                // The profile's provider list is rebuilt from the response and becomes empty when
                // the response carries none, so earlier providers do not survive this merge.
                val providers = lookupResponse.b?.a
                val providerList = providers ?: ArrayList()
                val providerInfo = l1_2()
                profile.f = providerInfo
                providerInfo.a.addAll(providerList)
                val callback = third as a0_2
                // The stored token in fourth must be present. It is replaced only when the
                // response carries both a non-empty id token and a non-empty refresh token, and
                // the new token keeps the old one's d field.
                var token: p1_2 = Preconditions.checkNotNull(fourth as p1_2?)
                val idToken = lookupResponse.c
                val refreshToken = lookupResponse.d
                if (!TextUtils.isEmpty(idToken) && !TextUtils.isEmpty(refreshToken)) {
                    token = p1_2(refreshToken, idToken, lookupResponse.e, token.d)
                }
                callback.q(token, profile)
            }
            5 -> {
                val callback = first as BackendCallback
                val users = (response as k1_2).a.a
                // Only the first user is used. The success callback, token and request stored by
                // the kind 5 constructor are passed on with it.
                if (users != null && !users.isEmpty()) {
                    val service = fifth as e9_2
                    e9_2.v(second as a0_2, callback, users[0] as m1_2, third as p1_2, fourth as x1_2, service)
                } else {
                    callback.zza("No users")
                }
            }
            else -> {
                val callback = first as j
                val users = (response as k1_2).a.a
                if (users != null && !users.isEmpty()) {
                    val user = users[0] as m1_2
                    // The new request takes the session token from the token in second, which must
                    // be non-empty. It marks the single attribute named in third, which must also
                    // be non-empty.
                    val request = x1_2()
                    val sessionToken = (second as p1_2).b
                    Preconditions.checkNotEmpty(sessionToken)
                    request.b = sessionToken
                    val attribute = third as String?
                    Preconditions.checkNotEmpty(attribute)
                    (request.j as l1_2).a.add(attribute)
                    val service = (fifth as j).d
                    e9_2.v(fourth as a0_2, callback, user, second as p1_2, request, service)
                } else {
                    callback.zza("No users.")
                }
            }
        }
    }

    /**
     * Kind 20: trades attestation bytes for an App Check token. Types 2, 3 and 4 select the debug,
     * Play Integrity and reCAPTCHA Enterprise exchange endpoints, and any other type throws
     * IllegalArgumentException before any network call.
     */
    @Throws(IOException::class, JSONException::class, FirebaseException::class)
    fun exchangeToken(requestBytes: ByteArray, tokenType: Int, retryState: RetryState): ExchangeResponse {
        // A retry time still in the future refuses the call without touching the network.
        // makeNetworkRequest sets that time after failures and resets it to -1 after a success
        // here, because this call passes true.
        if (retryState.nextRetryTimeMillis > System.currentTimeMillis()) {
            throw FirebaseException("Too many attempts.")
        }
        val urlTemplate = when (tokenType) {
            2 -> "https://firebaseappcheck.googleapis.com/v1/projects/%s/apps/%s:exchangeDebugToken?key=%s"
            3 -> "https://firebaseappcheck.googleapis.com/v1/projects/%s/apps/%s:exchangePlayIntegrityToken?key=%s"
            4 -> "https://firebaseappcheck.googleapis.com/v1/projects/%s/apps/%s:exchangeRecaptchaEnterpriseToken?key=%s"
            else -> throw IllegalArgumentException("Unknown token type.")
        }
        // The template is filled with project id, app id and API key, in that order.
        val body = makeNetworkRequest(
            URL(String.format(urlTemplate, fourth as String, third as String, second as String)),
            requestBytes,
            retryState,
            true,
        )
        val json = JSONObject(body)
        // optString yields an empty string for a missing field, so a missing token or ttl and an
        // empty one both end in Unexpected server response.
        val token = StringChecks.emptyToNull(json.optString("token"))
        val timeToLive = StringChecks.emptyToNull(json.optString("ttl"))
        if (token == null || timeToLive == null) {
            throw FirebaseException("Unexpected server response.")
        }
        val response = ExchangeResponse()
        response.token = token
        response.timeToLive = timeToLive
        return response
    }

    /**
     * Kind 19: downloads through the coroutine scope in third and lets concurrent callers that
     * look up the same key share one download. A failure is rethrown to every caller awaiting that
     * deferred. The download runs in that scope, not the caller's, so a cancelled caller only
     * stops waiting and does not cancel the download for the others.
     */
    suspend fun fetchRemoteFile(url: URL, options: FetchOptions): Any? {
        val requests = first as InFlightRequests
        val key = RequestKey(url, options)
        val deferred: Deferred<Any?>
        // Concurrent requests for the same key share one download
        synchronized(requests.lock) {
            var pending = (requests.pending as LinkedHashMap<Any?, Any?>)[key] as Deferred<Any?>?
            if (pending == null) {
                pending = (third as CoroutineScope).async(block = DownloadBlock(this, url, options, null, 4))
                // The deferred is stored before the completion handler is attached. Both steps
                // happen under the same lock that lookups use.
                (requests.pending as LinkedHashMap<Any?, Any?>)[key] = pending
                pending.invokeOnCompletion(RemovalHandler(17, requests, key))
            }
            deferred = pending
        }
        // Waiting happens outside the lock, so a slow download does not block other lookups.
        return deferred.await()
    }

    /**
     * Kind 16: synchronized on this instance, like isCacheStale. The cast throws if the entry's
     * value is null.
     */
    @Synchronized
    fun getCachedPayload(): CachedPayload {
        return (third as CacheEntry).value as CachedPayload
    }

    /**
     * An offset past the end of its line is pulled back to that line's end before measuring. If
     * the line found for offset 15 ends at 10, the position is measured at 10.
     */
    fun getClampedHorizontal(offset: Int, usePrimaryDirection: Boolean): Float {
        val layout = first as Layout
        var position = offset
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(position))
        if (position > lineEnd) {
            position = lineEnd
        }
        if (usePrimaryDirection) {
            return layout.getPrimaryHorizontal(position)
        }
        return layout.getSecondaryHorizontal(position)
    }

    /**
     * Recomputed on every call, unlike the signature cached by applyRequestHeaders. Returns null
     * and logs when the package is missing or no hash bytes come back.
     */
    fun getFingerprintHash(): String? {
        val context = first as Context
        try {
            val hashBytes = PackageCertificates.getCertificateHashBytes(context, context.packageName)
            if (hashBytes == null) {
                Log.e("ad.c", "Could not get fingerprint hash for package: " + context.packageName)
                return null
            }
            return PackageCertificates.toHex(hashBytes)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("ad.c", "No such package: " + context.packageName, e)
            return null
        }
    }

    /**
     * Kind 15: x position of a caret at offset. Downstream positions and offsets inside a line go
     * straight to the Layout, and so do the start and end of the text. For an upstream offset on a
     * line boundary it uses the visually ordered bidi runs of that line to decide which edge or
     * neighbouring run boundary the caret sits at.
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        val layout = first as Layout
        var target = offset
        if (!upstream) {
            return getClampedHorizontal(target, usePrimaryDirection)
        }
        val line = LayoutLines.getLineForOffset(layout, target, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (target != lineStart && target != lineEnd) {
            return getClampedHorizontal(target, usePrimaryDirection)
        }
        if (target != 0 && target != layout.text.length) {
            val paragraphIndex = getParagraphForOffset(target, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1
            // Trailing whitespace is left out of the line's bidi, so the last run ends at
            // visibleLineEnd and not after the spaces.
            val visibleLineEnd = lineEndWithoutSpace(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraphIndex)
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleLineEnd - paragraphStart
            val paragraphBidi = getParagraphBidi(paragraphIndex)
            // createLineBidi takes offsets relative to the paragraph, hence the two subtractions.
            // A null paragraph Bidi means the whole paragraph runs one way.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Runs are shifted back to text offsets, and an odd level marks a right-to-left
                // run.
                val runs = Array(runCount) { i ->
                    BidiRun(
                        lineBidi.getRunStart(i) + lineStart,
                        lineBidi.getRunLimit(i) + lineStart,
                        lineBidi.getRunLevel(i) % 2 == 1,
                    )
                }
                val levelCount = lineBidi.runCount
                val levels = ByteArray(levelCount)
                for (i in 0 until levelCount) {
                    levels[i] = lineBidi.getRunLevel(i).toByte()
                }
                // reorderVisually puts runs into left-to-right display order by their levels, so
                // index 0 is the leftmost run and runCount - 1 the rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At a line start the caret belongs to the run that starts there. After the
                // direction adjustment, the leftmost run facing right-to-left gives the line's
                // left edge and the rightmost run facing left-to-right gives the right edge.
                // Otherwise the caret goes to the start of the visual neighbour on the chosen
                // side.
                if (target == lineStart) {
                    var index = 0
                    while (true) {
                        if (index >= runCount) {
                            index = -1
                            break
                        }
                        if (runs[index].start == target) {
                            break
                        }
                        index++
                    }
                    val run = runs[index]
                    if (usePrimaryDirection || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    if (index == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (index == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start)
                }
                // Run ends stop at the trimmed end, so a target inside trailing spaces is trimmed
                // too before searching for the run that ends there.
                if (target > visibleLineEnd) {
                    target = lineEndWithoutSpace(target, lineStart)
                }
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (runs[index].end == target) {
                        break
                    }
                    index++
                }
                val run = runs[index]
                if (!usePrimaryDirection && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end)
            }
            // Here the line has at most one run, so only its left or right edge can apply. For
            // example, in a left-to-right paragraph with usePrimaryDirection true, isRtl flips to
            // true, and a target at the line start returns getLineLeft.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimaryDirection || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            if (if (target == lineStart) isRtl else !isRtl) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getClampedHorizontal(target, usePrimaryDirection)
    }

    /**
     * Kind 15: maps an offset to a paragraph index by binary search over the exclusive ends. With
     * ends [6, 12], offset 3 gives 0, offset 6 gives 1, and offset 12 gives 2, one past the last
     * paragraph. With upstream true, an offset equal to an end belongs to the paragraph it ends,
     * so 6 gives 0 and 12 gives 1.
     */
    fun getParagraphForOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        // A miss returns minus the insertion point minus one, which is turned back into the
        // insertion point. A hit moves one past, because an end offset is where the next paragraph
        // starts.
        index = if (index < 0) -(index + 1) else index + 1
        // Only exact ends can match here; after a miss the previous end is always smaller than
        // offset.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * Collects a paged listing. Each successful page adds its a and b lists to items and prefixes.
     * While c is non-null, it is passed with null to fifth's c, and the returned task is continued
     * on the executor in third with this same object, so then runs again. The completion source in
     * fourth is settled only after a page with null c, or at the first failure.
     */
    override fun then(task: Task<i_2>): Task<Void> {
        val completion = fourth as TaskCompletionSource<i_2>
        val prefixes = second as ArrayList<StorageReference>
        val items = first as ArrayList<StorageReference>
        if (task.isSuccessful) {
            val result = task.result
            items.addAll(result.a)
            prefixes.addAll(result.b)
            val pageToken = result.c
            if (pageToken != null) {
                (fifth as StorageReference).c(null, pageToken).continueWithTask(third as Executor, this)
            } else {
                completion.setResult(i_2(items, prefixes, null))
            }
        } else {
            completion.setException(task.exception!!)
        }
        // The returned task completes at once with null. The combined listing is delivered only
        // through the completion source in fourth.
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 3 expects a version stamp, three maps and a set in the slots; every other kind
            // prints the default object text.
            3 -> "RemoteEvent{snapshotVersion=" + (first as VersionStamp) + ", targetChanges=" + (second as Map<*, *>) +
                ", targetMismatches=" + (third as Map<*, *>) + ", documentUpdates=" + (fourth as Map<*, *>) +
                ", resolvedLimboDocuments=" + (fifth as Set<*>) + "}"
            else -> super.toString()
        }
    }

    /**
     * A paragraph starts where the previous one ends; with ends [6, 12], paragraph 1 starts at 6.
     */
    fun getParagraphStart(paragraphIndex: Int): Int {
        if (paragraphIndex == 0) {
            return 0
        }
        return (second as ArrayList<Int>)[paragraphIndex - 1]
    }

    /**
     * Recomputed on each access, from the host activity in second if set, else from the context in
     * first. share uses it both for the wipe and as the copy target.
     */
    val shareDirectory: File
        get() = File((second as HostActivity? ?: first as Context).cacheDir, "share_plus")

    /**
     * Kind 21: hides both visible flags, then runs the pending dismiss action and clears it, so a
     * second dismiss does not run the same action again. The kind 21 constructor leaves fifth
     * null, so nothing runs until an action is stored there.
     */
    fun dismiss() {
        val visible = first as MutableState<Boolean>
        visible.value = false
        (fourth as MutableState<Boolean>).value = false
        val onDismiss = fifth as DismissAction?
        onDismiss?.invoke()
        fifth = null
    }

    /**
     * Kind 16: stale when StaleChecks rejects the cache date, or when the current app user id
     * differs from the one stored in fifth. The constructor leaves fifth null, so any non-null
     * current user id counts as stale until fifth is filled.
     */
    @Synchronized
    fun isCacheStale(appInBackground: Boolean): Boolean {
        val cachedAt = (third as CacheEntry).cachedAt as Date?
        val dateSource = second as DateSource
        return StaleChecks.isStale(cachedAt, appInBackground, dateSource, CacheDurations.standard) ||
            (fifth as String?) != (fourth as AppUserIdSource).currentAppUserId()
    }

    /**
     * Walks back from lineEnd over space, newline, U+1680, U+2000 to U+200A except the figure
     * space U+2007, U+205F and U+3000, never going below lineStart. For ab followed by two spaces
     * and a newline, lineStart 0 and lineEnd 5 give 2.
     */
    fun lineEndWithoutSpace(lineEnd: Int, lineStart: Int): Int {
        var end = lineEnd
        while (end > lineStart) {
            val ch = (first as Layout).text[end - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200A' || ch == '\u2007') && ch != '\u205F' &&
                ch != '\u3000'
            ) {
                return end
            }
            end--
        }
        return end
    }

    /**
     * Kind 20: sends requestBytes as a JSON body, with doOutput making it a POST, and returns the
     * response text. Any non-2xx reply pushes the retry time in retryState forward and throws, so
     * exchangeToken refuses calls until that time has passed.
     */
    @Throws(IOException::class, JSONException::class, FirebaseException::class)
    fun makeNetworkRequest(url: URL, requestBytes: ByteArray, retryState: RetryState, resetBackoffOnSuccess: Boolean): String {
        val connection = url.openConnection() as HttpURLConnection
        val response: String
        try {
            connection.doOutput = true
            // Fixed-length streaming sends the known body size up front instead of buffering the
            // whole request.
            connection.setFixedLengthStreamingMode(requestBytes.size)
            connection.setRequestProperty("Content-Type", "application/json")
            // A heartbeat failure of any kind only logs and drops the header; the request still
            // goes out.
            val heartBeatSource = (fifth as ValueProvider).get() as HeartBeatInfoSource?
            var heartBeatHeader: String? = null
            if (heartBeatSource != null) {
                try {
                    val source = heartBeatSource as DefaultHeartBeatSource
                    heartBeatHeader = Tasks.await(
                        if (!UserState.isUnlocked(source.applicationContext)) {
                            Tasks.forResult("")
                        } else {
                            Tasks.call(source.backgroundExecutor, HeaderCallable(source, 0))
                        },
                    )
                } catch (e: Exception) {
                    Log.w("ad.c", "Unable to get heartbeats!")
                }
            }
            if (heartBeatHeader != null) {
                connection.setRequestProperty("X-Firebase-Client", heartBeatHeader)
            }
            connection.setRequestProperty("X-Android-Package", (first as Context).packageName)
            // A null fingerprint from getFingerprintHash is passed on as the header value.
            connection.setRequestProperty("X-Android-Cert", getFingerprintHash())
            BufferedOutputStream(connection.outputStream, requestBytes.size).use { stream ->
                stream.write(requestBytes, 0, requestBytes.size)
            }
            val responseCode = connection.responseCode
            // Error replies are read from errorStream so their JSON error body can be parsed
            // below.
            val stream = if (responseCode in 200..299) connection.inputStream else connection.errorStream
            val builder = StringBuilder()
            // readLine drops line breaks, so a multi-line body is joined into one line, which JSON
            // parsing tolerates.
            BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8)).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
            }
            response = builder.toString()
            if (responseCode !in 200..299) {
                retryState.attemptCount += 1L
                if (responseCode != 400 && responseCode != 404) {
                    // Exponential backoff with jitter, capped at four hours
                    val jitter = Math.random() * 0.5 + 1.0
                    // Jitter lies between 1.0 and 1.5. For example, attemptCount 3 with jitter 1.2
                    // gives 2 to the power 3.6 seconds, about 12.1 seconds. From attemptCount 14
                    // upward the raw value is at least 16,384 seconds, so the cap always applies.
                    val backoff = (Math.pow(2.0, retryState.attemptCount * jitter) * 1000.0).toLong()
                    val now = System.currentTimeMillis()
                    retryState.nextRetryTimeMillis = Math.min(backoff, 14400000L) + now
                } else {
                    // A 400 or 404 is not retried soon: the next attempt waits a fixed 86,400,000
                    // ms, one day.
                    retryState.nextRetryTimeMillis = System.currentTimeMillis() + 86400000L
                }
                // The error field is read as text and parsed again, so it works both when the
                // error is a JSON object and when it is JSON text in a string. A body that is not
                // JSON throws JSONException instead of FirebaseException.
                val errorJson = JSONObject(response).optString("error")
                val error = JSONObject(errorJson)
                val code = error.optInt("code")
                val message = error.optString("message")
                throw FirebaseException("Error returned from API. code: " + code + " body: " + message)
            }
            // Only callers that pass true reset the retry state on success; the failure handling
            // above applies either way.
            if (resetBackoffOnSuccess) {
                retryState.attemptCount = 0L
                retryState.nextRetryTimeMillis = -1L
            }
        } finally {
            // disconnect runs on every exit, including the thrown error paths.
            connection.disconnect()
        }
        return response
    }

    /**
     * Kinds 4 and 5 pass the message unchanged to the failure callback their constructors stored,
     * in fifth and first respectively. Other kinds turn it into a status with StatusMapper and
     * report it through fourth.
     */
    override fun zza(message: String) {
        when (kind) {
            4 -> (fifth as BackendCallback).zza(message)
            5 -> (first as BackendCallback).zza(message)
            else -> {
                val status = StatusMapper.fromErrorMessage(message)
                (fourth as a0_2).a(status)
            }
        }
    }

    /**
     * Stores the five values in the slots of the same names; createKeySerialization builds its
     * kind 8 instance this way.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fills the same slots as the constructor above, but takes the value for fifth first in the
     * argument list.
     */
    constructor(fifth: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int, rotated: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 4 layout read by l and zza: request in first, profile in second, success callback in
     * third, token in fourth and failure callback in fifth.
     */
    constructor(callback: a0_2, failureCallback: BackendCallback, profile: m1_2, token: p1_2, request: x1_2, service: e9_2) {
        kind = 4
        first = request
        second = profile
        third = callback
        fourth = token
        fifth = failureCallback
        Objects.requireNonNull(service)
    }

    /**
     * Kind 5 layout: failure callback in first, success callback in second, token in third,
     * request in fourth and service in fifth, matching how l and zza read them.
     */
    constructor(callback: a0_2, failureCallback: BackendCallback, token: p1_2, request: x1_2, service: e9_2) {
        kind = 5
        first = failureCallback
        second = callback
        third = token
        fourth = request
        Objects.requireNonNull(service)
        fifth = service
    }

    /**
     * Kind 16: a fresh cache entry with no date, a DateSource for the staleness check and the
     * source of the current app user id; fifth stays null.
     */
    constructor(config: CacheConfig, appUserIdSource: AppUserIdSource) {
        kind = 16
        val dateSource = DateSource(0)
        val entry = CacheEntry()
        entry.cachedAt = null
        first = config
        second = dateSource
        third = entry
        fourth = appUserIdSource
    }

    /**
     * Kind 12: second starts null, so share uses the plain context and a new task until a host
     * activity is assigned. The lazy in fourth gives the FileProvider authority and the lazy in
     * fifth the extra PendingIntent flags; both are computed on first use.
     */
    constructor(context: Context, manager: ShareCallbackManager) {
        kind = 12
        first = context
        second = null
        third = manager
        fourth = lazy(OwnerLambda(this, 5))
        fifth = lazy(ConstantProvider(17))
    }

    /**
     * Kind 0: the tracker in third is read by trackSyncPurchasesResult, and the main-looper
     * handler in fifth is used by runOnMainThread to post results.
     */
    constructor(settings: PurchasesSettings, backend: BackendClient, tracker: DiagnosticsTracker, extra: CustomerInfoUpdateHandler) {
        kind = 0
        val handler = Handler(Looper.getMainLooper())
        first = settings
        second = backend
        third = tracker
        fourth = extra
        fifth = handler
    }

    /**
     * Kind 1: first is a copy of initialState, so putState never writes into the caller's map.
     * second, third and fourth start as empty maps, and fifth holds a snapshot lambda bound to
     * this.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 1
        first = initialState.toMutableMap()
        second = LinkedHashMap<String, Any?>()
        third = LinkedHashMap<String, Any?>()
        fourth = LinkedHashMap<String, Any?>()
        fifth = StateSnapshotLambda(this, 0)
    }

    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>,
    ) {
        kind = 17
        first = class2ContextualFactory
        second = polyBase2Serializers
        third = polyBase2DefaultSerializerProvider
        fourth = polyBase2NamedSerializers
        fifth = polyBase2DefaultDeserializerProvider
    }

    /**
     * Kind 7: second and fifth start null, so the signature is built on first use and the locale
     * header carries null until fifth is assigned.
     */
    constructor(context: Context, app: FirebaseApp, version: String) {
        kind = 7
        Preconditions.checkNotNull(context)
        first = context
        Preconditions.checkNotNull(app)
        fourth = app
        third = "Android/Fallback/" + version
    }

    /**
     * Kind 15: splits the text at every newline into exclusive paragraph ends that include the
     * newline. ab\ncd gives [3, 5], ab\n gives [3] with no empty trailing paragraph, and empty
     * text gives [0], one empty paragraph.
     */
    constructor(layout: Layout) {
        kind = 15
        first = layout
        val paragraphEnds = ArrayList<Int>()
        var end = 0
        do {
            end = (first as Layout).text.indexOf('\n', end)
            end = if (end < 0) (first as Layout).text.length else end + 1
            paragraphEnds.add(end)
        } while (end < (first as Layout).text.length)
        second = paragraphEnds
        val size = paragraphEnds.size
        val bidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidis.add(null)
        }
        third = bidis
        // One computed flag and one Bidi slot per paragraph, all starting false and null, for
        // getParagraphBidi to fill.
        fourth = BooleanArray((second as ArrayList<*>).size)
    }

    /**
     * Kind 13: splits styled text into paragraphs by its paragraph styles, resolves each
     * paragraph's full style and places its placeholders, then stores one AndroidParagraphMeasure
     * per paragraph in fifth. The widths in third and fourth are lazies over this instance and are
     * computed only when first read.
     */
    constructor(
        text: StyledString,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: ScreenDensity,
        fontResolver: FontResolver,
    ) {
        kind = 13
        first = text
        second = placeholders
        third = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthLambda(this, 0))
        fourth = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthLambda(this, 1))
        val defaultStyle = style.paragraphStyle
        val paragraphStyles = text.paragraphStyles
        val string = text.text
        // Ranges are handled in the comparator's order, with the stack holding the enclosing
        // ranges still open. For A over 0 to 10 followed by B over 3 to 6, the output is A for 0
        // to 3, A merged with B for 3 to 6, A for 6 to 10, then the default style for the rest.
        val sorted: List<StyleRange> = paragraphStyles?.sortedWith(RangeComparator(1)) ?: emptyList()

        // Flatten nested paragraph styles into consecutive, non-overlapping ranges
        val resolved = ArrayList<StyleRange>()
        val stack = ArrayDeque<StyleRange>()
        var lastEnd = 0
        for (i in 0 until sorted.size) {
            val range = sorted[i]
            val current = defaultStyle.merge(range.item as ParagraphStyleSpec)
            val start = range.start
            val end = range.end
            if (start > end) {
                Requirements.fail("Reversed range is not supported")
            }
            // Before a range opens, the text up to its start is emitted from the innermost open
            // range, closing every range that ends along the way.
            while (lastEnd < start && !stack.isEmpty()) {
                val top = stack.last()
                if (start < top.end) {
                    resolved.add(StyleRange(top.item, lastEnd, start))
                    lastEnd = start
                } else {
                    resolved.add(StyleRange(top.item, lastEnd, top.end))
                    lastEnd = top.end
                    while (!stack.isEmpty() && lastEnd == stack.last().end) {
                        stack.removeLast()
                    }
                }
            }
            // A gap with no open range gets the default style.
            if (lastEnd < start) {
                resolved.add(StyleRange(defaultStyle, lastEnd, start))
                lastEnd = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                // An identical range merges into the open one instead of nesting, and an empty
                // open range is emitted as is and replaced. Otherwise the new range must fit
                // inside the open one, and a partial overlap throws IllegalArgumentException.
                if (top.start == start && top.end == end) {
                    stack.removeLast()
                    stack.addLast(StyleRange((top.item as ParagraphStyleSpec).merge(current), start, end))
                } else if (top.start == top.end) {
                    resolved.add(StyleRange(top.item, top.start, top.end))
                    stack.removeLast()
                    stack.addLast(StyleRange(current, start, end))
                } else {
                    if (top.end < end) {
                        throw IllegalArgumentException()
                    }
                    stack.addLast(StyleRange((top.item as ParagraphStyleSpec).merge(current), start, end))
                }
            } else {
                stack.addLast(StyleRange(current, start, end))
            }
        }
        // Closes the remaining open ranges from inner to outer, emitting each up to its end.
        while (lastEnd <= string.length && !stack.isEmpty()) {
            val top = stack.last()
            val end = top.end
            resolved.add(StyleRange(top.item, lastEnd, end))
            while (!stack.isEmpty() && end == stack.last().end) {
                stack.removeLast()
            }
            lastEnd = end
        }
        if (lastEnd < string.length) {
            resolved.add(StyleRange(defaultStyle, lastEnd, string.length))
        }
        // Only empty text with no ranges reaches here. It still gets one empty paragraph, so the
        // list in fifth is never empty.
        if (resolved.isEmpty()) {
            resolved.add(StyleRange(defaultStyle, 0, 0))
        }

        val infoList = ArrayList<ParagraphIntrinsicInfo>(resolved.size)
        for (i in 0 until resolved.size) {
            val range = resolved[i]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) string.substring(start, end) else ""
            val spans = StyledStrings.subRanges(text, start, end, IndexLambda(5)) ?: emptyList()
            val paragraph = StyledString(paragraphText, spans)
            var paragraphStyle = range.item as ParagraphStyleSpec
            // A direction of Int.MIN_VALUE is replaced by the default style's direction before
            // merging.
            if (paragraphStyle.textDirection == Int.MIN_VALUE) {
                paragraphStyle = ParagraphStyleSpec(
                    paragraphStyle.textAlign,
                    defaultStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion,
                )
            }
            val paragraphTextStyle = TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spanStyles = paragraph.spanStyles ?: emptyList()
            val allPlaceholders = second as List<*>
            // Placeholders that intersect this paragraph must lie wholly inside it and are shifted
            // to paragraph offsets; one at 12 to 13 in a paragraph starting at 10 becomes 2 to 3.
            val localPlaceholders = ArrayList<StyleRange>(allPlaceholders.size)
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j] as StyleRange
                if (StyledStrings.intersects(start, end, placeholder.start, placeholder.end)) {
                    if (start > placeholder.start || placeholder.end > end) {
                        Requirements.fail("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(StyleRange(placeholder.item, placeholder.start - start, placeholder.end - start))
                }
            }
            val intrinsics = AndroidParagraphMeasure(
                paragraphText,
                paragraphTextStyle,
                spanStyles,
                localPlaceholders,
                fontResolver,
                density,
            )
            infoList.add(ParagraphIntrinsicInfo(intrinsics, start, end))
        }
        fifth = infoList
    }

    /**
     * Kind 21 creates four Compose states and leaves fifth null; every other kind gets five empty
     * HashMaps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                first = mutableStateOf(false)
                second = mutableStateOf(ScreenState.initial)
                third = mutableStateOf<Any?>(null)
                fourth = mutableStateOf(false)
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
                fifth = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 19: fetchRemoteFile uses the in-flight registry in first and the IO-dispatched scope in
     * third; the file cache, format and function fill the other slots.
     */
    constructor(application: Application) {
        kind = 19
        val fileCache = FileCache(application, "rc_files")
        val requests = InFlightRequests(11)
        val scope = CoroutineScope(Dispatchers.IO + ScopeDefaults.context)
        val format = PurchasesDefaults.format
        val function = IndexedFunction(25)
        first = requests
        second = fileCache
        third = scope
        fourth = format
        fifth = function
    }

    /**
     * Kind 20: reads the API key, app id and project id from the app options for exchangeToken,
     * and the heartbeat provider for makeNetworkRequest. A null project id throws
     * IllegalArgumentException because it fills the URL path.
     */
    constructor(app: FirebaseApp) {
        kind = 20
        val context = app.applicationContext
        val options = app.options
        val heartBeatProvider = app.get(DefaultAppCheck::class.java).heartBeatProvider
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(options)
        Preconditions.checkNotNull(heartBeatProvider)
        first = context
        second = options.apiKey
        third = options.applicationId
        val projectId = options.projectId
        fourth = projectId
        if (projectId == null) {
            throw IllegalArgumentException("FirebaseOptions#getProjectId cannot be null.")
        }
        fifth = heartBeatProvider
    }

    /**
     * Kind 11: each list is a mutable copy, so addMapper and addFetcherFactory append here without
     * changing the components passed in.
     */
    constructor(components: ImagePipelineComponents) {
        kind = 11
        first = components.interceptors.toMutableList()
        second = components.mappers.toMutableList()
        third = components.keyers.toMutableList()
        fourth = components.fetcherFactories.toMutableList()
        fifth = components.decoderFactories.toMutableList()
    }

    companion object {
        /**
         * Request code passed to startActivityForResult when share has a host activity.
         */
        const val SHARE_CODE = 22643

        /**
         * Checks the arguments, then stores them in kind 8 slot order: type URL, value, key
         * material type, output prefix type and id requirement. An id requirement must be given
         * exactly when the output prefix type is not j5_2.e.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createKeySerialization(
            typeUrl: String,
            value: v2_2,
            keyMaterialType: a5_2,
            outputPrefixType: j5_2,
            idRequirement: Int?,
        ): SharePlusHandler {
            val raw = j5_2.e
            if (idRequirement != null && outputPrefixType == raw) {
                throw GeneralSecurityException("Cannot set idRequirement for OutputPrefixType RAW")
            }
            if (idRequirement == null && outputPrefixType != raw) {
                throw GeneralSecurityException("Cannot have null idRequirement unless OutputPrefixType is RAW")
            }
            // Only printable ASCII from ! to ~ is allowed, which also rejects spaces; a type URL
            // with a space at index 4 fails and names position 4.
            for (i in 0 until typeUrl.length) {
                val ch = typeUrl[i]
                if (ch < '!' || ch > '~') {
                    throw GeneralSecurityException("typeURL " + typeUrl + " contains non-ascii character at position " + i)
                }
            }
            return SharePlusHandler(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement, 8)
        }

        /**
         * Forwards to runOnMainThread unchanged.
         */
        @JvmStatic
        fun dispatchResult(handler: SharePlusHandler, listener: ResultCallback, result: CallResult) = runOnMainThread(handler, listener, result)

        /**
         * Delivers the result on the main thread: synchronously when already there, otherwise
         * posted, so the timing differs by calling thread. The handler in fifth is used when set;
         * otherwise a new main-looper handler is made for that call.
         */
        @JvmStatic
        fun runOnMainThread(handler: SharePlusHandler, callback: ResultCallback, result: CallResult) {
            val invocation = CallbackInvocation(0, callback, result)
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                val mainHandler = handler.fifth as Handler?
                (mainHandler ?: Handler(Looper.getMainLooper())).post(MainThreadRunnable(invocation, 0))
                return
            }
            invocation.invoke()
        }

        /**
         * Records nothing when there is no tracker in third. error_code is null without a failure
         * or without its error, and response_time_millis is the time from requestDate to now.
         */
        @JvmStatic
        fun trackSyncPurchasesResult(handler: SharePlusHandler, failure: SyncFailure?, requestDate: Date) {
            val tracker = handler.third as DiagnosticsTracker?
            if (tracker != null) {
                val errorCode: Int? = if (failure != null && failure.error != null) failure.error.code() else null
                val errorMessage: String? = if (failure != null) failure.error.message() else null
                val elapsed = PurchasesDefaults.elapsedBetween(requestDate, Date())
                val event = DiagnosticsEvent.SYNC_PURCHASES_RESULT
                val properties = mapOf(
                    "error_code" to errorCode,
                    "error_message" to errorMessage,
                    "response_time_millis" to elapsed.inWholeMilliseconds,
                )
                tracker.trackEvent(event, PropertyMaps.toProperties(properties))
            }
        }

        /**
         * image/png gives image. A null or slash-less type gives *, which share counts as a
         * different main type from any real one.
         */
        @JvmStatic
        fun getMimeMainType(mimeType: String?): String {
            if (mimeType != null && mimeType.contains("/")) {
                return mimeType.substring(0, mimeType.indexOf("/"))
            }
            return "*"
        }
    }
}
