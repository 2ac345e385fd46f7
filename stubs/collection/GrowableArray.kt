// Compose's MutableVector under the name the code uses: an array that doubles when full, with the
// entries in use at the front.
package collection

class GrowableArray<T>(var content: Array<T>) {
    var size = 0
        private set

    fun add(element: T) {
        @Suppress("UNCHECKED_CAST")
        if (size == content.size) content = content.copyOf(size * 2 + 1) as Array<T>
        content[size++] = element
    }

    fun remove(element: T): Boolean {
        val index = (0 until size).firstOrNull { content[it] == element } ?: return false
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        @Suppress("UNCHECKED_CAST")
        content[--size] = null as T
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun clear() {
        content.fill(null as T, 0, size)
        size = 0
    }
}
