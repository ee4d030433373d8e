package app.history.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme
import app.ui.components.Toolbar
import app.ui.items.DiscountLineItem
import app.ui.items.DriverInfo
import app.ui.items.PriceLineItem

/**
 * A past ride's details: date and time, addresses and stops, driver and vehicle, the price lines (fare,
 * fees, discounts), the fees' explanation, the total, the payment method and the note. HistoryDetailsScreenKt.kt
 * stays out of the build: it reads another form of the view model (pageType, beforeContentItems, footer...).
 */
@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel) = PassengerAppTheme {
    val state = viewModel.pageState.observeAsState().value
    val toolbar = viewModel.toolbarLiveData.observeAsState().value // its title and close cross (HistoryDetailsScreenKt.kt's toolbar)
    val route = viewModel.loadingLiveData.observeAsState().value
    val driver = viewModel.detailsLiveData.observeAsState().value as? DriverInfo
    val lines = viewModel.itemsLiveData.observeAsState().value.orEmpty()
    val header = viewModel.headerLiveData.observeAsState().value
    val discounts = viewModel.footerItemsLiveData.observeAsState().value.orEmpty()
    val fees = viewModel.dialogLiveData.observeAsState().value
    val payment = viewModel.uiStateLiveData.observeAsState().value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        toolbar?.let { Toolbar(it) }
        when (state) {
            2 -> return@Column
            1 -> return@Column Text("The ride's details could not be loaded.")
        }
        route?.let {
            Text("${it.jobDate} ${it.dateTime}")
            it.pickupLocation?.let { place -> Text(place) }
            it.wayPointsLocation.forEach { place -> Text(place) }
            it.dropoffLocation?.let { place -> Text(place) }
        }
        driver?.name?.let { Text(it) }
        driver?.vehicle?.let { Text(it) }
        (lines + listOfNotNull(header) + discounts).forEach { line ->
            if (line is PriceLineItem) Row(Modifier.fillMaxWidth()) {
                Text(line.label, if (line is DiscountLineItem) Modifier else Modifier.weight(1f))
                if (line is DiscountLineItem) Text(line.name, Modifier.weight(1f).padding(horizontal = 8.dp)) // a long name leaves the amount its width
                Text(line.price)
            }
        }
        fees?.let { Text(it.text, Modifier.clickable(onClick = it.onClick)) }
        payment?.let {
            Text(it.price)
            it.paymentCardData?.let { label -> Text(label) }
            it.tripNote?.let { note -> Text(note) }
        }
    }
}
