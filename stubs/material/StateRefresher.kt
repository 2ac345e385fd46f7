// A Compose material holder under the name the code uses, whose identity no caller settles: a
// posted task refreshes it.
package material

interface StateRefresher {
    companion object {
        @JvmStatic
        fun refresh(refresher: StateRefresher) = Unit
    }
}

/** Imported by a merged lambda whose body reads nothing of it. */
interface ScrollPosition
