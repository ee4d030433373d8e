package airport

import app.result2.Result
import com.belronex.core.domain.model.address.DomainAddress

/** Whether an address is an airport: the address server gives its kinds (`types`), an airport's among them. */
class AirportLookup {
    suspend fun lookup(address: DomainAddress): Result<Boolean> = Result.Success(address.types.orEmpty().contains("airport"))
}
