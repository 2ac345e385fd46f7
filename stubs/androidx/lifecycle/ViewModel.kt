// Stand-in for androidx.lifecycle's view models (see Lifecycle.kt): a view model, the store that
// keeps them by key, and the factories that make them, under their names.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

abstract class ViewModel {
    protected open fun onCleared() {}

    /** Clear: the view model leaves its store. */
    fun B() = onCleared()
}

class ViewModelStore {
    /** The view models by key. */
    @JvmField val a = LinkedHashMap<String, ViewModel>()
}

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("Factory.create(String) is unsupported. This Factory requires `CreationExtras` to be passed into `create` method.")

        fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

        fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = create(modelClass.java, extras)

        /** The three creates under their obfuscated names, as the store's provider calls them. */
        @Suppress("UNCHECKED_CAST")
        fun b(modelClass: KClass<*>, extras: CreationExtras): ViewModel = create(modelClass as KClass<ViewModel>, extras)

        @Suppress("UNCHECKED_CAST")
        fun c(modelClass: Class<*>, extras: CreationExtras): ViewModel = create(modelClass as Class<ViewModel>, extras)

        @Suppress("UNCHECKED_CAST")
        fun a(modelClass: Class<*>): ViewModel = create(modelClass as Class<ViewModel>)
    }
}

/** The factory of view models with saved state: its owner's lifecycle [d] and saved-state registry [e]; it makes them by their no-argument constructor. */
class w0_2(@JvmField val d: Lifecycle?, @JvmField val e: Any?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}

/** The legacy saved-state controller: a view model made elsewhere is tied to the owner's saved state. */
object t0_2 {
    /** No view model made here carries a saved-state handle, so there is nothing to tie. */
    @JvmStatic
    fun a(viewModel: ViewModel, registry: Any, lifecycle: Lifecycle) {}
}

/** The keys of the creation extras: [b] is the key under which a view model is kept. */
object c1_2 {
    @JvmField val b = CreationExtras.Key<String>()
}
