// androidx.lifecycle's creation extras under the names the store's provider uses.
package viewmodelextras

import androidx.lifecycle.viewmodel.CreationExtras

typealias Extras = CreationExtras

class MutableExtras(initial: CreationExtras) : CreationExtras() {
    init {
        map.putAll(initial.map)
    }
}
