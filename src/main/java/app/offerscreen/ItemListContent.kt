/*
 * Wraps a list of option cells as a composable function object that animated visibility content
 * can use to draw them in a payment detail list.
 */
package app.offerscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.model.OptionCellModel
import app.theme.Dimens
import app.ui.components.PaymentDetailList

internal class ItemListContent(val items: List<OptionCellModel>): @Composable (AnimatedVisibilityScope) -> Unit {
	@Composable
	override fun invoke(animatedScope: AnimatedVisibilityScope) {
		// Pads only horizontally; vertical padding is explicitly zero.
		PaymentDetailList(Modifier.padding(horizontal = Dimens.listHorizontalPadding, vertical = 0.dp), items)
	}
}
