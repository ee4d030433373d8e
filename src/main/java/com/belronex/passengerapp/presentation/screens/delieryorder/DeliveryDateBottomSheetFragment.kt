/*
 * Binds the delivery date bottom-sheet base fragment to DeliveryViewModel and adds no behaviour of
 * its own.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder

import app.delivery.order.DeliveryViewModel
import app.delivery.order.HiltDeliveryDateFragment

class DeliveryDateBottomSheetFragment : HiltDeliveryDateFragment<DeliveryViewModel>(
    DeliveryViewModel::class.java,

)
