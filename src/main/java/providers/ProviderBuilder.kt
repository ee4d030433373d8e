package providers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Builds the ViewModelProvider that the lazy view-model suppliers of app.callbacks read their view model from:
 * the store, the factory and the creation extras; the first two arguments are the extras and their name, checked
 * non-null as the decompiled callers pass them.
 */
object ProviderBuilder {
    @JvmStatic
    fun build(
        checked: CreationExtras,
        name: String,
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras,
    ): ViewModelProvider {
        requireNotNull(checked) { name }
        return ViewModelProvider(store, factory, extras)
    }
}
