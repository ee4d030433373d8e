@file:JvmName("TwoPaneSection")

package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import ui.model.PrimaryButtonModel

/**
 * Stacks two full-width buttons in a column with spacing between them.
 *
 * @param modifier Modifier for the container Column
 * @param first Model for the first (upper) button
 * @param second Model for the second (lower) button
 */
@Composable
fun TwoPane(
    modifier: Modifier = Modifier,
    first: PrimaryButtonModel,
    second: PrimaryButtonModel,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.largeSpacing),
    ) {
        LoadingPrimaryButton(
                Modifier.fillMaxWidth(1.0f),
                first,
            )
        PrimaryButton(
                Modifier.fillMaxWidth(1.0f),
                second,
            )
    }
}
