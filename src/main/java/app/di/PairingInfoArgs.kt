package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.R

/** The tabs graph's action to the pairing info, with the trip to pair with and the pairing intent (Safe Args' shape). */
data class PairingInfoArgs(
  val pairingInfo: DomainPairingInfo,
  val pairingIntentId: String
) : NavDirections {
  override val actionId: Int = R.id.action_tabs_to_pairingInfo

  override val arguments: Bundle
    get() = Bundle().apply {
      putSerializable("pairingInfo", pairingInfo)
      putString("pairingIntentId", pairingIntentId)
    }
}
