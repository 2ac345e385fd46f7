// A Compose dialog's screen state as SharePlusHandler kind 21 starts it (initial).
package states

class ScreenState private constructor(@JvmField val name: String) {
    companion object {
        @JvmField
        val initial = ScreenState("initial")
    }
}
