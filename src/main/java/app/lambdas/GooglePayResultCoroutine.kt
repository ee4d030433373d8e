/*
 * Passes a Google Pay token to the view model's payment use case, together with two callbacks
 * built on that view model.
 */
package app.lambdas

import app.dispatch.DropdownItemClick

suspend fun googlePayResultCoroutine(viewModel: DriverDetailsViewModel, token: String) {
    val viewModelCallback = DropdownItemClick(viewModel, 1)
    val indexCallback = DispatchFunction1(viewModel, 0)
    viewModel.paymentUseCase.handleGooglePayResult(token, viewModelCallback, indexCallback)
}
