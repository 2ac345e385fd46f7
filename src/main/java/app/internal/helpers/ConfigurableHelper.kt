/*
 * Bundles many unrelated helper roles into one class with four untyped slots, primary through
 * quaternary, whose meaning is fixed by the constructor that ran and recorded in kind. The roles
 * are Block Store user-id backup, auth backend callbacks, crypto parameter builders, encrypted
 * preference storage, font downloads, connectivity monitoring, view-model lookup, autofill, event
 * dispatch, red-black tree building, one-shot store initialization and reCAPTCHA retry
 * continuations. Each method casts the slots to the types its role's constructor stored, so it
 * must only be called on an instance built for that role. The interface callbacks l, zza and then
 * branch on kind so that one implementation serves two roles each.
 */
package app.internal.helpers

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager

import androidx.lifecycle.c1_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.w0_2

import actors.CompletionAction

import animation.AnimatedValue

import assertions.Assertions

import atomics.AtomicState

import authinternal.AuthUser
import authinternal.RecaptchaContinuation
import authinternal.StorageCryptoHelper
import authinternal.UserInfoData
import authinternal.UserMetadataInfo

import authlog.TaggedLogger

import authmodel.AuthCredentialData
import authmodel.AuthErrorException
import authmodel.PasskeyInfo
import authmodel.PhoneFactorInfo
import authmodel.TotpFactorInfo

import authutil.StatusParser

import autofill.AutofillHost
import autofill.AutofillNodes

import autofillsupport.ViewAutofill

import blockstore.BlockstoreApi
import blockstore.BlockstoreFeatures

import blockstorecallbacks.FailureHandler
import blockstorecallbacks.RetrieveSuccessHandler

import blockstorerequests.RetrieveRequest
import blockstorerequests.StoreRequest

import blockstoretasks.UserIdSyncTask

import callbacks.CallbackAdapter

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.a5_2
import com.google.android.gms.internal.firebase_auth_api.b6_2
import com.google.android.gms.internal.firebase_auth_api.c5_2
import com.google.android.gms.internal.firebase_auth_api.c8_2
import com.google.android.gms.internal.firebase_auth_api.d8_2
import com.google.android.gms.internal.firebase_auth_api.db_2
import com.google.android.gms.internal.firebase_auth_api.e1_2
import com.google.android.gms.internal.firebase_auth_api.e6
import com.google.android.gms.internal.firebase_auth_api.e8_2
import com.google.android.gms.internal.firebase_auth_api.e9_2
import com.google.android.gms.internal.firebase_auth_api.eb_2
import com.google.android.gms.internal.firebase_auth_api.f8_2
import com.google.android.gms.internal.firebase_auth_api.ga_2
import com.google.android.gms.internal.firebase_auth_api.j0_2
import com.google.android.gms.internal.firebase_auth_api.l9_2
import com.google.android.gms.internal.firebase_auth_api.BackendCallback
import com.google.android.gms.internal.firebase_auth_api.p1_2
import com.google.android.gms.internal.firebase_auth_api.q2_2
import com.google.android.gms.internal.firebase_auth_api.t5_2
import com.google.android.gms.internal.firebase_auth_api.v4_2
import com.google.android.gms.internal.firebase_auth_api.wa_2
import com.google.android.gms.internal.firebase_auth_api.x1_2
import com.google.android.gms.internal.firebase_auth_api.x5
import com.google.android.gms.internal.firebase_auth_api.z9
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

import compat.ViewCompatHelper

import connectivity.ComponentWatcher
import connectivity.ConnectivityReceiver
import connectivity.DefaultNetworkListener
import connectivity.LifecycleWatcher
import connectivity.NetworkStatus
import connectivity.Unregistrar

import connectivitylisteners.StatusListener

import coroutinetasks.SuspendAction

import dispatch.CallAdapter

import endpoints.Endpoint

import eventstore.EventStorage

import firebasecore.AppInstance

import firestorelog.Logger

import flutterhost.EngineHandle

import fontkinds.WebFont

import fontsupport.FontSources

import fragmentresult.RegistrationAction
import fragmentresult.ResultLauncher

import gmscommon.ArgChecks
import gmscommon.CachedProvider
import gmscommon.HandleAdapter
import gmscommon.RecaptchaVerifier

import httpsupport.RequestOptions

import id.HostFragment

import identity.UserIdentity

import inject.ValueProvider

import io.flutter.embedding.engine.FlutterJNI

import java.io.File
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KClass

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import lifecyclesync.SyncLock

import messaging.MessageConsumer

import nativelibs.LibraryLocator

import nativeloading.LoaderSettings

import navevents.EventHandler
import navevents.EventInput
import navevents.EventProcessor
import navevents.InProgressState
import navevents.NavEvent
import navevents.PriorityInput

import networking.HttpExecutor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import owners.DispatcherOwner

import platform.HostView

import providers.InstanceProvider

import purchasescore.AppConfig
import purchasescore.Delay
import purchasescore.LogConfig
import purchasescore.LogLevelSetting
import purchasescore.QueuedTask
import purchasescore.RequestTask

import purchasesmodel.CustomerInfoData
import purchasesmodel.DownloadableFont
import purchasesmodel.FontEntry
import purchasesmodel.LogLevel

import remotecalls.RemoteCallAdapter

import results.ResultSink

import scheduling.TaskScheduler

import sortedtree.BinaryCounter
import sortedtree.BlackNode
import sortedtree.EmptyTreeNode
import sortedtree.RedNode
import sortedtree.TreeNode
import sortedtree.TreeSortedMap
import sortedtree.ValueNode

import steps.StepTarget

import storage.InitBlock
import storage.StoreImpl
import storage.StoreState

import transport.BackendLookup

import viewmodelextras.Extras
import viewmodelextras.MutableExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Holder of four untyped slots whose meaning depends on [kind]; each constructor sets up one role.
 */
class ConfigurableHelper : ResultSink, BackendCallback, AutofillHost, Continuation<Any?, Task<Any?>>, InstanceProvider {

    /**
     * Role tag set by the constructor; l and zza treat 7 as the credential request and anything
     * else as the enrollment withdrawal, then treats 16 as the first reCAPTCHA attempt and
     * anything else as the retry step, and setKeySize compares it with 10.
     */
    @JvmField
    val kind: Int

    /**
     * First slot; for example the user identity for kind 19, the auth credential for kind 7, the
     * IV or tag size for the crypto builders, the sorted key list for tree building, or the Mutex
     * for kind 26.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; often the collaborator the role talks to, such as the Block Store client (null
     * when unavailable), the EventProcessor, the ViewModel factory, or the key size read by the
     * crypto builders.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot; during tree building it holds the first node appended, which buildBalancedTree
     * hands to TreeSortedMap as the root.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fourth slot; during tree building it tracks the last node appended so the next one can be
     * attached to it, and for kind 1 it is the listener list that notifyNetworkStatus locks.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Leaves every slot null; marker is not stored and only selects this overload instead of
     * constructor(kind), which fills slots.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the four values as given; get() uses it for kind 28 and then() for the kind 17 retry
     * step, whose slots are tenant id, verifier, action and continuation.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Kind 19 Block Store backup role. If the Block Store classes are absent at runtime the client
     * stays null, and onCustomerInfoChanged, retrieveBlockstoreData and storeUserId then do
     * nothing.
     */
    constructor(application: Application, commonDependencies: UserIdentity) {
        kind = 19
        var client: BlockstoreApi?
        try {
            client = BlockstoreApi(
                application,
                null,
                BlockstoreApi.API,
                com.google.android.gms.common.api.b_2.N,
                com.google.android.gms.common.api.e_2.c
            )
        } catch (error: NoClassDefFoundError) {
            LogConfig.handler.error("[Purchases] - ERROR", "Cannot find Blockstore at runtime. Disabling automatic backups.", error)
            client = null
        }
        // A supervisor job keeps one failed backup coroutine from cancelling the other children of
        // the scope.
        val supervisorCoroutineContext = SupervisorJob()

        // Background work runs one task at a time; callbacks are delivered on the main dispatcher.
        val pluginCoroutineScope = CoroutineScope(supervisorCoroutineContext + Dispatchers.IO.limitedParallelism(1))
        val immediatePluginScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Kind 19 slot layout: identity, client (possibly null), background scope, main scope;
        // runCallbackOnMain relies on the main scope being in quaternary.
        this.primary = commonDependencies
        this.secondary = client
        this.tertiary = pluginCoroutineScope
        this.quaternary = immediatePluginScope
    }

    /**
     * Kind 7: holds the credential and tenant id until the backend reply reaches l, which builds
     * the request and sends it through client; errors reach the callback through zza.
     */
    constructor(
        client: e9_2,
        credential: AuthCredentialData?,
        tenantId: String?,
        callback: com.google.android.gms.internal.firebase_auth_api.a0_2?,
    ) {
        kind = 7
        primary = credential
        secondary = tenantId
        tertiary = callback
        quaternary = client
    }

    /**
     * Kind 8: same slot layout as kind 7 but with an enrollment id, which l sends to the withdraw
     * endpoint.
     */
    constructor(
        client: e9_2,
        enrollmentId: String?,
        tenantId: String?,
        callback: com.google.android.gms.internal.firebase_auth_api.a0_2?,
    ) {
        kind = 8
        primary = enrollmentId
        secondary = tenantId
        tertiary = callback
        quaternary = client
    }

    /**
     * Kind 21 request role: dispatcher, app config and request options, plus a one-entry header
     * map whose Authorization value is the API key prefixed with "Bearer ", so key abc gives
     * "Bearer abc".
     */
    constructor(
        apiKey: String,
        dispatcher: l9_2?,
        appConfig: AppConfig?,
        requestOptions: RequestOptions?,
    ) {
        kind = 21
        primary = dispatcher
        secondary = appConfig
        tertiary = requestOptions
        val authorization = "Bearer $apiKey"
        quaternary = mapOf("Authorization" to authorization)
    }

    /**
     * Kind 25 font role: tertiary lists the asset directories searched in order, and quaternary
     * the generic family names that never trigger a download.
     */
    constructor(context: Context?, downloader: x1_2?) {
        kind = 25
        primary = context
        secondary = downloader
        tertiary = listOf("fonts", "public/assets")
        quaternary = setOf("sans-serif", "serif", "monospace")
    }

    /**
     * Kind 27: scope, consumer, an unbounded channel (sending never suspends for lack of room) and
     * an AtomicState; when the scope's job completes, a CallbackAdapter holding onComplete and
     * this instance is invoked, and a scope without a job gets no such hook.
     */
    constructor(
        scope: CoroutineScope,
        onComplete: CompletionAction?,
        consumer: MessageConsumer?,
    ) {
        kind = 27
        primary = scope
        secondary = consumer
        tertiary = Channel<Any?>(Channel.UNLIMITED)
        quaternary = AtomicState(23)
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(CallbackAdapter(17, onComplete, this))
    }

    /**
     * Kind 2 view-model role; the SyncLock in quaternary serializes getViewModel so two callers
     * cannot both create a model for the same key.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultExtras: Extras) {
        kind = 2
        primary = store
        secondary = factory
        tertiary = defaultExtras
        quaternary = SyncLock()
    }

    /**
     * Kind 15 autofill role; construction throws IllegalStateException when no AutofillManager is
     * available, and checkNotNull throws if the view yields no AutofillId.
     */
    constructor(view: HostView, autofillTree: AutofillNodes?) {
        kind = 15
        primary = view
        this.secondary = autofillTree
        this.tertiary = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")
        ViewAutofill.prepare(view)
        val idHolder = ViewCompatHelper.autofillIdOf(view)
        val autofillId: AutofillId? = if (idHolder != null) idHolder.id as AutofillId? else null
        quaternary = checkNotNull(autofillId)
    }

    /**
     * Kind 4 holder of a step animation: current step id (nullable), the id being animated to, its
     * target and the animated value.
     */
    constructor(
        currentStepId: String?,
        animatingToStepId: String,
        target: StepTarget?,
        animatable: AnimatedValue,
    ) {
        kind = 4
        primary = currentStepId
        this.secondary = animatingToStepId
        this.tertiary = target
        this.quaternary = animatable
    }

    /**
     * Kind 13 copies each of source's four maps into a new HashMap, so later changes on either
     * side do not show up in the other.
     */
    constructor(source: wa_2) {
        kind = 13
        this.primary = HashMap(source.a)
        this.secondary = HashMap(source.b)
        this.tertiary = HashMap(source.c)
        this.quaternary = HashMap(source.d)
    }

    /**
     * Kind 0 fragment result registration. It is only allowed while fragment.state is at most 1;
     * with state 0 or 1 the registration runs at once, and with a negative state it is queued on
     * pendingActions. The launcher in primary is built on the same reference the registration
     * receives.
     */
    constructor(fragment: HostFragment, callbackTarget: HostFragment) {
        kind = 0
        tertiary = WeakReference<Any?>(null)
        quaternary = WeakReference(fragment)
        val resultCallback = HandleAdapter(4, this, callbackTarget)
        val contract = ResultContract(0)
        val registryProvider = CallAdapter(fragment, 21)
        if (fragment.state > 1) {
            throw IllegalStateException(
                "Fragment $fragment is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate())."
            )
        }
        val reference = AtomicReference<Any?>()
        val registration = RegistrationAction(fragment, registryProvider, reference, contract, resultCallback)
        if (fragment.state >= 0) {
            registration.run()
        } else {
            fragment.pendingActions.add(registration)
        }
        primary = ResultLauncher(reference)
    }

    /**
     * With kind 13 all four slots start as empty maps; any other kind gets an empty set, a
     * LibraryLocator and LoaderSettings, with quaternary left null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }

            else -> {
                val locator = LibraryLocator(5)
                val settings = LoaderSettings(4)
                primary = HashSet<Any?>()
                secondary = locator
                tertiary = settings
            }
        }
    }

    /**
     * Kind 1 connectivity monitor. One AtomicBoolean is shared by the lifecycle and component
     * watchers for foreground tracking. With a ConnectivityManager a default network callback is
     * registered, otherwise a CONNECTIVITY_CHANGE broadcast receiver, and tertiary keeps an
     * Unregistrar for whichever was used.
     */
    constructor(context: Context) {
        kind = 1
        // The listener list is set before any watcher or callback receives this instance, so one
        // that fires early already finds a list.
        quaternary = ArrayList<Any?>()
        Assertions.verify("Context must be non-null", context != null)
        primary = context
        val systemService = context.getSystemService("connectivity") as ConnectivityManager?
        secondary = systemService
        val applicationContext = context.applicationContext as Application
        val foregrounded = AtomicBoolean()
        applicationContext.registerActivityLifecycleCallbacks(LifecycleWatcher(this, foregrounded))
        applicationContext.registerComponentCallbacks(ComponentWatcher(foregrounded, 0))
        if (systemService != null) {
            val networkCallback = DefaultNetworkListener(this, 0)
            systemService.registerDefaultNetworkCallback(networkCallback)
            tertiary = Unregistrar(2, this, networkCallback)
        } else {
            val receiver = ConnectivityReceiver(this, 0)
            context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            tertiary = Unregistrar(3, this, receiver)
        }
    }

    /**
     * Kind 22 event dispatcher: owner, processor, the registered handlers and the registered
     * inputs; the sets make repeated registration of the same object a no-op.
     */
    constructor(owner: DispatcherOwner?) {
        kind = 22
        primary = owner
        secondary = EventProcessor()
        LinkedHashSet<Any?>()
        tertiary = LinkedHashSet<EventHandler>()
        quaternary = LinkedHashSet<Any?>()
    }

    /**
     * Kind 20 tree builder: list gives keys by index and map gives each key's value; tertiary and
     * quaternary start null and become the head and tail of the appended chain.
     */
    constructor(list: List<Any?>?, map: Map<Any?, Any?>?) {
        kind = 20
        primary = list
        secondary = map
    }

    /**
     * Kind 26 one-shot store initializer: the Mutex and CompletableDeferred gate runIfNeeded, and
     * initTasks is copied so later changes to the caller's list do not affect doRun.
     */
    constructor(store: StoreImpl, initTasks: List<*>) {
        kind = 26
        quaternary = store
        primary = Mutex()
        secondary = CompletableDeferred<Unit>()
        tertiary = initTasks.toList()
    }

    /**
     * Backs up the user id only when Block Store is available, the current id is anonymous and at
     * least one purchased id exists; an anonymous user with an empty purchase set triggers
     * nothing.
     */
    fun onCustomerInfoChanged(customerInfo: CustomerInfoData) {
        if (secondary as BlockstoreApi? != null) {
            val userId = (primary as UserIdentity).currentUserId()
            if (UserIdentity.isAnonymousId(userId) && !(customerInfo.purchasedIds.value as Set<*>).isEmpty()) {
                (tertiary as CoroutineScope).launch(block = SuspendAction(this, userId, null, 16))
            }
        }
    }

    /**
     * Slots: primary parameters, secondary optional id, tertiary AES key, quaternary HMAC key.
     * Each key's byte length must equal the size the parameters declare, and an id must be present
     * exactly when the parameters require one; the variant then picks the prefix, with m mapping
     * to ga_2.a without the id, and l and k passing the id to ga_2.a and ga_2.b.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacAeadKey(): t5_2 {
        val parameters = primary as x5? ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKeyBytes = tertiary as e9_2? ?: throw GeneralSecurityException("Cannot build without key material")
        val hmacKeyBytes = quaternary as e9_2? ?: throw GeneralSecurityException("Cannot build without key material")

        // Parameters declaring 16 AES bytes with a 32-byte key fail here, before the HMAC key is
        // checked.
        if (parameters.a != (aesKeyBytes.b as com.google.android.gms.internal.firebase_auth_api.e_2).a.size) {
            throw GeneralSecurityException("AES key size mismatch")
        }
        if (parameters.b != (hmacKeyBytes.b as com.google.android.gms.internal.firebase_auth_api.e_2).a.size) {
            throw GeneralSecurityException("HMAC key size mismatch")
        }
        if (parameters.a() && secondary as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(primary as x5).a() && secondary as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }

        val variant = (primary as x5).e
        val outputPrefix = when (variant) {
            a5_2.m -> ga_2.a
            a5_2.l -> ga_2.a(secondary as Int?)
            a5_2.k -> ga_2.b(secondary as Int?)
            else -> throw IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: ${(primary as x5).e}")
        }
        return t5_2(primary as x5, tertiary as e9_2, quaternary as e9_2, outputPrefix, secondary as Int?)
    }

    /**
     * IV size sits in primary, key size in secondary, tag size in tertiary and variant in
     * quaternary; unset slots are checked in the order key, IV, variant, tag, so the first missing
     * one names the error.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParameters(): b6_2 {
        val keySize = secondary as Int? ?: throw GeneralSecurityException("Key size is not set")
        val ivSize = primary as Int? ?: throw GeneralSecurityException("IV size is not set")
        val variant = quaternary as a5_2? ?: throw GeneralSecurityException("Variant is not set")
        val tagSize = tertiary as Int? ?: throw GeneralSecurityException("Tag size is not set")
        return b6_2(keySize, ivSize, tagSize, variant)
    }

    /**
     * Same slots as buildAesGcmParameters, checked in the order key, variant, IV, tag, producing
     * e6 instead.
     */
    @Throws(GeneralSecurityException::class)
    fun buildVariantParameters(): e6 {
        val keySize = secondary as Int? ?: throw GeneralSecurityException("Key size is not set")
        val variant = quaternary as a5_2? ?: throw GeneralSecurityException("Variant is not set")
        val ivSize = primary as Int? ?: throw GeneralSecurityException("IV size is not set")
        val tagSize = tertiary as Int? ?: throw GeneralSecurityException("Tag size is not set")
        return e6(keySize, ivSize, tagSize, variant)
    }

    /**
     * KEM, KDF, AEAD and variant come from primary through quaternary and all four must be set;
     * the only pairing rejected is KEM e8_2.h with a KDF other than d8_2.d, which the message
     * names as X-Wing without SHA256.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHpkeParameters(): f8_2 {
        val kemId = primary as e8_2? ?: throw GeneralSecurityException("HPKE KEM parameter is not set")
        val kdfId = secondary as d8_2? ?: throw GeneralSecurityException("HPKE KDF parameter is not set")
        tertiary as c8_2? ?: throw GeneralSecurityException("HPKE AEAD parameter is not set")
        quaternary as a5_2? ?: throw GeneralSecurityException("HPKE variant is not set")

        if (kemId == e8_2.h && kdfId != d8_2.d) {
            throw GeneralSecurityException("Only SHA256 KDF is supported with X-Wing KEM")
        }

        return f8_2(
            primary as e8_2,
            secondary as d8_2,
            tertiary as c8_2,
            quaternary as a5_2,
        )
    }

    /**
     * Key size in secondary must be at least 16 bytes, and tag size in primary at least 10 bytes
     * and no more than the limit for the hash in tertiary: 20, 28, 32, 48 or 64. A 16-byte key
     * with a 33-byte tag and db_2.d fails with the SHA256 message, while a 32-byte tag passes.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): eb_2 {
        val keySize = secondary as Int? ?: throw GeneralSecurityException("key size is not set")
        primary as Int? ?: throw GeneralSecurityException("tag size is not set")
        tertiary as db_2? ?: throw GeneralSecurityException("hash type is not set")
        quaternary as a5_2? ?: throw GeneralSecurityException("variant is not set")

        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", secondary as Int?)
            )
        }
        val tagSize = primary as Int
        val hashType = tertiary as db_2?
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
        }
        // Each hash type caps the tag at its digest length.
        if (hashType == db_2.b) {
            if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize))
            }
        } else if (hashType == db_2.c) {
            if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize))
            }
        } else if (hashType == db_2.d) {
            if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize))
            }
        } else if (hashType == db_2.e) {
            if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize))
            }
        } else {
            if (hashType != db_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize))
            }
        }

        return eb_2(secondary as Int?, primary as Int?, quaternary as a5_2, tertiary as db_2)
    }

    /**
     * Rebuilds an AuthUser from its stored JSON; an empty userInfos array returns null. JSON,
     * index, argument and f errors are logged with Log.wtf under the tag of the TaggedLogger in
     * quaternary and also return null, so callers see null for both empty and corrupt data.
     */
    fun parseUser(json: JSONObject): AuthUser? {
        try {
            val cachedTokenState = json.getString("cachedTokenState")
            val applicationName = json.getString("applicationName")
            val anonymous = json.getBoolean("anonymous")
            val version = json.getString("version") ?: "2"
            val userInfos: MutableList<UserInfoData>
            val userInfoArray = json.getJSONArray("userInfos")
            val userInfoCount = userInfoArray.length()
            if (userInfoCount != 0) {
                userInfos = ArrayList(userInfoCount)
                for (i in 0 until userInfoCount) {
                    userInfos.add(UserInfoData.fromJsonString(userInfoArray.getString(i)))
                }
            } else {
                return null
            }
            val user = AuthUser(AppInstance.named(applicationName), userInfos)
            // An empty token string leaves the user without a cached token instead of being
            // parsed.
            if (!TextUtils.isEmpty(cachedTokenState)) {
                user.cachedToken = p1_2.i(cachedTokenState)
            }
            // The flag is only ever cleared here, never set to true, so an anonymous user keeps
            // the value AuthUser starts with.
            if (!anonymous) {
                user.anonymousFlag = false
            }
            user.version = version
            if (json.has("userMetadata")) {
                val metadataJson = json.getJSONObject("userMetadata")
                val userMetadata = UserMetadataInfo.fromJson(metadataJson)
                if (userMetadata != null) {
                    user.metadata = userMetadata
                }
            }
            // Each factor is stored as its own JSON string; kinds other than phone and totp add
            // null, so the list keeps one position per stored entry.
            if (json.has("userMultiFactorInfo")) {
                val factorArray: JSONArray? = json.getJSONArray("userMultiFactorInfo")
                if (factorArray != null) {
                    val factors = ArrayList<Any?>()
                    for (i2 in 0 until factorArray.length()) {
                        val mfaString = factorArray.getString(i2)
                        val factorJson = JSONObject(mfaString)
                        val factorIdKey = factorJson.optString("factorIdKey")
                        if ("phone" == factorIdKey) {
                            factors.add(PhoneFactorInfo.fromJson(factorJson))
                        } else {
                            if (Objects.equals(factorIdKey, "totp")) {
                                factors.add(TotpFactorInfo.fromJson(factorJson))
                            } else {
                                factors.add(null)
                            }
                        }
                    }
                    user.setMultiFactorInfo(factors)
                }
            }
            // A passkey entry that fails to parse aborts the whole user through the catch blocks
            // below rather than being skipped.
            if (json.has("passkeyInfo")) {
                val passkeyArray: JSONArray? = json.getJSONArray("passkeyInfo")
                if (passkeyArray != null) {
                    val passkeyInfoList = ArrayList<PasskeyInfo>()
                    for (i3 in 0 until passkeyArray.length()) {
                        val passkeyString = passkeyArray.getString(i3)
                        val passkeyJson = JSONObject(passkeyString)
                        val passkey = PasskeyInfo.fromJson(passkeyJson)
                        passkeyInfoList.add(passkey)
                    }
                    user.passkeys = passkeyInfoList
                }
            }
            return user
        } catch (e: JSONException) {
            Log.wtf((quaternary as TaggedLogger).tag, e)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((quaternary as TaggedLogger).tag, e)
        } catch (e: IllegalArgumentException) {
            Log.wtf((quaternary as TaggedLogger).tag, e)
        } catch (e: com.google.android.gms.internal.firebase_auth_api.f) {
            Log.wtf((quaternary as TaggedLogger).tag, e)
        }
        return null
    }

    /**
     * Sets the IV size to 12 bytes without going through setIvSize's check.
     */
    fun useDefaultIvSize() {
        primary = 12
    }

    /**
     * Only 12 and 16 are accepted; 8, for example, throws and leaves the previous IV size in
     * place.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        if (size == 12 || size == 16) {
            primary = size
            return
        }
        throw GeneralSecurityException(
            String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", size)
        )
    }

    /**
     * Encrypts data and stores it Base64-encoded under keyName with the ENCRYPTED: prefix that
     * decryptStored checks. The crypto helper is looked up by the context and name in primary and
     * secondary, and the preferences come from tertiary. On any failure nothing is written, so an
     * earlier value for keyName stays.
     */
    fun encryptAndStore(keyName: String, data: String) {
        val streamingAEADWrapper =
            StorageCryptoHelper.getInstance(primary as Context, secondary as String)
        var encryptedBase64: String? = null

        ArgChecks.notNull(data)
        val keysetManager = streamingAEADWrapper.keysetManager
        if (keysetManager == null) {
            Log.e("FirebearStorageCryptoHelper", "KeysetManager failed to initialize - unable to encrypt data")
        } else {
            try {
                // Keyset access is serialized on the manager object, the same monitor
                // decryptStored takes.
                synchronized(keysetManager) {
                    val handle = streamingAEADWrapper.keysetManager.s()
                    z9.w()
                    val primitive = handle.getPrimitive(c5_2.b, v4_2::class.java) as v4_2
                    // UTF-8 bytes are encrypted with null associated data, matching the null
                    // decryptStored passes when decrypting.
                    val encryptedBytes = primitive.c(data.toByteArray(StandardCharsets.UTF_8), null)
                    encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
                }
            } catch (e: GeneralSecurityException) {
                Log.e(
                    "FirebearStorageCryptoHelper",
                    "Exception encountered while encrypting bytes:\n${e.message}"
                )
            }
        }

        // apply persists in the background, but the new value is in the preferences' memory at
        // once, so an immediate decryptStored reads it.
        encryptedBase64?.let {
            (tertiary as SharedPreferences).edit().putString(keyName, "ENCRYPTED:$it").apply()
        }
    }

    /**
     * Accepts 16, 24 or 32 bytes and stores the size in secondary, where the parameter builders
     * read it; any other size throws and leaves secondary unchanged.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        if (kind == 10) {
            if (size == 16 || size == 24 || size == 32) {
                secondary = size
                return
            }
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    size
                )
            )
        } else {
            if (size == 16 || size == 24 || size == 32) {
                secondary = size
                return
            }
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    size
                )
            )
        }
    }

    /**
     * Returns null when nothing is stored or decryption fails, and returns a stored value lacking
     * the ENCRYPTED: prefix unchanged, so plain text stored earlier still reads back.
     */
    fun decryptStored(keyName: String): String? {
        val encryptedData =
            (tertiary as SharedPreferences).getString(keyName, null)

        if (encryptedData != null) {
            if (encryptedData.startsWith("ENCRYPTED:")) {
                val streamingAEADWrapper =
                    StorageCryptoHelper.getInstance(primary as Context, secondary as String)
                // 10 is the length of "ENCRYPTED:", so only the Base64 payload is decoded.
                val encryptedBase64 = encryptedData.substring(10)

                ArgChecks.notNull(encryptedBase64)
                val keysetManager = streamingAEADWrapper.keysetManager
                if (keysetManager == null) {
                    Log.e(
                        "FirebearStorageCryptoHelper",
                        "KeysetManager failed to initialize - unable to decrypt data"
                    )
                    return null
                } else {
                    try {
                        synchronized(keysetManager) {
                            val handle = streamingAEADWrapper.keysetManager.s()
                            z9.w()
                            val primitive = handle.getPrimitive(c5_2.b, v4_2::class.java) as v4_2
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which the second catch turns into a null result like a crypto
                            // failure.
                            val encryptedBytes = Base64.decode(encryptedBase64, Base64.NO_WRAP)
                            val decryptedBytes = primitive.b(encryptedBytes, null)
                            return String(decryptedBytes, StandardCharsets.UTF_8)
                        }
                    } catch (e: GeneralSecurityException) {
                        Log.e(
                            "FirebearStorageCryptoHelper",
                            "Exception encountered while decrypting bytes:\n${e.message}"
                        )
                        return null
                    } catch (e: IllegalArgumentException) {
                        Log.e(
                            "FirebearStorageCryptoHelper",
                            "Exception encountered while decrypting bytes:\n${e.message}"
                        )
                        return null
                    }
                }
            } else {
                return encryptedData
            }
        }

        return null
    }

    /**
     * Default tag size of 16 bytes, read from tertiary by the AES-GCM style builders.
     */
    fun setDefaultTagSize() {
        tertiary = 16
    }

    /**
     * Failure path of the result sink: a fixed sqlite_error code goes to secondary with the
     * message and details, while success only fills primary, so a non-null secondary marks a
     * failed call.
     */
    override fun error(details: Any?, message: String?) {
        secondary = "sqlite_error"
        tertiary = message
        quaternary = details
    }

    override fun success(result: Any?) {
        primary = result
    }

    /**
     * The quaternary set rejects duplicates, so a second call with the same input never reaches
     * the processor; inputs added here get priority -1.
     */
    fun registerListener(input: EventInput) {
        if ((quaternary as LinkedHashSet<Any?>).add(input)) {
            (secondary as EventProcessor).addInput(this, input, -1)
        }
    }

    /**
     * Only priorities 0 and 1 are accepted; the set is shared with registerListener, so an input
     * already registered there is ignored here too.
     */
    fun enqueueWithPriority(input: PriorityInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            throw IllegalArgumentException("Unsupported priority value: $priority")
        }
        if ((quaternary as LinkedHashSet<Any?>).add(input)) {
            (secondary as EventProcessor).addInput(this, input, priority)
        }
    }

    /**
     * Each call pulls a value from each of the four providers and wraps them in a new kind 28
     * helper in slot order executor, backends, scheduler, event storage.
     */
    override fun get(): Any {
        val executor = (primary as ValueProvider).get() as Executor
        val backends = (secondary as ValueProvider).get() as BackendLookup
        val scheduler = (tertiary as CachedProvider).get() as TaskScheduler
        val eventStorage = (quaternary as ValueProvider).get() as EventStorage
        return ConfigurableHelper(executor, backends, scheduler, eventStorage, 28)
    }

    /**
     * A non-anonymous id needs no sync, so the callback runs at once on the main scope; an
     * anonymous id starts UserIdSyncTask on the background scope, which receives the callback.
     */
    fun refreshIfNeeded(callback: () -> Unit) {
        val userId = (primary as UserIdentity).currentUserId()
        if (!UserIdentity.isAnonymousId(userId)) {
            runCallbackOnMain(this, callback)
            return
        }
        (tertiary as CoroutineScope).launch(block = UserIdSyncTask(this, userId, callback, null))
    }

    /**
     * Returns null without text in primary. Each span in secondary covers its own range and adds a
     * verbatim TTS span for kind ordinal 0 or a locale span for ordinal 1, other ordinals adding
     * nothing; then a non-empty URL in quaternary and language tag in tertiary each span the whole
     * text.
     */
    fun buildStyledText(): SpannableString? {
        if ((primary as String?) == null) {
            return null
        }
        val spannableString = SpannableString(primary as String)
        val spanStart = secondary as List<*>?
        if (spanStart != null) {
            for (value in spanStart) {
                val substanceSpan = value as io.flutter.view.q_2
                when (substanceSpan.c.ordinal) {
                    0 -> {
                        spannableString.setSpan(
                            TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(),
                            substanceSpan.a,
                            substanceSpan.b,
                            0
                        )
                    }

                    1 -> {
                        spannableString.setSpan(
                            LocaleSpan(Locale.forLanguageTag((substanceSpan as io.flutter.view.o_2).d)),
                            substanceSpan.a,
                            substanceSpan.b,
                            0
                        )
                    }
                }
            }
        }
        val url = quaternary as String?
        if (url != null && !url.isEmpty()) {
            spannableString.setSpan(
                URLSpan(quaternary as String),
                0,
                (primary as String).length,
                0
            )
        }
        val languageTag = tertiary as String?
        if (languageTag != null && !languageTag.isEmpty()) {
            spannableString.setSpan(
                LocaleSpan(Locale.forLanguageTag(tertiary as String)),
                0,
                (primary as String).length,
                0
            )
        }
        return spannableString
    }

    /**
     * Builds a complete black subtree from max keys starting at index min; max is a count, not an
     * end index. appendNode only passes counts of the form 2^k - 1 and halving keeps that form, so
     * both halves match; for (4, 3), v is 1, the left child is index 4, the right index 6 and the
     * root index 5.
     */
    fun buildSubtree(min: Int, max: Int): TreeNode {
        val dir = secondary as Map<Any?, Any?>
        val array = primary as List<Any?>
        return when (max) {
            0 -> EmptyTreeNode.INSTANCE
            1 -> {
                val key = array[min]
                BlackNode(key, dir[key], null, null)
            }

            else -> {
                val v = max / 2
                val k1 = buildSubtree(min, v)
                val k2 = buildSubtree(min + v + 1, v)
                val key = array[min + v]
                BlackNode(key, dir[key], k1, k2)
            }
        }
    }

    /**
     * Kind 7 sends the credential, the reply's b value and the tenant id through client.y; any
     * other kind posts a withdraw request for the enrollment id to
     * /accounts/mfaEnrollment:withdraw, with the result routed through a HandleAdapter to the
     * stored callback.
     */
    override fun l(reply: com.google.android.gms.internal.firebase_auth_api.i0_2) {
        when (kind) {
            7 -> {
                val response = reply as p1_2
                val request = e1_2(primary as AuthCredentialData?, response.b, secondary as String?)
                (quaternary as e9_2).y(request, tertiary as com.google.android.gms.internal.firebase_auth_api.a0_2?)
            }

            else -> {
                val response = reply as p1_2
                val request = com.google.android.gms.internal.firebase_auth_api.d1_2(
                    2, response.b, primary as String?, secondary as String?
                )
                val apiClient = (quaternary as e9_2).b as j0_2
                val resultCallback = HandleAdapter(
                    this, tertiary as com.google.android.gms.internal.firebase_auth_api.a0_2?, false, 17
                )
                val endpointBuilder = apiClient.b
                c5_2.E(
                    endpointBuilder.buildUrl("/accounts/mfaEnrollment:withdraw", apiClient.f_3),
                    request,
                    resultCallback,
                    q2_2(),
                    endpointBuilder.executor as HttpExecutor
                )
            }
        }
    }

    /**
     * Appends one node keyed by list[startIndex] whose right child is a complete subtree of the
     * next levelCount - 1 keys, so the node covers levelCount keys. The first node becomes head
     * and tail; later ones are passed to attach on the tail and become the new tail. For (2, 4, 3)
     * the key at index 3 gets a right subtree from indices 4 to 6.
     */
    fun appendNode(count: Int, levelCount: Int, startIndex: Int) {
        val dir = secondary as Map<Any?, Any?>
        val right = buildSubtree(startIndex + 1, levelCount - 1)
        val key = (primary as List<Any?>)[startIndex]
        // Color 1 builds a red node, anything else a black one.
        val node: ValueNode = if (count == 1) {
            RedNode(key, dir[key], null, right)
        } else {
            BlackNode(key, dir[key], null, right)
        }
        if ((tertiary as ValueNode?) == null) {
            tertiary = node
            quaternary = node
            return
        }
        (quaternary as ValueNode).attach(node)
        quaternary = node
    }

    /**
     * Does nothing unless the processor's active priority is 0; otherwise it records the handler
     * found for -1, priority -1 and key as the active input, and only tells the handler and marks
     * the state in progress when an event is supplied.
     */
    fun beginDispatch(key: EventInput, nativeConfig: NavEvent?) {
        val processor = secondary as EventProcessor
        if (processor.activePriority == 0) {
            val handler = processor.findHandler(-1)
            processor.activeHandler = handler
            processor.activePriority = -1
            processor.activeInput = key
            if (nativeConfig != null) {
                handler?.onEventStarted(nativeConfig)
                processor.state.value = InProgressState(nativeConfig)
            }
        }
    }

    /**
     * With init tasks, the state comes from running InitBlock under the store coordinator's lock;
     * without any it is read directly; either way the result replaces the store's state.
     */
    suspend fun doRun() {
        val store = quaternary as StoreImpl
        val initTasks = tertiary as List<*>?
        val state = if (initTasks != null && !initTasks.isEmpty()) {
            store.coordinator().lock(InitBlock(store, this, null))
        } else {
            StoreImpl.readState(store, false)
        }
        (quaternary as StoreImpl).state.update(state as StoreState)
    }

    /**
     * Under the SyncLock, an existing model under key of the requested class is reused, after
     * being passed with the factory's registry and lifecycle to t0_2.a when the factory is a w0_2
     * with a lifecycle. Otherwise a new model is created from the default extras plus key under
     * c1_2.b, stored, and any model it replaced gets B() called.
     */
    fun getViewModel(key: String, modelClass: KClass<*>): ViewModel {
        var viewModel: ViewModel?
        synchronized(quaternary as SyncLock) {
            val store = primary as ViewModelStore
            viewModel = store.a[key] as ViewModel?
            if (modelClass.isInstance(viewModel)) {
                val factory = secondary as ViewModelProvider.Factory?
                if (factory is w0_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e!!
                        t0_2.a(viewModel!!, registry, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtras(tertiary as Extras)
                val keyExtra = c1_2.b
                extras.map[keyExtra] = key
                val factory = secondary as ViewModelProvider.Factory
                // Older factories only implement the class-based overloads.
                viewModel = try {
                    factory.b(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.c(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(modelClass.java)
                    }
                }
                val targetStore = primary as ViewModelStore
                val previous = targetStore.a.put(key, viewModel) as ViewModel?
                previous?.B()
            }
        }
        return viewModel as ViewModel
    }

    /**
     * mapLibraryName gives the platform file name for flutter, libflutter.so on Android, placed in
     * the app's private lib directory, which getDir creates if missing.
     */
    fun flutterLibraryFile(context: Context): File {
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((primary as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Kind 16 passes successes through; when the first attempt failed for a missing token it
     * creates a verifier on auth if none exists, fetches a token, reruns the call through the
     * continuation and chains a kind 17 step, and other failures come back as failed tasks. Kind
     * 17 returns the task unchanged unless it failed with an invalid token, in which case it
     * refreshes the config and reruns once, with no further retry step.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        when (kind) {
            16 -> {
                val action = primary as RecaptchaAction?
                val auth = secondary as FirebaseAuth
                val tenantId = tertiary as String?
                val recaptchaContinuation = quaternary as RecaptchaContinuation
                val result: Task<Any?>
                if (task.isSuccessful) {
                    result = Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    ArgChecks.notNull(exception)
                    val errorMessages: SparseArray<*> = com.google.android.gms.internal.firebase_auth_api.c0_2.a
                    // A missing token means the enterprise flow must supply one.
                    if (exception is AuthErrorException && exception.errorCode.endsWith("MISSING_RECAPTCHA_TOKEN")) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action $action")
                        }
                        if (auth.t() == null) {
                            val newVerifier = RecaptchaVerifier(auth.a, auth)
                            synchronized(auth) {
                                auth.l = newVerifier
                            }
                        }
                        val verifier = auth.t()
                        val tokenTask = verifier.verify(tenantId, false, action)
                        // Slots of the retry step are tenant id, verifier, action and the same
                        // continuation, matching what the kind 17 branch reads.
                        val retry = ConfigurableHelper(tenantId, verifier, action, recaptchaContinuation, 17)
                        result = tokenTask.continueWithTask(recaptchaContinuation).continueWithTask(retry)
                    } else {
                        Log.e(
                            "RecaptchaCallWrapper",
                            "Initial task failed for action " + action + "with exception - " + exception!!.message
                        )
                        result = Tasks.forException(exception)
                    }
                }
                return result
            }

            else -> {
                val tenantId = primary as String?
                var current = task
                if (!task.isSuccessful) {
                    val exception = task.exception
                    ArgChecks.notNull(exception)
                    val errorMessages: SparseArray<*> = com.google.android.gms.internal.firebase_auth_api.c0_2.a
                    // A rejected token triggers a config refresh and one more attempt.
                    if (exception is AuthErrorException && exception.errorCode.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $tenantId"
                            )
                        }
                        current = (secondary as RecaptchaVerifier).verify(tenantId, true, tertiary as RecaptchaAction?)
                            .continueWithTask(quaternary as RecaptchaContinuation)
                    }
                }
                return current
            }
        }
    }

    /**
     * Formats with Locale.US so numbers print the same under any device locale, then passes the
     * text to FlutterJNI.a only when an engine handle is set; formatting happens in both cases.
     */
    fun traceState(key: String, vararg debugInfo: Any?) {
        val sharedDebugInfo = String.format(Locale.US, key, *debugInfo)
        if ((quaternary as EngineHandle?) != null) {
            FlutterJNI.a(sharedDebugInfo)
        }
    }

    /**
     * Wraps the request in a RequestTask bound to this helper and hands it to enqueue with the
     * dispatcher from primary, so a shut-down dispatcher drops it with an error log.
     */
    fun enqueueFontRequest(
        fontsToDownload: Endpoint?,
        retryConfig: Map<String, String>?,
        networkState: Delay,
        onSuccess: ((Any?) -> Unit)?,
        onFailure: ((Any?, Any?) -> Unit)?,
    ) {
        enqueue(RequestTask(this, fontsToDownload, retryConfig, onSuccess, onFailure), primary as l9_2, networkState)
    }

    /**
     * A font needs a download only if its source is a WebFont and no local copy exists. For a font
     * named title: unless title is a generic family or a font resource, fonts/title.ttf and then
     * public/assets/title.ttf are looked up, and the first match skips the download.
     */
    fun downloadFontsIfMissing(fontRequests: Collection<*>) {
        val candidates = fontRequests.map { (it as FontEntry).font }.filterIsInstance<DownloadableFont>()

        // Only remote fonts that are neither bundled as resources nor as assets need a download.
        val missing = ArrayList<DownloadableFont>()
        for (font in candidates) {
            if (FontSources.sourceOf(font) !is WebFont) {
                continue
            }
            val context = primary as Context
            var fileName = font.name
            // An empty name skips every local check, so such a font is always treated as missing.
            if (fileName.length != 0) {
                if ((quaternary as Set<*>).contains(fileName) ||
                    context.resources.getIdentifier(fileName, "font", context.packageName) != 0
                ) {
                    continue
                }
                if (!fileName.endsWith(".ttf")) {
                    fileName = "$fileName.ttf"
                }
                val assetPath = (tertiary as List<*>).firstNotNullOfOrNull { entry ->
                    val directory = entry as String
                    context.resources.assets.list(directory)?.firstOrNull { it == fileName }?.let { "$directory/$it" }
                }
                if (assetPath != null) {
                    continue
                }
            }
            missing.add(font)
        }

        // Fonts whose URL does not parse are logged and dropped without stopping the others; the
        // rest go one at a time to the downloader in secondary.
        val downloadable = ArrayList<DownloadableFont>()
        for (font in missing) {
            try {
                URL(font.url)
            } catch (e: MalformedURLException) {
                LogConfig.handler.error("[Purchases] - ERROR", "Malformed URL for font: ${font.name}. Skipping download.", e)
                continue
            }
            downloadable.add(font)
        }

        for (font in downloadable) {
            (secondary as x1_2).h(font)
        }
    }

    /**
     * The list's monitor is held for the whole round, and the size is read once before the loop,
     * so every listener present at the start gets REACHABLE or UNREACHABLE.
     */
    fun notifyNetworkStatus(reachable: Boolean) {
        synchronized(quaternary as ArrayList<*>) {
            val listeners = quaternary as ArrayList<*>
            val size = listeners.size
            var index = 0
            while (index < size) {
                val listener = listeners[index]
                index++
                (listener as StatusListener).accept(if (reachable) NetworkStatus.REACHABLE else NetworkStatus.UNREACHABLE)
            }
        }
    }

    /**
     * Foregrounding only announces reachability; with no connected network nothing is sent.
     */
    fun onAppForegrounded() {
        Logger.log(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isNetworkConnected()) {
            notifyNetworkStatus(true)
        }
    }

    /**
     * Run-once gate: the unlocked isCompleted check skips the Mutex after initialization, and the
     * check inside the lock stops a caller that waited on the lock from running doRun again. If
     * doRun throws, the deferred stays incomplete and a later call retries.
     */
    suspend fun runIfNeeded() {
        if ((secondary as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (primary as Mutex).withLock {
            if ((secondary as CompletableDeferred<Unit>).isCompleted) {
                return
            }
            doRun()
            (secondary as CompletableDeferred<Unit>).complete(Unit)
        }
    }

    /**
     * Error path for kinds 7 and 8: StatusParser turns the error code into a Status, which goes to
     * the callback in tertiary.
     */
    override fun zza(errorCode: String?) {
        when (kind) {
            7 -> {
                val status: Status = StatusParser.statusFor(errorCode)
                (tertiary as com.google.android.gms.internal.firebase_auth_api.a0_2).a(status)
            }

            else -> {
                val status: Status = StatusParser.statusFor(errorCode)
                (tertiary as com.google.android.gms.internal.firebase_auth_api.a0_2).a(status)
            }
        }
    }

    /** The back end's data of a store receipt, as the receipt batcher asks for it, through the HTTP client (primary). */
    fun performRequest(
        receiptCallRequest: app.endpoints.ReceiptRequest,
        isAppBackgrounded: Boolean?,
        invalidationStrategy: app.requests.InvalidationStrategy,
        onSuccessHandler: (org.json.JSONObject) -> Unit,
        onErrorHandler: (purchases.PurchasesError) -> Unit,
    ) = (primary as backend.HttpClient).get("/receipts/amazon/${android.net.Uri.encode(receiptCallRequest.storeUserID)}/${android.net.Uri.encode(receiptCallRequest.receiptId)}") { error, _, body ->
        if (error != null) onErrorHandler(error as purchases.PurchasesError) else onSuccessHandler(body as org.json.JSONObject)
    }

    /**
     * Static helpers that take the instance as a parameter; each expects the slot layout of one
     * role.
     */
    companion object Helpers {
        /**
         * Without a client the result is an empty map; otherwise the coroutine suspends until the
         * retrieve task's success or failure listener resumes the continuation, and cancelling the
         * coroutine does not cancel the task itself.
         */
        @JvmStatic
        suspend fun retrieveBlockstoreData(helper: ConfigurableHelper): Map<String, Any?> {
            val client = helper.secondary as BlockstoreApi? ?: return emptyMap()

            val authTokens = ArrayList<Any?>()
            val request = RetrieveRequest(authTokens, true)
            return suspendCancellableCoroutine { continuation ->
                val executionParams = com.google.android.gms.common.api.internal.n_2.b()
                executionParams.d = arrayOf(BlockstoreFeatures.RETRIEVE)
                executionParams.c = CallAdapter(client, request)
                executionParams.a = false
                executionParams.b = 1668
                val task = client.c(0, executionParams.a())
                val onSuccess = RetrieveSuccessHandler(continuation, 0)
                task.addOnSuccessListener(com.google.firebase.storage.n_2(onSuccess))
                    .addOnFailureListener(FailureHandler(continuation, 0))
            }
        }

        /**
         * An id that is already stored is never overwritten, and a write happens only while fewer
         * than 16 entries are stored: 15 allow it, 16 give the already-full message.
         */
        @JvmStatic
        suspend fun storeUserId(
            helper: ConfigurableHelper,
            storedData: Map<String, Any?>,
            userId: String,
        ) {
            val client = helper.secondary as BlockstoreApi? ?: return
            if (storedData["com.revenuecat.purchases.app_user_id"] != null) {
                val level = LogLevel.DEBUG
                val handler = LogConfig.handler
                // Debug messages are logged only when the configured level compares no greater
                // than DEBUG, that is DEBUG or more verbose.
                if (LogLevelSetting.level.compareTo(level) > 0) {
                    return
                }
                handler.debug("[Purchases] - ${level.name}", "Block store: Not storing user id since there is one already present.")
                return
            }
            if (storedData.size < 16) {
                val level = LogLevel.DEBUG
                val handler = LogConfig.handler
                if (LogLevelSetting.level.compareTo(level) <= 0) {
                    handler.debug("[Purchases] - ${level.name}", "Block store: Storing UserID: $userId in Block store.")
                }

                // The id is stored as UTF-8 bytes under the fixed app user id key, and the
                // coroutine suspends until the store task's listeners resume it.
                val bytes = userId.toByteArray(Charsets.UTF_8)
                ArgChecks.notEmpty("com.revenuecat.purchases.app_user_id", "key cannot be null or empty")
                val request = StoreRequest("com.revenuecat.purchases.app_user_id", true, bytes)
                suspendCancellableCoroutine<Any?> { continuation ->
                    val executionParams = com.google.android.gms.common.api.internal.n_2.b()
                    executionParams.d = arrayOf(BlockstoreFeatures.STORE, BlockstoreFeatures.STORE_EXTENDED)
                    executionParams.c = RemoteCallAdapter(client, request, 25)
                    executionParams.b = 1645
                    executionParams.a = false
                    val task = client.c(1, executionParams.a())
                    val onSuccess = CallbackAdapter(2, continuation, userId)
                    task.addOnSuccessListener(com.google.firebase.storage.n_2(onSuccess))
                        .addOnFailureListener(FailureHandler(continuation, 1))
                }
                return
            }
            val level = LogLevel.DEBUG
            val handler = LogConfig.handler
            if (LogLevelSetting.level.compareTo(level) > 0) {
                return
            }
            handler.debug("[Purchases] - ${level.name}", "Block store: Not storing user id since block store is already full.")
        }

        /**
         * A handler new to the set is pushed to the front of the processor's handlers and owned by
         * this helper before the processor refreshes; one already in the set is ignored, and one
         * that already has an owner throws.
         */
        @JvmStatic
        fun addHandler(helper: ConfigurableHelper, handler: EventHandler) {
            if ((helper.tertiary as LinkedHashSet<EventHandler>).add(handler)) {
                val processor = helper.secondary as EventProcessor
                if (handler.owner != null) {
                    throw IllegalArgumentException("Handler '$handler' is already registered with a dispatcher")
                }
                processor.handlers.addFirst(handler)
                handler.owner = helper
                processor.refresh()
            }
        }

        /**
         * Launches the callback on the main scope kept in quaternary by the kind 19 constructor.
         */
        @JvmStatic
        fun runCallbackOnMain(helper: ConfigurableHelper, callback: () -> Unit) {
            (helper.quaternary as CoroutineScope).launch(block = CallbackTask(callback, null))
        }

        /** Builds a balanced red-black tree from the keys of [list] after sorting them. */
        @JvmStatic
        fun buildBalancedTree(
            list: MutableList<Any?>,
            map: Map<Any?, Any?>,
            comparator: Comparator<Any?>
        ): TreeSortedMap {
            // The builder keeps list itself, so sorting it afterwards still orders the keys the
            // builder reads.
            val builder = ConfigurableHelper(list, map)
            Collections.sort(list, comparator)

            // Levels run from the counter's highest bit down to bit 0. At each level a complete
            // black chunk of 2^level keys is taken from the end of the remaining range, and when
            // the bit is set a second chunk of the same size follows as a red node, so chunks are
            // appended from the largest keys toward the smallest.
            val counter = BinaryCounter(list.size)
            var level = counter.length - 1
            var remaining = list.size
            while (level >= 0) {
                val bitClear = ((1 shl level).toLong() and counter.value) == 0L
                val chunkSize = Math.pow(2.0, level.toDouble()).toInt()
                level--
                remaining -= chunkSize
                if (bitClear) {
                    builder.appendNode(2, chunkSize, remaining)
                    continue
                }
                builder.appendNode(2, chunkSize, remaining)
                remaining -= chunkSize
                builder.appendNode(1, chunkSize, remaining)
            }

            // The head of the chain is the root; when no node was appended it is null and the map
            // wraps the empty node.
            val tree = builder.tertiary as ValueNode?
            return TreeSortedMap(tree ?: EmptyTreeNode.INSTANCE, comparator)
        }

        /**
         * The executor's shutdown flag is read while holding its monitor; a shut-down dispatcher
         * logs an error and drops the task instead of submitting it.
         */
        @JvmStatic
        fun enqueue(task: QueuedTask, dispatcher: l9_2, delay: Delay) {
            val shutdown = synchronized(dispatcher.b as ExecutorService) {
                (dispatcher.b as ExecutorService).isShutdown
            }
            if (shutdown) {
                LogConfig.handler.error("[Purchases] - ERROR", "Enqueuing operation in closed dispatcher.", null)
                return
            }
            dispatcher.x(task, delay)
        }
    }
}
