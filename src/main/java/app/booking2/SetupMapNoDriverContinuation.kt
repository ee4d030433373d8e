package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

class SetupMapNoDriverContinuation(private val outerViewModel: BookingViewModel) {
    // Resumes the suspended setup call and hands back its result
    suspend fun invokeSuspend(result: Any?): Any? {
        return outerViewModel.setupMapForNoDriverReadOnlyMap(null, false, false)
    }
}
