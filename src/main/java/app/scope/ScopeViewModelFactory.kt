/*
 * ViewModel factory that ignores the creation extras, passes the requested model's Java class to
 * ri.a_2.x and casts the result to T unchecked, so a mismatched type fails only where the result
 * is used.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ScopeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = ri.a_2.x(modelClass.java) as T
}
