package price

import app.result2.Result
import fares.Fare

/** The price estimated for the current booking. */
fun interface PriceCalculator {
    suspend fun calculate(): Result<Fare>
}
