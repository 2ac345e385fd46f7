// androidx.lifecycle's repeatOnLifecycle block under the name the merged lambdas use.
package blocks

import kotlinx.coroutines.CoroutineScope

typealias LaunchBlock = suspend CoroutineScope.() -> Unit
