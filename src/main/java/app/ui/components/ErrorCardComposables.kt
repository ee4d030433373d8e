/*
 * Holds a shared icon slot lambda and two IDE previews of a cell carrying an error message. Both
 * previews wrap a CellModel in Selectable with isSelected set and a no-op action. One renders it
 * through ModelCard, the other through ModelContent at position 0.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.theme.PassengerAppTheme
import app.ui.model.CellModel
import app.ui.model.IconModel
import app.offers.Selectable

/**
 * The caller's modifier comes first and padding is chained after it with then, so the padding sits
 * inside whatever the caller set. A null contentDescription leaves the icon without an
 * accessibility description.
 */
val cardContent: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        painter = painterResource(id = R.drawable.ic_flight),
        contentDescription = null,
        modifier = modifier.then(Modifier.padding(dimensionResource(id = R.dimen.d6))),
        tint = PassengerAppTheme.colors.cardIconTint,
    )
}

@Preview
@Composable
internal fun MissingDataCard() {
    val icon = IconModel(R.drawable.ic_error)
    val action: () -> Unit = { }
    ModelCard(
        cellModel = Selectable(
            cellModel = CellModel(
                id = "id",
                title = "text",
                icon = icon,
                action = action,
                contentDescription = "content description",
                error = "this Card has missing data - please update",
            ),
            isSelected = true,
        )
    )
}

@Preview
@Composable
internal fun MissingDataCardWithAction() {
    val icon = IconModel(R.drawable.ic_error)
    val action: () -> Unit = { }
    // Unlike the first preview, this one calls ModelContent, which also needs a position; 0 is
    // passed.
    ModelContent(
        cellModel = Selectable(
            cellModel = CellModel(
                id = "id",
                title = "text",
                icon = icon,
                action = action,
                contentDescription = "content description",
                error = "this Card has missing data - please update",
            ),
            isSelected = true,
        ),
        position = 0,
    )
}
