/*
 * Renders the notes bottom sheet from NotesViewModel. Four LiveData streams drive the sheet's
 * visibility, loading, dismissal and toolbar, and the view model's Compose state feeds the input
 * field inside it.
 */
package lanrenex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.theme.PassengerAppTheme
import app.ui.components.ToolbarBottomSheet as BottomSheet
import ui.model.ToolbarModel

@Composable
fun LanreNexScreen(
    notesViewModel: NotesViewModel
) {
    // Until the view model posts a toolbar, the sheet shows a default ToolbarModel.
    val dialogState by notesViewModel.dialogState.observeAsState(
        ToolbarModel()
    )
    val dialogVisibility by notesViewModel.isDialogVisible.observeAsState(false)
    val isLoading by notesViewModel.isLoading.observeAsState(false)
    val isDismissed by notesViewModel.isDismissed.observeAsState(false)
    val notesState = notesViewModel.notesState
    PassengerAppTheme(false) {
        BottomSheet(
            visible = dialogVisibility,
            isLoading = isLoading,
            isDismissed = isDismissed,
            toolbarModel = dialogState,
        ) {
            // Reading notesState.value here recomposes the content each time updateNotes replaces
            // the model.
            NotesInputContent(inputFieldModel = notesState.value)
        }
    }
}
