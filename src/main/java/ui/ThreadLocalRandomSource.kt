/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, both as bounded longs and
 * as a Random instance.
 */
package ui

import random.BasePlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BasePlatformRandom() {
    override fun nextLongInRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
