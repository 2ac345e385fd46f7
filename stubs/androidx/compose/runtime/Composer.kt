// Stand-in for the Jetpack Compose runtime: a composer that never skips. It runs every group's
// content, keeps remembered values by call position across compositions (in a keyed group, by
// position within the group), records the nodes that layouts emit as a plain tree, and composes
// again when a state it read is written. Nothing is drawn.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class Composable

/** One emitted node: a layout, a text, an image or a clickable control, with its children. */
class Node(var kind: String, var modifier: Modifier = Modifier) {
    var text: String? = null
    var description: String? = null
    var onClick: (() -> Unit)? = null
    var enabled = true
    var selected: Boolean? = null
    val children = ArrayList<Node>()
    var measurePolicy: Any? = null
    var locals: Map<CompositionLocal<*>, Any?> = emptyMap()
    var compositeKeyHash = 0

    /** The linked ranges of a text: what each shows and where it goes. */
    var links: List<Pair<String, Any>> = emptyList()

    fun texts(): List<String> = listOfNotNull(text) + children.flatMap { it.texts() }

    fun render(indent: String = ""): String = buildString {
        append(indent).append(kind)
        text?.let { append(" \"").append(it).append('"') }
        description?.let { append(" (").append(it).append(')') }
        if (onClick != null) append(if (enabled) " [clickable]" else " [disabled]")
        if (selected == true) append(" [selected]")
        children.forEach { append('\n').append(it.render("$indent  ")) }
    }
}

class Composer(private val content: (Composer) -> Unit) {
    private var slots = ArrayList<Any?>()
    private var cursor = 0
    private val keyed = HashMap<Any?, ArrayList<Any?>>()
    private val nodes = ArrayList<Node>()
    private val pendingEffects = ArrayList<() -> Unit>()
    private val locals = HashMap<CompositionLocal<*>, Any?>()
    private var invalid = true
    private var busy = false
    var root = Node("Root")
        private set
    val scope = CoroutineScope(SupervisorJob() + MainDispatcher)

    /** Composes until no state read during composition or by a started effect has changed. */
    fun recompose() {
        invalid = true
        if (busy) return
        busy = true
        try {
            while (invalid) {
                invalid = false
                val previous = current
                current = this
                cursor = 0
                root = Node("Root")
                nodes.clear()
                nodes.add(root)
                try {
                    content(this)
                } finally {
                    current = previous
                }
                val effects = ArrayList(pendingEffects)
                pendingEffects.clear()
                effects.forEach { it() }
            }
        } finally {
            busy = false
        }
    }

    /** A keyed group: what [content] remembers is kept under [key], whatever is composed around it. */
    fun <T> group(key: Any?, content: () -> T): T {
        val outer = slots
        val outerCursor = cursor
        slots = keyed.getOrPut(key) { ArrayList() }
        cursor = 0
        try {
            return content()
        } finally {
            slots = outer
            cursor = outerCursor
        }
    }

    fun rememberedValue(): Any? = if (cursor < slots.size) slots[cursor++] else Empty.also {
        slots.add(Empty)
        cursor++
    }

    fun updateRememberedValue(value: Any?) {
        slots[cursor - 1] = value
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != Empty && old == value) return false
        updateRememberedValue(value)
        return true
    }

    fun <T> provide(local: CompositionLocal<T>, value: T) {
        locals[local] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> consume(local: CompositionLocal<T>): T =
        if (locals.containsKey(local)) locals[local] as T else local.defaultValue()

    /** shouldExecute: this composer never skips, so every group runs. */
    fun P(changed: Int, dirty: Boolean) = true

    /** skipping: never. */
    fun B() = false

    /** skipToGroupEnd: nothing is skipped, so there is nothing to do. */
    fun S() = Unit

    /** consume, as compiled code calls it. */
    fun j(local: CompositionLocal<*>): Any? = consume(local)

    /** inserting: this composer builds its tree anew each time, so every node is inserted. */
    @JvmField
    val S = true

    /** rememberedValue and updateRememberedValue, as compiled code calls them. */
    fun M() = rememberedValue()
    fun j0(value: Any?) = updateRememberedValue(value)

    /** changed, as compiled code calls it. */
    fun f(value: Any?) = changed(value)

    /** currentCompositionLocalMap */
    fun l(): Map<CompositionLocal<*>, Any?> = HashMap(locals)

    /** currentCompositeKeyHash: where in the composition the caller is. */
    val compositeKeyHash get() = cursor * 31 + nodes.size

    /** The changed checks as compiled code calls them, by the value's type. */
    fun d(value: Int) = changed(value)
    fun e(value: Long) = changed(value)
    fun g(value: Boolean) = changed(value)
    fun h(value: Any?) = changed(value)
    fun changedInstance(value: Any?) = changed(value)

    /** Groups: this composer keeps values by call position, so a group only marks the code. */
    fun startReplaceGroup(key: Int) = Unit
    fun startMovableGroup(key: Int, dataKey: Any?) = Unit
    fun end(isNode: Boolean) = q(isNode)
    fun Y(key: Int) = Unit
    fun W(key: Int, dataKey: Any?) = Unit

    /** startRestartGroup and endRestartGroup: the scope keeps how to call the group again. */
    fun a0(key: Int) = Unit
    fun s(): RestartScope = RestartScope()

    /** startDefaults and endDefaults; defaults are always computed anew (z: defaultsInvalid). */
    fun U() = Unit
    fun r() = Unit
    fun z() = true

    /** skipping and skipToGroupEnd under their readable names. */
    val skipping get() = false
    fun skipping() = false
    fun isSkipping() = false
    fun skipToGroupEnd() = Unit

    /** compoundKeyHash */
    val T get() = compositeKeyHash

    /** startReusableNode: nodes are not reused, so nothing to do. */
    fun c0() = Unit

    /** createNode: emits the node [factory] makes and builds it until [q] ends it. */
    fun k(factory: () -> Node) {
        val node = factory()
        nodes.last().children.add(node)
        nodes.add(node)
    }

    /** useNode: never reached, as every node is inserted; builds a new one like [k]. */
    fun m0() = k { Node("Layout") }

    /** The node being built. */
    fun currentNode(): Node = nodes.last()

    /** Applies [block] to the node being built. */
    fun <T> apply(value: T, block: Node.(T) -> Unit) = nodes.last().block(value)

    /** Ends a group; a node group also ends the node being built. */
    fun q(isNode: Boolean) {
        if (isNode) nodes.removeAt(nodes.size - 1)
    }

    /** Emits [node] under the node being built and runs [content] inside it. */
    fun emit(node: Node, content: () -> Unit = {}) {
        k { node }
        try {
            content()
        } finally {
            q(true)
        }
    }

    /** Starts [block] once composition has been applied. */
    fun afterComposition(block: () -> Unit) {
        pendingEffects.add(block)
    }

    private val disposers = ArrayList<DisposableEffectHolder>()

    internal fun keep(holder: DisposableEffectHolder) {
        disposers.add(holder)
    }

    fun dispose() {
        scope.cancel()
        disposers.forEach { it.dispose() }
        disposers.clear()
    }

    object Empty {
        override fun toString() = "Empty"
    }

    companion object {
        /** The composer that is composing on this thread, if any. */
        var current: Composer? = null
            internal set
    }
}

/** A restart group's scope: [d] calls the group again with the arguments it had. */
class RestartScope {
    @JvmField
    var d: Function2<*, *, *>? = null
}

/** Resumes coroutines on the main looper, like the UI thread that Compose runs effects on; a delay is a message it handles after that time. */
@OptIn(InternalCoroutinesApi::class)
object MainDispatcher : CoroutineDispatcher(), Delay {
    private val handler = Handler(Looper.getMainLooper())
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { continuation.resume(Unit) }
        handler.postDelayed(resume, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}

val currentComposer: Composer
    get() = Composer.current ?: error("Not in composition")

fun <T> key(key1: Any?, block: () -> T): T = currentComposer.group(key1, block)

inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

inline fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1), calculation) }

inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1) or changed(key2), calculation) }

inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.run { cache(keys.fold(false) { invalid, key -> changed(key) or invalid }, calculation) }

@Suppress("UNCHECKED_CAST")
inline fun <T> Composer.cache(invalid: Boolean, calculation: () -> T): T {
    val value = rememberedValue()
    if (!invalid && value !== Composer.Empty) return value as T
    return calculation().also { updateRememberedValue(it) }
}

/** Runs [block] on a coroutine when it first composes and again whenever a key changes. */
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2)
    val old = composer.rememberedValue()
    if (!invalid && old !== Composer.Empty) return
    (old as? Effect)?.job?.cancel()
    val effect = Effect()
    composer.updateRememberedValue(effect)
    composer.afterComposition {
        effect.job = composer.scope.launch(start = CoroutineStart.UNDISPATCHED, block = block)
    }
}

/** What a disposable effect gives back: called when the effect leaves or its key changes. */
interface DisposableEffectResult {
    fun dispose()
}

object DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit) = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

internal class DisposableEffectHolder {
    var result: Any? = null

    fun dispose() {
        (result as? DisposableEffectResult)?.dispose()
        result = null
    }
}

/** Runs [effect] once composition is applied and again when [key1] changes, disposing what it gave before. */
fun DisposableEffect(key1: Any?, effect: (DisposableEffectScope) -> Any?) {
    val composer = currentComposer
    val invalid = composer.changed(key1)
    val old = composer.rememberedValue()
    if (!invalid && old !== Composer.Empty) return
    (old as? DisposableEffectHolder)?.dispose()
    val holder = DisposableEffectHolder()
    composer.updateRememberedValue(holder)
    composer.afterComposition {
        holder.result = effect(DisposableEffectScope)
        composer.keep(holder)
    }
}

private class Effect {
    var job: Job? = null
}

fun updateChangedFlags(flags: Int): Int = flags

abstract class CompositionLocal<T>(internal val defaultValue: () -> T) {
    val current: T
        @Composable get() = currentComposer.consume(this)
}

class ProvidableCompositionLocal<T>(defaultValue: () -> T) : CompositionLocal<T>(defaultValue)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)
