@file:JvmName("ModelViews")

package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.booking.paymentmethodlist.PaymentMethodActionModel
import app.theme.Dimens

// The payment method list's action row that the first commit's ComposeBindingAction calls as ModelViews.IconImage,
// and the error line that ComposableTextSizeCall restarts as ModelViews.ErrorText. The first commit's ModelViews.kt,
// still out, declares an IconImage of the same shape and an ErrorText(modifier, error): it replaces this file when
// it comes in.

/** A payment method action: its icon (when it has one) and its title; tapping it runs its action. */
@Composable
fun IconImage(modifier: Modifier, model: PaymentMethodActionModel) {
    val onClick = model.onClick
    Row(
        (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = model.icon
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 16.dp).size(24.dp))
        }
        Text(model.title)
    }
}

/**
 * Runs [ErrorLine] for a caller that passes its changed and default flags and composer first
 * (ComposableTextSizeCall, the restart of a cell's error line).
 */
fun ErrorText(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, error: String) =
    composeBody(composer, changed) { ErrorLine(modifier, error) }

/** An error in a rounded outline: the error icon and the error in capitals on one line, in the error colour. */
@Composable
fun ErrorLine(modifier: Modifier, error: String) {
    Row(
        modifier.padding(bottom = Dimens.spacingLarge)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(Dimens.cornerRadius))
            .padding(Dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_error), contentDescription = "", tint = Color.Unspecified)
        Text(
            error.uppercase(),
            Modifier.weight(1f, true),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
