/*
 * Fills the live-location sheet: allowing calls onConfirm and denying calls cancelBooking2 on the
 * view model.
 */
package app.assigning.driver

import androidx.compose.runtime.Composable

@Composable
fun BottomSheetContent(viewModel: AssigningDriverViewModel) {
  ShareLocationSheet(
    allowShareLocationOnClick = { viewModel.onConfirm() },
    denyShareLocationOnClick = { viewModel.cancelBooking2() }
  )}
