// Stand-in for okio's buffered source under the obfuscated name the zip reader calls: a byte, or a
// little-endian int (e).
package wj

interface b0_2 {
    fun readByte(): Byte
    fun e(): Int
}
