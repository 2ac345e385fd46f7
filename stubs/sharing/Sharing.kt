// kotlinx.coroutines' stateIn pieces under the names the compiled sharing coroutine uses: the
// commands a subscription count gives (START while there are subscribers, else STOP: a policy
// with no delays), the test that drops the first STOPs, the commands' work run latest-first, the
// marker of no initial value, and the wait for a first subscriber.
package sharing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

@Suppress("UNUSED_PARAMETER")
class CommandTransform(@JvmField val started: SharingStarted, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, count: Any?) =
        collector.emit(if ((count as Int) > 0) SharingCommand.START else SharingCommand.STOP)
}

@Suppress("UNUSED_PARAMETER")
class CommandFilter(arity: Int, completion: Any?, kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(command: Any?) = command == SharingCommand.STOP
}

/** Runs [block] for each command, as collectLatest does. */
@Suppress("UNUSED_PARAMETER")
class LatestAction(private val block: suspend (Any?) -> Any?, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, command: Any?) {
        block(command)
    }
}

object SharingDefaults {
    @JvmField
    val NO_INITIAL_VALUE = Any()
}

@Suppress("UNUSED_PARAMETER")
class SubscriberPredicate(arity: Int, completion: Any?) : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int) = count > 0
}
