package favourites.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addresssearch.AbstractComposeViewModelFragment
import binding.FavouriteAddressBinding

abstract class BaseFavouriteAddressFragment<T : FavouriteAddressBaseViewModel>(
    viewModelClass: Class<T>
) : AbstractComposeViewModelFragment<T>(viewModelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.addressLiveData.observe(viewLifecycleOwner) {
            if (this is EditFavouriteAddressFragment) {
                (parentFragment as EditFavouriteAddressHostFragment).navController.popBackStack()
            } else if (this is RendaTixAddressFragment) {
                (parentFragment as RendaTixAddressHostFragment).navController.popBackStack()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun createBinding(): FavouriteAddressBinding
}
