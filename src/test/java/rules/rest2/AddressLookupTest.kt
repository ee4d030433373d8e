/*
 * Checks address suggestions from the component's localizedApiClient and reverse geocoding from
 * its geocoder, against addresses added to the ApiServer. The server starts when the test instance
 * is built and stops in the After method, so each test gets its own running server. Its failing
 * map makes the request with a given method and path answer with a given status code.
 */
package rules.rest2

import androidx.test.core.app.ApplicationProvider
import app.address.list.AddressModel
import app.di.BaseApplication
import app.result2.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer

/** The address search's suggestions (LocalizedApiClient) and the reverse geocoding of the map's position (FetchAddressForCoordinatesUseCaseImpl). */
@RunWith(RobolectricTestRunner::class)
class AddressLookupTest {
    private val c = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private val server = ApiServer.startForApp()

    @After fun stop() = server.stop()

    @Test
    fun blankTextAsksNothingAndTypedTextGivesTheServersMatchesOrItsError() = runBlocking {
        server.addAddress("7 Quay Lane, Portside", 51.5, -0.1)
        server.failing["GET /v1/addresses"] = 500
        // A query of only spaces is answered with an empty Success even though the address route
        // is set to fail with 500, so no request goes out for it.
        assertEquals(listOf<Any>(), (c.localizedApiClient.fetchLocalized("  ", true) as Result.Success).data.suggestions)
        // The same failing route turns a real query into a Result.Error.
        assertTrue(c.localizedApiClient.fetchLocalized("quay", true) is Result.Error)
        server.failing.clear()
        // Once the failure is cleared, quay matches the single added address despite the different
        // case.
        val found = (c.localizedApiClient.fetchLocalized("quay", true) as Result.Success).data.suggestions.single() as AddressModel
        assertEquals("7 Quay Lane, Portside", found.address.description)
        // The suggestion's id is the address's own id.
        assertEquals(found.address.id, found.id)
    }

    @Test
    fun aPositionIsTheNearestAddressAndAFailedLookupAnError() = runBlocking {
        server.addAddress("9 Far Road, Northfield", 53.0, -1.0)
        // A point about 0.0001° away from the added address still resolves to it, with Northfield
        // as its city.
        val near = (c.geocoder.fetchAddress(53.0001, -1.0001) as Result.Success).data
        assertEquals("9 Far Road, Northfield" to "Northfield", near.description to near.city)
        server.failing["GET /v1/addresses/reverse"] = 500
        assertTrue(c.geocoder.fetchAddress(53.0, -1.0) is Result.Error)
    }
}
