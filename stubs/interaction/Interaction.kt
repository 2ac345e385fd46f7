// Compose's interaction registry under the names the code uses in this package: interactions held
// until released.
package interaction

class InteractionRecord

class InteractionRegistry {
    val held = ArrayList<InteractionRecord>()

    fun release(record: InteractionRecord) {
        held.remove(record)
    }
}

typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
