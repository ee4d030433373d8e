@file:JvmName("PaymentComponentsKt")

package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.composeBody
import app.driverdetails.DriverDetailsViewModel
import app.ui.model.CellModel
import paymentmethod.PaymentMethod
import driverinfo.showComponentContainer

// The payment component's separator and count badge that the first commit's restart lambdas
// (ComposeModifierAction, ComposeIntAction, ComposeBindingAction, ComposeLabelAction) call. The first commit's PaymentComponentsKt.kt,
// still out, declares functions of the same names in this package: it replaces this file when it comes in.

/** A thin line between the parts of the payment component. */
@Composable
fun showSeparator(modifier: Modifier) {
    HorizontalDivider(modifier = modifier)
}

/** A round badge showing [count]; an empty badge while there is no count yet. */
@Composable
fun showCountBadge(count: Int?) {
    Box(
        Modifier.size(24.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (count != null) {
            Text(
                count.toString(),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** The driver's details as lines of text: name, vehicle, vehicle id and driver id, each when known. */
@Composable
fun showCardDetails(details: DriverDetailsInfoModel, modifier: Modifier) {
    Column(modifier) {
        listOfNotNull(details.driverName, details.vehicleInfo, details.vehicleId, details.driverId).forEach { line ->
            Text(line, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Runs [PaymentTitle] for a caller that passes its changed and default flags and composer first
 * (ComposeLabelAction, the restart of the payment component's title).
 */
fun showTitle(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, title: String?) =
    composeBody(composer, changed) { PaymentTitle(title, modifier) }

/**
 * Runs the driver details' container (driverinfo's [showComponentContainer], with its emergency-dispatch action [content]) for a
 * caller that passes the composer and changed flags last (ComposeRecomposeAction, the restart of the driver details' screen).
 */
fun showComponentContainer(owner: DriverDetailsViewModel, content: () -> Unit, composer: Composer, changed: Int) =
    composeBody(composer, changed) { owner.showComponentContainer(content) }

/** The payment component's title in bold, at most two lines; nothing while there is no title. */
@Composable
fun PaymentTitle(title: String?, modifier: Modifier) {
    if (title != null) {
        Text(
            title,
            modifier.fillMaxWidth(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * The payment component as its restart lambda ComposeTrackingAction passes it: the title and subtitle, the driver's details,
 * the ride's payment method and the option cell (its click run); [onComponentUpdated] runs on
 * every composition, as the first commit's PaymentComponentsKt.kt does. [onPaymentMethodChanged] would take a method picked and
 * [items] be listed under it, but their picker and list (PaymentMethodPicker, InfoItemsList) stand only in that file, still out.
 */
@Composable
fun showComponentContent(
    title: String?,
    subtitle: String?,
    details: DriverDetailsInfoModel?,
    optionCell: CellModel?,
    items: List<*>?,
    paymentMethod: PaymentMethod?,
    onPaymentMethodChanged: (PaymentMethod?) -> Unit,
    onComponentUpdated: (() -> Unit)? = null,
) {
    Column(Modifier.fillMaxWidth()) {
        PaymentTitle(title, Modifier)
        if (subtitle != null) {
            Text(subtitle, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        }
        showSeparator(Modifier)
        if (details != null) {
            showCardDetails(details, Modifier)
        }
        Row(Modifier.fillMaxWidth()) {
            if (paymentMethod != null) {
                Text(paymentMethod.id, Modifier.weight(1f), maxLines = 1)
            }
            if (optionCell != null) {
                Text(
                    listOfNotNull(optionCell.title, optionCell.subtitle).joinToString(" "),
                    Modifier.weight(1f).clickable { optionCell.onClick?.invoke() },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
    onComponentUpdated?.invoke()
}
