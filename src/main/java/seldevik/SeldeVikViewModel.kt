/*
 * Runs a three-tab bookings screen (upcoming, active, history) whose tabs are child view models
 * that are started lazily. onStarted posts the toolbar, selects a tab and starts the first tabs.
 * It then hooks each child's onFetchDone so that onTabCompleted can make the final selection once
 * enough tabs report. loadedTabs keeps each child's onStarted to at most one call, while onStopped
 * reaches only the tab at currentIndex.
 */
package seldevik

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.BookingType
import app.dialog2.BaseViewModel
import app.history.list.HistoryListActiveBookingsViewModel
import app.history.list.HistoryListBookingsViewModel
import app.history.list.HistoryListUpcomingBookingsViewModel
import app.ui.model.IconModel
import app.ui.tabs.TabItem
import app.ui.text.toUiText
import app.ui.util.getString
import zensanor.ZensaNorViewModel
import ui.model.ToolbarModel
import kotlin.math.max
import kotlin.math.min

class SeldeVikViewModel(
    application: Application,
    private val bookingsViewModel: HistoryListBookingsViewModel,
    private val upcomingTab: HistoryListUpcomingBookingsViewModel,
    private val pendingTab: HistoryListActiveBookingsViewModel,
    private val router: () -> Unit,
) : BaseViewModel(application) {
    /**
     * Decides whether onStarted selects tab 2 (first start) or tab 0 (later starts); reset clears
     * it, but loadedTabs and completedTabs are left as they are.
     */
    var hasStarted = false
    var currentIndex = 0

    val toolbarState = MutableLiveData<ToolbarModel>()
    val tabSelection = MutableLiveData<Int>()
    val tabCount = 2
    /**
     * Built once at construction, so the counts in the titles come from the bookings the children
     * hold at that moment.
     */
    val tabs = buildTabs()
    val tabsState = MutableLiveData<List<TabItem<ZensaNorViewModel>>>().apply { value = tabs }
    private val loadedTabs = mutableSetOf<Int>()
    private val completedTabs = mutableSetOf<Int>()

    override fun onStarted() {
        toolbarState.postValue(
            ToolbarModel(
                title = getString(R.string.bookings_title).toUiText(),
                toolbarNavigationIconModel = IconModel(R.drawable.ic_close, onClick = ::requestDismiss)
            )
        )
        if (!hasStarted) {
            selectTab(2)
            hasStarted = true
        } else {
            selectTab(0)
        }
        // With tabCount at 2 this loop runs only for index 0, which starts tabs 0 and 1 through
        // the neighbour rule.
        for (tabIndex in 0 until tabCount - 1) {
            onTabSelected(tabIndex)
        }
        // These callbacks are set after the tabs are started and are replaced on each start.
        // Because completedTabs is a set, a repeated report from the same tab counts once.
        upcomingTab.onFetchDone = { onTabCompleted(2) }
        pendingTab.onFetchDone = { onTabCompleted(1) }
        bookingsViewModel.onFetchDone = { onTabCompleted(0) }
    }

    override fun onStopped() {
        tabsState.value?.get(currentIndex)?.viewModel?.onStopped()
    }

    /** Starts over: the next start selects the first-start tab again. */
    fun reset() {
        hasStarted = false
        currentIndex = 0
    }

    override fun requestDismiss() {
        router()
    }

    private fun buildTabs(): List<TabItem<ZensaNorViewModel>> {
        // Counts bookings that are not in history and have a reference, plus any prebooking. A
        // null list counts as zero.
        val upcomingCount = upcomingTab.bookings.value
            ?.filter { (it.inHistory == false && it.reference != null) || it.bookingType == BookingType.PREBOOKING }
            ?.size ?: 0
        val upcomingTitle = appendCount(upcomingCount, getString(R.string.tab_upcoming))
        val pendingCount = pendingTab.bookings.value?.filter {
            it.inHistory == true
        }?.size ?: 0
        val pendingTitle = appendCount(pendingCount, getString(R.string.tab_active))
        val historyCount = 0
        val historyTitle = appendCount(historyCount, getString(R.string.tab_history))
        return listOf(
            TabItem(upcomingTitle, upcomingTab),
            TabItem(pendingTitle, pendingTab),
            TabItem(historyTitle, bookingsViewModel)
        )
    }

    private fun onTabCompleted(_tabIndex: Int) {
        completedTabs.add(_tabIndex)
        // Runs only on the report that brings the set to exactly two distinct indices, for example
        // tabs 0 and 1. A third distinct tab makes the size 3, so this branch is skipped.
        if (completedTabs.size == tabCount) {
            // Selects the active tab only if it has bookings and visibleState is true. Tab 0 is
            // then selected through selectTab either way.
            if ((pendingTab.bookings.value?.size ?: 0) > 0 && visibleState.value == true) {
                tabSelection.postValue(1)
            }
            selectTab(0)
        }
    }

    fun onTabSelected(selectedIndex: Int) {
        currentIndex = selectedIndex
        tabsState.value?.get(selectedIndex)?.viewModel?.onStopped()

        // Start the selected tab and its direct neighbours once
        listOf(
            selectedIndex,
            min(selectedIndex + 1, tabs.size - 1),
            max(selectedIndex - 1, 0)
        ).distinct().forEach {
            // For selectedIndex 0 the list is [0, 1, 0], reduced to [0, 1]; for 2 it is [2, 1].
            // Indices already in loadedTabs are skipped.
            val unloaded = loadedTabs.none { loadedIndex -> loadedIndex == it }
            if (unloaded) {
                loadedTabs.add(it)
                tabsState.value?.get(it)?.viewModel?.onStarted()
            }
        }
    }

    companion object {
        private fun appendCount(count: Int, title: String) = when {
            // A title T with count 3 becomes "T (3)". A count of zero or less, or an empty title,
            // leaves the title unchanged.
            title.isNotEmpty() && count > 0 -> "$title ($count)"
            else -> title
        }
    }
}
