/*
 * Holds two fixed composable lambdas for the no-results message, kept as single shared instances
 * in an object. The first shows the message as text, and the second shows it as an icon.
 */
package app.pairing.infoselection

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object PairingInfoSelectionSingletons {

    @JvmField
    val messageContentLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.booking_search_suggestions_no_results))
    }

    /**
     * The same no-results string becomes the icon's content description, and the icon is tinted
     * with the theme's primary colour.
     */
    @JvmField
    val iconMessageContentLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_prompt_circle),
            stringResource(R.string.booking_search_suggestions_no_results),
            tint = MaterialTheme.colors.primary,
        )
    }
}
