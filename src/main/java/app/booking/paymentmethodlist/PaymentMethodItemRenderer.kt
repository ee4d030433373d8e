/*
 * Renders one payment-method row and gives it a click handler that sets up a removal confirmation.
 * The handler stores a dismiss action and a confirm action, raises the shared visibility flag and
 * records the clicked card's number, all in states passed in by the list.
 */
package app.booking.paymentmethodlist

import app.theme.Dimens
import app.ui.components.CustomBottomSheetAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class PaymentMethodItemRenderer(
  private val items: List<PaymentMethodListItem>,
  private val isSelected: Boolean,
  private val cardNumber: String,
  private val cardTitle: String,
  private val selectedState: MutableState<Boolean>,
  private val loadingState: MutableState<List<CustomBottomSheetAction>>,
  private val numberState: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, itemIndex: Int) {
    val model: PaymentMethodListItem = items[itemIndex]
    // The handler is rebuilt only when one of the two labels or the row model changes; the
    // MutableState fields are captured as they are, not used as keys.
    val onClick: () -> Unit = remember(cardNumber, cardTitle, model) {
      {
        // The non-primary dismiss action is labelled with the cardNumber argument, and the primary
        // confirm action is labelled with cardTitle.
        val dismissAction =
          CustomBottomSheetAction(cardNumber, HideDialogAction(selectedState), false)
        val confirmAction =
          CustomBottomSheetAction(cardTitle, ConfirmRemovalButtonClickedItem(model), true)
        // The actions are written before the flag is raised, so the sheet already has its buttons
        // when it appears.
        loadingState.value = listOf(dismissAction, confirmAction)
        selectedState.value = true
        // The cast throws for any model that is not a PaymentMethodItemModel; commas are stripped,
        // so "1,234" becomes "1234".
        numberState.value =
          (model as PaymentMethodItemModel).cellModel.cardNumber
            .toString().replace(",", "")
      }
    }
    PaymentMethodListRow(
      Modifier.padding(horizontal = Dimens.screenPadding),
      model,
      isSelected,
      itemIndex,
      onClick
    )
  }
}
