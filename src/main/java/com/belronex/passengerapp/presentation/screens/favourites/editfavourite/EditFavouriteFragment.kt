package com.belronex.passengerapp.presentation.screens.favourites.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.favourite.edit.BaseEditFavouriteFragment
import app.favourite.edit.EditFavouriteFragmentArgs
import app.favourite.edit.EditFavouriteScreen
import app.favourite.edit.EditFavouriteViewModel
import app.favourites.injection.ManageFavouriteActionsViewModel
import app.theme.PassengerAppTheme
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R

class EditFavouriteFragment :
    BaseEditFavouriteFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    private val viewModel by activityViewModels<ManageFavouriteActionsViewModel>()

    override val isDismissible = true

    @Suppress("MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        screenViewModel.saveResult.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        screenViewModel.deleteResult.observe(viewLifecycleOwner) { findNavController().popBackStack() }

        val args = navArgs<EditFavouriteFragmentArgs>().value
        val favourite = args.favourite

        buildScreenContent(favourite)

        viewModel.favourites.postValue(favourite)
        // set content of the view being returned
        val view = ComposeView(requireContext())
        view.setContent {
            PassengerAppTheme {
                EditFavouriteScreen(screenViewModel)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        screenViewModel.onStopped()
    }

    private fun buildScreenContent(favourite: DomainFavourite) {
        screenViewModel.formState.postValue(
            PrimaryButtonModel(
                title = screenViewModel.getStringFromOwner(R.string.delete),
                onClick = screenViewModel::onDeleteSelected,
            )
        )

        screenViewModel.selectTab(0)

        screenViewModel.nameState.value = InputFieldModel(
            title = screenViewModel.getStringFromOwner(R.string.search_hint),
            value = favourite.name,
            onValueChange = screenViewModel::validateName,
            onClear = screenViewModel::clearName,
        )
        screenViewModel.addressState.value = InputFieldModel(
            title = screenViewModel.getStringFromOwner(R.string.address),
            value = favourite.address.description,
        )

        screenViewModel.favourite = favourite

        val title = when (favourite.type) {
            DomainFavouriteType.HOME -> screenViewModel.getStringFromOwner(R.string.edit_favourite_home)
            DomainFavouriteType.WORK -> screenViewModel.getStringFromOwner(R.string.edit_favourite_work)
            DomainFavouriteType.CUSTOM -> screenViewModel.getStringFromOwner(R.string.edit_favourite_custom)
        }

        screenViewModel.screenState.postValue(
            ToolbarModel(
                title = title,
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_back,
                    onClick = app.callbacks.ClearCallback(0, screenViewModel, EditFavouriteViewModel::class.java, "requestDismiss", "requestDismiss()V", 0, 2) as () -> Unit,
                ),
                toolbarAction = screenViewModel.buildSaveButton(true)
            )
        )

        // now set editable fields depending on the favourite passed in
        when (favourite.type) {
            DomainFavouriteType.HOME,
            DomainFavouriteType.WORK,
                -> {
                screenViewModel.nameState.value = screenViewModel.nameState.value.copy(
                    isEnabled = false,
                )
                screenViewModel.addressState.value = screenViewModel.addressState.value.copy(
                    isEnabled = true,
                    onClick = screenViewModel::onAddressSelected,
                )
            }

            DomainFavouriteType.CUSTOM -> {
                screenViewModel.nameState.value = screenViewModel.nameState.value.copy(
                    isEnabled = true
                )
                screenViewModel.addressState.value = screenViewModel.addressState.value.copy(
                    isEnabled = true,
                    onClick = screenViewModel::onAddressSelected,
                )
            }
        }
    }
}
