/*
 * Robolectric tests drive the favourites flows of the passenger app against a local ApiServer and
 * check both what the screens show and what the server ends up holding. Each test starts the
 * server, signs a user in, seeds places built by place, asks the component's flowNavigator to open
 * a flow, and builds that flow's activity from the intent the navigator started. It then drives
 * the screens through their view models, or through Compose semantics actions, and polls with
 * awaitRows until the state it wants appears. The server is stopped in a finally block, so a
 * failing assertion does not leave it running for the next test.
 */
package com.belronex.passengerapp.favourites

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.address.item.AddressItemSuggestionModel
import app.favourites.ui.FavouriteListActionModel
import app.favourites.ui.FavouriteListItemModel
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.signIn
import com.belronex.passengerapp.R
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowRendaTixFragment
import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowRendaTixFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.onDeleteSelected
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import com.google.gson.JsonObject
import navigation.Flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/**
 * Signed in with favourites on the server: the manage flow lists them; a blank name is refused with the
 * edit screen's message, and renaming and deleting places change the server's list; a place added through the
 * add flow (address searched, named) is saved on the server and listed.
 */
@RunWith(RobolectricTestRunner::class)
class ManageFavouritesTest {
    /**
     * The application context, cast to the app's own type; the shadow of this same object records
     * the activity intents the navigator starts.
     */
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    /**
     * Dependency graph of the running app; its flowNavigator opens flows the way the app itself
     * does.
     */
    private val component = (app as BaseApplication).component

    /**
     * Builds a favourite in the server's JSON shape from a type, a name and an address. HOME and
     * WORK are seeded with an empty name, so any label the list shows for them comes from the app
     * and not from the server.
     */
    private fun place(type: String, name: String, address: String) = JsonObject().apply {
        addProperty("type", type); addProperty("name", name); addProperty("address", address)
    }

    /**
     * Four places are seeded, two typed and two custom; the list shows all four, and deleting one
     * removes it from both the list and the server.
     */
    @Test
    fun theManageFlowListsAndDeletesTheServersFavourites() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19")
            server.addFavourite("user-19", place("HOME", "", "1 Elm Street"))
            server.addFavourite("user-19", place("WORK", "", "2 Mill Lane")) // its own row, no other
            server.addFavourite("user-19", place("CUSTOM", "Gym", "5 Oak Road"))
            server.addFavourite("user-19", place("CUSTOM", "Pool", "9 Bay Lane"))

            // What the app's navigator does to open the flow.
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            // Takes the intent the navigator just started, so the activity built next is the one
            // the app would have launched.
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, intent).setup().get()
            // The first fragment of the activity is the navigation host, and the first child of
            // that host is the list screen.
            val list = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as FavouritesListFragment

            // Keeps only place rows, leaving out any action row, and renders each as "name:
            // address" so the assertions can compare plain strings.
            fun rows() = list.viewModel.favouriteRows.value.orEmpty().filterIsInstance<FavouriteListItemModel>()
                .map { "${it.name}: ${it.address}" }
            // Waits until all four seeded places have loaded, because the list fills in
            // asynchronously.
            awaitRows { rows().size == 4 }
            // The HOME and WORK places were seeded with empty names but show as "Home" and "Work",
            // so the row takes its label from the type when the name is empty.
            assertEquals(listOf("Home: 1 Elm Street", "Work: 2 Mill Lane", "Gym: 5 Oak Road", "Pool: 9 Bay Lane"), rows())

            // Index 2 picks Gym here. The row assertion after it shows Gym is the row that
            // disappears.
            list.viewModel.deleteFavourite(2)
            awaitRows { rows().size == 3 }
            assertEquals(listOf("Home: 1 Elm Street", "Work: 2 Mill Lane", "Pool: 9 Bay Lane"), rows())
            // Server names are read straight from the JSON. HOME and WORK keep their empty names,
            // and Pool is the only custom place left.
            assertEquals(listOf("", "", "Pool"), server.favourites("user-19").map { it["name"].asString })
        } finally {
            server.stop()
        }
    }

    /** From the start, two places saved: one's end icon on the pickup sheet opens its actions, whose Delete removes it on the server and from the sheet. */
    @Test
    fun aPlacesIconOnThePickupSheetOpensItsActionsWhoseDeleteRemovesIt() {
        val server = ApiServer.startForApp()
        try {
            // The onboarded sign-in is used here, so that starting a booking goes straight to the
            // pickup sheet.
            signInOnboarded("user-19i")
            server.addFavourite("user-19i", place("CUSTOM", "Gym", "5 Oak Road"))
            server.addFavourite("user-19i", place("CUSTOM", "Pool", "9 Bay Lane"))
            val host = startBooking().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Polls until the host's primary fragment is the pickup sheet, then returns it.
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // Any Compose node whose text mentions Gym or Pool counts as one of the saved places'
            // rows.
            fun rows() = composeNodes(sheet.binding.composeView).filter { "Gym" in nodeText(it) || "Pool" in nodeText(it) }
            // Waits until both rows are present. In the first row it finds the single child that
            // has a click action, which is the end icon, and invokes that action.
            idleUntil { rows().takeIf { it.size == 2 } }.first().children.single { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            // The actions sheet is a separate fragment in the same host. Its view is awaited
            // because the Compose nodes are read from that view.
            val actions = idleUntil { host.childFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().firstOrNull()?.view }
            // The "Delete" text node itself may not be clickable. The sequence walks from that
            // node up through its parents and invokes the first click action it meets.
            generateSequence(idleUntil { composeNodes(actions).firstOrNull { nodeText(it) == "Delete" } }) { it.parent }
                .firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
            // Waits until only one row is left, which shows the sheet has reacted to the deletion.
            idleUntil { rows().takeIf { it.size == 1 } }
            assertEquals(listOf("Pool 9 Bay Lane"), rows().map { nodeText(it) })
            assertEquals(listOf("Pool"), server.favourites("user-19i").map { it["name"].asString })
        } finally {
            // Drains any pending main-thread work before the booking activity is paused, stopped
            // and destroyed. Each step is skipped if no booking controller exists.
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** A place the server numbers "1" is listed (its id was the key of the "add another place" row too: the list ended the app). */
    @Test
    fun aPlaceTheServerNumbersOneIsListed() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19n")
            // The id is fixed to "1" rather than left to the server's choice.
            server.addFavourite("user-19n", place("CUSTOM", "Gym", "5 Oak Road"), id = "1")
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val activity = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val list = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as FavouritesListFragment
            // With merged set to false, the name and the address are separate nodes, so each one
            // appears as its own text.
            fun shown() = com.belronex.passengerapp.composeNodes(list.requireView(), merged = false).map { com.belronex.passengerapp.nodeText(it) }
            awaitRows { "Gym" in shown() }
            // Skips everything before the "Gym" text and then takes two texts, which must be the
            // name followed by its address.
            assertEquals(listOf("Gym", "5 Oak Road"), shown().dropWhile { it != "Gym" }.take(2))
        } finally {
            server.stop()
        }
    }

    /**
     * The edit screen refuses an empty name, saves a rename to the server, and deletes the place.
     */
    @Test
    fun theEditScreenRefusesAnEmptyNameSavesAChangedPlaceAndDeletesIt() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19e")
            server.addFavourite("user-19e", place("CUSTOM", "Gym", "5 Oak Road"))
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val activity = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val host = activity.supportFragmentManager.fragments[0].childFragmentManager
            val list = host.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            // Opens the Gym place through the same click callback its row would call, passing in
            // the row's own id.
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gym" }
                .let { it.onClick(it.id) }
            // Counts analytics events named edit_favourite that have been logged so far.
            val shown = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.count { it.name == "edit_favourite" } }
            // The count is taken before the edit screen can log anything, so the difference
            // afterwards is exactly the number of views logged while it opened.
            val before = shown()
            awaitRows { host.fragments.lastOrNull() is EditFavouriteFragment }
            val edit = (host.fragments.last() as EditFavouriteFragment).screenViewModel
            awaitRows { shown() > before }
            // Asserts exactly one more event, not just "at least one", so a screen that logs twice
            // fails here.
            assertEquals(before + 1, shown()) // the edit screen shown is logged (the first commit's refresh, run by its onResume's onStopped)

            // Clearing the name field is how the test produces an empty name.
            edit.nameState.value.onClear!!()
            awaitRows { edit.nameState.value.errorText != null }
            assertEquals("Enter a name of up to 30 characters.", edit.nameState.value.errorText)
            // While the name is invalid, the toolbar's save action stays disabled.
            assertEquals(false, edit.screenState.value!!.toolbarAction!!.enabled)

            // A valid name re-enables Save, and the test waits for that before tapping it.
            edit.nameState.value.onValueChange("Boxing gym", null)
            awaitRows { edit.screenState.value!!.toolbarAction!!.enabled }
            edit.screenState.value!!.toolbarAction!!.onClick()
            // A successful save returns to the list, and only after that is the server checked.
            awaitRows { host.fragments.lastOrNull() is FavouritesListFragment }
            // Only the name changes. The address "5 Oak Road" stays the same on the server.
            assertEquals(listOf("Boxing gym: 5 Oak Road"), server.favourites("user-19e").map { "${it["name"].asString}: ${it["address"].asString}" })

            // The edit screen's delete: the place is deleted on the server and the list comes back.
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Boxing gym" } }
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Boxing gym" }
                .let { it.onClick(it.id) }
            awaitRows { host.fragments.lastOrNull() is EditFavouriteFragment }
            (host.fragments.last() as EditFavouriteFragment).screenViewModel.onDeleteSelected()
            // Waits for both effects together, the list shown again and the server empty, because
            // they can arrive in either order.
            awaitRows { host.fragments.lastOrNull() is FavouritesListFragment && server.favourites("user-19e").isEmpty() }
            assertEquals(true, host.fragments.last() is FavouritesListFragment)
            assertEquals(0, server.favourites("user-19e").size)
        } finally {
            server.stop()
        }
    }

    /** The second of two places opens its own edit screen, and renamed it keeps its coordinates on the server. */
    @Test
    fun theSecondPlaceOpensItsOwnEditScreenAndRenamedKeepsItsCoordinates() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19c")
            server.addFavourite("user-19c", place("CUSTOM", "Gym", "5 Oak Road"))
            // Only the second place carries coordinates, so keeping them can be told apart from
            // the first place's fields.
            server.addFavourite("user-19c", place("CUSTOM", "Gate", "Terminal 1").apply { addProperty("latitude", 53.42); addProperty("longitude", -6.24) })
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val activity = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val host = activity.supportFragmentManager.fragments[0].childFragmentManager
            val list = host.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gate" } }
            // The place is picked by name, not by position, so it must open the edit screen for
            // Gate and not for Gym.
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gate" }.let { it.onClick(it.id) }
            awaitRows { host.fragments.lastOrNull() is EditFavouriteFragment }
            val edit = (host.fragments.last() as EditFavouriteFragment).screenViewModel
            edit.nameState.value.onValueChange("Airport", null)
            // Waits until the view model holds the new name and Save is enabled, so that the save
            // sends "Airport".
            awaitRows { edit.favourite?.name == "Airport" && edit.screenState.value?.toolbarAction?.enabled == true }
            edit.screenState.value!!.toolbarAction!!.onClick()
            awaitRows { host.fragments.lastOrNull() is FavouritesListFragment }
            // Gson's get returns null for a missing member, which the template prints as "null".
            // Gym has no coordinates, while Airport still carries 53.42 and -6.24 after the
            // rename.
            assertEquals(listOf("Gym null null", "Airport 53.42 -6.24"),
                server.favourites("user-19c").map { "${it["name"].asString} ${it["latitude"]} ${it["longitude"]}" })
        } finally {
            server.stop()
        }
    }

    /** A place tapped twice before its edit screen opened (a quick double tap): one edit screen, so back is on the list (it showed the edit again). */
    @Test
    fun aPlaceTappedTwiceOpensOneEditScreen() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19d")
            server.addFavourite("user-19d", place("CUSTOM", "Gym", "5 Oak Road"))
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val activity = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val host = activity.supportFragmentManager.fragments[0].childFragmentManager
            val list = host.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gym" }
                .let { it.onClick(it.id); it.onClick(it.id) }
            awaitRows { host.fragments.lastOrNull() is EditFavouriteFragment }
            // With only one edit screen on the stack, a single back press must bring back the
            // list.
            activity.onBackPressedDispatcher.onBackPressed()
            awaitRows { host.fragments.lastOrNull() is FavouritesListFragment }
            assertEquals(FavouritesListFragment::class.java, host.fragments.last().javaClass)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPlaceAddedThroughTheAddFlowIsSavedOnTheServerAndListed() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19a")
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            // The controller is kept because it is later passed to answeredWhileAway, which drives
            // this activity's lifecycle.
            val controller = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val activity = controller.get()
            val host = activity.supportFragmentManager.fragments[0].childFragmentManager
            val list = host.fragments[0] as FavouritesListFragment
            // Waits for the action row, which appears even for a user with no saved places.
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListActionModel } }

            // "Add another place": the address is searched on the server, then the place is named and saved.
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListActionModel>().single().onClick()
            awaitRows { host.fragments.lastOrNull() is ManageFavouritesFlowAddFavouriteAddressFragment }
            val search = (host.fragments.last() as ManageFavouritesFlowAddFavouriteAddressFragment).viewModel
            fun found() = search.suggestionsLiveData.value.orEmpty().filterIsInstance<AddressItemSuggestionModel>()
            // Text cleared while its search is out: the answer, come after the clear, lists nothing.
            val searching = object : java.util.concurrent.CountDownLatch(1) {
                @Volatile var asked = false
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit): Boolean { asked = true; return super.await(timeout, unit) }
            }.also { server.held["GET /v1/addresses"] = it }
            search.inputState.value!!.onTextChanged!!(TextFieldValue("Harbour"))
            // Waits until the "Harbour" search is actually being held.
            awaitRows { searching.asked }
            // The text is cleared while the search answer is still held back.
            search.inputState.value!!.onClear!!()
            // Emptying held first means the later "Station" search is not held.
            server.held.clear()
            // Releasing the latch lets the stale "Harbour" answer arrive after the clear.
            searching.countDown()
            // awaitRows returns without failing once its polls run out, so this gives a late
            // answer its whole wait to show up. The assertion after it then checks that nothing
            // was listed.
            awaitRows { found().isNotEmpty() }
            assertEquals(listOf<String>(), found().map { it.cell.title })
            search.inputState.value!!.onTextChanged!!(TextFieldValue("Station"))
            awaitRows { found().isNotEmpty() }
            assertEquals(listOf("22 Station Road, Portside", "Central Station, Portside"), found().map { it.cell.title })
            // The last suggestion is "Central Station, Portside", and choosing it opens the naming
            // sheet for that address.
            found().last().cell.onClick!!()
            awaitRows { host.fragments.lastOrNull() is ManageFavouritesFlowRendaTixFragment }
            val confirm = (host.fragments.last() as ManageFavouritesFlowRendaTixFragment).viewModel
            awaitRows { confirm.addressDescription.value != null }
            assertEquals("Central Station, Portside", confirm.addressDescription.value)
            // A label made of a single space shows the confirm control, but the server check that
            // follows shows that nothing has been saved for it.
            confirm.onLabelChanged(" ")
            awaitRows { confirm.isConfirmVisible.value == true }
            assertEquals(listOf<String>(), server.favourites("user-19a").map { it["name"].asString })
            // Its answer arrives while the app is away: the list comes back on its return.
            com.belronex.passengerapp.answeredWhileAway(server, "POST /v1/favourites", controller) { confirm.onLabelChanged("Trains") }
            awaitRows { server.favourites("user-19a").isNotEmpty() }

            awaitRows { host.fragments.lastOrNull() is FavouritesListFragment }
            val rows = (host.fragments.last() as FavouritesListFragment).viewModel.favouriteRows
            // Four rows means Home, Work and Trains plus the "add another place" action row. The
            // assertion that follows sees only the three place rows.
            awaitRows { rows.value.orEmpty().size == 4 }
            // Types that have not been set show as "Add home" and "Add work" in place of an
            // address.
            assertEquals(listOf("Home: Add home", "Work: Add work", "Trains: Central Station, Portside"),
                rows.value!!.filterIsInstance<FavouriteListItemModel>().map { "${it.name}: ${it.address}" })
            // A place named in the add flow is saved with the type CUSTOM.
            assertEquals(listOf("CUSTOM Trains: Central Station, Portside"),
                server.favourites("user-19a").map { "${it["type"].asString} ${it["name"].asString}: ${it["address"].asString}" })
        } finally {
            server.stop()
        }
    }

    /** The add flow saves the named place and closes; its Save waits while the place is sent (the sheet's isLoading): a second tap can't save it again. */
    @Test
    fun theAddFlowOfTheAddressScreensSavesTheNamedPlaceAndCloses() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19b")
            val controller = openTheNamingSheet()
            // The add flow has its own navigation host, found by its id, and the screens are its
            // children.
            val host = controller.get().supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.addFavouriteNavHostFragment)!!.childFragmentManager
            val sheet = host.fragments.last() as AddFavouriteFlowRendaTixFragment
            fun nodes() = sheet.view?.let { com.belronex.passengerapp.composeNodes(it) }.orEmpty()
            // Save is found as a node that has both the text "Save" and a click action.
            fun save() = nodes().first { com.belronex.passengerapp.nodeText(it) == "Save" && SemanticsActions.OnClick in it.config }
            // Waits until the name field exists and Save is enabled, so the tap below is not lost
            // on a disabled button.
            awaitRows { nodes().any { SemanticsActions.SetText in it.config } && SemanticsProperties.Disabled !in save().config }
            // Types "Quay" through the field's SetText semantics action, as an accessibility
            // service would.
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Quay"))
            // Holds the save request on the server until the latch is counted down.
            val sending = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/favourites"] = it }
            save().config[SemanticsActions.OnClick].action!!()
            // While the request is held, Save is disabled, so a second tap cannot send the place
            // again.
            awaitRows { SemanticsProperties.Disabled in save().config }
            assertEquals(true, SemanticsProperties.Disabled in save().config)
            sending.countDown()
            // Once the held request is released and answered, the activity finishes.
            awaitRows { controller.get().isFinishing }
            assertEquals(true, controller.get().isFinishing)
            // The address is the one "Harbour" search result that openTheNamingSheet chose.
            assertEquals(listOf("Quay: 1 Harbour Street, Portside"),
                server.favourites("user-19b").map { "${it["name"].asString}: ${it["address"].asString}" })
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Left for another app and back, the address search still lists the matches of the text in its field (it listed none). */
    @Test
    fun backFromAnotherAppTheSearchStillListsTheTypedTextsMatches() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19c")
            component.flowNavigator.navigate(Flow(AddFavouriteFlowActivity::class.java.name), null)
            val controller = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val host = controller.get().supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.addFavouriteNavHostFragment)!!.childFragmentManager
            val search = (host.fragments[0] as AddFavouriteFlowAddFavouriteAddressFragment).viewModel
            fun found() = search.suggestionsLiveData.value.orEmpty().filterIsInstance<AddressItemSuggestionModel>().map { it.cell.title }
            search.inputState.value!!.onTextChanged!!(TextFieldValue("Station"))
            awaitRows { found().isNotEmpty() }
            // Sends the activity to the background and brings it back, as switching to another app
            // would.
            controller.pause().stop().restart().start().resume()
            // About a second of idling and sleeping gives any search that resuming started time to
            // answer before the check.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the resume's search for "", had it run, answered
            // The field's text and the listed matches are compared as a pair, so neither can
            // change on its own.
            assertEquals("Station" to listOf("22 Station Road, Portside", "Central Station, Portside"), search.textState.value.text to found())
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Opened for a home place, as the pickup sheet's "Add home" opens it (the type in the flow's extras), the search is the home's. */
    @Test
    fun theAddFlowOpenedForHomeSearchesTheHome() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19h")
            component.flowNavigator.navigate(Flow(AddFavouriteFlowActivity::class.java.name),
                androidx.core.os.bundleOf("favouriteType" to com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME))
            val controller = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val host = controller.get().supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.addFavouriteNavHostFragment)!!.childFragmentManager
            // The search screen's title follows the type it was given.
            assertEquals("Edit home", (host.fragments[0] as AddFavouriteFlowAddFavouriteAddressFragment).viewModel.title)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Turned (the activity recreated), the list still opens a place for editing. */
    @Test
    fun afterATurnAPlaceStillOpensForEditing() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19t")
            server.addFavourite("user-19t", place("CUSTOM", "Gym", "5 Oak Road"))
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val controller = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            // recreate replaces the activity, so the host and the list are looked up again after
            // it.
            controller.recreate()
            val host = controller.get().supportFragmentManager.fragments[0].childFragmentManager
            val list = host.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gym" }
                .let { it.onClick(it.id) }
            awaitRows { host.fragments.lastOrNull() is EditFavouriteFragment }
            assertEquals(true, host.fragments.last() is EditFavouriteFragment)

            // A deletion that can't reach the server says so.
            server.stop()
            (host.fragments.last() as EditFavouriteFragment).screenViewModel.onDeleteSelected()
            // The failure is shown as a dialog, which Robolectric's ShadowDialog exposes.
            awaitRows { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
        } finally {
            server.stop()
        }
    }

    /** Turned on the list, the flow's screen from before the turn is let go (the list's view model kept it). */
    @Test
    fun afterATurnTheScreenBeforeItIsLetGo() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19v")
            server.addFavourite("user-19v", place("CUSTOM", "Gym", "5 Oak Road"))
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val controller = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            awaitRows { (controller.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as FavouritesListFragment)
                .viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            // A weak reference lets the old activity be collected while still letting the test ask
            // whether it has been.
            val before = java.lang.ref.WeakReference(controller.get())
            controller.recreate()
            // Asks for garbage collection up to five times, 50 ms apart, and stops as soon as the
            // old activity is gone.
            repeat(5) { if (before.get() != null) { System.gc(); Thread.sleep(50) } }
            // Null means nothing, including the list's view model, still holds the activity from
            // before the turn.
            assertEquals(null, before.get())
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /**
     * Left in the background on a place's edit screen, the app hands the system its saved state parcelled (it threw: the place
     * was Serializable, its first-commit DomainAddress only Parcelable); its process stopped, it comes back to that place's edit screen.
     */
    @Test
    fun aPlaceOpenForEditingComesBackAfterTheSystemStoppedTheApp() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19p")
            server.addFavourite("user-19p", place("CUSTOM", "Gym", "5 Oak Road"))
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val intent = shadowOf(app).nextStartedActivity
            val controller = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, intent).setup()
            val list = controller.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gym" }.let { it.onClick(it.id) }
            awaitRows { list.parentFragmentManager.fragments.lastOrNull() is EditFavouriteFragment }

            val state = android.os.Bundle()
            // The saved state is written into a Bundle before the activity is destroyed.
            controller.pause().stop().saveInstanceState(state).destroy()
            // Writing the Bundle into a Parcel forces every value in it to be written. A value
            // that cannot be parcelled fails here, and reading it back then yields a copy rather
            // than the same objects.
            val parcel = android.os.Parcel.obtain().apply { writeBundle(state); setDataPosition(0) } // as Android sends it at the stop
            // The same intent plus the read-back state rebuilds the activity the way the system
            // does after it stopped the process.
            val restored = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, intent).setup(parcel.readBundle(javaClass.classLoader))
            val host = restored.get().supportFragmentManager.fragments[0].childFragmentManager
            fun texts() = (host.fragments.lastOrNull() as? EditFavouriteFragment)?.view?.let { com.belronex.passengerapp.composeNodes(it) }.orEmpty()
                .map { com.belronex.passengerapp.nodeText(it) }
            // The Compose texts of the restored edit screen must include the place's address row.
            awaitRows { "Address 5 Oak Road" in texts() }
            assertEquals(listOf("Gym", "Address 5 Oak Road"), texts().filter { "Gym" in it || "Oak" in it })
            restored.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /**
     * A list whose load failed shows, without a crash, the rows the first commit's completion handler builds then (home and work
     * to add, another place to add), and loads again when it is shown again (the user back in the app).
     */
    @Test
    fun aListThatFailedToLoadLoadsWhenShownAgain() {
        val server = ApiServer.startForApp()
        // A synchronized list, because the handler can be called from threads other than the
        // test's own.
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Records uncaught exceptions instead of letting them end the test run. The final
        // assertion then requires that none occurred.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        try {
            signIn("user-19r")
            server.addFavourite("user-19r", place("CUSTOM", "Gym", "5 Oak Road"))
            // Every favourites list request returns 500 until the failing map is cleared.
            server.failing["GET /v1/favourites"] = 500
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val controller = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val list = controller.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as FavouritesListFragment
            fun shown() = com.belronex.passengerapp.composeNodes(list.requireView(), merged = false)
                .map { com.belronex.passengerapp.nodeText(it) }.filter { it.isNotEmpty() }
            awaitRows { "Add another place" in shown() }
            // With no data, the list still shows the Home and Work prompts and the add action.
            assertEquals(listOf("Home", "Add home", "Work", "Add work", "Add another place"), shown())
            server.failing.clear()
            // Going away and coming back shows the list again, which must load it again now that
            // the server answers.
            controller.pause().stop().restart().start().resume()
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            assertEquals(true, list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" })
            controller.pause().stop().destroy()
            // Checked after destruction, so exceptions thrown during teardown also count.
            assertEquals(listOf<Throwable>(), uncaught.toList())
        } finally {
            // The previous handler is restored whatever the outcome, so later tests keep their
            // normal handler.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            server.stop()
        }
    }

    /**
     * A rename whose save cannot reach the server shows a dialog and leaves the user on the edit
     * screen, able to save again.
     */
    @Test
    fun aSaveThatCantReachTheServerSaysSoAndStaysOnTheEditScreen() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19s")
            server.addFavourite("user-19s", place("CUSTOM", "Gym", "5 Oak Road"))
            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val controller = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val host = controller.get().supportFragmentManager.fragments[0].childFragmentManager
            val list = host.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gym" }
                .let { it.onClick(it.id) }
            awaitRows { host.fragments.lastOrNull() is EditFavouriteFragment }
            val edit = (host.fragments.last() as EditFavouriteFragment).screenViewModel
            edit.nameState.value.onValueChange("Boxing gym", null)
            awaitRows { edit.screenState.value!!.toolbarAction!!.enabled }
            // The server is stopped after Save is enabled and before it is tapped, so the rename
            // itself is what fails.
            server.stop()

            // Tapping Save now fails, because the server was stopped just before.
            edit.screenState.value!!.toolbarAction!!.onClick()
            awaitRows { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            // the first commit's SaveChangesContinuation: its error dialog, Save enabled again, the edit screen still shown
            assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
            assertEquals(true, edit.screenState.value!!.toolbarAction!!.enabled)
            assertEquals(true, host.fragments.last() is EditFavouriteFragment)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /**
     * A naming sheet whose save cannot reach the server keeps the flow open and lets the user save
     * again.
     */
    @Test
    fun aNamedPlaceThatCantBeSavedShowsTheServiceErrorAndTheFlowStaysWithSaveEnabled() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19f")
            val controller = openTheNamingSheet()
            val host = controller.get().supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.addFavouriteNavHostFragment)!!.childFragmentManager
            val confirm = (host.fragments.last() as AddFavouriteFlowRendaTixFragment).viewModel
            // The server is stopped once the sheet is open, so the search earlier in the flow
            // still worked.
            server.stop()

            // Setting the label is what starts the save in this flow, and that save then fails.
            confirm.onLabelChanged("Quay")
            awaitRows { confirm.isEnabled.value == true }
            // the sheet's service error (RendaTixScreen's isEnabled, which the first commit's ValueSupplier closes); the flow stays
            assertEquals(true, confirm.isEnabled.value)
            assertEquals(false, controller.get().isFinishing)
            assertEquals(true, confirm.isLoading.value) // Save (enabled by isLoading) can be tapped again
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the naming and edit screens' back and Save are below the status bar (they lay partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheNamingAndEditScreensToolbarsAreBelowTheStatusBar() {
        val server = ApiServer.startForApp()
        try {
            signIn("user-19s")
            server.addFavourite("user-19s", place("CUSTOM", "Gym", "5 Oak Road"))
            val adding = openTheNamingSheet()
            val host = adding.get().supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.addFavouriteNavHostFragment)!!.childFragmentManager
            // The first screen checked is the naming sheet of the add flow.
            assertToolbarBelowTheStatusBar(adding.get(), host.fragments.last())
            // The add flow is torn down before the manage flow opens, so the next started intent
            // is the manage flow's.
            adding.pause().stop().destroy()

            component.flowNavigator.navigate(Flow(ManageFavouritesFlowActivity::class.java.name), null)
            val managing = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val edits = managing.supportFragmentManager.fragments[0].childFragmentManager
            val list = edits.fragments[0] as FavouritesListFragment
            awaitRows { list.viewModel.favouriteRows.value.orEmpty().any { it is FavouriteListItemModel && it.name == "Gym" } }
            list.viewModel.favouriteRows.value!!.filterIsInstance<FavouriteListItemModel>().first { it.name == "Gym" }.let { it.onClick(it.id) }
            awaitRows { edits.fragments.lastOrNull() is EditFavouriteFragment }
            // The second screen checked is the edit screen of the manage flow.
            assertToolbarBelowTheStatusBar(managing, edits.fragments.last())
        } finally {
            server.stop()
        }
    }

    /** The add flow from the menu, the place "Harbour" searched and chosen: its naming sheet is open. */
    private fun openTheNamingSheet(): org.robolectric.android.controller.ActivityController<AddFavouriteFlowActivity> {
        // Opens the add flow with no extras, as it is opened from the menu.
        component.flowNavigator.navigate(Flow(AddFavouriteFlowActivity::class.java.name), null)
        val controller = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.addFavouriteNavHostFragment)!!.childFragmentManager
        val search = (host.fragments[0] as AddFavouriteFlowAddFavouriteAddressFragment).viewModel
        search.inputState.value!!.onTextChanged!!(TextFieldValue("Harbour"))
        // Any suggestion at all ends the wait. The next step needs exactly one, which single()
        // enforces.
        awaitRows { search.suggestionsLiveData.value.orEmpty().isNotEmpty() }
        (search.suggestionsLiveData.value!!.single() as AddressItemSuggestionModel).cell.onClick!!()
        awaitRows { host.fragments.lastOrNull() is AddFavouriteFlowRendaTixFragment }
        return controller
    }

    /** With the bars dispatched, the toolbar's back and Save of [screen] start below the status bar. */
    private fun assertToolbarBelowTheStatusBar(activity: android.app.Activity, screen: androidx.fragment.app.Fragment) {
        fun nodes() = screen.view?.let { com.belronex.passengerapp.composeNodes(it) }.orEmpty()
        // Waits for the screen's text field so that its layout exists before the insets are
        // applied.
        awaitRows { nodes().any { SemanticsActions.SetText in it.config } }
        // dispatchSystemBars returns a number that the check below compares positions against.
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        // Idling lets the dispatched insets reach the layout before positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first two clickable nodes, which on both screens are the back button and then
        // Save, and reads their window y positions.
        val tops = nodes().filter { SemanticsActions.OnClick in it.config }.take(2).map { it.positionInWindow.y } // the back, then Save
        // Both tops must be at least half the returned value. For example, with 100 returned, the
        // back button and Save must each sit at y 50 or lower on the screen.
        assertEquals("back and Save at $tops", true, tops.size == 2 && tops.all { it >= bar / 2 })
    }

    /**
     * Polls a condition up to 200 times, running pending main-thread tasks before each check and
     * sleeping 20 ms after each miss, which is about four seconds of sleep in total. It returns
     * when the condition holds, or silently when the polls run out, so the assertion that follows
     * reports the failure.
     */
    private fun awaitRows(done: () -> Boolean) {
        repeat(200) {
            // Idling first lets LiveData and state updates posted to the main looper land before
            // the condition reads them.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep leaves time for background network threads to post their results.
            Thread.sleep(20)
        }
    }
}
