/*
 * Lays out the address search screen as a full-height column: an optional toolbar, a spacer, the
 * route summary, optional no-results text, the suggestion list and optional Google attribution.
 * The list and the attribution split the remaining height by weight, 0.9 to 0.1. The attribution
 * does not force its share because fill is false.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.R
import app.address.item.AddressItem
import app.ui.components.RouteSummary
import app.ui.components.Toolbar
import app.address.ui.AddressFieldList
import app.theme.Dimens
import ui.model.AddressFieldModel
import ui.model.ToolbarModel

/**
 * Each nullable input has its own fallback: a null toolbar is left out, null suggestions go to the
 * list as they are, and null branding is hidden.
 */
@Composable
fun DestinationContent(
    toolbar: ToolbarModel?,
    pickupState: AddressFieldModel,
    viasState: List<AddressFieldModel>,
    destinationState: AddressFieldModel,
    suggestions: List<AddressItem>?,
    showGoogleBranding: Boolean?,
    nothingFound: Boolean = false
) {
    // fillMaxSize gives the weighted children below a bounded height to divide.
    Column(modifier = Modifier.fillMaxSize()) {
        // Toolbar
        toolbar?.let {
            Toolbar(toolbarModel = it)
        }

        // Header spacing plus medium spacing separates the summary from the toolbar, or from the
        // top edge when the toolbar is null.
        Spacer(modifier = Modifier.height(Dimens.headerSpacing + Dimens.spacingMedium))

        // Summary container with VIAs handling
        RouteSummary(
            pickupState = pickupState,
            viasState = viasState,
            destinationState = destinationState
        )

        // A search that found nothing says so
        if (nothingFound) Text(stringResource(R.string.booking_search_suggestions_no_results), Modifier.padding(Dimens.spacingLarge))

        // Suggestions list
        AddressFieldList(
            items = suggestions,
            modifier = Modifier.fillMaxWidth().weight(0.9f)
        )

        // Powered by Google branding
        if (showGoogleBranding == true) {
            // Shown only when showGoogleBranding is true, so null and false both hide it; the test
            // tag lets UI tests find the image.
            Image(
                painter = painterResource(R.drawable.powered_by_google_on_white),
                contentDescription = "Powered by Google",
                modifier = Modifier
                    .testTag("ImagePoweredByGoogle")
                    .padding(Dimens.spacingLarge)
                    .align(Alignment.CenterHorizontally)
                    .weight(0.1f, fill = false)
            )
        }
    }
}
