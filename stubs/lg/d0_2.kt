// Stand-in for okio's zip end of central directory record: the comment's length, the entry count (a) and the central directory's offset (b).
package lg

class d0_2(@JvmField val commentByteCount: Int, @JvmField val a: Long, @JvmField val b: Long)
