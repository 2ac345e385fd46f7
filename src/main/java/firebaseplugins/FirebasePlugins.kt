/*
 * Registers pigeon host API handlers for three Firebase plug-ins on a messenger, one channel per
 * entry of each plug-in's methods map. Each incoming message is passed to its work on Firebase's
 * cached thread pool, and most work blocks in Tasks.await until a Play services task completes.
 * The core plug-in waits on a TaskCompletionSource given to BackgroundTaskRunnable, and the
 * storage plug-in awaits a listing and converts it into PigeonListResult maps. The auth plug-in
 * sends requests to its accounts service with an Answer as the callback; Answer stores the token
 * and user on FirebaseAuth and completes the task the host method waits on.
 */
package firebaseplugins

import ads.SharePlusHandler
import app.billing.BackgroundTaskRunnable
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.a0_2
import com.google.android.gms.internal.firebase_auth_api.i0_2
import com.google.android.gms.internal.firebase_auth_api.k1_2
import com.google.android.gms.internal.firebase_auth_api.l1_2
import com.google.android.gms.internal.firebase_auth_api.m1_2
import com.google.android.gms.internal.firebase_auth_api.BackendCallback
import com.google.android.gms.internal.firebase_auth_api.p1_2
import com.google.android.gms.internal.firebase_auth_api.x1_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.i_2
import engine.FlutterEngine
import engine.FlutterPlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import messaging.MessageHandler
import messaging.Messenger
import java.util.concurrent.ExecutionException

/**
 * A Firebase plug-in's pigeon host API methods (channel `dev.flutter.pigeon.<api>.<method>`): each
 * runs on Firebase's plug-in pool and answers `[result]`, or `[code, message, null]` when it fails.
 */
abstract class FirebaseHostApi(private val api: String, private val code: String) : FlutterPlugin {
    /**
     * Maps each method name, appended to the API prefix to form the channel name, to its work; the
     * work gets the decoded argument list, and its return value becomes the reply's only element.
     */
    abstract val methods: Map<String, (List<*>) -> Any?>

    override fun onAttachedToEngine(engine: FlutterEngine) = setUp(engine.messenger, true)

    override fun onDetachedFromEngine(engine: FlutterEngine) = setUp(engine.messenger, false)

    /**
     * Attaching registers one handler per entry, and detaching passes null for the same channel
     * names to take them off, so both calls must see the same map keys.
     */
    private fun setUp(messenger: Messenger, attached: Boolean) {
        for ((method, work) in methods) {
            messenger.setHandler("dev.flutter.pigeon.$api.$method", if (!attached) null else MessageHandler { message, reply ->
                FlutterFirebasePlugin.cachedThreadPool.execute {
                    // The reply is sent from the pool thread once the work returns or throws,
                    // which keeps the blocking Tasks.await calls off the thread that delivered the
                    // message.
                    reply.reply(
                        try {
                            listOf(work(message as List<*>))
                        } catch (e: Exception) {
                            // Tasks.await wraps a failed task's exception in ExecutionException,
                            // so the cause's message is sent instead; an exception thrown
                            // directly, such as Answer.token's "No user currently signed in.",
                            // answers ["firebase_auth", "No user currently signed in.", null].
                            listOf(code, ((e as? ExecutionException)?.cause ?: e).message, null)
                        },
                    )
                }
            })
        }
    }

    /** The fields of a pigeon message (a one-entry map from its class name to its fields). */
    protected fun fields(message: Any?) = (message as Map<*, *>).values.single() as List<*>
}

/** firebase_core: an app deleted through the first commit's kind 21; an unknown name answers as deleted. */
class FirebaseCorePlugin : FirebaseHostApi("firebase_core_platform_interface.FirebaseAppHostApi", "firebase_core") {
    /**
     * The first argument goes to BackgroundTaskRunnable with kind 21 along with the completion
     * source, and run is called synchronously; the call then blocks on the source's task and
     * answers null, or the task's failure becomes the error reply.
     */
    override val methods = mapOf<String, (List<*>) -> Any?>(
        "delete" to { arguments ->
            Tasks.await(TaskCompletionSource<Any?>().also { BackgroundTaskRunnable(21, arguments[0], it).run() }.task)
            null
        },
    )
}

/** firebase_storage: a folder listed a page at a time, or whole (StorageReference.listAll). */
class FirebaseStoragePlugin : FirebaseHostApi("firebase_storage_platform_interface.FirebaseStorageHostApi", "firebase_storage") {
    override val methods = mapOf<String, (List<*>) -> Any?>(
        "referenceList" to { arguments ->
            val options = fields(arguments[2])
            // The first option, a number, is converted to Int and the second, a string, is passed
            // as it is, and either may be null; a page size of 10 with no token reaches c as (10,
            // null).
            listed(arguments, Tasks.await(reference(arguments).c((options[0] as Number?)?.toInt(), options[1] as String?)))
        },
        "referenceListAll" to { arguments -> listed(arguments, Tasks.await(reference(arguments).listAll())) },
    )

    /** The reference of the app that the arguments name. */
    private fun reference(arguments: List<*>): StorageReference {
        // Looks the app up by the name in the first message's fields, which throws for an unknown
        // name; the reference itself is built from the second message's second field alone.
        FirebaseApp.getInstance(fields(arguments[0])[0] as String)
        return StorageReference(fields(arguments[1])[1] as String)
    }

    private fun listed(arguments: List<*>, listing: i_2): Any {
        // The bucket comes from the request's reference message and is copied into every listed
        // reference, each of which also carries its own path and name.
        val bucket = fields(arguments[1])[0]
        fun message(reference: StorageReference) = mapOf("PigeonStorageReference" to listOf(bucket, reference.path, reference.name))
        // The reply holds the references made from listing.a, then listing.c unchanged, then the
        // references made from listing.b.
        return mapOf("PigeonListResult" to listOf(listing.a.map(::message), listing.c, listing.b.map(::message)))
    }
}

/**
 * firebase_auth: a user signed up or in with email and password, its profile updated (the first
 * commit's account lookup and update, ads/SharePlusHandler.kt kinds 5 and 4) and reloaded.
 */
class FirebaseAuthPlugin : FirebaseHostApi("firebase_auth_platform_interface", "firebase_auth") {
    override val methods = mapOf<String, (List<*>) -> Any?>(
        "FirebaseAuthHostApi.createUserWithEmailAndPassword" to { arguments -> signIn(arguments, true) },
        "FirebaseAuthHostApi.signInWithEmailAndPassword" to { arguments -> signIn(arguments, false) },
        "FirebaseAuthUserHostApi.updateProfile" to { arguments ->
            val answer = Answer(auth(arguments), false)
            val profile = fields(arguments[1])
            val request = x1_2()
            // A true flag in profile[2] (profile[3] for the photo) marks the field: a null value
            // adds DISPLAY_NAME (or PHOTO_URL) to the list in request.i, and any other value is
            // set on request.c (or request.g); an unflagged field leaves the request unchanged.
            if (profile[2] == true) if (profile[0] == null) (request.i as l1_2).a.add("DISPLAY_NAME") else request.c = profile[0]
            if (profile[3] == true) if (profile[1] == null) (request.i as l1_2).a.add("PHOTO_URL") else request.g = profile[1]
            // Requires a signed-in user whose token has a non-null b; SharePlusHandler gets the
            // Answer twice plus the token, request and service, and the call then blocks until
            // answer.source completes.
            answer.auth.service.getAccountInfo(answer.token.b!!, SharePlusHandler(answer, answer, answer.token, request, answer.auth.service))
            Tasks.await(answer.source.task)
        },
        "FirebaseAuthUserHostApi.reload" to { arguments ->
            val answer = Answer(auth(arguments), false)
            // Here the Answer itself is the callback, and because credential is false a success
            // answers the PigeonUserDetails map alone.
            answer.auth.service.getAccountInfo(answer.token.b!!, answer)
            Tasks.await(answer.source.task)
        },
    )

    /**
     * Resolves the FirebaseAuth of the app named in the first message's fields; an unknown app
     * name throws before any request is sent.
     */
    private fun auth(arguments: List<*>) = FirebaseApp.getInstance(fields(arguments[0])[0] as String).get(FirebaseAuth::class.java)

    private fun signIn(arguments: List<*>, create: Boolean): Any? {
        // credential is true, so a success is wrapped in PigeonUserCredential; arguments[1] and
        // arguments[2] are the two strings passed to signIn, and create tells it which host method
        // called.
        val answer = Answer(auth(arguments), true)
        answer.auth.service.signIn(arguments[1] as String, arguments[2] as String, create, answer)
        return Tasks.await(answer.source.task)
    }

    /** What the accounts service answers for [auth]'s user: the user with new tokens, the user looked up, or an error. */
    private class Answer(val auth: FirebaseAuth, private val credential: Boolean) : a0_2, BackendCallback {
        /**
         * Completed with the reply map by answer or with a FirebaseException by zza; the host
         * method blocks on its task.
         */
        val source = TaskCompletionSource<Any?>()

        /**
         * Reading this with no signed-in user throws at once, before any request, and the
         * exception reaches the error reply unwrapped.
         */
        val token: p1_2 get() = auth.token ?: throw FirebaseException("No user currently signed in.")

        /**
         * The new token is stored before answer runs, because answer reads auth.token.a into the
         * reply.
         */
        override fun q(token: p1_2, profile: m1_2) {
            auth.token = token
            answer(profile)
        }

        /**
         * Takes the first entry of the response's user list as the user to answer with.
         */
        override fun l(response: i0_2) = answer((response as k1_2).a.a!!.first() as m1_2)

        /**
         * A status with no message falls back to a generic text; both failure paths fail the task
         * with a FirebaseException carrying the message.
         */
        override fun a(status: Status) = zza(status.statusMessage ?: "An internal error has occurred.")

        override fun zza(message: String) {
            source.setException(FirebaseException(message))
        }

        private fun answer(user: m1_2) {
            auth.user = user
            // The user is stored on auth before the reply is built; the twelve-entry info list
            // takes four values from the user and one from the token, and the other seven are
            // fixed: nulls, two false flags and the string "firebase".
            val info = listOf(user.a, user.b, user.d, user.e, null, false, false, "firebase", null, auth.token.a, null, null)
            val details = mapOf("PigeonUserDetails" to listOf(mapOf("PigeonUserInfo" to info), emptyList<Any?>()))
            // For sign-in the result is {PigeonUserCredential: [{PigeonUserDetails:
            // [{PigeonUserInfo: info}, []]}, null, null]}; for the user calls it is only the inner
            // PigeonUserDetails map.
            source.setResult(if (credential) mapOf("PigeonUserCredential" to listOf(details, null, null)) else details)
        }
    }
}
