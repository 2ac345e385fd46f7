package purchases.internal

import purchases.internal.PointerIcon

/** A pointer icon backed by a raw Android `PointerIcon` type id. */
class AndroidPointerIcon(val type: Int) : PointerIcon {

    /**
     * Equality is exact class plus type id, so subclasses never compare equal to this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
