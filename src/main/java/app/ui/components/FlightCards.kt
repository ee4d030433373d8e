package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.flight.FlightCellModel

/** A flight's lines in the address fields' row ([AddressFields]). */
@Composable
fun AddressFields(modifier: Modifier = Modifier, cellModel: FlightCellModel) {
    AddressFields(modifier = modifier, model = cellModel.toAddressModel())
}

/** A flight's lines in the address card ([AddressCard]), clickable when the flight has an action. */
@Composable
fun AddressCard(modifier: Modifier = Modifier, cellModel: FlightCellModel) {
    AddressCard(modifier = modifier, model = cellModel.toAddressModel())
}
