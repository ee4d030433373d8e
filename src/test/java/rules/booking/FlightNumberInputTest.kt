package rules.booking

import app.flight.FlightInfo
import app.result2.Result
import app.validation.InputValidator
import coupon.CodeValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.FlightInfoValidator

/** The flight number typed on the airport pickup's flight screen (InputValidator over the flight check, as AppComponent joins them). */
class FlightNumberInputTest {
    private val flights = FlightInfoValidator()
    private val input = InputValidator(object : CodeValidator {
        override fun isValid(value: String?) = flights.isValid(FlightInfo(number = value))
    })

    @Test
    fun aTypedNumberIsTrimmedBeforeItsCheckAndAMissingOrWrongOneIsRefused() {
        assertEquals(Result.Success("FR1234"), input.validate("  FR1234 ")) // up to four digits after the airline's code
        assertEquals("Value is not valid.", (input.validate("boarding") as Result.Error).error?.message)
        assertEquals("Value is missing.", (input.validate(null) as Result.Error).error?.message)
    }
}
