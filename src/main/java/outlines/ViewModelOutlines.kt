package outlines

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** The view-model lookups the booking screen's suppliers share (app.booking2.AddressViewModelProvider). */
object ViewModelOutlines {

    /** The provider over [store] with [factory] and [extras]; [value] is the non-null argument named [name]. */
    @JvmStatic
    fun newLookup(
        value: Any?,
        name: String,
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras,
    ): ViewModelProvider {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
        return ViewModelProvider(store, factory, extras)
    }
}
