/*
 * One callback class whose kind field decides what several of its interface methods do, so one
 * type can stand in for many listeners and handlers. Platform messages reach handleMessage as a
 * list of arguments read by position. Each branch casts the slots it needs, wraps a fresh result
 * list and the reply in a ReplyCallback, and queues a runnable on the plugin's shared cached
 * thread pool. It returns before that work runs. The two then overloads serve as task
 * continuations: one wraps a raw token in an AppToken task, the other rethrows task failures as
 * PurchasesError.
 */
package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.d0_2
import com.google.firebase.storage.v_2

import messages.AppMessage
import messages.AppRunnable
import messages.BatchRequest
import messages.DocumentRequest
import messages.OptionsRunnable
import messages.QueryParameters
import messages.ReadOptions
import messages.ReplyCallback
import messages.RequestRunnable

import listeners.SnapshotListener
import listeners.SnapshotObserver

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.IOException

import replies.ListCallback

import com.google.firebase.firestore.FirebaseFirestoreException.Code as ErrorCode
import com.google.firebase.firestore.FirebaseFirestoreException as PurchasesError

import rpc.RpcStatusError
import rpc.RpcStatusException

import exceptions.ExceptionMapper

import workers.WorkerRunnable
import actions.ActionRunnable
import commands.CommandRunnable

import apptoken.AppToken
import apptoken.RawToken

import handlers.IOConsumer
import handlers.InstanceFactory
import handlers.MessageHandler

import instances.Container
import instances.DefaultInstance

import events.Event
import events.EventListener

import callbacks.PluginCallback

/**
 * kind is fixed at construction and read by a, handleMessage and then(result); the other methods
 * ignore it. Because the class implements many interfaces, one instance can be registered in
 * several roles at once.
 */
class PluginCallbackHandler(@JvmField val kind: Int) : SuccessContinuation<Any?, Any?>, InstanceFactory<Any>,
    Continuation<Void?, Void?>, MessageHandler<Any?>, d0_2<Any, Any>, IOConsumer<Any?>, EventListener, PluginCallback
{

    // Only kind is kept; source is discarded, so whatever object is passed there is not held by
    // the instance.
    constructor(source: Any?, kind: Int) : this(kind)

    // Hands snapshot to the callback held by listener. Kind 9 expects a SnapshotListener and every
    // other kind a SnapshotObserver, so a listener of the wrong type for the kind fails with
    // ClassCastException.
    override fun a(listener: Any, snapshot: Any)
    {
        when (kind) {
            9 -> {
                val snapshotListener = listener as SnapshotListener
                val taskSnapshot = snapshot as v_2
                val callback = snapshotListener.callback
                callback.invoke(taskSnapshot)
                return
            }
            else -> {
                val snapshotObserver = listener as SnapshotObserver
                val taskSnapshot = snapshot as v_2
                val callback = snapshotObserver.callback
                callback.invoke(taskSnapshot)
                return
            }
        }
    }

    // Rethrows value, which must already be an IOException; null or any other type makes the cast
    // itself fail instead.
    @Throws(IOException::class)
    override fun accept(value: Any?)
    {
        throw value as IOException
    }

    // Returns the shared DefaultInstance whatever the container holds, so every call yields the
    // same object.
    override fun create(container: Container): Any = DefaultInstance.INSTANCE

    // message must be an ArrayList with at least as many slots as the chosen branch reads, or
    // indexing throws. No result is returned here: the runnable gets the ReplyCallback wrapping
    // list and reply, and the method returns once the task is queued. The numbers given to
    // ReplyCallback and to each runnable are passed through unchanged.
    override fun handleMessage(message: Any?, reply: ListCallback)
    {
        when (kind) {
            // Slot 0 is the app and slot 1 a list of items; work goes to the shared pool so this
            // call does not wait for it.
            14 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val items = args[1] as List<*>?
                val callback = ReplyCallback(list, reply, 7)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(app, items, callback, 7))
                return
            }
            // Reads three slots: app, a string and read options. RequestRunnable takes the
            // callback before the options here.
            15 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val text = args[1] as String?
                val options = args[2] as ReadOptions?
                val callback = ReplyCallback(list, reply, 10)
                FlutterFirebasePlugin.cachedThreadPool.execute(RequestRunnable(app, text, callback, options, 2))
                return
            }
            16 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val batch = args[1] as BatchRequest?
                val callback = ReplyCallback(list, reply, 8)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(app, batch, callback, 6))
                return
            }
            // Slot 2 is a map that RequestRunnable gets next to the item list.
            17 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val items = args[1] as List<*>?
                val map = args[2] as Map<*, *>?
                val callback = ReplyCallback(list, reply, 9)
                FlutterFirebasePlugin.cachedThreadPool.execute(RequestRunnable(app, items, map, callback))
                return
            }
            // Kinds 18 to 22 read only the app from slot 0; any further slots in message are
            // ignored.
            18 -> {
                val list = ArrayList<Any?>()
                val app = (message as ArrayList<*>)[0] as AppMessage?
                val callback = ReplyCallback(list, reply, 11)
                FlutterFirebasePlugin.cachedThreadPool.execute(ActionRunnable(24, app, callback))
                return
            }
            19 -> {
                val list = ArrayList<Any?>()
                val app = (message as ArrayList<*>)[0] as AppMessage?
                val callback = ReplyCallback(list, reply, 12)
                FlutterFirebasePlugin.cachedThreadPool.execute(CommandRunnable(1, app, callback))
                return
            }
            20 -> {
                val list = ArrayList<Any?>()
                val app = (message as ArrayList<*>)[0] as AppMessage?
                val callback = ReplyCallback(list, reply, 13)
                FlutterFirebasePlugin.cachedThreadPool.execute(ActionRunnable(25, app, callback))
                return
            }
            21 -> {
                val list = ArrayList<Any?>()
                val app = (message as ArrayList<*>)[0] as AppMessage?
                val callback = ReplyCallback(list, reply, 14)
                FlutterFirebasePlugin.cachedThreadPool.execute(ActionRunnable(26, app, callback))
                return
            }
            22 -> {
                val list = ArrayList<Any?>()
                val app = (message as ArrayList<*>)[0] as AppMessage?
                val callback = ReplyCallback(list, reply, 15)
                FlutterFirebasePlugin.cachedThreadPool.execute(AppRunnable(0, app, callback))
                return
            }
            23 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val text = args[1] as String?
                val callback = ReplyCallback(list, reply, 16)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(app, text, callback, 2))
                return
            }
            // This is the only branch whose slot 0 is a Boolean rather than an app. The nullable
            // cast lets a null there pass on as null.
            24 -> {
                val list = ArrayList<Any?>()
                val enabled = (message as ArrayList<*>)[0] as Boolean?
                val callback = ReplyCallback(list, reply, 17)
                FlutterFirebasePlugin.cachedThreadPool.execute(ActionRunnable(28, enabled, callback))
                return
            }
            // Kinds 25 to 28 all read an app and a DocumentRequest and differ only in the numbers
            // passed to the callback and the runnable.
            25 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val request = args[1] as DocumentRequest?
                val callback = ReplyCallback(list, reply, 1)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(app, request, callback, 8))
                return
            }
            26 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val request = args[1] as DocumentRequest?
                val callback = ReplyCallback(list, reply, 2)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(app, request, callback, 4))
                return
            }
            27 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val request = args[1] as DocumentRequest?
                val callback = ReplyCallback(list, reply, 3)
                // Unlike the branches around it, the request goes to WorkerRunnable before the
                // app.
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(request, app, callback, 3))
                return
            }
            28 -> {
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val request = args[1] as DocumentRequest?
                val callback = ReplyCallback(list, reply, 4)
                FlutterFirebasePlugin.cachedThreadPool.execute(WorkerRunnable(app, request, callback, 5))
                return
            }
            else -> {
                // Fallback for every kind not listed, including all values below 14 such as 9. It
                // expects five slots: app, string, Boolean, query parameters and read options. A
                // shorter list throws IndexOutOfBoundsException.
                val list = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AppMessage?
                val text = args[1] as String?
                val enabled = args[2] as Boolean?
                val parameters = args[3] as QueryParameters?
                val options = args[4] as ReadOptions?
                val callback = ReplyCallback(list, reply, 5)
                // OptionsRunnable takes the options first and the callback last, unlike the other
                // runnables.
                FlutterFirebasePlugin.cachedThreadPool.execute(OptionsRunnable(options, app, text, enabled, parameters, callback))
                return
            }
        }
    }

    // Events need no handling here.
    override fun onEvent(event: Event) {}

    // Wraps the incoming RawToken in an already completed task. Both when branches build the same
    // AppToken, so kind never changes the result.
    override fun then(result: Any?): Task<Any?>
    {
        val kindValue = kind
        val rawToken = result as RawToken?
        return when (kindValue) {
            0 -> Tasks.forResult<Any?>(AppToken.from(rawToken))
            else -> Tasks.forResult<Any?>(AppToken.from(rawToken))
        }
    }

    // A successful task's result passes through. On failure the exception is normalised so callers
    // only see PurchasesError. Example: an RpcStatusException is first replaced by what
    // ExceptionMapper builds from its status. If that is a PurchasesError it is thrown as is;
    // otherwise it is wrapped with code UNKNOWN.
    override fun then(task: Task<Void?>): Void?
    {
        if (task.isSuccessful) {
            return task.result
        }
        var exception = task.exception
        if (exception is RpcStatusException)
        {
            exception = ExceptionMapper.fromStatus(exception.status)
        }
        else if (exception is RpcStatusError)
        {
            exception = ExceptionMapper.fromStatus(exception.status)
        }
        // Already the target type, so it is thrown unwrapped and keeps its own code.
        if (exception is PurchasesError)
        {
            throw exception
        }

        // Any other exception becomes an UNKNOWN-coded PurchasesError carrying the original
        // message and keeping the original as cause.
        throw PurchasesError(
            exception!!.message,
            ErrorCode.UNKNOWN,
            exception
        )
    }
}
