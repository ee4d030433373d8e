/*
 * Hosts a Compose UI inside a fragment bound to a VehicleListViewModel. onCreateView returns a
 * ComposeView that draws OfferVehicleListContent, and onViewCreated then hands off to the
 * subclass's setUpViews. Every onResume asks the view model to refresh offers, and a cancel
 * forwards a dismiss request to it. The lifecycle overrides are final, so subclasses only supply
 * setUpViews.
 */
package app.offer.vehicle

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseFragment

public abstract class BaseComposeDialogFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {
    public final override fun getTheme(): Int {
        return themeResId
    }

    public final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            OfferVehicleListContent(viewModel)
        }
        return view
    }

    public final override fun onResume() {
        super.onResume()
        viewModel.refreshOffers()
    }

    public final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    public abstract fun setUpViews()
}
