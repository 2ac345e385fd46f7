// Stand-in for Compose's lazy lists: every item is composed, in order, inside one column node.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

interface LazyItemScope

class LazyListScope internal constructor() : LazyItemScope {
    internal val items = ArrayList<() -> Unit>()

    fun items(count: Int, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {
        repeat(count) { index -> items.add { itemContent(index) } }
    }
}

fun <T> LazyListScope.items(items: List<T>, itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size) { itemContent(items[it]) }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: LazyListScope.() -> Unit
) {
    // Unlike Compose, which composes only the items in view, this stub composes every item at
    // once, in order, and ignores contentPadding, verticalArrangement and horizontalAlignment.
    val scope = LazyListScope().apply(content)
    layoutNode("LazyColumn", modifier) { scope.items.forEach { it() } }
}
