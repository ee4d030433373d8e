/*
 * A composable function object that fills a bottom sheet column with the trips list route.
 */
package app.offerscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.renvidor.TripsListRoute

internal class BottomSheetContent(
	val model: OfferViewModel,
	val state: State<OfferViewState>
): @Composable (ColumnScope) -> Unit {
	@Composable
	override fun invoke(sheet: ColumnScope) {
		// Reading state.value here makes a changed payment method id recompose the list.
		TripsListRoute(query = state.value.paymentPromptState.paymentMethodId, onTripSelected = model::showRideDetails, onDismiss = model::onTipDismiss)
	}
}
