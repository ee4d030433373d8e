/*
 * Draws the offer list dialog from VehicleListViewModel LiveData. OfferVehicleListContent observes
 * two loading flags, the current offer, the offer list and the button model, and shows a toolbar
 * whose navigation icon requests dismissal. Below the toolbar it shows either a full loading view
 * or VehicleListSection. The section shows the current offer (or a spinner while it loads), a
 * scrollable list of offer cells and a button whose loading state follows the same flag.
 * VehicleItem draws one offer card and moves the booking fee flag into a border and a caption.
 */
package app.offer.vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.offers.OfferCellModel
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.SystemBars
import app.ui.components.LoadingIndicator
import app.ui.components.LoadingView
import app.ui.components.PrimaryButton
import app.ui.components.SimpleCellColors
import app.ui.components.Toolbar
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.ui.image.HighlightedOfferCell
import app.ui.image.OfferCell
import app.ui.model.IconModel
import app.ui.text.toDisplayTitle

@Composable
public fun VehicleItem(item: OfferCellModel?) {
    // A null item, for example before currentOfferState emits, renders nothing, not even the
    // padded card.
    if (item != null) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .background(SystemBars.colors.cardBackground, SystemBars.shapes.card)
        ) {
            // The cell gets the flag cleared; the flag is shown here through the border width and the note below
            val isBookingFeeApplied = item.isBookingFeeApplied
            HighlightedOfferCell(
                Modifier.padding(end = 16.dp),
                item.copy(isBookingFeeApplied = false),
                SimpleCellColors(Color.White, SystemBars.colors.textSecondary),
                if (isBookingFeeApplied) Dimens.borderWidth else null
            )
            if (isBookingFeeApplied) {
                Text(
                    text = stringResource(2131951704),
                    modifier = Modifier.padding(
                        start = Dimens.sectionSpacing,
                        end = Dimens.sectionSpacing,
                        bottom = Dimens.smallSpacing
                    ),
                    color = SystemBars.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SystemBars.typography.caption
                )
            }
        }
    }
}

@Composable
public fun OfferVehicleListContent(viewModel: VehicleListViewModel) {
    // observeAsState yields null until the LiveData holds a value, so every branch below has to
    // handle null.
    val selectedOfferLoading = viewModel.selectedOfferLoading.observeAsState()
    val offersLoading = viewModel.offersLoading.observeAsState()
    val selectedOffer = viewModel.currentOfferState.observeAsState()
    val offers = viewModel.offerListState.observeAsState()
    val confirmButton = viewModel.confirmButtonState.observeAsState()
    PassengerAppTheme(false) {
        Column {
            Spacer(Modifier.height(Dimens.sectionSpacing))
            val title = toDisplayTitle(stringResource(2131952227))
            // Keying on viewModel lets recompositions reuse one reference object; calling it runs
            // viewModel.requestDismiss.
            val onDismiss = remember(viewModel) {
                DismissRequestReference(0, viewModel, VehicleListViewModel::class.java, "requestDismiss", "requestDismiss()V", 0)
            }
            val imageModel = IconModel(2131165462, onClick = { onDismiss() })
            Toolbar(ToolbarModel(title, toolbarNavigationIconModel = imageModel))
            // When null (offers not yet reported), only the toolbar shows. When true, LoadingView
            // replaces the whole section, hiding the current offer and the button as well.
            when (offersLoading.value) {
                false -> VehicleListSection(
                    selectedOfferLoading.value,
                    selectedOffer.value,
                    offers.value,
                    confirmButton.value
                )
                true -> LoadingView()
                null -> Unit
            }
        }
    }
}

@Composable
public fun VehicleListSection(
    isLoading: Boolean?,
    vehicle: OfferCellModel?,
    vehicles: List<OfferCellModel>?,
    button: PrimaryButtonModel?
) {
    Column(modifier = Modifier.padding(vertical = Dimens.contentPadding)) {
        // Here the flag is selectedOfferLoading: true shows a centred spinner in place of the
        // card, and null shows neither.
        when (isLoading) {
            true -> LoadingIndicator(
                Modifier
                    .padding(vertical = dimensionResource(2131100478))
                    .align(Alignment.CenterHorizontally)
            )
            false -> VehicleItem(vehicle)
            null -> Unit
        }
        Spacer(Modifier.height(dimensionResource(2131100479)))
        // weight(1f) gives the list the height left over by the header, spacer and button, so the
        // button stays below it while a long list scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // A null list leaves the scroll area empty; each cell, including the last, is followed
            // by a divider.
            if (vehicles != null) {
                for (offer in vehicles) {
                    OfferCell(Modifier.padding(horizontal = Dimens.contentPadding), offer)
                    Divider(Modifier.padding(horizontal = Dimens.contentPadding), SystemBars.colors.divider)
                }
            }
        }
        // With no button model, no button is drawn at all.
        if (button != null) {
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                button.copy(isLoading = isLoading ?: false)
            )
        }
    }
}
