/*
 * Holds what the assigning-driver screens read: texts, loading and availability flags, a screen
 * type, and optional booking, payment and fee data. Every property has a default, so
 * AssigningDriverScreenState() yields blank texts, no booking, four segments, segment index -1 and
 * SHORT_WAIT_SCREEN.
 */
package app.assigning.driver

import app.ui.components.PaymentDetailModel
import booking.fee.FeeMessage
import app.detailsmodel.BookingDetailsModel

data class AssigningDriverScreenState(
    val waitingScreenTitle: String = "",
    val message: String = "",
    val animatedMessage: String = "",
    val isLoadingDetails: Boolean = false,

    val numberOfSegments: Int = 4,
    val animatedProgressSegment: Int = -1,

    val bookingDetailsAvailable: Boolean = false,
    val screenType: ScreenType = ScreenType.SHORT_WAIT_SCREEN,
    val bookingId: String? = null,
    val bookingsDetailsModel: BookingDetailsModel? = null,
    val paymentDetailList: List<PaymentDetailModel>? = null,
    val howFeesWorkExplanation: List<FeeMessage>? = null,
    val showLiveLocationSharingScreen: Boolean = false,
    val isCallAvailable: Boolean = false,

    )
