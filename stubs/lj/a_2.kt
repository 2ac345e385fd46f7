// kotlinx.serialization's KSerializer under its obfuscated name: e is its descriptor.
package lj

interface a_2 {
    fun e(): nj.f
}
