/*
 * Holds reusable Compose content lambdas for AnimatedContent, plus a preview that renders the
 * driver details content with fixed sample data. Each lambda receives the animated target state: a
 * count shows a badge only when present, and a card model shows the card or, while null, a loading
 * animation.
 */
package app.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.cards.CardModel
import app.ui.model.CellModel
import ui.model.OptionCellModel
import app.options.OptionCellStyle
import app.payment.CardBrand
import app.theme.Dimens
import app.theme.LocalTypography
import app.ui.components.LoadingAnimation
import app.ui.components.ModelCard
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/**
 * A null count draws nothing for that state.
 */
val animatedContentComposable: @Composable() AnimatedContentScope.(Int?) -> Unit = { targetState: Int? ->
        if (targetState != null) showCountBadge(targetState)
    }

/**
 * A null target is treated as still loading, and the card is drawn disabled at dimen57 with at
 * most two lines of text.
 */
val animatedIconComposable: @Composable() AnimatedContentScope.(CardModel?) -> Unit = { targetState: CardModel? ->
        if (targetState != null) ModelCard(item = targetState, size = Dimens.dimen57, enabled = false, maxLines = 2)
        else LoadingAnimation(LocalTypography.current.color2, 10)
    }

/**
 * Uses fixed sample data, and every click handler is an empty lambda, so interacting with the
 * preview does nothing.
 */
@Composable
private fun driverCompletedPreview() {
    val driverInfo = DriverDetailsInfoModel(
        bookingId = 1,
        driverName = "Travis Bickle",
        firstName = "Travis",
        lastName = "Bickle",
        driverImage = "https://cdn.example/images/consumergeneral/driver.png",
        driverRating = null,
        vehicleId = "Vehicle ID: 12345",
        vehicleName = "Skoda Octavia - Black",
        driverId = "Driver ID: 679764"
    )

    val tip = CellModel(
        headLabel = "Tip: ",
        trailLabel = "$1"
    )

    val options = listOf(
        OptionCellModel(
            icon = R.drawable.cancel_icon,
            label = "Cancel",
            style = OptionCellStyle(),
            onClick = {}
        ),
        OptionCellModel(
            icon = R.drawable.phone_icon,
            label = "Phone",
            style = OptionCellStyle(),
            onClick = {}
        )
    )

    val card = DomainCard(
        id = "1",
        model = "1234",
        issuer = CardBrand.VISA
    )

    // The two option cells are passed as onOptionClick, and the sample card is passed as the
    // already selected card.
    showComponentContent(
        title = "Enjoy your trip!",
        subtitle = "Your driver is completing a trip nearby.",
        driverInfo = driverInfo,
        tip = tip,
        onOptionClick = options,
        onCardSelected = {},
        selectedCard = card
    )
}
