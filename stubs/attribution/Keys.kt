// Stand-ins for the purchases SDK core's subscriber attribute keys of device identifiers.
package attribution

class AdIdKey private constructor(val key: String) {
    companion object {
        @JvmField
        val INSTANCE = AdIdKey("\$advertisingId")
    }
}

class FlagKey1 private constructor(val key: String) {
    companion object {
        @JvmField
        val INSTANCE = FlagKey1("\$ipCollection")
    }
}

class FlagKey2 private constructor(val key: String) {
    companion object {
        @JvmField
        val INSTANCE = FlagKey2("\$deviceVersionCollection")
    }
}
