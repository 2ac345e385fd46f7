/*
 * Identifies a back handler by the pair of its owner and composite key, so two instances are equal
 * exactly when both parts are equal.
 */
package backhandler

import markers.Divider

internal class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : Divider() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackHandlerInfo) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        if (compositeKey != other.compositeKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // Combining both fields with the 31 multiplier keeps hashCode consistent with equals.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String = "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
