// Kotlin's platform random (a kotlin.random.Random over a java.util.Random) under the name the
// first commit uses.
package random

/**
 * Forwards each kotlin.random.Random call to the java.util.Random from getRandom, except
 * nextLong(from, until), which goes to nextLongInRange.
 */
abstract class BasePlatformRandom : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random

    abstract fun nextLongInRange(from: Long, until: Long): Long

    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextLong(from: Long, until: Long): Long = nextLongInRange(from, until)

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextDouble(): Double = getRandom().nextDouble()

    override fun nextFloat(): Float = getRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { getRandom().nextBytes(it) }
}
