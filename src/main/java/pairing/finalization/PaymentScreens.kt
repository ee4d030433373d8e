/*
 * Shows a payment confirmation screen for a paired driver. PaymentScreen collects six state flows
 * from PairingFinalizationViewModel and turns any null value into an empty string. It then passes
 * plain values and the view model's click handlers to PaymentDetails. PaymentDetails stacks a
 * DriverCard, two read-only fields that act as buttons, an optional price row, a pay button and a
 * footer text inside a vertical scroll. The composables below PaymentScreen only read their
 * parameters, and all screen state comes from the view model.
 */
package pairing.finalization

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.state.Idle
import app.theme.Dimens
import app.theme.LocalAppColors
import app.theme.PassengerAppTheme
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.ui.model.IconModel
import app.ui.widgets.PairingFinalizationTheme
import app.ui.widgets.PrimaryButton
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.util.Locale

/**
 * Loads the image at photoUrl with a crossfade and crops it into a circle. The aspect ratio is
 * forced to 1 so the clip stays round whatever size the caller's modifier gives, and a drawable
 * resource is shown while the load is pending.
 */
@Composable
fun DriverPhoto(modifier: Modifier, photoUrl: String) {
    // The request is rebuilt on each recomposition from the current context.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(photoUrl)
        .crossfade(true)
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.aspectRatio(1f).clip(CircleShape),
        placeholder = painterResource(2131165508),
        contentScale = ContentScale.Crop
    )
}

/**
 * Draws a bordered card with the same shape used for both clip and border. The photo and two
 * caption texts sit on top, then a divider, then two labelled detail columns.
 */
@Composable
fun DriverCard(
    modifier: Modifier = Modifier,
    driverName: String,
    leftDetail: String,
    photoUrl: String,
    rightDetail: String
) {
    val shape = PassengerAppTheme.shapes.card
    Column(
        modifier = Modifier
            .clip(shape)
            .border(1.dp, PassengerAppTheme.colors.border, shape)
            .padding(Dimens.screenPadding)
    ) {
        // IntrinsicSize.Min sizes the row to its tallest child, the text column, which gives the
        // photo's fillMaxHeight a bounded height to fill. The weights share the width left after
        // the spacer: with 300 dp left, the photo gets 30 dp and the text column 270 dp.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DriverPhoto(Modifier.fillMaxHeight().weight(0.1f), photoUrl)
            Spacer(Modifier.width(Dimens.screenPadding))
            Column(Modifier.weight(0.9f)) {
                // Headings are uppercased with Locale.ROOT so the result does not change with the
                // device language.
                Text(
                    text = stringResource(2131952257).uppercase(Locale.ROOT),
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.bold.caption
                )
                Text(
                    text = driverName,
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.bold.caption
                )
            }
        }
        Spacer(Modifier.height(Dimens.smallSpacing))
        Divider()
        Spacer(Modifier.height(Dimens.smallSpacing))
        // Two columns of weight 0.5 split the row in half. Each column has an uppercased bold
        // heading above a regular-weight value.
        Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding)) {
            Column(Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(2131952510).uppercase(Locale.ROOT),
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.bold.caption
                )
                Text(
                    text = leftDetail,
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.regular.caption
                )
            }
            Column(Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(2131952511).uppercase(Locale.ROOT),
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.bold.caption
                )
                Text(
                    text = rightDetail,
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.regular.caption
                )
            }
        }
    }
}

@Composable
fun PaymentScreen(viewModel: PairingFinalizationViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and each
    // value below can be null until its flow emits.
    val bookingData by viewModel.bookingState.collectAsStateWithLifecycle()
    val isLoading by viewModel.driverDetails.collectAsStateWithLifecycle()
    val paymentMethod by viewModel.paymentMethod.collectAsStateWithLifecycle()
    val error by viewModel.driverCardInfo.collectAsStateWithLifecycle()
    val navTitle by viewModel.destination.collectAsStateWithLifecycle()
    val originalPrice by viewModel.priceSummary.collectAsStateWithLifecycle()

    // state is null when either bookingState's value or its data is null.
    val state = bookingData?.data
    // Anything other than the idle state (once a state exists) marks the screen as updating
    val isUpdating = state !is Idle && state != null

    // isUpdating is passed to the theme wrapper together with two fixed flags. The toolbar's close
    // icon forwards taps to viewModel.onCloseClick.
    PairingFinalizationTheme(
        Modifier.padding(top = Dimens.screenPadding),
        isUpdating,
        true,
        false,
        toolbarModel = ToolbarModel(
            title = stringResource(2131952264),
            onCloseClick = IconModel(
                drawableResource = 2131165462,
                onClick = { viewModel.onCloseClick() }
            )
        ),
        backgroundColor = LocalAppColors.current.background
    ) {
        // Mapping: isLoading's name and photoUrl become the card's driver name and photo. error's
        // leftDetail and rightDetail values become the card's two details. navTitle fills the
        // first field, paymentMethod's title and icon fill the second, and originalPrice's
        // formattedPrice feeds the price row. A null anywhere in a chain gives an empty string,
        // except cardImageGroupId, which stays null so no leading image is drawn.
        PaymentDetails(
            modifier = Modifier.padding(start = Dimens.screenPadding, end = Dimens.screenPadding),
            destinationLabel = isLoading?.name?.toString() ?: "",
            key = error?.leftDetail?.value ?: "",
            cardNumber = error?.rightDetail?.value ?: "",
            pickupLocation = isLoading?.photoUrl ?: "",
            cardInfo = paymentMethod?.method?.title ?: "",
            cardImageGroupId = paymentMethod?.method?.icon?.drawableResource,
            totalPrice = navTitle ?: "",
            currencySymbol = originalPrice?.formattedPrice ?: "",
            onPaymentMethodClick = { viewModel.onPaymentMethodClick() },
            onDestinationClick = { viewModel.onDestinationClick() },
            onPayNowClick = { viewModel.onPayNowClick() }
        )
    }
}

@Composable
fun PaymentDetails(
    modifier: Modifier,
    destinationLabel: String,
    pickupLocation: String,
    key: String,
    cardNumber: String,
    cardInfo: String,
    cardImageGroupId: Int?,
    totalPrice: String,
    currencySymbol: String,
    onPaymentMethodClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onPayNowClick: () -> Unit
) {
    // The scroll keeps the pay button and footer reachable when the content is taller than the
    // screen.
    Column(modifier.verticalScroll(rememberScrollState())) {
        DriverCard(
            driverName = destinationLabel,
            leftDetail = key,
            photoUrl = pickupLocation,
            rightDetail = cardNumber
        )
        // Because enabled is false, the field takes no focus and opens no keyboard, which leaves
        // taps to the clickable modifier. The disabled colors are overridden so the field does not
        // look greyed out.
        Spacer(Modifier.height(Dimens.largeSpacing))
        // Read-only field; the whole field acts as a button
        OutlinedTextField(
            value = totalPrice,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable { onDestinationClick() },
            enabled = false,
            readOnly = true,
            label = { Text(stringResource(R.string.destination)) },
            leadingIcon = { Icon(Icons.Filled.LocationOn, contentDescription = null) },
            maxLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = PassengerAppTheme.colors.textPrimary,
                disabledBorderColor = MaterialTheme.colors.g(),
                disabledLabelColor = MaterialTheme.colors.g(),
                disabledLeadingIconColor = MaterialTheme.colors.g()
            )
        )
        Spacer(Modifier.height(Dimens.largeSpacing))
        // Works like the field above: it shows cardInfo on one line, taps go to
        // onPaymentMethodClick, and an arrow is drawn as the trailing icon. The leading image
        // appears only when cardImageGroupId is not null.
        OutlinedTextField(
            value = cardInfo,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable { onPaymentMethodClick() },
            enabled = false,
            readOnly = true,
            label = { Text(stringResource(R.string.payment_method)) },
            leadingIcon = {
                cardImageGroupId?.let { Image(painterResource(it), contentDescription = null) }
            },
            trailingIcon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = PassengerAppTheme.colors.textPrimary,
                disabledBorderColor = MaterialTheme.colors.g(),
                disabledLabelColor = MaterialTheme.colors.g(),
                disabledLeadingIconColor = MaterialTheme.colors.g(),
                trailingIconColor = MaterialTheme.colors.g()
            )
        )
        Spacer(Modifier.height(Dimens.largeSpacing))
        // The price row is left out when currencySymbol is empty or only whitespace. That is also
        // the case when priceSummary or its formattedPrice is null, since PaymentScreen passes an
        // empty string.
        if (currencySymbol.isNotBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(2131952258),
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.bold.body
                )
                Text(
                    text = currencySymbol,
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.bold.body
                )
            }
        }
        Spacer(Modifier.height(Dimens.screenPadding))
        // The button text comes from a string resource, and taps call onPayNowClick directly.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            PrimaryButtonModel(text = stringResource(2131952262), onClick = onPayNowClick)
        )
        Spacer(Modifier.height(Dimens.largeSpacing))
        // A footer text in the secondary neutral color is the last item in the scrolling column.
        Text(
            text = stringResource(2131952251),
            color = PassengerAppTheme.neutralColors.textSecondary
        )
    }
}
