// Stand-in for Firestore's FieldPath, SetOptions, Source and the write preconditions.
package com.google.firebase.firestore

class FieldPath(val segments: List<String>) {
    /** The path as the user data reader keeps it. */
    val internalPath: model.DocumentFieldPath get() = model.DocumentFieldPath(segments)

    override fun equals(other: Any?) = other is FieldPath && other.segments == segments

    override fun hashCode() = segments.hashCode()

    override fun toString() = segments.joinToString(".")

    companion object {
        /** The path of a dot-separated field name, such as "address.city". */
        @JvmStatic
        fun b(path: String): FieldPath {
            require(path.isNotEmpty() && path.split('.').none(String::isEmpty)) {
                "Invalid field path ($path). Paths must not be empty, begin with '.', end with '.', or contain '..'"
            }
            return FieldPath(path.split('.'))
        }

        /** b(path), under the name the user data reader uses. */
        @JvmStatic
        fun fromDotted(path: String) = b(path)

        @JvmStatic
        fun of(vararg segments: String) = FieldPath(segments.toList())
    }
}

/** How a set treats the fields that its data leaves out: replaced, all merged, or only [fields] merged. */
class SetOptions private constructor(val merge: Boolean, val fields: List<FieldPath>?) {
    companion object {
        @JvmField
        val c = SetOptions(false, null)

        @JvmField
        val d = SetOptions(true, null)

        @JvmStatic
        fun a(fields: List<FieldPath>) = SetOptions(true, fields)
    }
}

enum class Source { DEFAULT, SERVER, CACHE }

/** A write's precondition: none, or that the document exists. */
class Precondition private constructor(val exists: Boolean?) {
    companion object {
        @JvmField
        val c = Precondition(null)

        @JvmStatic
        fun a(exists: Boolean) = Precondition(exists)
    }
}
