// Stand-ins for Firestore's field mask and field transforms under the names the user data reader uses.
package mutation

import model.DocumentFieldPath

class FieldMask(@JvmField val fields: Set<*>)

class FieldTransform(@JvmField val fieldPath: DocumentFieldPath, val operation: Any)

class ServerTimestampTransform private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ServerTimestampTransform()
    }
}

class ArrayUnionTransform(val elements: List<*>)

class ArrayRemoveTransform(val elements: List<*>)

class IncrementTransform(val operand: Any?)
