package app.ui.paymentauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.booking2.BookingViewModelFragment
import com.belronex.passengerapp.R

/**
 * The booking sheet's card payment authorization: opened with the payment method and the server's client
 * secret, it follows the booking while the payment is authorized, and tells the user when it fails.
 */
abstract class PaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    BookingViewModelFragment<T>(viewModelClass) {

    abstract fun getAuthorizationClientSecret(): String

    abstract fun getAuthorizationPaymentMethodId(): String

    private val shown = mutableStateOf(listOf<String>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.setAuthorization(getAuthorizationPaymentMethodId(), getAuthorizationClientSecret())
        // Not left by back while the card is authorized (left, the paid booking was never confirmed, and stayed current): its outcome leaves it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        viewModel.pageErrorsLive.observe(viewLifecycleOwner) { error ->
            val event = error.content
            shown.value = listOfNotNull(
                event.titleRes?.let(::getString) ?: event.titleString,
                event.messageRes?.let(::getString) ?: event.messageString,
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(24.dp)) {
                    shown.value.ifEmpty { listOf(getString(R.string.payment_authorization_in_progress)) }.forEach { Text(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
