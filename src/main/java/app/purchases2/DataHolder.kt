/*
 * Stores one payload in value and a numeric _vendor tag, both set by the constructor, so one class
 * serves many unrelated roles. Those roles include Play services binder calls, memory-cache lookup
 * and key building for images, parsing user data into ValueMessage trees with field masks and
 * transforms, ETag payload files on disk, animation specs, logging, menu hover timing and a binary
 * message channel. Each method casts value to the type its role needs, so calling a method meant
 * for another role fails at that cast. Only accept and toString switch on _vendor. The parse
 * methods each create a ParseAccumulator and pass it down through e5_2 contexts, and parseObject
 * fills its field mask and transform list as it recurses.
 */
package app.purchases2

import access.NodeInfo
import access.NodeProviderApi26
import access.NodeProviderLegacy
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.MenuItem
import animation.AnimVector
import animation.ArcSegment
import animation.VectorAnimationSpec
import apioptions.ClientOptions
import app.bridge.TaggedDelegate
import app.dispatch.ParseAccumulator
import textinput.EditTextHelper as MessageRouter
import blockstore.BlockstoreClient
import blockstore.BlockstoreResultBinder
import blockstore.BlockstoreServiceProxy
import blockstoredata.BlockstoreRequest
import callbackbinder.TaskResultBinder
import callbackdata.CallbackRequest
import callbacks.MenuPopup as EventListener
import callbacks.MenuEntry
import callbacks.MenuModel
import callbacks.ShownMenu
import callbackservice.CallbackClient
import callbackservice.CallbackServiceProxy
import channels.MessageDispatcher
import checks.Guards
import collections.GrowableLongList
import com.google.android.gms.internal.firebase_auth_api.e5_2
import com.google.android.gms.tasks.TaskCompletionSource
import crypto.EngineSource
import crypto.ProviderOperation
import decode.ScaleMath
import diagnostics.Diagnostics
import disk.CacheEditor
import disk.CacheEntry
import disk.CacheSnapshot
import disk.LruDiskCache
import embedding.LifecycleListener
import embedding.RenderTarget
import firestore.ArrayRemoveValue
import firestore.ArrayUnionValue
import firestore.DeleteValue
import firestore.DocumentRef
import firestore.IncrementValue
import firestore.SentinelValue
import firestore.ServerTimestampValue
import firestore.UserFieldPath
import glyphs.GlyphRegistry
import hashing.HashAlgorithm
import hashing.HashResult
import imageutil.RequestChecks
import intercept.ChainState
import keys.Keyer
import layout.ListItemRenderer
import loader.ImageLoaderImpl
import loader.LoadEventListener
import logconfig.LogConfig
import logging.LogHandler
import logging.LogLevel
import logsink.LogForwarder
import mapping.ConversionPath
import mapping.PlainTypes
import memory.BitmapMemoryCache
import memory.CacheKey
import memory.CachedBitmap
import memory.WeakEntry
import messaging.BinaryChannel
import messaging.MessageHandler
import messaging.ReplyCallback
import messaging.TaskQueueOptions
import model.DatabaseRef
import model.DocumentFieldPath
import model.ObjectData
import model.ValueEncoding
import mutation.ArrayRemoveTransform
import mutation.ArrayUnionTransform
import mutation.FieldMask
import mutation.FieldTransform
import mutation.IncrementTransform
import mutation.ServerTimestampTransform
import nodes.DepthSortedSet
import nodes.NodeOrdering
import nodes.TreeNode
import oneway.OneWayClient
import oneway.OneWayServiceProxy
import onewaydata.OneWayRequest
import pipeline.PipelineExpression
import preconditions.RuntimeChecks
import proto.ArrayMessage
import proto.MapMessage
import proto.ValueMessage
import querydata.QueryRequest
import queryservice.ParcelWriter
import queryservice.QueryClient
import queryservice.QueryResultBinder
import queryservice.QueryServiceProxy
import queues.TaskQueue
import request.LoadOptions
import request.LoadRequest
import request.LoadSuccess
import sizing.PixelDimension
import sizing.TargetSize
import spring.SpringVectorSpec
import support.BitmapChecks
import support.SpecDelegate
import support.StaleDirectoryFilter
import tasks.DeferredRunnable
import textinput.EnabledStateHolder
import textinput.KeyListenerWrapper
import textinput.ListCallback
import units.PackedUnits
import units.UnitTypes
import unnamed.ContextHolder
import userdata.ContentHolder
import widget.InputTextView
import widget.MenuHoverListener
import widget.Platform
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.zip.CRC32
import java.util.zip.CheckedOutputStream

/**
 * Implements several unrelated interfaces at once; which overrides can work depends on what the
 * chosen constructor stored in value, because each override casts value to one concrete type.
 */
open class DataHolder : com.google.android.gms.common.api.internal.l_2<Any?, Any?>, LogHandler, MenuHoverListener,
    RenderTarget, BinaryChannel, EngineSource, VectorAnimationSpec {

    /**
     * Role tag set by every constructor; accept branches on 4, 16 and 21 with a default for the
     * rest, and toString treats only 2 specially.
     */
    @JvmField
    val _vendor: Int

    /**
     * Payload whose type the constructor fixes, such as a File, ImageLoaderImpl, DepthSortedSet,
     * SpecDelegate or a request object for accept; apart from constructors, only takeInputStream
     * reassigns it.
     */
    @JvmField
    var value: Any? = null

    /**
     * Leaves value null and does not read flag, so value stays null until a caller assigns the
     * public field.
     */
    constructor(vendor: Int, flag: Boolean) {
        this._vendor = vendor
    }

    /**
     * authApi is not kept; only the ClientOptions become the payload.
     */
    constructor(authApi: com.google.android.gms.common.api.GoogleApi, data: ClientOptions, vendor: Int) {
        this._vendor = vendor
        this.value = data
    }

    constructor(data: Any?, vendor: Int) {
        this._vendor = vendor
        this.value = data
    }

    /**
     * Tag 19 goes with the image-loader payload that findCachedBitmap and computeCacheKey cast to;
     * platform is not stored.
     */
    constructor(imageLoader: ImageLoaderImpl, platform: Platform) {
        this._vendor = 19
        this.value = imageLoader
    }

    /**
     * Builds one row of ArcSegment objects for each interval between consecutive keyframe times,
     * so times of size n gives n - 1 rows, and positions[i] holds flat x,y pairs for keyframe i.
     * Segment j of a row joins pair j of keyframe i to pair j of keyframe i + 1 over the span
     * times[i] to times[i + 1]. For example, times [0, 0.5, 1] with rows of 4 floats gives 2
     * intervals of 2 segments each.
     */
    constructor(modes: IntArray, times: FloatArray, positions: Array<FloatArray>) {
        this._vendor = 28
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        // arcMode remembers the last arc direction so that mode 3 can flip it from one interval to
        // the next; because it starts at 1, the first mode-3 interval uses 2.
        var arcMode = 1
        var mode = 1
        for (i in 0 until count) {
            // Code 0 maps to mode 3, codes 4 and 5 pass through, 1 and 2 also set arcMode, and any
            // other code keeps the mode of the previous interval.
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    arcMode = 1
                    mode = arcMode
                }
                2 -> {
                    arcMode = 2
                    mode = arcMode
                }
                3 -> {
                    // Alternates between the two arc directions.
                    arcMode = if (arcMode != 1) 1 else 2
                    mode = arcMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = positions[i]
            val half = points.size / 2
            // Equals the row length divided by two, rounded up: a row of 4 floats gives 2 segments
            // and a row of 5 gives 3.
            val segmentCount = points.size % 2 + half
            val row = arrayOfNulls<ArcSegment>(segmentCount)
            for (j in 0 until segmentCount) {
                // k indexes the x of pair j and k + 1 its y; the same offsets are read from the
                // next keyframe's row.
                val k = j * 2
                row[j] = ArcSegment(
                    mode, times[i], times[i + 1], positions[i][k], positions[i][k + 1],
                    positions[i + 1][k], positions[i + 1][k + 1]
                )
            }
            segments[i] = row
        }
        // value then holds segments indexed first by interval and then by pair.
        this.value = segments
    }

    /**
     * Points value at the etag_payloads folder inside a fixed subfolder of the app cache
     * directory; nothing is created here, since writeEtagPayload makes the folder on first write.
     */
    constructor(context: Context) {
        _vendor = 20
        val cacheDir = File(context.cacheDir, "RevenueCat")
        val etagDir = File(cacheDir, "etag_payloads")
        value = etagDir
    }

    /**
     * Chooses the payload by tag: 2 is a DepthSortedSet with the default ordering, 6 is a node
     * provider picked by API level (26 and up get the newer one), 24 is a LinkedHashMap in access
     * order so that each get moves its entry to the end, and every other tag gets a plain HashMap.
     */
    constructor(i: Int) {
        this._vendor = i
        when (i) {
            2 -> value = DepthSortedSet(NodeOrdering.DEFAULT)
            // The provider receives this instance while the constructor is still running.
            6 -> value = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            24 -> value = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> value = HashMap<Any?, Any?>()
        }
    }

    constructor(textView: InputTextView) {
        this._vendor = 15
        this.value = MessageRouter(textView)
    }

    /**
     * Builds a GrowableLongList that holds a copy of from, or an empty list with capacity 16 when
     * from is null.
     */
    constructor(from: LongArray?) {
        this._vendor = 1

        val to2: GrowableLongList
        if (from != null) {
            // Copying first means later changes to the caller's array do not reach the list.
            val to = from.copyOf()
            to2 = GrowableLongList(to.size)
            val to2Size = to2.count
            // The insert position read from count must be non-negative; a negative value is
            // reported and then aborts construction.
            if (to2Size < 0) {
                RuntimeChecks.reportIndexError("")
                throw NullPointerException()
            }
            if (to.isNotEmpty()) {
                // copySize is the count after the insert; when content is too short it grows to
                // the larger of that and 1.5 times its length, so length 10 needing 12 grows to
                // 15.
                val copySize = to.size + to2Size
                val to3 = to2.content
                if (to3.size < copySize) {
                    to2.content = to3.copyOf(Math.max(copySize, to3.size * 3 / 2))
                }
                val to4 = to2.content
                val totalSize = to2.count
                if (to2Size != totalSize) {
                    to4.copyInto(to4, to.size + to2Size, to2Size, totalSize)
                }
                // The copied values land at the insert position, then count grows by the inserted
                // length.
                to.copyInto(to4, to2Size, 0, to.size)
                to2.count += to.size
            }
        } else {
            to2 = GrowableLongList(16)
        }

        this.value = to2
    }

    /**
     * With spring parameters the spec is a SpringVectorSpec starting from x0 and y0; without them
     * a TaggedDelegate gets the same two floats. Either one is wrapped in a SpecDelegate, which
     * durationNanos, valueAt, velocityAt and endVelocity forward to.
     */
    constructor(x0: Float, y0: Float, params: AnimVector?) {
        this._vendor = 29
        val spec: Any = if (params != null) {
            SpringVectorSpec(x0, y0, params)
        } else {
            TaggedDelegate(x0, y0)
        }

        this.value = SpecDelegate(spec)
    }

    /**
     * Renames the directory to a sibling called name + ".trash" + nanoTime so that the original
     * name is free at once, and deletes the tree in place only if that rename fails; a missing
     * directory is left alone.
     */
    fun moveToTrash() {
        val dir = value as File
        if (dir.exists()) {
            val trashDir = File(dir.parentFile, dir.name + ".trash" + System.nanoTime())
            if (!dir.renameTo(trashDir)) {
                dir.deleteRecursively()
            }
        }
    }

    /**
     * Commits the editor with complete(true) and then reads the snapshot for its entry key, both
     * under the cache's monitor, so the two steps are not interleaved with other code that locks
     * the same cache. Returns null when the cache has no snapshot for the key.
     */
    fun getSnapshot(): CacheSnapshot? {
        val db = value as CacheEditor
        val cache = db.cache as LruDiskCache
        val snap = synchronized(cache) {
            db.complete(true)
            cache.snapshotOf((db.entry as CacheEntry).key)
        }
        if (snap != null) {
            return CacheSnapshot(snap)
        }
        return null
    }

    /**
     * Top-level document data must become a map value. Arrays are rejected before conversion, and
     * anything that converts to a non-map value, such as a string, number or list, is rejected
     * after parsing with its Java class name in the message.
     */
    fun parseData(userData: Any, context: e5_2): ObjectData {
        if (userData.javaClass.isArray) {
            throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        }

        val parsed = parseObject(PlainTypes.convert(userData, ConversionPath.ROOT), context)

        if (!parsed!!.hasMapValue()) {
            throw IllegalArgumentException(
                "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " +
                        userData.javaClass.name
            )
        }
        return ObjectData(parsed)
    }

    /**
     * Runs the same conversion as parseData without the array and map checks, so scalars, lists
     * and null are accepted and a null result is passed through.
     */
    fun parseValue(userData: Any?, context: e5_2): ValueMessage? {
        return parseObject(PlainTypes.convert(userData, ConversionPath.ROOT), context)
    }

    fun getNoOpBitmap(id: Int): NodeInfo? {
        return null
    }

    fun onEvent(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    /**
     * Writes straight to the Parcel held in value, as writeFloat2 does; writeCompactLong builds on
     * both.
     */
    fun writeByte2(byteValue: Byte) {
        (value as Parcel).writeByte(byteValue)
    }

    fun writeFloat2(floatValue: Float) {
        (value as Parcel).writeFloat(floatValue)
    }

    /**
     * Writes a one-byte tag for the unit type of packed, then the float value only when the type
     * is not the zero type. A zero type therefore takes 1 byte, while the two recognised nonzero
     * types take tag 1 or 2 plus 4 float bytes.
     */
    fun writeCompactLong(packed: Long) {
        val type = PackedUnits.rawType(packed)
        var tag = 0
        if (!UnitTypes.same(type, 0L)) {
            if (UnitTypes.same(type, 4294967296L)) {
                tag = 1
            } else if (UnitTypes.same(type, 8589934592L)) {
                tag = 2
            }
        }
        writeByte2(tag.toByte())

        if (!UnitTypes.same(PackedUnits.rawType(packed), 0L)) {
            writeFloat2(PackedUnits.value(packed))
        }
    }

    /**
     * Writes the long with its six low bits adjusted when they hold 16 or more, so low bits 20
     * become 19 while 15 stays 15; all higher bits pass through unchanged.
     */
    fun writeLong2(longValue: Long) {
        val lowerBits = longValue and 0x3fL

        // Unsigned comparison of the low six bits against 16.
        val adjusted =
            if (java.lang.Long.compare(Long.MIN_VALUE xor lowerBits, -9223372036854775792L) >= 0)
                // Clears the six low bits and ORs in lowerBits - 1; since lowerBits is at least 16
                // here, the subtraction never borrows from the higher bits.
                longValue and 0x3fL.inv() or (lowerBits - 1L)
            else longValue

        (value as Parcel).writeLong(adjusted)
    }

    /**
     * Turns a cache key into a file name inside the directory by hashing the key's UTF-8 bytes
     * with SHA-256 and writing the hash as hex. Any key, including one containing slashes, becomes
     * a flat name of fixed length, and equal keys always map to the same file.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun cacheFileFor(key: String): File {
        val dir = value as File
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val algorithm = HashAlgorithm.SHA256
        val hash = MessageDigest.getInstance(algorithm.algorithmName()).digest(keyBytes)
        // %02x keeps leading zeros and prints a negative byte such as -1 as ff, so every name is
        // exactly 64 lowercase hex characters.
        val sanitizedKey = hash.joinToString("") { "%02x".format(it) }
        HashResult(algorithm, sanitizedKey)
        return File(dir, sanitizedKey)
    }

    fun getNoOpResource(id: Int): NodeInfo? {
        return null
    }

    /**
     * Looks up a decoded bitmap for key and returns it only if it can serve this request at this
     * size; null means nothing usable was found. The whole lookup is skipped when the request's
     * memory policy disables reads.
     */
    fun findCachedBitmap(
        image: LoadRequest,
        key: CacheKey,
        size: TargetSize,
        scale: Int
    ): CachedBitmap? {
        if (image.memoryPolicy.readEnabled) {
            // The loader builds the memory cache lazily and it may be absent, in which case
            // nothing is found.
            val memoryCache = (value as ImageLoaderImpl).memoryCacheLazy.value as BitmapMemoryCache?
            var found: CachedBitmap? = null
            if (memoryCache != null) {
                // Strong entries are checked first, and the weak cache is consulted only on a
                // strong miss.
                found = memoryCache.strongCache.get(key)
                if (found == null) {
                    val weak = memoryCache.weakCache
                    // Reading the weak entry lists and cleaning them up both happen under the weak
                    // cache's monitor.
                    synchronized(weak) {
                        val entries = (weak.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        found = null
                        if (entries != null) {
                            // Entries whose bitmap has been collected are skipped, and the first
                            // live one wins.
                            for (i in 0 until entries.size) {
                                val entry = entries[i] as WeakEntry
                                val bmp = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bmp != null) CachedBitmap(bmp, entry.extras) else null
                                if (candidate != null) {
                                    found = candidate
                                    break
                                }
                            }
                            // The counter is compared before it is incremented, so cleanUp runs on
                            // a lookup that finds it already at 10 or more; only lookups that find
                            // a list for key advance the counter.
                            if (weak.operationsSinceCleanup++ >= 10) {
                                weak.cleanUp()
                            }
                        }
                    }
                }
            }

            val cached = found
            if (cached != null) {
                val bitmap = cached.bitmap
                val bitmapConfig = bitmap.config
                val isValid = run validation@{
                    // A hardware bitmap is usable only when the request allows hardware bitmaps,
                    // and a null config counts as ARGB_8888, which is not hardware; otherwise the
                    // hit is rejected.
                    if (!BitmapChecks.isHardware(bitmapConfig ?: Bitmap.Config.ARGB_8888) || image.allowHardware) {
                        val bitmapIsSampled = (cached.extras["coil#is_sampled"] as? Boolean) ?: false
                        // For the ORIGINAL size only a full-resolution bitmap qualifies, so a
                        // sampled one is refused.
                        if (size == TargetSize.ORIGINAL) {
                            !bitmapIsSampled
                        } else {
                            // A transformed result carries the size string it was made for, put
                            // into the key extras by computeCacheKey, and must equal the requested
                            // size string exactly.
                            val transformedSize = key.extras["coil#transformation_size"] as String?
                            if (transformedSize != null) {
                                transformedSize == size.toString()
                            } else {
                                val bitmapWidth = bitmap.width
                                val bitmapHeight = bitmap.height
                                val widthDimension = size.width
                                // A side that is not a PixelDimension counts as Int.MAX_VALUE,
                                // meaning that side has no limit.
                                val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                                val heightDimension = size.height
                                val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                                val multiplier = ScaleMath.multiplier(bitmapWidth, bitmapHeight, dstWidth, dstHeight, scale)
                                val allowInexact = RequestChecks.allowsInexactSize(image)
                                // With inexact sizing the bitmap is scaled by the multiplier,
                                // capped at 1.0 so it never grows, and accepted if either scaled
                                // side lands within 1 px of the target. For example, a 200x100
                                // bitmap with a 100x100 target and a multiplier of 0.5 scales to
                                // width 100, which matches.
                                if (allowInexact) {
                                    val scaled = if (multiplier > 1.0) 1.0 else multiplier
                                    if (Math.abs(dstWidth - scaled * bitmapWidth) <= 1.0 ||
                                        Math.abs(dstHeight - scaled * bitmapHeight) <= 1.0
                                    ) {
                                        return@validation true
                                    }
                                } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                            Math.abs(dstWidth - bitmapWidth) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE ||
                                            Math.abs(dstHeight - bitmapHeight) <= 1)
                                ) {
                                    // Reached with exact sizing when both sides are unbounded or
                                    // within 1 px of the bitmap, so a 101x100 target accepts a
                                    // 100x100 bitmap.
                                    return@validation true
                                }
                                // Fallback when no side matched: the hit is rejected if exact
                                // sizing would need a scale other than 1, or if the bitmap would
                                // have to grow but was already sampled. So an inexact, unsampled
                                // request with a multiplier of 0.5 still accepts it.
                                !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && bitmapIsSampled)
                            }
                        }
                    } else {
                        false
                    }
                }
                if (isValid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Returns the listener unchanged when it is a NumberKeyListener, already a KeyListenerWrapper,
     * or null; any other listener is wrapped in a new KeyListenerWrapper.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            (value as MessageRouter).helper as ListCallback
            if (listener is KeyListenerWrapper) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return KeyListenerWrapper(listener)
        }
        return listener
    }

    /**
     * Forwards one record as a two-entry map: logLevel holds the level name in upper case, such as
     * WARN, and message holds the text. The LogHandler overrides below drop their tag before
     * calling this.
     */
    fun log(level: LogLevel, message: String) {
        val holder = value as LogForwarder
        holder.invoke(
            mapOf(
                "logLevel" to level.name.uppercase(),
                "message" to message
            )
        )
    }

    /**
     * Builds the memory-cache key for data. The first registered keyer whose class data is an
     * instance of produces the base string, and null is returned when no keyer matches.
     */
    fun computeCacheKey(
        request: LoadRequest,
        data: Any,
        options: LoadOptions,
        listener: LoadEventListener?
    ): CacheKey? {
        val transformations = request.transformations
        val keyers = (value as ImageLoaderImpl).components.keyers
        val size = keyers.size

        var baseKey: String? = null
        for (i in 0 until size) {
            val mapping = keyers[i] as Pair<*, *>
            val keyer = mapping.first as Keyer
            if ((mapping.second as Class<*>).isAssignableFrom(data.javaClass)) {
                // Keyer kind 0 treats data as a File keyed by path plus last-modified time, such
                // as /x/a.png:12345, so an edited file gets a new key; every other kind treats
                // data as a Uri.
                baseKey = when (keyer.kind) {
                    0 -> {
                        val file = data as File
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        // android.resource URIs get the night-mode bits appended, -16 for day and
                        // -32 for night with the standard constants, so day and night loads of the
                        // same resource get different keys.
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            "$uri-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
                        } else {
                            uri.toString()
                        }
                    }
                }
                // The when above always yields a string, so the first matching keyer ends the
                // loop.
                if (baseKey != null) break
            }
        }

        if (baseKey == null) return null

        val parameters = request.parameters.values
        val extras: Map<String, String>
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                // Parameter entries never have the expected value type.
                (iterator.next() as Map.Entry<*, *>).value!!.javaClass
                throw ClassCastException()
            }
        }
        // With no transformations and no extras, the key is the base string with an empty extras
        // map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return CacheKey(baseKey, emptyMap<String, String>())
        }

        val extrasCopy = extras.toMutableMap()
        // Each transformation's tag is stored under its position index, and the target size string
        // is added after them. findCachedBitmap compares that size entry with the request size, so
        // a transformed bitmap is reused only at the size it was made for.
        if (transformations.isNotEmpty()) {
            for (index in 0 until transformations.size) {
                val transformation = transformations[index] as ContextHolder
                extrasCopy["coil#transformation_$index"] = transformation.tag
            }
            extrasCopy["coil#transformation_size"] = options.size.toString()
        }

        return CacheKey(baseKey, extrasCopy)
    }

    /**
     * Hands the stream over once: value is cleared, so a second call returns null and this
     * instance keeps no reference to the stream.
     */
    fun takeInputStream(): InputStream? {
        val stream = value as InputStream?
        value = null
        return stream
    }

    /**
     * Parses each element separately with a fresh accumulator of source 4 and a context with no
     * path. Sentinels in elements are therefore rejected, since parseObject throws for them when
     * the path is null, and nothing the elements record reaches the caller's mask or transforms.
     */
    fun parseList(values: List<*>): ArrayList<ValueMessage?> {
        val trackedArrays = ParseAccumulator(4, 16)
        val parsed = ArrayList<ValueMessage?>(values.size)

        for (index in 0 until values.size) {
            parsed.add(parseValue(values[index], e5_2(trackedArrays, null, true)))
        }

        return parsed
    }

    /**
     * Recursively turns converted user data into a ValueMessage. Maps become map messages with one
     * field per entry, sentinels record a transform or a mask entry and return null, lists become
     * array messages, and other scalars and references are encoded directly. Each map key extends
     * the path, while inside lists the path is null, which is how sentinels there are caught. Leaf
     * and list paths go into the accumulator's field mask; a non-empty map adds only its leaves,
     * not its own path.
     */
    fun parseObject(
        value: Any?,
        context: e5_2
    ): ValueMessage? {
        val path = context.d as DocumentFieldPath?
        val accumulator = context.c as ParseAccumulator
        if (value is Map<*, *>) {
            // An empty map is the one case where a map's own path enters the mask, since it has no
            // leaves to stand for it; an empty root path is never added.
            if (value.isEmpty()) {
                // Treat it as a non-null empty Map.
                if (path != null && !path.isEmpty()) {
                    (accumulator.fieldMask as HashSet<Any?>).add(path)
                }

                val mapValue = ValueMessage.newBuilder()
                mapValue.setMapValue(MapMessage.defaultInstance())
                return mapValue.b() as ValueMessage
            }
            // Parse the map into a map message.
            val fields = MapMessage.newBuilder()
            for (entry in value.entries) {
                // Only String keys can become field names; any other key aborts with the exception
                // context.d builds.
                if (entry.key !is String) {
                    throw context.d(String.format("Non-String Map key (%s) is not allowed", entry.key))
                }
                val key = entry.key as String
                val entryValue = entry.value
                // A child path extends the parent by the key, so key b under a gives a.b; under a
                // null path the child stays null.
                val child = if (path == null) null else path.appendSegment(key) as DocumentFieldPath
                val childContext = e5_2(accumulator, child, false)

                childContext.m(key)
                val parsedVal = parseObject(entryValue, childContext)
                // A null child result comes from a sentinel, so the key is left out of the map and
                // only its transform or mask entry remains.
                if (parsedVal != null) {
                    fields.putField(key, parsedVal)
                }
            }

            val mapValue = ValueMessage.newBuilder()
            mapValue.setMapBuilder(fields)
            return mapValue.b() as ValueMessage
        }
        // A sentinel never yields a value: it records a transform for its path through context.b,
        // adds the path to the mask, or throws.
        if (value is SentinelValue) {
            if (!context.g()) {
                throw context.d(value.methodName() + "() can only be used with set() and update()")
            }

            if (path == null) {
                throw context.d(value.methodName() + "() is not currently supported inside arrays")
            }

            // What happens to a delete depends on the accumulator source. Source 2, used by
            // parseSetData, masks the path and stores nothing. Source 3, used by parseFieldValues,
            // throws because that caller handles top-level deletes before parsing, and every other
            // source throws as well.
            if (value is DeleteValue) {
                val source = accumulator.source
                if (source == 2) {
                    // Add it to the field mask, but otherwise setting is a no-op.
                    (accumulator.fieldMask as HashSet<Any?>).add(path)
                    return null
                }
                if (source == 3) {
                    ListItemRenderer.assertTrue(
                        "FieldValue.delete() at the top level should have already been handled.",
                        path.segments.size > 0
                    )
                    throw context.d("FieldValue.delete() can only appear at the top level of your update data")
                }
                // We shouldn't encounter delete sentinels for queries or non-merge sets.
                throw context.d("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            // Server timestamps, array unions and array removals each return null, so the field is
            // left out of the data and only its transform remains.
            if (value is ServerTimestampValue) {
                context.b(path, ServerTimestampTransform.INSTANCE)
                return null
            }
            if (value is ArrayUnionValue) {
                // Union and removal operands are parsed as a standalone list through parseList,
                // not under this path.
                context.b(path, ArrayUnionTransform(parseList(value.elements)))
                return null
            }
            if (value is ArrayRemoveValue) {
                context.b(path, ArrayRemoveTransform(parseList(value.elements)))
                return null
            }
            if (value !is IncrementValue) {
                ListItemRenderer.fail("Unknown FieldValue type: %s", value.javaClass.name)
                throw NullPointerException()
            }
            // Increment operands go through parseUpdateData with arrays disallowed, which also
            // asserts that the operand recorded no transforms.
            context.b(path, IncrementTransform(parseUpdateData(false, value.operand)))
            return null
        }
        // Any non-sentinel value under a path, including null and lists, counts as a written field
        // in the mask.
        if (path != null) {
            (accumulator.fieldMask as HashSet<Any?>).add(path)
        }

        // Nested lists get through only when the accumulator source is 5, which parseUpdateData
        // uses when allowArrays is true.
        if (value is List<*>) {
            // Inner arrays are not supported.
            if (context.b && accumulator.source != 5) {
                throw context.d("Nested arrays are not supported")
            }

            // Elements are parsed with a null path, so maps inside them also get null paths and
            // add nothing to the mask.
            val arrayValue = ArrayMessage.newBuilder()
            for (element in value) {
                var parsedElement = parseObject(element, e5_2(accumulator, null, true))
                if (parsedElement == null) {
                    // Just encode a null value to ensure that we have a value to
                    // place in the array to maintain array indices for subsequent
                    // entries.
                    val nullValue = ValueMessage.newBuilder()
                    nullValue.d()
                    ValueMessage.setNull(nullValue.b as ValueMessage)
                    parsedElement = nullValue.b() as ValueMessage
                }
                arrayValue.addValue(parsedElement)
            }

            val wrapped = ValueMessage.newBuilder()
            wrapped.setArrayBuilder(arrayValue)
            return wrapped.b() as ValueMessage
        }
        // Null becomes the shared null value message.
        if (value == null) {
            return ValueEncoding.NULL_VALUE
        }
        // Java arrays are refused here; only Lists reach the array branch above.
        if (value.javaClass.isArray) {
            throw context.d("Arrays are not supported; use a List instead")
        }
        // Here this.value is the parser's DatabaseRef, not the parameter value that shadows it. A
        // reference must point at that same database; otherwise the message names both
        // project/database pairs.
        if (value is DocumentRef) {
            val refDatabase = value.firestore.databaseRef
            val database = this.value as DatabaseRef
            if (refDatabase == database) {
                return ValueEncoding.fromReference(value)
            }
            val projectId = refDatabase.project
            val databaseId = refDatabase.database
            val targetProjectId = database.project
            val targetDatabaseId = database.database

            throw context.d(
                "Document reference is for database $projectId/$databaseId " +
                        "but should be for database $targetProjectId/$targetDatabaseId"
            )
        }
        if (value is PipelineExpression) {
            throw context.d("Pipeline expressions are not supported user objects")
        }
        // Any other type is handed to ValueEncoding, and its IllegalArgumentException is rethrown
        // with the class name.
        return try {
            ValueEncoding.encode(value)
        } catch (e: IllegalArgumentException) {
            throw context.d("Unsupported type: " + value.javaClass.name)
        }
    }

    /**
     * Parses a full document write with source 2. Without a mask, the result's mask holds every
     * path the parse recorded and all transforms are kept. With a mask, each mask field must cover
     * at least one recorded path or transform path, transforms outside the mask are dropped, and
     * the given mask is returned as it is.
     */
    fun parseSetData(input: Any, fieldMask: FieldMask?): ContentHolder {
        val daHolder = ParseAccumulator(2, 16)
        val accumulator = daHolder.fieldMask as HashSet<DocumentFieldPath>
        val transforms = daHolder.fieldTransforms as ArrayList<FieldTransform>

        val parsed = parseData(input, e5_2(daHolder, DocumentFieldPath.EMPTY, false))

        return if (fieldMask != null) {
            val maskFields = fieldMask.fields as Set<DocumentFieldPath>
            // Verify that all elements specified in the field mask are part of the parsed context.
            for (field in maskFields) {
                // Coverage is a prefix test: mask field a accepts recorded paths a and a.b, while
                // mask field a.c fails when the data only holds a.b.
                if (!accumulator.any { field.isPrefixOf(it) }
                    && !transforms.any { field.isPrefixOf(it.fieldPath) }
                ) {
                    throw IllegalArgumentException(
                        "Field '" + field.canonical()
                                + "' is specified in your field mask but not in your input data."
                    )
                }
            }

            // Only keep field value transforms if their field path is included in the field mask.
            val fieldTransformsBuilder = ArrayList<FieldTransform>()
            // A transform is added once even when several mask fields cover it, because the inner
            // loop breaks on the first match.
            for (fieldValue in transforms) {
                for (field in maskFields) {
                    if (field.isPrefixOf(fieldValue.fieldPath)) {
                        fieldTransformsBuilder.add(fieldValue)
                        break
                    }
                }
            }
            ContentHolder(
                parsed,
                fieldMask,
                Collections.unmodifiableList(fieldTransformsBuilder)
            )
        } else {
            ContentHolder(
                parsed,
                FieldMask(accumulator),
                Collections.unmodifiableList(transforms)
            )
        }
    }

    /**
     * Parses a single value with source 4, or 5 when nested lists are allowed, starting from the
     * empty root path. The two assertions check that a value came out and that no transform was
     * recorded.
     */
    fun parseUpdateData(allowArrays: Boolean, data: Any?): ValueMessage? {
        val accumulator = ParseAccumulator(if (allowArrays) 5 else 4, 16)
        val parsed = parseValue(data, e5_2(accumulator, DocumentFieldPath.EMPTY, false))
        ListItemRenderer.assertTrue("Parsed data should not be null.", parsed != null)
        ListItemRenderer.assertTrue(
            "Field transforms should have been disallowed.",
            (accumulator.fieldTransforms as ArrayList<*>).isEmpty()
        )
        return parsed
    }

    /**
     * Parses document data with source 1 and returns no field mask, only the data and any recorded
     * transforms.
     */
    fun parseMergeData(input: Any): ContentHolder {
        val accumulator = ParseAccumulator(1, 16)
        val parsed = parseData(input, e5_2(accumulator, DocumentFieldPath.EMPTY, false))
        return ContentHolder(
            parsed,
            null,
            Collections.unmodifiableList(accumulator.fieldTransforms as ArrayList<FieldTransform>)
        )
    }

    /**
     * Reads alternating field and value entries, where each field is a String or a UserFieldPath
     * and the next entry is its value. For example, ["a.b", 5, "c", delete] stores 5 at a.b and
     * puts both a.b and c in the mask, with nothing stored for c.
     */
    fun parseFieldValues(
        listOfFieldAndValues: ArrayList<*>
    ): ContentHolder {
        ListItemRenderer.assertTrue(
            "Expected fieldAndValues to contain an even number of elements",
            listOfFieldAndValues.size % 2 == 0
        )

        val te = ParseAccumulator(3, 16)
        val accumulator = te.fieldMask as HashSet<DocumentFieldPath>
        val basePath = DocumentFieldPath.EMPTY
        val updateData = ObjectData()

        val iterator = listOfFieldAndValues.iterator()
        while (iterator.hasNext()) {
            // v is the field and k its value; the two next() calls per pass rely on the even size
            // asserted above.
            val v = iterator.next()
            val k = iterator.next()
            val isString = v is String

            ListItemRenderer.assertTrue(
                "Expected argument to be String or FieldPath.",
                isString || v is UserFieldPath
            )

            val path: DocumentFieldPath = if (isString) {
                UserFieldPath.fromDotted(v as String).internalPath
            } else {
                (v as UserFieldPath).internalPath
            }

            if (k is DeleteValue) {
                // Add it to the mask, but don't add anything to updateData.
                accumulator.add(path)
                continue
            }

            // basePath is EMPTY, so child is the field path joined onto the empty root.
            val child: DocumentFieldPath? = if (basePath == null) null else basePath.appendPath(path) as DocumentFieldPath
            val parseContext = e5_2(te, child, false)

            // Record the child path's segments on the context.
            if (child != null) {
                for (i in 0 until child.segments.size) {
                    parseContext.m(child.segmentAt(i))
                }
            }

            val parsedElement = parseValue(k, parseContext)

            // Only values that produced output enter the mask and the data; a sentinel value
            // leaves just its transform in te.
            if (parsedElement != null) {
                accumulator.add(path)
                updateData.put(parsedElement, path)
            }
        }

        return ContentHolder(
            updateData,
            FieldMask(accumulator),
            Collections.unmodifiableList(te.fieldTransforms as ArrayList<FieldTransform>)
        )
    }

    /**
     * Reports every action as unhandled.
     */
    fun handleAction(
        action: Int,
        focused: Int,
        arguments: Bundle?
    ): Boolean {
        return false
    }

    /**
     * An unattached node is reported to Diagnostics, but the removal still runs; the result says
     * whether the set held the node.
     */
    fun removeNode(n: TreeNode): Boolean {
        if (!n.isAttached()) {
            Diagnostics.report("DepthSortedSet.remove called on an unattached node")
        }
        val set = value as DepthSortedSet
        return set.remove(n)
    }

    /**
     * Both spec kinds the constructor can wrap report a finite animation here.
     */
    override fun isInfinite(): Boolean {
        value as SpecDelegate
        return false
    }

    /**
     * Acts only when enabled differs from the stored state. A registered init callback is first
     * removed from the shared GlyphRegistry under its write lock; enabling then refreshes the view
     * with the registry's current load state.
     */
    fun setEnabled(enabled: Boolean) {
        val callback = (value as MessageRouter).helper as ListCallback
        val helper = callback.stateHolder as EnabledStateHolder
        if (helper.enabled != enabled) {
            if (helper.initCallback != null) {
                val registry = GlyphRegistry.get()
                val initCallback = helper.initCallback
                Guards.requireNonNull(initCallback, "initCallback cannot be null")
                val lock = registry.lock
                // The write lock excludes other users of the lock while the callback is removed,
                // and unlock sits in finally so an exception from remove cannot leave it held.
                lock.writeLock().lock()
                try {
                    registry.callbacks.remove(initCallback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            helper.enabled = enabled
            if (enabled) {
                EnabledStateHolder.refresh(helper.view, GlyphRegistry.get().loadState())
            }
        }
    }

    /**
     * Makes one binder call whose request is value, choosing the interface by _vendor. Tag 4 sends
     * a one-way call, tag 16 a synchronous call that reads a reply, tag 21 a query, and any other
     * tag a blockstore call. Except for tag 4, the outcome reaches o2 through the result binder
     * written into the parcel.
     */
    override fun accept(o: Any?, o2: Any?) {
        when (_vendor) {
            4 -> {
                val source = o2 as TaskCompletionSource<Void?>
                val service: com.google.android.gms.internal.play_billing.e_2 =
                    (o as OneWayClient).getService() as OneWayServiceProxy
                val request = value as OneWayRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                // The 1 written before the request marks a non-null parcelable, the layout that
                // generated binder stubs read.
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the task
                    // completes with null right after sending, not when the service finishes; the
                    // parcel is recycled even if transact throws.
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                source.setResult(null)
            }
            16 -> {
                val request = value as CallbackRequest
                val client: com.google.android.gms.common.internal.GmsClient = o as CallbackClient
                val source = o2 as TaskCompletionSource<Any?>
                val resultBinder = TaskResultBinder(0, source)
                val service = client.getService() as CallbackServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                parcel.writeStrongBinder(resultBinder)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // readException rethrows any exception the service wrote into the reply, and
                    // both parcels are recycled even when it does.
                    service.remote.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
            21 -> {
                val request = value as QueryRequest
                val client: com.google.android.gms.common.internal.GmsClient = o as QueryClient
                val source = o2 as TaskCompletionSource<Any?>
                val resultBinder = QueryResultBinder(2, source)
                val service: com.google.android.gms.internal.play_billing.e_2 = client.getService() as QueryServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                parcel.writeStrongBinder(resultBinder)
                ParcelWriter.writeTyped(parcel, request)
                service.f(parcel, 3)
            }
            else -> {
                val client: com.google.android.gms.common.internal.GmsClient = o as BlockstoreClient
                val source = o2 as TaskCompletionSource<Any?>
                val resultBinder = BlockstoreResultBinder(0, source)
                val service = client.getService() as BlockstoreServiceProxy
                val request = value as BlockstoreRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                parcel.writeStrongBinder(resultBinder)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                service.call(parcel, 10)
            }
        }
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        // Like valueAt, velocityAt and endVelocity, this forwards to the SpecDelegate built in the
        // spring constructor.
        return (value as SpecDelegate).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Saves payload as the cache file for endpoint and returns the CRC32 of the bytes written, or
     * null on any logged failure. The directory is created lazily, and just before that, sibling
     * entries accepted by StaleDirectoryFilter are deleted.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun writeEtagPayload(
        endpoint: String,
        payload: String
    ): Long? {
        val dir = value as File

        if (!dir.exists()) {
            val parentFile = dir.parentFile
            if (parentFile != null) {
                // This cleanup runs only while the payload directory is missing, not on every
                // write.
                val files = parentFile.listFiles(StaleDirectoryFilter(this))
                if (files != null) {
                    for (file in files) {
                        file.deleteRecursively()
                    }
                }
            }
            // Create the directory if it doesn't exist yet.
            if (!dir.mkdirs()) {
                LogConfig.handler.error("[Purchases] - ERROR", "Failed to create ETag payload directory: $dir", null)
                return null
            }
        }

        val target = cacheFileFor(endpoint)
        // Bytes go to the name plus .tmp first, and only the rename exposes them under the hash
        // name, so the target never holds a partial payload from this method.
        val temp = File(dir, target.name + ".tmp")

        val fos = try {
            FileOutputStream(temp)
        } catch (e: IOException) {
            LogConfig.handler.error("[Purchases] - ERROR", "Failed to persist ETag payload to disk.", e)
            return null
        }

        val checksum = try {
            // use closes the stream whether or not writing throws.
            fos.use {
                writeUtf8WithCrc(it, payload)
            }
        } catch (e: IOException) {
            LogConfig.handler.error("[Purchases] - ERROR", "Failed to persist ETag payload to disk.", e)
            return null
        }

        // A failed rename returns null and leaves the .tmp file where it is.
        return if (temp.renameTo(target)) {
            checksum
        } else {
            null
        }
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (value as SpecDelegate).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Each LogHandler override drops tag and maps to one LogLevel.
     */
    override fun warn(tag: String, msg: String) {
        log(LogLevel.WARN, msg)
    }

    /**
     * Calls a on the current renderer with the listener's uiListener, and does nothing while no
     * renderer is set.
     */
    override fun onStart() {
        val listener = value as LifecycleListener
        val renderer = listener.renderer
        renderer?.a(listener.uiListener)
    }

    override fun verbose(tag: String, msg: String) {
        log(LogLevel.VERBOSE, msg)
    }

    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (value as EventListener).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * send is sendWithReply without a callback.
     */
    override fun send(channel: String, message: ByteBuffer?) {
        (value as MessageDispatcher).sendWithReply(channel, message, null)
    }

    override fun setHandlerOnQueue(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) {
        (value as MessageDispatcher).setHandlerOnQueue(channel, handler, taskQueue)
    }

    override fun sendWithReply(channel: String, message: ByteBuffer?, callback: ReplyCallback?) {
        (value as MessageDispatcher).sendWithReply(channel, message, callback)
    }

    /**
     * A throwable is folded into the text as msg + ". Throwable: " + its toString, because the
     * forwarded map has no slot for it.
     */
    override fun error(tag: String?, msg: String, throwable: Throwable?) {
        var message = msg
        if (throwable != null) {
            message = "$msg. Throwable: $throwable"
        }
        log(LogLevel.ERROR, message)
    }

    /**
     * Calls g with the uiListener on the renderer being replaced, then stores the new one, which
     * may be null; a is not called on the new renderer here.
     */
    override fun setTargetValue(renderer: io.flutter.embedding.engine.renderer.l_2?) {
        val holder = value as LifecycleListener

        val current = holder.renderer
        current?.g(holder.uiListener)

        holder.renderer = renderer
    }

    /**
     * Tries the three named security providers in a fixed order, skipping any that are not
     * installed, and returns the first instance the stored ProviderOperation creates. The first
     * failure is kept as the cause; if none are installed, the exception has a null cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun obtain(): Any? {
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var ex: Exception? = null
        for (provider in providers) {
            try {
                // A provider that throws is skipped and the next one is tried.
                return (value as ProviderOperation<*>).getInstance(provider)
            } catch (e2: Exception) {
                if (ex == null) {
                    ex = e2
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", ex)
    }

    override fun debug(tag: String, msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as SpecDelegate).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (value as SpecDelegate).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Hides the view by setting alpha to 0, calls g with the uiListener on any current renderer
     * and then clears it, so a later onStart does nothing until setTargetValue supplies a
     * renderer.
     */
    override fun onStop() {
        val listener = value as LifecycleListener
        listener.view.setAlpha(0f)
        val renderer = listener.renderer
        if (renderer != null) {
            renderer.g(listener.uiListener)
        }
        listener.renderer = null
    }

    override fun createTaskQueue(options: TaskQueueOptions): TaskQueue {
        return (value as MessageDispatcher).createTaskQueue(options)
    }

    /**
     * Same as setHandlerOnQueue with no task queue.
     */
    override fun setHandler(channel: String, handler: MessageHandler?) {
        (value as MessageDispatcher).setHandlerOnQueue(channel, handler, null)
    }

    /**
     * Only tag 2 prints the DepthSortedSet's contents; every other tag falls back to the default
     * toString.
     */
    override fun toString(): String {
        when (_vendor) {
            2 -> {
                return (value as DepthSortedSet).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Cancels all pending messages on the handler, then searches the shown menus for menu by
     * identity. If it is found, a DeferredRunnable is scheduled 200 ms later carrying the next
     * shown menu, or null after the last one, with menu as the token so that onHoverExit for that
     * menu can remove it first. A menu that is not shown schedules nothing.
     */
    override fun requestSend(menu: MenuModel, item: MenuEntry) {
        val which = value as EventListener
        val handler = which.handler
        handler.removeCallbacksAndMessages(null)
        val shown = which.shownMenus
        val size = shown.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shown[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < shown.size) shown[index] as ShownMenu else null
        handler.postAtTime(DeferredRunnable(this, next, item, menu, 3), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun info(tag: String, msg: String) {
        log(LogLevel.INFO, msg)
    }

    /**
     * As in removeNode, an unattached node is only reported and then added anyway.
     */
    fun addNode(n: TreeNode) {
        if (!n.isAttached()) {
            Diagnostics.report("DepthSortedSet.add called on an unattached node")
        }
        val set = value as DepthSortedSet
        set.add(n)
    }

    companion object {
        @JvmField
        @Volatile
        var sharedInstance: DataHolder? = null

        /**
         * Encodes data as strict UTF-8 in chunks of at most 65536 chars, writes the bytes through
         * a CRC32-checked stream and returns the checksum. The output buffer is 262144 bytes, four
         * per input char, the most UTF-8 needs, so one chunk always fits. Malformed input such as
         * a lone surrogate throws instead of being replaced, and an empty string writes nothing
         * and returns 0.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUtf8WithCrc(
            file: FileOutputStream,
            data: String
        ): Long {
            val encoder = Charsets.UTF_8.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)

            val crc32 = CRC32()
            val crcStream: OutputStream = CheckedOutputStream(file, crc32)

            val buffer = CharArray(65536)
            val inBuffer = CharBuffer.wrap(buffer)
            val outBuffer = ByteBuffer.allocate(262144)

            // Characters left over from the previous chunk sit at the start of the buffer.
            var carried = 0
            var inOffset = 0
            while (true) {
                // Each chunk fills whatever the carried chars leave free, so 100000 chars with
                // nothing carried are read as 65536 and then 34464.
                val len = Math.min(65536 - carried, data.length - inOffset)
                val end = inOffset + len

                data.toCharArray(buffer, carried, inOffset, end)
                // End of input is signalled only with the final chunk, so a high surrogate at the
                // end of an earlier chunk stays unconsumed instead of raising an error.
                val isClosed = end == data.length

                inBuffer.position(0)
                inBuffer.limit(carried + len)

                // Encoding repeats until the encoder needs more input, and the output buffer is
                // written and cleared after every pass.
                do {
                    val result = encoder.encode(inBuffer, outBuffer, isClosed)
                    if (result.isError) {
                        result.throwException()
                    }
                    crcStream.write(outBuffer.array(), 0, outBuffer.position())
                    outBuffer.clear()
                } while (!result.isUnderflow)

                // Unconsumed chars, typically a high surrogate split from its pair, are moved to
                // the front to join the next chunk.
                carried = inBuffer.remaining()
                if (carried > 0) {
                    System.arraycopy(buffer, inBuffer.position(), buffer, 0, carried)
                }

                // After the last chunk, flush drains any remaining encoder state into the stream
                // before the checksum is read.
                if (end >= data.length) {
                    do {
                        val result = encoder.flush(outBuffer)
                        if (result.isError) {
                            result.throwException()
                        }
                        crcStream.write(outBuffer.array(), 0, outBuffer.position())
                        outBuffer.clear()
                    } while (!result.isUnderflow)
                    return crc32.value
                }
                inOffset = end
            }
        }

        /**
         * Turns a cache hit into a successful load result. The bitmap is wrapped in a
         * BitmapDrawable using the request context's resources, and the disk cache key and sampled
         * flag come from the hit's extras, with a missing sampled flag counting as false.
         */
        @JvmStatic
        fun createDrawResult(
            chain: ChainState?,
            request: LoadRequest,
            data: CacheKey,
            cached: CachedBitmap,
        ): LoadSuccess {
            val bitmap = cached.bitmap
            val resources = request.context.resources
            val bitmapDrawable = BitmapDrawable(resources, bitmap)

            val extras = cached.extras
            val drawableDiskCacheKey = extras["coil#disk_cache_key"] as? String
            val isDrawableSampled = extras["coil#is_sampled"] as? Boolean ?: false

            // True only when a chain is given and its placeholder was cached; a null chain gives
            // false.
            val skipMemoryCache = chain != null && chain.isPlaceholderCached

            return LoadSuccess(
                bitmapDrawable,
                request,
                1,
                data,
                drawableDiskCacheKey,
                isDrawableSampled,
                skipMemoryCache
            )
        }
    }
}
