/*
 * Base fragment for favourite-address screens that makes each subclass read its arguments before
 * the parent class creates the compose view.
 */
package favourites.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addresssearch.AbstractComposeViewModelFragment

abstract class BaseFavouriteAddressFragment<T : FavouriteAddressBaseViewModel>(
    viewModelClass: Class<T>
) : AbstractComposeViewModelFragment<T>(viewModelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before super.onCreateView, so state a subclass sets from its arguments is
        // already in place while the view is built.
        initArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun initArguments()
}
