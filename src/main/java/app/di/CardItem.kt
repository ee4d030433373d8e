package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.R

/** The tabs graph's action to a saved card's details, with the card (Safe Args' shape). */
data class CardItem(
  val card: DomainCard
) : NavDirections {
  override val actionId: Int = R.id.action_tabs_to_card

  override val arguments: Bundle
    get() = Bundle().apply { putSerializable("card", card) }
}
