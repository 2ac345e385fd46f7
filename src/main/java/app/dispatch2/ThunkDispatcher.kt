/*
 * Bundles two dozen unrelated zero-argument actions into one Function0 whose invoke branches on an
 * integer code and casts target to the type that branch expects. Each instance is fixed at
 * construction, so target must match the type its kind's branch casts to, or invoke throws
 * ClassCastException. The branches range from resuming a coroutine and file-path helpers to a
 * focus-node search, a class-path scan that parses zip central directories, and a sweep over a
 * hash map's control bytes. Codes outside 0 to 24 fall to the else branch.
 */
package app.dispatch2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.graphics.painter.VectorPainter
import androidx.compose.ui.unit.Density
import com.revenuecat.purchases.ui.revenuecatui.customercenter.CustomerCenterActivity

import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.net.URI
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.Date

import logging.LogUtils
import org.json.JSONException
import org.json.JSONObject

import purchases.CustomerInfo
import xb.g5_2

/** Runs one of several small deferred actions, chosen by [kind], against [target]. */
class ThunkDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    /**
     * Wraps a plain block with code 20, whose branch runs the block and returns Unit, discarding
     * the block's own result.
     */
    constructor(block: Function0<*>) : this(block, 20)

    /**
     * Returns whatever the selected branch yields, such as true, Unit, a File, a JSONObject, a
     * String, a BigInteger or a list; both fields are vals, so repeated calls repeat the same
     * branch and its side effects.
     */
    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                val continuation = (target as m0.h2_2).b
                // Resuming only while the continuation is active stops a second call, or one after
                // cancellation, from resuming it again, which would throw; the branch returns true
                // either way.
                if (continuation.isActive) continuation.resumeWith(Result.success(m0.r2_2.Dismissed))
                return true
            }

            1 -> {
                val ctx = (target as com.google.android.gms.internal.firebase_auth_api.x1_2).b as Context
                // A null cacheDir yields null instead of a File, so callers must handle a missing
                // directory.
                return ctx.cacheDir?.let { File(it, "rc_paywall_fonts") }
            }

            2 -> {
                val file = target as File
                // The shared set is keyed by absolute path and guarded by activeFilesLock, so the
                // removal uses the same key form and the same lock as any other code touching that
                // set.
                synchronized(n4.SingleProcessDataStore.activeFilesLock) { n4.SingleProcessDataStore.activeFiles.remove(file.absolutePath) }
                return Unit
            }

            3 -> {
                // A blank payload and one that fails to parse both end as an empty JSONObject, so
                // this branch never returns null; only the parse failure is logged, with the raw
                // payload and the exception.
                val payload = (target as oc.PayloadEvent).h.takeIf { !it.isBlank() }
                return if (payload != null) {
                    (try {
                        JSONObject(payload)
                    } catch (e: JSONException) {
                        LogUtils.a.l("[Purchases] - ERROR", "Failed to parse payload as JSON: $payload", e)
                        null
                    }) ?: JSONObject()
                } else {
                    JSONObject()
                }
            }

            // Bumps the counter held by h by one, but only while it still equals k; with k = 4 and
            // h.h() = 4 it becomes 5, while h.h() = 5 is left alone, so repeated calls add at most
            // one.
            4 -> {
                (target as VectorPainter).run { if (k == h.h()) h.i(h.h() + 1) }
                return Unit
            }

            5 -> {
                val file = (target as () -> Any?).invoke() as File
                // substringAfterLast with an empty default makes a name without a dot fail the
                // check; "settings.preferences_pb" passes, while "settings.pb" and "settings"
                // raise IllegalStateException with the message below.
                check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension" +
                        " for Preferences file: preferences_pb"
                }
                // absoluteFile resolves a relative path against the working directory; the file
                // name itself is unchanged.
                return file.absoluteFile
            }

            6 -> {
                // rc.d_2.a() runs before the target's data is read, so any effect it has is in
                // place first.
                rc.d_2.a()
                val data = (target as rc.d_2).a
                val json = rc.c_2.a(hc.c0_2.a.c(rc.q0_2.a, data)).toString()
                // The hash covers the UTF-8 bytes of the JSON text, so any change in key order or
                // formatting changes the result; each of the 32 digest bytes is mapped by rc.b_2.c
                // and joined with no separator.
                return MessageDigest.getInstance("SHA-256")
                    .digest(json.toByteArray(Charsets.UTF_8))
                    .joinToString("", transform = rc.b_2.c)
            }

            7 -> {
                val ctx = ((target as mh.f).a as View).context
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the context comes
                // from the View held in mh.f.a.
                return ctx.getSystemService("input_method") as InputMethodManager
            }

            // Passing false builds a connection that is not marked as a full editor.
            8 -> return BaseInputConnection((target as s2.z_2).a, false)

            9 -> {
                (target as sf.e_2).l()
                return Unit
            }

            10 -> return t.e_2.m((target as bj.d0_2).n())

            // Invokes the callback stored in v and reports true whatever it did.
            11 -> {
                (target as u.d_2).v.invoke()
                return true
            }

            // Searches for a focus target from requester.a. The first loop follows the node itself
            // and, through delegating nodes, any delegates whose c has bit 1024; only when that
            // yields nothing are children walked. The first h1.u_2 met decides the result: L0(7)
            // when its I0().a is set, otherwise h1.f.i(node, 7, onFound).
            12 -> {
                val requester = target as u.z_2
                val onFound = h1.m_2.e
                var node: androidx.compose.ui.Modifier.Node? = requester.a
                var stack: s0.e_2? = null
                // First look for a focus target on this node itself, expanding delegating nodes.
                while (true) {
                    if (node == null) {
                        // Nothing found on the node itself: search its children breadth-wise.
                        if (!requester.a.n) {
                            // y1.a_2.b is called with the unattached-node message when
                            // requester.a.n is false; the walk below runs only if that call
                            // returns.
                            y1.a_2.b("visitChildren called on an unattached node")
                        }
                        // branches works as a stack seeded with 16 slots; when self.f_3 is null it
                        // is filled from self through b2.f.b, otherwise f_3 alone is pushed.
                        val branches = s0.e_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                        val self = requester.a
                        val firstChild = self.f_3
                        if (firstChild == null) {
                            b2.f.b(branches, self)
                        } else {
                            branches.c(firstChild)
                        }
                        var found = false
                        search@ while (true) {
                            // Items come off the end of branches, so the most recently pushed node
                            // is examined next; an empty stack ends the search with false.
                            var size = branches.c
                            if (size == 0) {
                                found = false
                                break@search
                            }
                            size--
                            val popped = branches.l(size) as androidx.compose.ui.Modifier.Node
                            // A popped node whose d lacks bit 1024 is not inspected itself; b2.f.b
                            // adds what it yields from that node and the loop pops again.
                            if ((popped.d and 1024) == 0) {
                                b2.f.b(branches, popped)
                                continue@search
                            }
                            var child: androidx.compose.ui.Modifier.Node? = popped
                            // Walks popped and the nodes linked by f_3 up to the first whose c has
                            // bit 1024. Only that node is expanded, and the siblings loop is left
                            // after it even when no target turns up, so the outer loop pops the
                            // next branch.
                            siblings@ while (child != null) {
                                if ((child.c and 1024) != 0) {
                                    var pending: s0.e_2? = null
                                    while (child != null) {
                                        if (child is h1.u_2) {
                                            // The first h1.u_2 reached here ends the whole search,
                                            // and its decision is the result even when it is
                                            // false.
                                            found = if (child.I0().a) child.L0(7) else h1.f.i(child, 7, onFound)
                                            break@search
                                        }
                                        if ((child.c and 1024) != 0 && child is b2.m_2) {
                                            var delegate = child.p
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.c and 1024) != 0) {
                                                    // Delegate expansion mirrors the first loop: one
                                                    // matching delegate replaces child and the loop
                                                    // restarts on it, while two or more are all pushed
                                                    // onto pending along with child, and the next node
                                                    // is then popped through b2.f.f.
                                                    if (++count == 1) {
                                                        child = delegate
                                                    } else {
                                                        val next = pending ?: s0.e_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                        if (child != null) {
                                                            next.c(child)
                                                            child = null
                                                        }
                                                        next.c(delegate)
                                                        pending = next
                                                    }
                                                }
                                                delegate = delegate.f_3
                                            }
                                            if (count == 1) continue
                                        }
                                        child = b2.f.f(pending)
                                    }
                                    break@siblings
                                }
                                child = child.f_3
                            }
                        }
                        return found
                    }
                    // A node that is not a target either descends into its delegates or takes the
                    // next node from stack through b2.f.f; once that gives null, the children
                    // search above starts.
                    if (node !is h1.u_2) {
                        if ((node.c and 1024) != 0 && node is b2.m_2) {
                            var delegate = node.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 1024) != 0) {
                                    if (++count == 1) {
                                        // With one matching delegate, node moves straight to it
                                        // and count == 1 restarts the loop. From the second on,
                                        // the current node and each further delegate go onto
                                        // stack: three matching delegates leave node null and all
                                        // three on stack.
                                        node = delegate
                                    } else {
                                        val next = stack ?: s0.e_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                        if (node != null) {
                                            next.c(node)
                                            node = null
                                        }
                                        next.c(delegate)
                                        stack = next
                                    }
                                }
                                delegate = delegate.f_3
                            }
                            if (count == 1) continue
                        }
                        node = b2.f.f(stack)
                        continue
                    }
                    // The first h1.u_2 reached from the node itself decides the answer, and the
                    // children are never examined.
                    return if (node.I0().a) node.L0(7) else h1.f.i(node, 7, onFound)
                }
            }

            13 -> return (target as u1.d_2).d
            14 -> return (target as u1.g_2).H0()

            15 -> {
                val host = target as q2.i0_2
                val loader = host.b as ClassLoader
                // Both classes are loaded through host.b; ClassNotFoundException and
                // NoSuchMethodException are not caught here and reach the caller.
                val provider = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val method = provider.getDeclaredMethod("getWindowExtensions")
                val extensions = (host.b as ClassLoader)
                    .loadClass("androidx.window.extensions.WindowExtensions")
                // True only when getWindowExtensions is public and its declared return type is
                // exactly the WindowExtensions class from the same loader; a subclass or a class
                // from another loader compares unequal.
                return method.returnType == extensions &&
                    Modifier.isPublic(method.modifiers)
            }

            16 -> {
                val h = target as v5.h_2
                // Packs the three values as a·2^64 + b·2^32 + c when b and c fit in 32 unsigned
                // bits; a = 1, b = 2, c = 3 gives 18446744082299486211.
                return BigInteger.valueOf(h.a)
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(h.b))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(h.c))
            }

            17 -> {
                val host = target as va.r_2
                val app = host.b as Application
                val parent = app.cacheDir
                val name = host.c as String
                val dir = File(parent, name)
                // mkdirs also creates missing parent directories; an existing directory is reused
                // as it is.
                if (!dir.exists()) dir.mkdirs()
                return dir
            }

            18 -> {
                val screen = target as w.b1_2
                // The Density comes from the screen node through b2.f.i with key c2.s1_2.h, is
                // wrapped in q2.i0_2 and t.w_2, and replaces whatever screen.C.a held.
                val stateMachine = b2.f.i(screen, c2.s1_2.h) as Density
                val holder = screen.C
                val host = q2.i0_2(stateMachine)
                holder.a = t.w_2(host)
                return Unit
            }

            19 -> {
                val handler = target as kd.ReceiveCustomerInfoCallback
                // Builds a placeholder CustomerInfo with empty maps, a subscriber JSON holding
                // empty subscriptions and non_subscriptions objects, and one timestamp for both
                // dates; the escaped dollar keeps the user string a literal rather than a Kotlin
                // string template.
                val now = Date()
                val info = xb.f0_2(emptyMap(), g5_2.NOT_REQUESTED)
                val resp = JSONObject().apply {
                    put("subscriber", JSONObject().apply {
                        put("subscriptions", JSONObject())
                        put("non_subscriptions", JSONObject())
                    })
                }
                handler.e(
                    CustomerInfo(
                        info,
                        emptyMap(),
                        emptyMap(),
                        now,
                        3,
                        now,
                        "\$RC_PREVIEW_MODE_USER",
                        null,
                        null,
                        resp,
                        xb.c0_2.a(),
                        true,
                    ),
                )
                return Unit
            }

            20 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            21 -> {
                val activity: Activity = target as CustomerCenterActivity
                // -1 is Activity.RESULT_OK and is set before finish so the calling activity
                // receives it.
                activity.setResult(-1)
                activity.finish()
                return Unit
            }

            22 -> {
                val loader = target as ClassLoader
                // Collects class-path roots: directories from getResources(""), then jar files
                // found through their manifests; the returned list keeps directories first.
                val urls = loader.getResources("")
                // Directory roots on the class path.
                val dirs = ArrayList<Pair<Any, Any>>().apply {
                    for (url in Collections.list(urls)) {
                        // Only file: URLs become directory roots; other protocols are dropped.
                        val fileDir = if (url.protocol != "file") {
                            null
                        } else {
                            Pair(wj.m_2.a, xk.b_2.b(File(url.toURI())))
                        }
                        if (fileDir != null) add(fileDir)
                    }
                }
                val manifests = loader.getResources("META-INF/MANIFEST.MF")
                // Jar roots, each opened as a zip file system.
                val jars = ArrayList<Pair<Any, Any>>().apply {
                    for (url in Collections.list(manifests)) {
                        val raw = url.toString()
                        val f = if (raw.startsWith("jar:file:")) {
                            val sep = raw.lastIndexOf("!")
                            if (sep != -1) {
                                // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, lastIndexOf
                                // finds the "!" and substring(4, sep) drops "jar:", leaving
                                // file:/libs/a.jar; URLs without "!" or not starting with
                                // jar:file: are skipped.
                                val zipPath = xk.b_2.b(File(URI.create(raw.substring(4, sep))))
                                val fileSystem = wj.m_2.a
                                val zip = fileSystem.j(zipPath).use { handle ->
                                    // Scan backwards for the end of central directory record.
                                    var scanOffset = handle.size() - 22
                                    if (scanOffset < 0L) {
                                        throw IOException("not a zip: size=" + handle.size())
                                    }
                                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                    var record: lg.d0_2
                                    var commentByteCount: Int
                                    while (true) {
                                        val source = wj.b_2.d(handle.a(scanOffset))
                                        try {
                                            if (source.e() == 101010256) {
                                                val diskNumber = source.g().toInt() and 0xffff
                                                val diskWithCentralDir = source.g().toInt() and 0xffff
                                                val entryCount = (source.g().toInt() and 0xffff).toLong()
                                                val totalEntryCount = source.g().toInt() and 0xffff
                                                // Archives spread over several disks are rejected:
                                                // both disk fields must be 0 and the two entry
                                                // counts must agree.
                                                if (entryCount != totalEntryCount.toLong() ||
                                                    diskNumber != 0 || diskWithCentralDir != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 4-byte central directory size; the
                                                // following offset is masked with 0xffffffffL so
                                                // values above 2^31 stay positive.
                                                source.skip(4L)
                                                val centralDirectoryOffset = source.e().toLong() and 0xffffffffL
                                                commentByteCount = source.g().toInt() and 0xffff
                                                record = lg.d0_2(commentByteCount, entryCount, centralDirectoryOffset)
                                                // source.n is called with the comment length before
                                                // the loop exits.
                                                source.n(commentByteCount.toLong())
                                                break
                                            }
                                        } finally {
                                            source.close()
                                        }
                                        scanOffset--
                                        if (scanOffset < stopOffset) {
                                            throw IOException("not a zip: end of central directory signature not found")
                                        }
                                    }
                                    // A zip64 locator, if present, replaces the record read above.
                                    val locatorOffset = scanOffset - 20
                                    // The 20-byte locator sits just before the end record and is
                                    // looked for only when scanOffset - 20 is above zero.
                                    if (locatorOffset > 0L) {
                                        wj.b_2.d(handle.a(locatorOffset)).use { locator ->
                                            if (locator.e() == 117853008) {
                                                val diskWithCentralDir = locator.e()
                                                val zip64RecordOffset = locator.f()
                                                // Besides the disk check, the third field must read
                                                // 1, the total disk count, or the archive counts as
                                                // spanned.
                                                if (locator.e() != 1 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                wj.b_2.d(handle.a(zip64RecordOffset)).use { zip64 ->
                                                    val signature = zip64.e()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + xj.b_2.c(101075792) +
                                                                " but was " + xj.b_2.c(signature),
                                                        )
                                                    }
                                                    zip64.skip(12L)
                                                    val diskNumber = zip64.e()
                                                    val diskWithCentralDirStart = zip64.e()
                                                    val entryCount = zip64.f()
                                                    if (entryCount != zip64.f() ||
                                                        diskNumber != 0 || diskWithCentralDirStart != 0
                                                    ) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64.skip(8L)
                                                    val centralDirectoryOffset = zip64.f()
                                                    // Only the entry count and central directory offset
                                                    // come from the zip64 record; the comment length
                                                    // from the 32-bit record is kept.
                                                    record = lg.d0_2(commentByteCount, entryCount, centralDirectoryOffset)
                                                }
                                            }
                                        }
                                    }
                                    val entries = ArrayList<xj.g_2>()
                                    // Reading starts at record.b and record.a headers are read;
                                    // each must point to a local header before the central
                                    // directory, or the archive is rejected as bad.
                                    wj.b_2.d(handle.a(record.b)).use { source ->
                                        var index = 0L
                                        while (index < record.a) {
                                            val entry = xj.b_2.d(source)
                                            if (entry.g >= record.b) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Entries are kept only when xj.e_2.a accepts their a
                                            // field; the others are read and dropped.
                                            if (xj.e_2.a(entry.a)) {
                                                entries.add(entry)
                                            }
                                            index++
                                        }
                                    }
                                    // use closes the handle once the entries are collected; the
                                    // k0_2 built here takes zipPath, the file system and the
                                    // entries shaped by xj.b_2.b.
                                    wj.k0_2(zipPath, fileSystem, xj.b_2.b(entries))
                                }
                                Pair(zip, xj.f.c)
                            } else null
                        } else null
                        if (f != null) add(f)
                    }
                }
                return dirs + jars
            }

            // Appends ".subscriberAttributes" to the string from a.m(); "abc" gives
            // "abc.subscriberAttributes".
            23 -> return (target as bc.t_2).a.m() + ".subscriberAttributes"

            24 -> {
                val cp = target as z1.c0_2
                // k() runs only when f.value is false and c is non-null; f.value must hold a
                // Boolean or the cast throws.
                if (!(cp.f.value as Boolean)) cp.c?.k()
                return Unit
            }

            else -> {
                val owner = (target as z1.g1_2).a()
                val band = owner.a
                val threshold = (band.o() as s0.b_2).a.c
                // Work happens only when owner.n differs from the value read through band; equal
                // values return Unit without touching any node.
                if (owner.n != threshold) {
                    val nodes = owner.f.c
                    val words = owner.f.a
                    val last = words.size - 2
                    // Walk the occupied slots of the map, eight control bytes per word.
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            var bits = words[i]
                            // A word is skipped only when every control byte has its high bit set
                            // and its low bit clear; otherwise it is scanned, and bytes below 128
                            // mark the slots whose nodes get d = true.
                            if ((bits.inv() shl 7 and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For words before last, i - last is negative, its inverse
                                // non-negative and the shift yields 0, so count is 8; at i == last
                                // the inverse is -1, the shift yields 1 and only 7 slots are read.
                                val count = 8 - ((i - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The node index is i * 8 + slot, so word 2, slot 3 is node
                                    // 19; shifting right by 8 brings the next control byte into
                                    // the low byte.
                                    if ((bits and 0xffL) < 128L) {
                                        (nodes[(i shl 3) + slot] as z1.c0_2).d = true
                                    }
                                    bits = bits shr 8
                                }
                                // A count below 8 occurs only on the final word, so the loop ends
                                // there.
                                if (count != 8) break
                            }
                            if (i == last) break
                            i++
                        }
                    }

                    // When band.g is set, W is called unless band.F.e is true; otherwise Y is
                    // called unless band.q() is true; both calls get false and 7.
                    if (band.g != null) {
                        if (!band.F.e) b2.i0_2.W(band, false, 7)
                    } else if (!band.q()) {
                        b2.i0_2.Y(band, false, 7)
                    }
                }
                return Unit
            }
        }
    }
}
