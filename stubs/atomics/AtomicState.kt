// DataStore's actor's count of the messages not yet consumed (from 0), made by kind.
package atomics

import java.util.concurrent.atomic.AtomicInteger

class AtomicState(@JvmField val kind: Int) {
    @JvmField
    val count = AtomicInteger()
}
