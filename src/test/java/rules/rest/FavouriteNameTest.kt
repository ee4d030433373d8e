/*
 * Checks the favourite edit screen's name rule through handleNameInput: a name is measured after
 * trimming and may have at most 30 characters. The screen state is seeded with a toolbar before
 * any input, because saveEnabled reads its toolbar action. saveEnabled runs the main looper first
 * so that posted updates are seen.
 */
package rules.rest

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.favourite.edit.handleNameInput
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import ui.model.ToolbarModel

/** A favourite's name on its edit screen (NameInputHandler, the root's validator). */
@RunWith(RobolectricTestRunner::class)
class FavouriteNameTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aNameOfUpTo30CharactersOnceTrimmedIsKeptAndALongerOneRefusedWithTheLimit() = runBlocking {
        val server = ApiServer.startForApp() // the component's API client needs its address, also when this test runs alone
        try {
            val edit = app.component.editFavouriteViewModel {}
            edit.favourite = DomainFavourite("fav-1", "Gym", DomainFavouriteType.CUSTOM, DomainAddress(description = "Mill Lane 9"))
            edit.screenState.value = ToolbarModel("Edit")
            // Runs the looper, then reads the toolbar action's enabled flag; a missing state or
            // action fails the test through the !! checks.
            fun saveEnabled() = edit.screenState.let { idle(); it.value!!.toolbarAction!!.enabled }

            // 31 characters, one over the limit: the error is shown, the stored name stays Gym and
            // save is disabled.
            edit.handleNameInput("x".repeat(31))
            assertEquals("Enter a name of up to 30 characters.", edit.nameState.value.errorText)
            assertEquals("Gym" to false, edit.favourite!!.name to saveEnabled())

            // 32 characters with the spaces but 30 once trimmed, so the name is accepted and save
            // is enabled.
            edit.handleNameInput(" " + "y".repeat(30) + " ")
            assertEquals(null, edit.nameState.value.errorText)
            assertEquals(true, saveEnabled())
            // Only the trimmed text is compared, so the test leaves open whether the stored name
            // keeps the spaces.
            assertEquals("y".repeat(30), edit.favourite!!.name.trim())
        } finally {
            server.stop()
        }
    }
}
