/*
 * Carries Dart's image picker calls to an ImagePicker delegate. Attaching to an engine creates one
 * single-thread executor and one delegate, then registers a handler for each of the four pigeon
 * method names on the messenger. ImagePickerCodec turns the incoming one-entry maps into option
 * objects before the handler casts them. The activity binding gives the delegate its activity and
 * routes activity results to it, so picking needs both attachments. Detaching from the engine
 * clears the handlers and shuts the executor down.
 */
package imagepicker

import channels.CallbackState
import engine.ActivityPluginBinding
import engine.FlutterEngine
import engine.FlutterPlugin
import errors.MessageChannelUtils
import firebase.bridge.ResultHandler
import messaging.Codec
import messaging.IncomingMessageHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Where the picker looks: the camera or the gallery ("camera" or "gallery"), and which camera. */
class SourceSpecification(@JvmField val type: String, @JvmField val camera: String?)

class VideoSelectionOptions(@JvmField val maxDurationSeconds: Long?)

class MediaSelectionOptions(@JvmField val imageSelectionOptions: CompressionOptions)

/**
 * The image_picker plug-in: serves ImagePickerApi (pickImages, pickVideos, pickMedia,
 * retrieveLostResults) on the engine's messenger through its delegate, bound to the activity whose
 * results it takes. Picks answer through ResultHandler (20 images, 21 videos, media its default).
 */
class ImagePickerPlugin : FlutterPlugin {
    /**
     * Created in onAttachedToEngine and cleared in onDetachedFromEngine; while it is null,
     * activity attachment and activity results do nothing.
     */
    private var delegate: ImagePicker? = null
    private var binding: ActivityPluginBinding? = null
    /**
     * The single thread handed to the delegate, shut down when the engine detaches.
     */
    private var executor: ExecutorService? = null
    /**
     * Answers false while no delegate exists, so the result is not claimed; otherwise the delegate
     * decides whether it handled the result.
     */
    private val resultListener = ActivityPluginBinding.ActivityResultListener { requestCode, resultCode, data ->
        delegate?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    override fun onAttachedToEngine(engine: FlutterEngine) {
        val executor = Executors.newSingleThreadExecutor()
        this.executor = executor
        val delegate = ImagePicker(engine.applicationContext!!, executor)
        this.delegate = delegate
        for (method in METHODS) {
            // Each method gets its own channel named prefix plus method, for example the prefix
            // followed by ".pickImages", and each handler holds this delegate.
            CallbackState(engine.messenger, "$PREFIX.$method", ImagePickerCodec, null).setHandler(handler(delegate, method))
        }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        // Channels with the same names are rebuilt only to clear their handlers, before the
        // delegate and executor are released.
        for (method in METHODS) CallbackState(engine.messenger, "$PREFIX.$method", ImagePickerCodec, null).setHandler(null)
        delegate = null
        executor?.shutdown()
        executor = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        // This reaches the delegate only if the engine attached first; onDetachedFromActivity sets
        // the activity back to null.
        delegate?.activityHolder?.activity = binding.activity
        binding.addActivityResultListener(resultListener)
    }

    override fun onDetachedFromActivity() {
        binding?.removeActivityResultListener(resultListener)
        binding = null
        delegate?.activityHolder?.activity = null
    }

    private fun handler(delegate: ImagePicker, method: String) = IncomingMessageHandler { message, reply ->
        val args = message as List<*>
        when (method) {
            "pickImages" -> {
                // Only the source type is used: "camera" passes true and any other string passes
                // false.
                val source = args[0] as SourceSpecification
                delegate.pickImages(source.type == "camera", (args[2] as GeneralOptions).allowMultiple, args[1] as CompressionOptions, ResultHandler(reply, 20))
            }
            "pickVideos" -> {
                val source = args[0] as SourceSpecification
                delegate.pickVideos(source.type == "camera", (args[2] as GeneralOptions).allowMultiple, ResultHandler(reply, 21))
            }
            "pickMedia" -> {
                val options = args[0] as MediaSelectionOptions
                // For media, the selection options come first and GeneralOptions second, whereas
                // the other picks read GeneralOptions at index 2.
                delegate.pickMedia((args[1] as GeneralOptions).allowMultiple, options.imageSelectionOptions, ResultHandler(reply, 22))
            }
            else -> reply.send(
                try {
                    // Every method name not matched above reaches this branch; the result is
                    // wrapped as a one-element list, or any throwable is sent as a failure reply
                    // instead.
                    listOf(delegate.retrieveLostResults())
                } catch (throwable: Throwable) {
                    MessageChannelUtils.failure(throwable)
                },
            )
        }
    }

    private companion object {
        const val PREFIX = "dev.flutter.pigeon.image_picker_android.ImagePickerApi"
        val METHODS = listOf("pickImages", "pickVideos", "pickMedia", "retrieveLostResults")
    }
}

/** The plug-in's message classes, each a one-entry map from its name to its fields. */
private object ImagePickerCodec : Codec() {
    override fun decodeMessage(message: Any?): Any? {
        if (message is List<*>) return message.map(::decodeMessage)
        // Anything other than a one-entry map whose value is a list is returned unchanged.
        val (name, value) = (message as? Map<*, *>)?.entries?.singleOrNull() ?: return message
        val fields = value as? List<*> ?: return message
        // For example, {"GeneralOptions": [true, false]} becomes GeneralOptions(true, false, null)
        // because the third field is read with getOrNull; numbers may arrive as any Number and are
        // widened to Double or Long.
        return when (name) {
            "SourceSpecification" -> SourceSpecification(fields[0] as String, fields.getOrNull(1) as String?)
            "ImageSelectionOptions" -> CompressionOptions((fields[0] as Number?)?.toDouble(), (fields[1] as Number?)?.toDouble(), (fields[2] as Number).toLong())
            "VideoSelectionOptions" -> VideoSelectionOptions((fields[0] as Number?)?.toLong())
            "MediaSelectionOptions" -> MediaSelectionOptions(decodeMessage(fields[0]) as CompressionOptions)
            "GeneralOptions" -> GeneralOptions(fields[0] as Boolean, fields[1] as Boolean, (fields.getOrNull(2) as Number?)?.toLong())
            else -> message
        }
    }

    /**
     * A CacheRetrievalResult goes out as a one-entry map holding its type name in lower case, its
     * error as a nested CacheRetrievalError map or null, and its paths.
     */
    override fun encodeMessage(message: Any?): Any? = when (message) {
        is List<*> -> message.map(::encodeMessage)
        is CacheRetrievalResult -> mapOf(
            "CacheRetrievalResult" to listOf(
                message.type.name.lowercase(),
                message.error?.let { mapOf("CacheRetrievalError" to listOf(it.code, it.message)) },
                message.paths,
            ),
        )
        else -> message
    }
}
