// Compose's LazyLayoutItemProvider under the obfuscated name the compiled code uses: the item
// count ([b]), an item composed by its index ([e]), and an item's key, index and content type.
package b0

import androidx.compose.runtime.Composer

interface y_2 {
    fun b(): Int
    fun e(index: Int, content: Any?, composer: Composer, changed: Int)
    fun c(index: Int): Any
    fun a(key: Any): Int
    fun d(index: Int): Any?
}
