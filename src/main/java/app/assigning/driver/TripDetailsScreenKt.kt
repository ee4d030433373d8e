/*
 * Draws the assigning-driver screen from the view model's uiState. It shows a surface with rounded
 * top corners whose body depends on screenType, an optional booking details dialog and an optional
 * live-location bottom sheet. The dialog's visibility is held locally with remember: either body
 * sets it when trip details is tapped, and the dialog clears it on dismiss. Confirm and cancel,
 * from both the dialog and the sheet, go to the same view model methods.
 */
package app.assigning.driver

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.bottomsheet.BottomSheetDialog

@Composable
fun TripDetailsScreen(viewModel: AssigningDriverViewModel) {
  // Collecting as state recomposes the screen on each new uiState value.
  val uiState by viewModel.uiState.collectAsState()
  // Controls the booking details dialog opened from the trip details content
  val isDialogVisible =
    remember { mutableStateOf(false) }
  // The dialog reads the current uiState on every recomposition, so its loading flag and rows
  // update while it is open.
  if (isDialogVisible.value) {
    with(uiState) {
      AssigningDriverDialog(
        title = dialogTitle,
        bookingsDetailsModel = bookingsDetailsModel,
        isLoading = isLoading,
        detailRows = detailRows,
        summaryItems = summaryItems,
        onConfirmClick = viewModel::onConfirm,
        onCancelClick = viewModel::cancelBooking2,
        onDismiss = { isDialogVisible.value = false },
      )
    }
  }
  Surface(
    modifier =
      Modifier
        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .background(MaterialTheme.colors.secondary)
        .padding(Dimens.spacing)
  ) {
    when (uiState.screenType) {
      ScreenType.CONFIRM_CANCEL -> {
        with(uiState) {
          AssigningDriverBody(
            title = title,
            message = message,
            numberOfSegments = numberOfSegments,
            animatedProgressSegment = animatedProgressSegment,
            isCallAvailable = isCallAvailable,
            onTripDetailsClick = { isDialogVisible.value = true },
          )
        }
      }

      // Each timeRows field becomes null when bookingsDetailsModel or timeRows is null, and
      // TripDetailsSection then skips that element.
      ScreenType.DETAILS -> {
        with(uiState) {
          TripDetailsSection(
            title = title,
            subtitle = bookingsDetailsModel?.timeRows?.labelRow,
            buttonTitle = bookingsDetailsModel?.timeRows?.valueRow,
            buttonDescription = bookingsDetailsModel?.timeRows?.noteRow,
            isCallAvailable = isCallAvailable,
            onTripDetailsClick = { isDialogVisible.value = true },
          )
        }
      }
    }
    // The sheet's dismiss callback is empty. It leaves composition only when the view model sets
    // showLiveLocationSharingScreen to false.
    if (uiState.showLiveLocationSharingScreen) {
      BottomSheetDialog(
        onDismissRequest = {}
      ) { 
        BottomSheetContent(viewModel)
      }
    }
  }
}
