/*
 * Small Compose loading views built from theme dimensions: ContentBox is a bare circular progress
 * indicator in the outline colour, sized by Dimens, and TintedRow is a full-width padded Box that
 * centres a LoadingIndicator in the given colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens

internal object ComposeLayouts {
    @Composable
    internal fun ContentBox(
        modifier: Modifier = Modifier
    ) {
        CircularProgressIndicator(
            modifier = modifier
                .size(Dimens.loadingIndicatorSize),
            color = MaterialTheme.colorScheme.outline,
            strokeWidth = Dimens.loadingIndicatorStrokeWidth,
        )
    }

    @Composable
    internal fun TintedRow(
        modifier: Modifier,
        color: Color = MaterialTheme.colorScheme.secondary,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(Dimens.loadingRowPadding),
            contentAlignment = Alignment.Center,
            content = {
                LoadingIndicator(color, 16)
            }
        )
    }
}
