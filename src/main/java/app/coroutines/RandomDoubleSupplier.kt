package app.coroutines

import kotlin.random.Random

/** Supplies a random factor in [0.75, 1.25). */
object RandomDoubleSupplier : Function0<Double> {

    /**
     * The upper bound is exclusive. Scaling 4.0 by this gives 3.0 up to just under 5.0.
     */
    override fun invoke(): Double = Random.nextDouble(
        0.75,
        1.25,
    )
}
