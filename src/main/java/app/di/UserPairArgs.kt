package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belronex.passengerapp.R

/** The pairing graph's action to the passenger's pairing payment: the pairing workflow and its payment link (Safe Args' shape). */
data class UserPairArgs(
  val workflowId: String,
  val paymentLink: String
) : NavDirections {
  override val actionId: Int = R.id.action_pairing_to_userPair

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("workflowId", workflowId)
      putString("paymentLink", paymentLink)
    }
}
