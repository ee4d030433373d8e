/*
 * Lays out the footer as one full-width column: an optional duration line in the secondary colour,
 * then a row in which the card label takes the free width and the amount sits at its end.
 */
package app.history.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.PassengerAppTheme

/**
 * The tip sheet's footer (TipSheetContent): how long the ride took, when known, and the card it was paid with
 * (its type and name) beside the amount.
 */
@Composable
fun Footer(rideDuration: Int?, cardName: String, amount: String, cardType: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null duration drops the whole line, while zero is still shown and passed as the string
        // resource's format argument.
        if (rideDuration != null) {
            Text(
                text = stringResource(R.string.tip_sheet_ride_duration, rideDuration),
                color = PassengerAppTheme.colors.secondary,
                style = PassengerAppTheme.typography.primary.body
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Nulls and blanks are dropped before the join, so a null type with the name "Work
            // card" gives "Work card" with no leading space, and two blanks give an empty label.
            Text(
                text = listOfNotNull(cardType, cardName).filter { it.isNotBlank() }.joinToString(" "),
                color = PassengerAppTheme.colors.primary,
                style = PassengerAppTheme.typography.primary.body,
                modifier = Modifier.weight(1f)
            )
            // This text has no weight, so it keeps its own width, and the label's weight(1f)
            // squeezes a long label first.
            Text(
                text = amount,
                color = PassengerAppTheme.colors.primary,
                style = PassengerAppTheme.typography.secondary.body
            )
        }
    }
}
