@file:JvmName("PrebookingScreenKt")

package app.booking.prebooking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.components.PrimaryButton
import ui.model.PrimaryButtonModel
import address.AddressModel
import androidx.compose.runtime.Composer
import app.ui.components.composeBody
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.offers.OfferCellModel
import app.payment.displayName
import app.ui.components.AddressCard
import app.ui.components.FormInputHeader
import app.ui.model.CellModel
import app.ui.util.getCardIconRes
import paymentmethod.PaymentMethod
import ui.model.AlertModel
import ui.model.InputFieldModel
import ui.model.ToolbarModel

/*
 * PrebookingScreenKt.kt's PrebookingTextFields (that file stays out of the build; this one would clash with its
 * PrebookingTextFields if it came in), for app.pickup.ui's ComposeTextLambda, which restarts it.
 */

/** The prebooking's two stacked full-width buttons: the confirm ([titleState], loading while it loads), then cancel. */
@Composable
fun PrebookingTextFields(modifier: Modifier, titleState: PrimaryButtonModel, cancelState: PrimaryButtonModel) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing)) {
        PrimaryButton(Modifier.fillMaxWidth(), titleState)
        PrimaryButton(Modifier.fillMaxWidth(), cancelState)
    }
}

/**
 * PrebookingScreenKt.kt's PrebookingBottomSheet, in the form that its restart lambda CapturedScreenLambda and
 * EditPrebookingScreenContent call it (the composer and changed flags last): the sheet's [headerState] title (a progress
 * indicator under it while [isLoading]), the prebooking's details, then its confirm button (while [isEditEnabled]) and
 * cancel button (while [isCancelEnabled]).
 */
fun PrebookingBottomSheet(
    modifier: Modifier,
    onDismiss: (() -> Unit)?,
    isEditEnabled: Boolean,
    isCancelEnabled: Boolean,
    isLoading: Boolean,
    headerState: ToolbarModel,
    locationState: PaymentMethod?,
    alertState: AlertModel?,
    formState: InputFieldModel,
    items: List<CellModel?>,
    addressState: AddressModel?,
    offerState: OfferCellModel?,
    title: String?,
    confirmButton: PrimaryButtonModel,
    cancelButton: PrimaryButtonModel,
    onChanged: (PaymentMethod) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = composeBody(composer, changed) {
    Column(modifier.fillMaxWidth()) {
        headerState.title?.let { Text(it) }
        if (isLoading) CircularProgressIndicator()
        PrebookingDetails(Modifier, locationState, alertState, formState, items, addressState, offerState, title, onChanged)
        if (isEditEnabled) PrimaryButton(Modifier.fillMaxWidth(), confirmButton)
        if (isCancelEnabled) PrimaryButton(Modifier.fillMaxWidth(), cancelButton)
    }
}

/**
 * PrebookingScreenKt.kt's PrebookingDetails, for its restart lambda SecondaryCapturedScreenLambda: the form field, the
 * cells, the address card, the payment method (a tap hands it to [onClick]), the banner, the offer and [title].
 */
@Composable
fun PrebookingDetails(
    modifier: Modifier,
    location: PaymentMethod?,
    banner: AlertModel?,
    formField: InputFieldModel,
    cells: List<CellModel?>,
    address: AddressModel?,
    offer: OfferCellModel?,
    title: String?,
    onClick: (PaymentMethod) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier.verticalScroll(rememberScrollState())) {
        FormInputHeader(Modifier.padding(bottom = Dimens.fieldSpacing), false, formField)
        for (cell in cells.filterNotNull()) {
            Text(cell.title.orEmpty(), Modifier.padding(bottom = Dimens.fieldSpacing))
        }
        address?.let { AddressCard(model = it) }
        location?.let {
            Row(Modifier.clickable { onClick(it) }, verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(getCardIconRes(it)), null)
                Text(it.displayName(context).orEmpty())
            }
        }
        banner?.let { composables.MessageBannerForModel(Modifier, it, 2, MaterialTheme.colorScheme.surfaceVariant, false) }
        offer?.let { Text(listOfNotNull(it.name, it.fare).joinToString(" ")) }
        title?.let { Text(it) }
    }
}
