// Stand-ins for okio's file system pieces under the obfuscated names the resource roots use: the
// system file system (m_2.a; j opens a file handle), a handle (size, a: a source at an offset), a
// buffered source over it (b_2.d; e, g, f read little-endian ints, shorts and longs, n skips; the
// zip64 extra field reads its longs as readOffset, ZipReader) and a
// zip file's file system over its entries (k0_2).
package wj

import okio.buffer

object m_2 {
    @JvmField
    val a = SystemFileSystem()
}

class SystemFileSystem {
    fun j(path: okio.Path) = Handle(okio.FileSystem.SYSTEM.openReadOnly(path))
}

class Handle(private val handle: okio.FileHandle) : java.io.Closeable {
    fun size(): Long = handle.size()

    fun a(offset: Long): okio.Source = handle.source(offset)

    override fun close() = handle.close()
}

object b_2 {
    @JvmStatic
    fun d(source: okio.Source) = BufferedSource(source.buffer())
}

class BufferedSource(private val source: okio.BufferedSource) : java.io.Closeable, b0_2 {
    override fun readByte(): Byte = source.readByte()
    override fun e(): Int = source.readIntLe()
    fun g(): Short = source.readShortLe()
    fun f(): Long = source.readLongLe()
    fun readOffset(): Long = source.readLongLe()
    fun skip(count: Long) = source.skip(count)
    fun n(count: Long) = source.skip(count)
    fun readUtf8(count: Long): String = source.readUtf8(count)
    override fun close() = source.close()
}

typealias ZipReader = BufferedSource

/** A zip file as a file system: its path, the file system it is in, and its entries by path. */
class k0_2(val zipPath: okio.Path, val fileSystem: SystemFileSystem, val entries: Map<okio.Path, xj.g_2>)
