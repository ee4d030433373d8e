/*
 * Decides whether to show the Google Pay prompt and records in KeyValueStore, under one fixed key,
 * that the prompt was seen. emit stores any Boolean under that key, and hasSeenPrompt reads it
 * back, treating an error as not seen. shouldDisplayPrompt combines a configuration switch, the
 * booking's payment method and the Google Pay feature flag, and shouldShow additionally requires
 * that the prompt has not been seen.
 */
package prompt.googlepay

import app.instance.ClassInstanceCreator
import app.prefs.KeyValueStore
import app.processing.TypedProcessor
import app.result2.Result
import booking.BookingRepository
import configuration.CurrencyRepository
import paymentmethods.GooglePayPaymentMethod
import payment.GooglePaymentRepository

class GooglePayPromptUseCase(
    private val preferencesRepository: KeyValueStore,
    private val translationRepository: ClassInstanceCreator,
    private val bookingRepository: BookingRepository,
    private val configurationRepository: CurrencyRepository,
) : TypedProcessor<Boolean> {

    override suspend fun emit(value: Boolean) {
        preferencesRepository.putBoolean(PREFERENCES_KEY_HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, null, value)
    }

    fun hasSeenPrompt(): Boolean {
        val result = preferencesRepository.hasValue(PREFERENCES_KEY_HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, null)
        return when (result) {
            is Result.Success -> result.data
            is Result.Error -> false
        }
    }

    suspend fun shouldDisplayPrompt(): Boolean {
        // The configuration switch is checked first: when it is suppressed, no other repository or
        // preference is read.
        if (configurationRepository.isPromptSuppressed()) return false
        val isGooglePayBookings = when (val result = bookingRepository.getPaymentMethod()) {
            is Result.Success -> result.data is GooglePayPaymentMethod
            is Result.Error -> false
        }
        val isGooglePayFeature =
            (translationRepository.type as GooglePaymentRepository).isPaymentEnabled()
        // When Google Pay is enabled, the booking already uses it and the prompt has not been
        // seen, this check sets the seen flag to true as a side effect.
        if (isGooglePayFeature && isGooglePayBookings && !hasSeenPrompt()) {
            preferencesRepository.putBoolean(
                PREFERENCES_KEY_HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT,
                null,
                true
            )
            return isGooglePayFeature && !isGooglePayBookings
        }
        return isGooglePayFeature && !isGooglePayBookings
    }

    suspend fun shouldShow(): Result<Boolean> {
        // For example, with the prompt not suppressed, the feature on, the booking paid another
        // way and the flag unset, shouldDisplayPrompt is true and hasSeenPrompt is false, so this
        // returns Success(true). Once emit(true) has stored the flag, it returns Success(false).
        return if (shouldDisplayPrompt()) Result.Success(!hasSeenPrompt())
        else Result.Success(false)
    }

    private companion object {
        const val PREFERENCES_KEY_HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT = "HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT"
    }
}
