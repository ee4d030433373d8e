package app.history.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme
import app.ui.components.Toolbar
import com.belronex.passengerapp.R
import model.HistoryItem
import seldevik.SeldeVikViewModel

/** The ride history: its toolbar (title, close icon), the tabs (upcoming, active, history), and the selected tab's bookings or its empty state. */
@Composable
fun HistoryScreen(viewModel: SeldeVikViewModel) = PassengerAppTheme {
    val tabs = viewModel.tabsState.observeAsState(viewModel.tabs).value
    val selected = remember { mutableIntStateOf(viewModel.currentIndex) }
    val jump = viewModel.tabSelection.observeAsState().value // the view model's Active tab, a ride in progress at the first load: shown once
    LaunchedEffect(jump) { jump?.let { selected.intValue = it; viewModel.onTabSelected(it); viewModel.tabSelection.value = null } }
    Column(Modifier.fillMaxSize()) {
        viewModel.toolbarState.observeAsState().value?.let { Toolbar(it) }
        TabRow(selectedTabIndex = selected.intValue) {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = index == selected.intValue, onClick = {
                    selected.intValue = index
                    viewModel.onTabSelected(index)
                }, text = { Text(tab.title) })
            }
        }
        val page = tabs[selected.intValue].viewModel
        key(page) { // the tab's own rows and state (not another tab's, before its page answers or when it failed)
            val items = page.itemsLiveData.observeAsState().value
            val failed = page.isEmptyLive.observeAsState(false).value // ZensaNorViewModel's state 1: its page failed
            when {
                items == null -> if (failed) Text(stringResource(R.string.error_title), Modifier.padding(16.dp))
                items.isEmpty() -> Text(stringResource(R.string.list_empty), Modifier.padding(16.dp))
                else -> {
                    // At the list's end, its next page.
                    val scroll = rememberScrollState()
                    LaunchedEffect(page) {
                        snapshotFlow { scroll.canScrollForward to scroll.maxValue }.collect { (more) -> if (!more && scroll.maxValue > 0) page.loadNextPage() } // also the list loaded again, shorter, at its end
                    }
                    Column(Modifier.fillMaxSize().verticalScroll(scroll)) { items.forEach { HistoryRow(it) } }
                }
            }
        }
    }
}

@Composable
internal fun HistoryRow(item: HistoryItem) {
    Column(Modifier.fillMaxWidth().clickable(onClick = item.onClick).padding(16.dp)) {
        Text("${item.date} ${item.time}")
        item.pickupDescription?.let { Text(it) }
        item.stopsDescription.forEach { Text(it) }
        item.dropOffDescription?.let { Text(it) }
        if (item.price.isNotEmpty()) Text(item.price)
    }
}
