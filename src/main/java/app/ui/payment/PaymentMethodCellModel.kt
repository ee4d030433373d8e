package app.ui.payment

import app.ui.model.CellModel
import app.ui.model.IconModel

/** The offer screen's payment cell: the chosen method's name and details, described by [state]; tapped, the payment-method sheet opens. */
fun PaymentMethodCellModel(
    details: String,
    secondary: String? = null,
    tertiary: String? = null,
    endIcon: IconModel? = null,
    action: () -> Unit,
    state: String? = null,
): CellModel = CellModel(title = details, subtitle = secondary, description = tertiary, contentDescription = state, endIcon = endIcon, onClick = action)
