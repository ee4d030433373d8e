/*
 * Turns a coordinate pair into a single address via AddressService, in the device's default
 * language; any failed call or empty answer becomes one generic error.
 */
package addresslookup

import addresses.AddressService
import app.result2.Result
import com.belronex.core.domain.model.address.DomainAddress
import errors.ApiError
import java.util.Locale

class FetchAddressForCoordinatesUseCaseImpl(
    private val service: AddressService,
) {
    suspend fun fetchAddress(
        latitude: Double,
        longitude: Double,
    ): Result<DomainAddress> {
        val language = Locale.getDefault().language
        return when (val result = service.getAddress(language, latitude, longitude, 1)) {
            is Result.Success -> result.data.addresses.firstOrNull()?.let {
                Result.Success(it)
            } ?: Result.Error(ApiError("no address"))
            else -> Result.Error(ApiError("no address"))
        }
    }
}
