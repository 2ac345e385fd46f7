// A request message for a path, with its builder (amazon.billing.DispatchReference 23).
package proto

class PathRequest private constructor(val path: String) {
    class Builder {
        private var path = ""

        fun setPath(path: String) = apply { this.path = path }

        fun build() = PathRequest(path)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
