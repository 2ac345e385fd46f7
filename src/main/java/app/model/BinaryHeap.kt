/*
 * Keeps HeapNodes in an array-backed binary min-heap ordered by compareTo, and each node records
 * its own slot in index so removeAt can take it from any position. The count lives in a volatile
 * field that is read and written only through SIZE_UPDATER. add attaches the node to this heap,
 * appends it and sifts it up. removeAt moves the last node into the freed slot, restores order,
 * then detaches and returns the removed node. swap keeps each moved node's index in step with its
 * slot.
 */
package app.model

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import tasks.HeapNode
import tasks.TaskHeap

open class BinaryHeap {
    @JvmField
    var heap: Array<HeapNode?>? = null

    // Looked up by name by SIZE_UPDATER.
    @Volatile
    private var `_size$volatile`: Int = 0

    /**
     * The array starts with 4 slots and doubles when full, so a fifth add grows it from 4 to 8.
     */
    fun add(node: HeapNode) {
        node.attachTo(this as TaskHeap)
        var heap = heap
        if (heap == null) {
            heap = arrayOfNulls<HeapNode>(4)
            this.heap = heap
        } else if (SIZE_UPDATER.get(this) >= heap.size) {
            this.heap = heap.copyOf(SIZE_UPDATER.get(this) * 2)
            heap = this.heap
        }

        val i = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, i + 1)
        heap!![i] = node
        node.index = i
        siftUp(i)
    }

    /**
     * Expects heap to be set and index to be below the current count. After the decrement the
     * count names the last slot, so removing the last node needs no swap.
     */
    fun removeAt(index: Int): HeapNode? {
        val heap = heap!!
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)

        run {
            if (index < SIZE_UPDATER.get(this)) {
                // Move the last node into the freed slot, then restore the heap order.
                swap(index, SIZE_UPDATER.get(this))
                var ind = index
                val parent = ((ind) - 1) / 2
                if (ind > 0) {
                    val a = heap[ind]!!
                    val b = heap[parent]!!
                    if (a.compareTo(b) < 0) {
                        swap(ind, parent)
                        siftUp(parent)
                        return@run
                    }
                }

                while (true) {
                    val child = ind * 2 + 1
                    if (child >= SIZE_UPDATER.get(this)) break
                    val right = child + 1
                    val minIndex = if (right < SIZE_UPDATER.get(this)) {
                        val bChild = heap[right]!!
                        val aChild = heap[child]!!
                        // On a tie the left child is chosen.
                        if (bChild.compareTo(aChild) >= 0) child else right
                    } else {
                        child
                    }

                    val aCur = heap[ind]!!
                    val aMin = heap[minIndex]!!
                    if (aCur.compareTo(aMin) > 0) {
                        swap(ind, minIndex)
                        ind = minIndex
                    } else break
                }
            }
        }

        val node = heap[SIZE_UPDATER.get(this)]!!
        node.attachTo(null)
        node.index = -1
        heap[SIZE_UPDATER.get(this)] = null
        return node
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val heap = heap!!
            val parent = (i - 1) / 2
            val a = heap[parent]!!
            val b = heap[i]!!
            if (a.compareTo(b) > 0) {
                swap(i, parent)
                i = parent
            } else break
        }
    }

    fun swap(a: Int, b: Int) {
        val heap = heap!!
        val entryA = heap[b]!!
        val entryB = heap[a]!!
        heap[a] = entryA
        heap[b] = entryB
        entryA.index = a
        entryB.index = b
    }

    companion object {
        /**
         * Finds the field by its string name, so renaming the field breaks this lookup.
         */
        @JvmField
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap> = AtomicIntegerFieldUpdater.newUpdater(
            BinaryHeap::class.java,
            "_size\$volatile",
        )
    }
}
