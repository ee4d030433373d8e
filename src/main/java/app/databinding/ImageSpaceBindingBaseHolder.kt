package app.databinding

import android.view.View

/** Base of the bindings of the image-and-text layouts (generic_error, layout_address_list_empty, fragment_waiting_confirmation). */
abstract class ImageSpaceBindingBaseHolder(bindingComponent: Any?, root: View, localFieldCount: Int) :
    DecompiledViewDataBinding(bindingComponent, root, localFieldCount)
