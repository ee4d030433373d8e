/*
 * Calls app.mapper.mapToItem directly for each kind of address list model and checks the cell it
 * builds: the title and description from string resources or the address, the start and end icons,
 * the row type, and which callback a click fires with which value. Clicks are recorded in the
 * chosen, removed and added lists, which start empty in each test because JUnit makes a new
 * instance for each test method.
 */
package rules.booking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.address.item.AddressItemHeaderModel
import app.address.item.AddressItemSuggestionModel
import app.address.list.AddFavouriteModel
import app.address.list.AddressModel
import app.address.list.FavouriteModel
import app.address.list.PlaceModel
import app.address.list.SectionHeaderModel
import app.address.list.SetTipViewModel
import app.mapper.AddressType
import app.mapper.mapToItem
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rows of the pickup sheet's and the destination search's address lists (app.mapper.mapToItem). */
@RunWith(RobolectricTestRunner::class)
class AddressItemMapperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val harbour = DomainAddress(description = "1 Harbour Street")
    private val chosen = mutableListOf<String>()
    private val removed = mutableListOf<String>()
    private val added = mutableListOf<DomainFavouriteType>()

    private val remove: (String) -> Unit = { removed += it }

    /**
     * The remove callback is passed only when removable is true, so otherwise mapToItem gets null;
     * the cast expects every model given here to map to a suggestion row.
     */
    private fun row(model: SetTipViewModel, removable: Boolean = true) =
        mapToItem(app, model, { chosen += it }, { added += it }, remove.takeIf { removable }) as AddressItemSuggestionModel

    @Test
    fun aFoundAddressOrARecentPlaceShowsItsAddressAndIsChosenByItsId() {
        // A PlaceModel that wraps a custom favourite still shows as a plain address, not as a
        // favourite.
        for (model in listOf(AddressModel("a-1", harbour), PlaceModel("p-1", DomainFavourite("f-9", "Gym", DomainFavouriteType.CUSTOM, harbour)))) {
            val row = row(model)
            assertEquals(listOf("1 Harbour Street", null, null), listOf(row.cell.title, row.cell.description, row.cell.endIcon))
            assertEquals(AddressType.ADDRESS to R.drawable.point_location, row.type to row.cell.startIcon?.resourceId)
            row.cell.onClick?.invoke()
        }
        // Clicks pass the model's own id, not the wrapped favourite's id: p-1, not f-9.
        assertEquals(listOf("a-1", "p-1"), chosen)
        // Section headers take their title from the favourite type; the three titles match the
        // enum's entries in declaration order.
        assertEquals(listOf("Home", "Work", "My favourites"), DomainFavouriteType.entries.map {
            (mapToItem(app, SectionHeaderModel("h", it), null, null, null) as AddressItemHeaderModel).cell.title })
    }

    @Test
    fun aFavouriteIsNamedByItsKindOrItsOwnNameAndIsRemovableOnlyWhereTheListOffersIt() {
        val home = row(FavouriteModel("f-1", DomainFavourite("fav-1", "My place", DomainFavouriteType.HOME, harbour)))
        // A home favourite is titled by its kind rather than its own name (My place), and its
        // address becomes the description.
        assertEquals(listOf("Home", "1 Harbour Street"), listOf(home.cell.title, home.cell.description))
        assertEquals(R.drawable.ico_remove, home.cell.endIcon?.resourceId)
        home.cell.endIcon?.onClick?.invoke()
        home.cell.onClick?.invoke()
        // Both the remove icon and the row itself pass the model id f-1, not the favourite's
        // fav-1.
        assertEquals(listOf("f-1") to listOf("f-1"), removed to chosen)

        val gym = row(FavouriteModel("f-2", DomainFavourite("fav-2", "Gym", DomainFavouriteType.CUSTOM, harbour)), removable = false)
        assertEquals("Gym", gym.cell.title)
        // With no remove callback the row has no end icon at all.
        assertNull(gym.cell.endIcon)
    }

    @Test
    fun anEmptyHomeOrWorkSlotAsksToAddThatPlaceAndTheLastSlotAnyFavourite() {
        val work = row(AddFavouriteModel("w", DomainFavouriteType.WORK))
        // An empty work slot is titled by the slot, described with its add prompt and typed
        // ADD_PRESET.
        assertEquals(listOf("Work address", "Add work"), listOf(work.cell.title, work.cell.description))
        assertEquals(AddressType.ADD_PRESET, work.type)
        val custom = row(AddFavouriteModel("c", DomainFavouriteType.CUSTOM))
        // The custom slot has no description and a type of its own, ADD_CUSTOM.
        assertEquals(listOf("Add favourites", null), listOf(custom.cell.title, custom.cell.description))
        assertEquals(AddressType.ADD_CUSTOM, custom.type)
        work.cell.onClick?.invoke()
        custom.cell.onClick?.invoke()
        // Each add click passes its slot's favourite type, in the order of the clicks.
        assertEquals(listOf(DomainFavouriteType.WORK, DomainFavouriteType.CUSTOM), added)
    }
}
