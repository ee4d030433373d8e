package onboarding.paymentmethod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.composeBody
import app.ui.model.CellModel

/** The content type of the payment-method list's row [index]: none, as the list gives no types. */
class PaymentMethodItemLookup(@JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** Row [index] of the payment-method list: that method's cell ([PaymentMethodItemContent]). */
class PaymentMethodItemsContent(@JvmField val items: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeBody(composer, changed) {
        PaymentMethodItemContent(items[index] as CellModel, Modifier)
    }
}
