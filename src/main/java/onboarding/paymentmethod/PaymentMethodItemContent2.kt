/*
 * Draws one payment-method row as a table cell from a CellModel. The title is both the visible
 * text and the merged accessibility description, and becomes empty when null. The start and end
 * icons go through IconLookup only when present, and taps go to the model's onClick.
 */
package onboarding.paymentmethod

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.components.TableCell
import app.ui.model.CellModel

@Composable
public fun PaymentMethodItemContent(
    paymentMethod: CellModel,
    modifier: Modifier
) {
    TableCell(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = paymentMethod.title.orEmpty()
        },
        leadingContent = paymentMethod.startIcon?.let { icon ->
            {
                IconLookup(icon = icon)
            }
        },
        middleContent = {
            Text(text = paymentMethod.title.orEmpty())
        },
        trailingContent = paymentMethod.endIcon?.let { icon ->
            {
                IconLookup(icon = icon)
            }
        },
        onClick = paymentMethod.onClick
    )
}
