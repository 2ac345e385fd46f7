/*
 * Packs many small zero-argument callbacks into one class. Each instance holds a receiver and an
 * integer id, and invoke casts the receiver to the type that id expects, then runs the matching
 * branch. Ids 0 through 28 each select their own body, and any other id requests a redraw of an
 * OverlayNode. The branches share no state beyond the receiver, and a receiver of the wrong type
 * for its id throws ClassCastException at the cast. The largest branch, id 20, reads an image
 * stream in a bounds pass and an EXIF pass, then decodes the pixels in a final pass.
 */
package app.lambdas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.actions.BackAction
import app.actions.CloseAction
import app.actions.CustomAction
import app.actions.CustomerCenterDestination
import app.actions.IgnoredAction
import app.actions.MetaPathNode
import app.actions.NavigateAction
import app.actions.OfferAction
import app.actions.PurchaseAction
import app.actions.RestoreAction
import app.actions.SheetDestination
import app.actions.StorePurchaseAction
import app.actions.UrlDestination
import app.actions.WebCheckoutAction
import app.amazon.AmazonTokenStore
import app.binding.ScopeBinding
import app.bitmaps.BitmapConfigs
import components.StyleHolder
import app.context.EmptyContext
import app.coroutines.ScopeCancellation
import app.decode.BitmapDecoder
import app.decode.DecodePaint
import app.decode.DecodeResult
import app.decode.ExifInfo
import app.decode.ExifInputStream
import app.decode.ExifMode
import app.decode.ExifSupport
import app.decode.GuardedSource
import app.decode.ResourceMetadata
import app.effects.BackEffect
import app.effects.CheckoutSource
import app.effects.CloseEffect
import app.effects.CustomEffect
import app.effects.CustomerCenterTarget
import app.effects.NavigationEffect
import app.effects.OfferEffect
import app.effects.PurchaseEffect
import app.effects.RestoreEffect
import app.effects.SheetEffect
import app.effects.SheetTarget
import app.effects.StoreSource
import app.effects.UrlTarget
import app.exif.ExifReader
import app.filters.TintFilter
import app.imaging.SizeMath
import app.input.InstantiateCanvas
import app.input.PositionedPainter
import app.interaction.LayoutReferent
import app.io.InputAdapterStream
import app.io.IoBuffers
import app.io.PeekInput
import app.loader.StateCursor
import app.locale.LocaleKey
import app.locales.LocaleTags
import app.menu.ContextMenuState
import app.menu.MenuOpened
import app.metrics.Measurable
import app.metrics.Measurement
import app.modifiers.ModifierNode
import app.nodes.CompatNode
import app.nodes.NodeInvalidation
import app.nodes.TreeNode
import app.overlay.AccessibilityDelegate
import app.overlay.OverlayNode
import app.paints.FlowSpec
import app.paints.SolidColor
import app.persistent.PersistentCollections
import app.platform.PendingHolder
import app.platform.SessionHandle
import app.core.AttachedView
import app.positioning.DefaultActionSinks
import app.prefs.InheritedInfoItem
import app.scrolling.OffsetHolder
import app.scrolling.ScopedService
import app.size.ImageSize
import app.size.Scale
import app.sources.StateSource
import app.style.config.SourceAdapter
import app.style.config.SourceProps
import app.support.AndroidShadowDrawableScope
import app.targets.InvalidationTarget
import app.text.BytesList
import app.text.XSelfScheme
import app.tooling.timeline.FrameLimiter
import app.triggers.ActionTrigger
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import java.util.HashSet
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/** Zero-argument function whose body is picked by [switchId] and applied to [receiver]. */
class DispatchLambda(
    @JvmField val receiver: Any,
    @JvmField val switchId: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Because the class serves as () -> Any?, the result type depends on the branch: many branches
     * return Unit, others a built object, a flag or a looked-up value, and callers cast it back.
     */
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                // Flushes the pending removals and insertions, then updates every affected consumer.
                val manager = receiver as LocalsManager
                // The inserted lists and the removed lists are parallel pairs: the key at an index
                // belongs to the node or owner at the same index, so each loop reads both lists
                // with one shared index.
                val insertedKeys = manager.insertedKeys
                val insertedNodes = manager.insertedNodes
                val removedKeys = manager.removedKeys
                // Resetting the flag before any consumer runs means an invalidation raised during
                // the updates below is not overwritten by a later reset.
                manager.invalidated = false
                // A consumer reached from several keys or nodes goes into this set once, so it is
                // updated only once in the final loop.
                val toUpdate = HashSet<CompatNode>()
                val removedOwners = manager.removedOwners
                val owners = removedOwners.content
                val ownerCount = removedOwners.size
                for (index in 0 until ownerCount) {
                    val owner = owners[index] as TreeNode
                    val key = removedKeys.content[index] as FunctionHolder
                    // For a removed entry, the consumer search starts at the head of the owner's
                    // modifier chain, and only when that head is attached; entries of detached
                    // owners are skipped but still cleared.
                    val head = owner.chain.head as ModifierNode
                    if (head.isAttached) {
                        LocalsManager.invalidateConsumers(head, key, toUpdate)
                    }
                }
                // Both removal lists are cleared together so they stay the same length.
                removedOwners.clear()
                removedKeys.clear()
                val nodes = insertedNodes.content
                val nodeCount = insertedNodes.size
                for (index in 0 until nodeCount) {
                    val node = nodes[index] as CompatNode
                    val key = insertedKeys.content[index] as FunctionHolder
                    // An inserted node starts the search from itself, and detached nodes are
                    // skipped.
                    if (node.isAttached) {
                        LocalsManager.invalidateConsumers(node, key, toUpdate)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Updates run only after both lists are drained, so each consumer is updated after
                // all insertions and removals have been applied.
                for (node in toUpdate) {
                    node.updateConsumer()
                }
                Unit
            }
            1 -> {
                (receiver as PaywallActivity).finish()
                Unit
            }
            // A new binding with an empty context is built on every call.
            2 ->
                ScopeBinding(receiver as StateSource, EmptyContext)
            // Parent data is marked stale on the measure pass and, when a lookahead pass exists,
            // on that pass too, so both read it again.
            3 -> {
                val layoutState = (receiver as TreeNode).layoutState
                layoutState.measurePass.parentDataDirty = true
                layoutState.lookaheadPass?.parentDataDirty = true
                Unit
            }
            // Derives the token key from the configured namespace; a namespace "app" yields
            // "app.amazon.tokens".
            4 ->
                (receiver as AmazonTokenStore).config.namespace() + ".amazon.tokens"
            // Reads the third element; a list with fewer than three items throws
            // IndexOutOfBoundsException, and a non-Int element throws ClassCastException.
            5 ->
                (receiver as List<*>)[2] as Int
            // Cancels the session's coroutine scope with no cause.
            6 -> {
                ScopeCancellation.cancel((receiver as SessionHandle).scope, null)
                Unit
            }
            7 -> {
                (receiver as PendingHolder).pending = null
                Unit
            }
            // Yields true only when the parent coordinates exist and are attached and the popup
            // content size is known; otherwise false.
            8 -> {
                val popup = receiver as AttachedView
                val coordinates = popup.parentCoordinates
                (if (coordinates != null && coordinates.isAttached) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
            9 ->
                SourceAdapter(receiver as SourceProps)
            // Maps the button's configured action to the effect to run on press; a null result
            // means the press has no effect.
            10 -> {
                val holder = receiver as StyleHolder
                val button = holder.style
                val action = button.action
                // The locale tag comes from the optional provider and selects the localized URL
                // below.
                val localeTag = LocaleTags.toLanguageTag(holder.provider?.invoke())
                val customName = button.customActionName
                when (action) {
                    is BackAction -> BackEffect
                    is RestoreAction -> RestoreEffect
                    is NavigateAction -> when (val destination = action.destination) {
                        is CustomerCenterDestination -> NavigationEffect(CustomerCenterTarget)
                        is UrlDestination -> {
                            val urls = destination.urls
                            // Uses the URL stored for the current locale tag, or the fallback URL
                            // when no entry matches that tag.
                            val url = urls.getOrDefault(LocaleKey(localeTag), urls.fallback.value)
                            NavigationEffect(UrlTarget(url, destination.openMethod))
                        }
                        is SheetDestination -> SheetEffect(SheetTarget(destination))
                    }
                    is IgnoredAction -> null
                    is OfferAction -> OfferEffect(action.resolvedOffer, action.rcPackage)
                    is CloseAction -> CloseEffect
                    is PurchaseAction -> PurchaseEffect(
                        null,
                        action.openMethod,
                        action.autoDismiss,
                        CheckoutSource(action.product, null, null, null),
                        null,
                    )
                    is StorePurchaseAction -> PurchaseEffect(
                        null,
                        action.openMethod,
                        action.autoDismiss,
                        StoreSource,
                        null,
                    )
                    is WebCheckoutAction -> {
                        // Uses the same locale lookup as URL destinations; the chosen URL and the
                        // checkout parameters go into the purchase effect.
                        val urls = action.urls
                        val url = urls.getOrDefault(LocaleKey(localeTag), urls.fallback.value)
                        PurchaseEffect(
                            url,
                            action.openMethod,
                            action.autoDismiss,
                            CheckoutSource(action.product, action.packageParam, action.offeringParam, action.placementParam),
                            null,
                        )
                    }
                    is CustomAction ->
                        if (customName != null) CustomEffect(customName, ActionTrigger.ON_PRESS) else null
                }
            }
            // Tells the limiter it wants frame callbacks while it is not sleeping, and that it
            // does not want them while it is sleeping.
            11 -> {
                val scope = receiver as FrameLimiter
                scope.onHasFrameCallbacks(!scope.isSleeping)
                Unit
            }
            12 ->
                PersistentCollections.toPersistent((receiver as MetaPathNode).items)
            // Returns the receiver itself, only checked as AndroidShadowDrawableScope.
            13 ->
                receiver as AndroidShadowDrawableScope
            // Stores MenuOpened into the menu's a state.
            14 -> {
                val menu = receiver as ContextMenuState
                menu.a.value = MenuOpened
                Unit
            }
            15 ->
                (receiver as ScopedService).current()
            // Creates an offset holder for the referent, starting at zero.
            16 ->
                OffsetHolder(receiver as LayoutReferent, 0.0f)
            // Wraps the snapshot taken by recordIndirect in a Measurable.
            17 -> {
                val snapshot = (receiver as Measurement).recordIndirect()
                Measurable(snapshot)
            }
            18 ->
                (receiver as StateCursor).requestDefaults.value
            19 -> {
                (receiver as InvalidationTarget).invalidate()
                Unit
            }
            20 -> {
                // Decodes the bitmap, applying EXIF orientation and the requested size.
                val decoder = receiver as BitmapDecoder
                val options = BitmapFactory.Options()
                val imageOptions = decoder.options
                val input = decoder.input
                // The guarded source records a read failure in its exception field; the branch
                // checks that field after each pass and rethrows the failure.
                val guardedSource = GuardedSource(input.source())
                // The bounds and EXIF passes read through PeekInput wrappers of this buffer, while
                // the final decode reads the buffer directly.
                val buffered = IoBuffers.buffer(guardedSource)
                // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                // outMimeType and outConfig without allocating pixels, and these values drive
                // every choice below.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(InputAdapterStream(IoBuffers.buffer(PeekInput(buffered))), null, options)
                val boundsError = guardedSource.exception
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val paint = DecodePaint.paint
                val outMimeType = options.outMimeType
                val exifTypes = ExifSupport.mimeTypes
                // EXIF is read only for MIME types listed in ExifSupport.mimeTypes; a null or
                // unlisted type gives no rotation and no flip.
                val skipExif = when (ExifMode.KNOWN_TYPES) {
                    ExifMode.OFF -> true
                    ExifMode.KNOWN_TYPES -> outMimeType == null || !ExifSupport.mimeTypes.contains(outMimeType)
                    ExifMode.ALWAYS -> false
                }
                val exifInfo = if (skipExif) {
                    ExifInfo.NONE
                } else {
                    val verbose = ExifReader.verbose
                    val exifStream = ExifInputStream(InputAdapterStream(IoBuffers.buffer(PeekInput(buffered))))
                    val exif = ExifReader(exifStream)
                    val orientation = exif.orientation()
                    // Orientations 2, 4, 5 and 7 are the mirrored EXIF orientations.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // Maps the EXIF orientation to a rotation angle: orientation 6 gives 90,
                    // orientation 7 gives 90 plus a flip, and 1, 2 or unknown values give 0.
                    val rotationDegrees = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(rotationDegrees, isFlipped)
                }
                val rotationDegrees = exifInfo.rotationDegrees
                val isFlipped = exifInfo.isFlipped
                // A read failure during the EXIF pass is thrown here instead of producing a wrong
                // orientation.
                val exifError = guardedSource.exception
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val premultiplied = imageOptions.premultiplied
                val context = imageOptions.context
                val size = imageOptions.size
                options.inPremultiplied = premultiplied
                var config = imageOptions.config
                // A rotation or flip is later drawn onto a new bitmap through a Canvas, and a
                // software Canvas cannot draw a hardware bitmap, so a null or hardware config is
                // replaced by ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When allowed, JPEGs, which have no alpha channel, are lowered from ARGB_8888 to
                // RGB_565, halving the memory per pixel.
                if (imageOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and above, an RGBA_F16 source keeps RGBA_F16 unless HARDWARE was
                // requested.
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = input.metadata()
                // A resource at original size is scaled from the resource density to the display
                // density, so a 160 dpi resource on a 480 dpi screen decodes three times larger.
                if (metadata is ResourceMetadata && size == ImageSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // A 90 or 270 degree rotation swaps width and height, so the target is
                            // compared with the dimensions the image will have after rotation.
                            val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                            val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                            val scale = imageOptions.scale
                            val dstWidth = if (size == ImageSize.ORIGINAL) srcWidth else SizeMath.toPx(size.width, scale)
                            val dstHeight = if (size == ImageSize.ORIGINAL) srcHeight else SizeMath.toPx(size.height, scale)
                            // Each candidate is the largest power of two not above the integer
                            // ratio: 4000x3000 to 1000x1000 gives 4 and 2. FILL takes the smaller
                            // value, 2, so both sides stay at or above the target, and FIT takes
                            // the larger, 4.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale) {
                                Scale.FILL -> Math.min(widthSample, heightSample)
                                Scale.FIT -> Math.max(widthSample, heightSample)
                            }
                            // A source smaller than the target gives a ratio of 0, and
                            // highestOneBit(0) is 0, so the value is clamped to 1, meaning no
                            // subsampling.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            // The remaining scale is measured against the subsampled size. In the
                            // example, FILL gives max(1000/2000, 1000/1500) = 0.667, and FIT gives
                            // min(1000/1000, 1000/750) = 1.0.
                            val sample = sampleSize.toDouble()
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var multiplier = when (scale) {
                                Scale.FILL -> Math.max(widthScale, heightScale)
                                Scale.FIT -> Math.min(widthScale, heightScale)
                            }
                            // When inexact sizes are allowed, upscaling is dropped and the image
                            // stays at its sampled size.
                            if (imageOptions.allowInexactSize && multiplier > 1.0) {
                                multiplier = 1.0
                            }
                            // A multiplier of exactly 1.0 turns density scaling off, so the FIT
                            // example decodes at 1000x750 with no further scaling.
                            val exact = multiplier == 1.0
                            options.inScaled = !exact
                            if (!exact) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so one side
                                // is pinned at Int.MAX_VALUE to express the multiplier as finely
                                // as an Int allows; for 0.667 the target density becomes about two
                                // thirds of Int.MAX_VALUE.
                                if (multiplier > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                                }
                            }
                        } else {
                            // Without positive dimensions, no sample size or scale can be
                            // computed, so the image decodes as it is.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // The use block closes the buffered stream once the decode returns or throws.
                val decoded = buffered.use {
                    BitmapFactory.decodeStream(InputAdapterStream(buffered), null, options)
                }
                val decodeError = guardedSource.exception
                if (decodeError != null) {
                    throw decodeError
                }
                // A null bitmap with no recorded read error means the data could not be decoded as
                // an image.
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // The bitmap gets the display density so that the drawable built with the same
                // resources draws it at its pixel size.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    // Rotating about the centre moves the bounds away from the origin. A 400x200
                    // bitmap rotated 90 degrees maps to x 100..300 and y -100..300, so a translate
                    // by (-100, 100) puts them back at 0,0.
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // For 90 and 270 degrees the new bitmap swaps width and height, so the 400x200
                    // example is drawn into a 200x400 bitmap.
                    val rotated = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        val width = bitmap.width
                        val height = bitmap.height
                        Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        val height = bitmap.height
                        val width = bitmap.width
                        Bitmap.createBitmap(height, width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotated).drawBitmap(bitmap, matrix, DecodePaint.paint)
                    // The source bitmap is recycled once drawn, and only the transformed copy is
                    // kept.
                    bitmap.recycle()
                    bitmap = rotated
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result counts as sampled when either subsampling or density scaling was
                // requested.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(drawable, isSampled)
            }
            // Only a solid colour yields a filter, built from the constant 5 and that colour; any
            // other spec yields null.
            21 -> {
                val spec = receiver as FlowSpec
                val solid = if (spec is SolidColor) spec else null
                if (solid != null) TintFilter(5, solid.color) else null
            }
            // Looks up the input method manager through the view's context.
            22 ->
                (receiver as InstantiateCanvas).view.context.getSystemService("input_method") as InputMethodManager
            // Opens a basic input connection on the root view with full editor mode off.
            23 ->
                BaseInputConnection((receiver as PositionedPainter).root, false)
            // Clears the node's substitution, then invalidates semantics, measurement and drawing
            // so all three are rebuilt without it; returns true.
            24 -> {
                val textNode = receiver as BytesList
                textNode.substitution = null
                NodeInvalidation.invalidateSemantics(textNode)
                NodeInvalidation.invalidateMeasurement(textNode)
                NodeInvalidation.invalidateDraw(textNode)
                true
            }
            // Does the same as id 24, for an XSelfScheme node.
            25 -> {
                val textNode = receiver as XSelfScheme
                textNode.substitution = null
                NodeInvalidation.invalidateSemantics(textNode)
                NodeInvalidation.invalidateMeasurement(textNode)
                NodeInvalidation.invalidateDraw(textNode)
                true
            }
            26 -> {
                // Removes every stored key that starts with the store's prefix.
                val store = (receiver as InheritedInfoItem).store
                // Holding the store's lock keeps the key scan and the edits from interleaving with
                // other code that synchronizes on the same store.
                synchronized(store) {
                    val editor = store.preferences.edit()
                    // Removals are gathered in one editor and committed by a single apply. Null
                    // keys and keys without the prefix are kept, and the prefix check is
                    // case-sensitive.
                    for (key in store.preferences.all.keys) {
                        if (key != null && key.startsWith(store.keyPrefix, false)) {
                            editor.remove(key)
                        }
                    }
                    // apply queues the write to disk asynchronously and does not report failures.
                    editor.apply()
                }
                Unit
            }
            27 -> {
                val dispatcher = receiver as DefaultActionSinks
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                // The trace section is ended in finally, so a dispatch that throws still leaves
                // the begin and end calls paired.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            // Flips the expanded flag; a stored value that is not a Boolean makes the cast throw.
            28 -> {
                val expanded = (receiver as AccessibilityDelegate).expanded
                expanded.value = !(expanded.value as Boolean)
                Unit
            }
            else -> {
                // Any id outside 0 to 28 lands here, and it only requests a redraw of the overlay
                // node.
                NodeInvalidation.invalidateDraw(receiver as OverlayNode)
                Unit
            }
        }
    }
}
