/*
 * Composable body that renders the edit-prebooking bottom sheet from a set of MutableState holders
 * and a view model. It reads every state's current value, builds a remembered action callback from
 * the view model, and passes everything to PrebookingBottomSheet. Because each value is read
 * inside this lambda, a write to any of those states makes this body run again. The action
 * callback is rebuilt only when a different view model instance arrives.
 */
package app.booking.prebooking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.offers.OfferCellModel
import ui.model.AlertModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

private class EditPrebookingScreenContent(
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val viewModel: EditPrebookingViewModel,
    private val isEditEnabled: MutableState<Boolean>,
    private val isCancelEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val headerState: MutableState<ToolbarModel>,
    private val vehicleState: MutableState<Location2>,
    private val priceState: MutableState<AlertModel>,
    private val formState: MutableState<InputFieldModel>,
    private val stops: MutableState<List<StopMetadataUiModel?>>,
    private val bookingDetails: MutableState<BookingInfoModel>,
    private val driverInfo: MutableState<OfferCellModel>,
    private val errorMessage: MutableState<String>,
    private val editButton: MutableState<PrimaryButtonModel>,
    private val calendarButton: MutableState<PrimaryButtonModel>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, the caller reports unchanged inputs. If the
        // composer also allows skipping, the previous output is kept and no state is read.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each value is read here so that this scope is subscribed to all thirteen states
            // before the sheet is emitted.
            val editEnabled = this.isEditEnabled.value
            val cancelEnabled = this.isCancelEnabled.value
            val loading = this.isLoading.value
            val header = this.headerState.value
            val vehicle = this.vehicleState.value
            val price = this.priceState.value
            val form = this.formState.value
            val stopList = this.stops.value
            val details = this.bookingDetails.value
            val driver = this.driverInfo.value
            val error = this.errorMessage.value
            val edit = this.editButton.value
            val calendar = this.calendarButton.value
            // The fixed-key replaceable group gives the remembered callback a stable slot across
            // recompositions.
            composer.startReplaceableGroup(1449340742)
            val viewModel = this.viewModel
            // The callback is rebuilt when a different view model instance is passed in, or on
            // first composition, when rememberedValue returns Composer.Empty. Otherwise the same
            // instance is reused, so the sheet receives an unchanged lambda.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onAction = composer.rememberedValue()
            if (viewModelChanged || onAction === Composer.Empty) {
                onAction = EditPrebookingFunction(viewModel, 2)
                composer.updateRememberedValue(onAction)
            }
            composer.endReplaceableGroup()
            // rememberedValue is typed Any?, so the stored callback is cast back to a function
            // type before it is handed to the sheet.
            @Suppress("UNCHECKED_CAST")
            PrebookingBottomSheet(
                this.modifier,
                this.onDismiss,
                editEnabled,
                cancelEnabled,
                loading,
                header,
                vehicle,
                price,
                form,
                stopList,
                details,
                driver,
                error,
                edit,
                calendar,
                onAction as (Any?) -> Unit,
                composer, 0, 0
            )
        }
    }
}
