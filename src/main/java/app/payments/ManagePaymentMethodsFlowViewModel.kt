package app.payments

import android.app.Application
import app.dialog2.FavouriteUseCase
import app.dialog2.FlowActivityViewModelBase

/** The manage-payment-methods flow: loads the flow's screen once, with the params it was opened with. */
class ManagePaymentMethodsFlowViewModel(application: Application, navigationParams: FavouriteUseCase) :
    FlowActivityViewModelBase(application, navigationParams, null) {

    fun start() = loadScreen()
}
