package app.ui.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.offers.OfferCellModel
import app.ui.components.SimpleCellColors

/** The chosen offer's card, outlined in the subtitle colour when [borderWidth] is given. */
@Composable
fun HighlightedOfferCell(modifier: Modifier, model: OfferCellModel, colors: SimpleCellColors, borderWidth: Dp?) {
    val outlined = if (borderWidth != null) modifier.border(BorderStroke(borderWidth, colors.subtitleColor)) else modifier
    CouponItem(outlined.padding(16.dp), model)
}

/** An offer in the vehicle list: its name, marked when chosen; a tap chooses it. */
@Composable
fun OfferCell(modifier: Modifier, model: OfferCellModel) {
    Row(
        modifier.clickable { model.onOfferItemSelected?.invoke(model.id) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = model.isSelected, onClick = { model.onOfferItemSelected?.invoke(model.id) })
        Text(model.name)
    }
}
