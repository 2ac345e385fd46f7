/*
 * Serves positions to Dart over a method channel and an event channel, both registered on attach
 * and removed on detach. A getCurrentPosition call and a stream listener each get a new
 * FusedLocationClient whose callback converts each Location with position. start connects that
 * client to the shared provider and requests updates on the main looper. The one-shot call removes
 * its updates after its first position, while the stream's client stays in listening until
 * onCancel removes its updates and cancels notification 75415.
 */
package geolocation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper
import app.core2.MultiCallback
import channel.MethodCall
import channel.MethodHandler
import channel.StandardMethodCodec
import channels.Channel
import com.google.android.gms.location.FusedLocationProviderClient
import engine.FlutterEngine
import engine.FlutterPlugin
import icons.IconResource
import messaging.EventSink
import messaging.EventStream
import messaging.StreamHandler
import notifications.NotificationOptions
import reply.MethodResult

/**
 * The geolocator plug-in: `getCurrentPosition` on flutter.baseflow.com/geolocator_android answers
 * the first position that the fused location provider delivers (TaggedAdapter.h), and a listener
 * of flutter.baseflow.com/geolocator_updates_android gets each position while it listens, with
 * the foreground notification (MultiCallback kind 15) shown when its options configure one.
 */
class GeolocatorPlugin : FlutterPlugin, MethodHandler, StreamHandler {
    /**
     * Set on attach and kept after detach, because onCancel and showNotification dereference it.
     */
    private var context: Context? = null
    private var provider: FusedLocationProviderClient? = null
    private var channel: Channel? = null
    /**
     * The event channel for position updates; null before attach and after detach.
     */
    private var updates: EventStream? = null
    /**
     * The client of the stream currently listening, or null when no stream has started.
     */
    private var listening: FusedLocationClient? = null

    override fun onAttachedToEngine(engine: FlutterEngine) {
        context = engine.applicationContext
        // One provider client serves both the one-shot call and the stream; start hands it to each
        // FusedLocationClient.
        provider = FusedLocationProviderClient(engine.applicationContext!!)
        channel = Channel(engine.messenger, "flutter.baseflow.com/geolocator_android", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
        updates = EventStream(engine.messenger, "flutter.baseflow.com/geolocator_updates_android").also { it.setHandler(this) }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        // Stops any running stream first, so its updates and notification end before the handlers
        // are removed.
        onCancel(null)
        channel?.setHandler(null)
        updates?.setHandler(null)
        channel = null
        updates = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Any other method answers notImplemented and starts nothing.
        if (call.method != "getCurrentPosition") return result.notImplemented()
        val client = FusedLocationClient()
        // The callback clears itself and removes its updates before answering, so the one-shot
        // call stops after its first position.
        client.positionChangedCallback = FusedLocationClient.PositionChangedCallback {
            client.positionChangedCallback = null
            client.fusedLocationClient.removeLocationUpdates(client.locationCallback)
            result.success(position(it))
        }
        // On a permission failure the error goes to the result and nothing is registered; the
        // arguments may be null, in which case defaults apply.
        start(client, call.arguments as Map<*, *>?) { code, message -> result.error(code, message, null) }
    }

    override fun onListen(arguments: Any?, events: EventSink) {
        val options = arguments as Map<*, *>?
        val client = FusedLocationClient()
        // Each position is sent as an event for as long as the request stays registered.
        client.positionChangedCallback = FusedLocationClient.PositionChangedCallback { events.success(position(it)) }
        // The client is stored and the notification shown only when the request succeeded;
        // otherwise the stream gets PERMISSION_DENIED and listening is unchanged.
        if (start(client, options) { code, message -> events.error(code, message, null) }) {
            listening = client
            (options?.get("foregroundNotificationConfig") as Map<*, *>?)?.let(::showNotification)
        }
    }

    override fun onCancel(arguments: Any?) {
        // Cancelling with no active stream does nothing; listening is cleared before the updates
        // are removed.
        val client = listening ?: return
        listening = null
        client.fusedLocationClient.removeLocationUpdates(client.locationCallback)
        // Cancels notification 75415 whether or not a config ever showed one.
        context!!.getSystemService(NotificationManager::class.java)!!.cancel(75415)
    }

    /** Asks the fused location provider for updates to [client]; without the permission, [fail] is told. */
    private fun start(client: FusedLocationClient, options: Map<*, *>?, fail: (String, String?) -> Unit): Boolean {
        val request = LocationOptions()
        // Dart's key is useMSLAltitude; only a literal true enables it, and an absent or null
        // option leaves it false.
        request.useMslAltitude = options?.get("useMSLAltitude") == true
        client.fusedLocationClient = provider
        client.locationCallback = FusedLocationCallback(client, request)
        return try {
            // A missing interval or distance defaults to 0; options {"timeInterval": 5000,
            // "distanceFilter": 10} request 5000L and 10f.
            val interval = (options?.get("timeInterval") as Number?)?.toLong() ?: 0L
            val distance = (options?.get("distanceFilter") as Number?)?.toFloat() ?: 0f
            // Passing the main looper delivers the callbacks on the main thread.
            provider!!.requestLocationUpdates(client.locationCallback, interval, distance, Looper.getMainLooper())
            true
        } catch (error: SecurityException) {
            // A SecurityException, thrown when the location permission is missing, is reported
            // through fail with its message, and false tells the caller that no updates were
            // registered.
            fail("PERMISSION_DENIED", error.message)
            false
        }
    }

    /** Shows the foreground notification as Dart's foregroundNotificationConfig describes it, on its channel. */
    private fun showNotification(config: Map<*, *>) {
        val context = context!!
        // The channel name and icon are required: a config without notificationChannelName or
        // notificationIcon throws here.
        val name = config["notificationChannelName"] as String
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("geolocator_channel_01", name, NotificationManager.IMPORTANCE_LOW))
        val icon = config["notificationIcon"] as Map<*, *>
        val options = NotificationOptions(
            config["notificationTitle"], config["notificationText"],
            IconResource(icon["name"] as String, icon["defType"] as String),
            config["setOngoing"] == true, (config["color"] as Number?)?.toInt(),
        )
        // The options are given both to MultiCallback's constructor and to the call, with true as
        // the second argument.
        MultiCallback(context, options).onBackPressed(options, true)
    }

    /** A position as Dart reads it; the altitude is above mean sea level where the request asked and the fix has it. */
    private fun position(location: Location): Map<String, Any?> {
        // Uses the mean-sea-level altitude only if the extras flag is true, the platform is API 34
        // or later (where hasMslAltitude exists) and the fix has one; otherwise it uses the plain
        // altitude.
        val msl = location.extras?.getBoolean("geolocator_use_mslAltitude") == true && Build.VERSION.SDK_INT >= 34 && location.hasMslAltitude()
        return mapOf(
            "latitude" to location.latitude,
            "longitude" to location.longitude,
            "timestamp" to location.time,
            "altitude" to if (msl) location.mslAltitudeMeters else location.altitude,
            "altitude_accuracy" to location.verticalAccuracyMeters.toDouble(),
            "accuracy" to location.accuracy.toDouble(),
            "heading" to location.bearing.toDouble(),
            "heading_accuracy" to location.bearingAccuracyDegrees.toDouble(),
            "speed" to location.speed.toDouble(),
            "speed_accuracy" to location.speedAccuracyMetersPerSecond.toDouble(),
            @Suppress("DEPRECATION")
            "is_mocked" to location.isFromMockProvider,
        )
    }
}
