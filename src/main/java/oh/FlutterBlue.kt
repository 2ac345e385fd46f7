package oh

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.billing.TaskRunner
import bluetooth.SerialSocket
import channel.MethodCall
import channel.MethodHandler
import channel.StandardMethodCodec
import channels.Channel
import connection.SerialConnection
import engine.FlutterEngine
import engine.FlutterPlugin
import platform.Platform
import reply.MethodResult
import java.io.IOException
import java.util.concurrent.Executors

/** The BLE plug-in's state: its open serial links by the id that Dart knows them by. */
class BluetoothState {
    @JvmField val links = HashMap<Int, SerialConnection>()
}

/** What the BLE plug-in holds for its engine: [state] is its state (BluetoothState). */
class BluetoothStateHolder(@JvmField val state: Any?)

/**
 * The BLE plug-in (flutter_blue's channel): Dart connects a serial link to a device by its address
 * and gets the link's id, writes to it and disconnects it; what the device sends reaches Dart as
 * `OnRead` {id, data}, and a link's failure as `OnError` {id, message}. Connecting blocks until the
 * device answers, so links are worked on a thread of their own; answers go out on the main thread.
 */
class BluetoothPlugin : FlutterPlugin, MethodHandler {
    @JvmField val stateHolder = BluetoothStateHolder(BluetoothState())
    private var channel: Channel? = null
    private var context: Context? = null
    private val links get() = (stateHolder.state as BluetoothState).links
    private val worker = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())
    private var lastId = 0

    override fun onAttachedToEngine(engine: FlutterEngine) {
        context = engine.applicationContext
        channel = Channel(engine.messenger, "plugins.pauldemarco.com/flutter_blue/methods", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        channel?.setHandler(null)
        channel = null
        links.values.forEach { it.disconnect() }
        links.clear()
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val answer = vg.MainThreadResult(result)
        when (call.method) {
            "connect" -> {
                val id = ++lastId
                val socket = SerialSocket(Link(id), null)
                socket.context = context
                worker.execute {
                    try {
                        socket.connect(call.argument("address") as String)
                        main.post { links[id] = socket }
                        answer.success(id)
                    } catch (error: IOException) {
                        answer.error("connect_error", error.cause?.message ?: error.message, null)
                    }
                }
            }
            "write" -> {
                val socket = links[(call.argument("id") as Number).toInt()] ?: return result.error("no_device", "No such connection", null)
                val data = call.argument("data")
                worker.execute {
                    try {
                        socket.write(if (data is String) data.toByteArray() else data as ByteArray)
                        answer.success(null)
                    } catch (error: IOException) {
                        answer.error("write_error", error.message, null)
                    }
                }
            }
            "disconnect" -> {
                val id = (call.argument("id") as Number).toInt()
                val socket = links[id] ?: return result.error("no_device", "No such connection", null)
                worker.execute {
                    socket.disconnect()
                    main.post(TaskRunner(this, result, id))
                }
            }
            else -> result.notImplemented()
        }
    }

    /** Where link [id]'s data and failures go: to Dart. */
    private inner class Link(private val id: Int) : Platform {
        override fun onRead(data: ByteArray) {
            main.post { channel?.invokeMethod("OnRead", mapOf("id" to id, "data" to data)) }
        }

        override fun onError(error: Exception) {
            main.post { channel?.invokeMethod("OnError", mapOf("id" to id, "message" to error.message)) }
        }
    }
}
