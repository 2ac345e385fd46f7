// kotlinx.coroutines' heap of delayed tasks under the names the first commit uses: a node knows
// the heap it is in and its slot there; the heap is app.model.BinaryHeap.
package tasks

interface HeapNode : Comparable<HeapNode> {
    var index: Int

    fun attachTo(heap: TaskHeap?)
}

open class TaskHeap : app.model.BinaryHeap()
