/*
 * Holds shared defaults for the payment sheet configuration; all three button styles are the same
 * object reference.
 */
package app.paymentsheet.defaults

import Vh.x_2
import com.stripe.android.paymentsheet.n_2

// Default values for PaymentSheet components
object PaymentSheetDefaults {
    val defaultAppearance = n_2.b_2()

    val defaultConfiguration = n_2.c_2(null, null, null, null)

    val defaultLayoutSpec = n_2.d_2(0)
    val primaryButtonStyle = x_2.d
    val secondaryButtonStyle = primaryButtonStyle
    val tertiaryButtonStyle = secondaryButtonStyle

    val defaultCollectionMode = n_2.l_2.Automatic
    val defaultDisplayStyle = n_2.e_2.a_2.d
}
