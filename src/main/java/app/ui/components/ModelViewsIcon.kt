@file:JvmName("ModelViews")

package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.booking.paymentmethodlist.PaymentMethodActionModel

// The payment method list's action row that the first commit's ComposeBindingAction calls as ModelViews.IconImage.
// The first commit's ModelViews.kt, still out, declares an IconImage of the same shape: it replaces this one when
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
