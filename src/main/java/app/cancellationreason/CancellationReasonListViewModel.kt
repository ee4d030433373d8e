/*
 * Supplies the reason sheet's data. load fetches a fixed list of reason types on the IO dispatcher
 * into reasons. publishReasons then maps each type to a selectable button model with localized
 * text and posts the list to reasonItems, and reasonItemsState derives the primary button model
 * from it. Submitting a reason passes it to the subclass's submitReason and then syncs it for the
 * current bookingId. Subclasses also define refresh, which runs whenever the sheet resumes.
 */
package app.cancellationreason

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.result2.Result
import app.sheet.bridge.DeeplinkActionHandler
import ui.model.PrimaryButtonModel
import app.ui.model.SelectableButtonModel
import app.ui.util.getStringFromOwner
import domain.cancellationreason.CancellationReasonData
import domain.cancellationreason.DomainCancellationReasonType
import app.remotesync.RemoteSyncGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cancellationreason.ReasonRepository as CancellationReasonsRepository

abstract class CancellationReasonListViewModel(application: Application, val reasonsRepository: CancellationReasonsRepository, val cancelBookingUseCase: RemoteSyncGateway, val onReasonSelected: Function1<DomainCancellationReasonType?,Unit>, val onDismissRequest: suspend () -> Unit) : BaseViewModel(application) {
    var reasons: List<CancellationReasonData>? = null
    val reasonItems: MutableLiveData<List<SelectableButtonModel<DomainCancellationReasonType>>> = MutableLiveData()
    /**
     * switchMap recomputes the primary button model each time reasonItems gets a new list;
     * DeeplinkActionHandler supplies the mapping.
     */
    val reasonItemsState: LiveData<PrimaryButtonModel> = reasonItems.switchMap(DeeplinkActionHandler(this, 1))
    var selectedReason: DomainCancellationReasonType? = null

    var bookingId: String? = null

    private suspend fun fetchItems() {
        // The available reasons are a fixed set.
        val result: Result<List<CancellationReasonData>> = Result.Success(listOf(CancellationReasonData(type = DomainCancellationReasonType.WAIT_TIME, null), CancellationReasonData(type = DomainCancellationReasonType.ALTERNATIVE_OPTION, null), CancellationReasonData(type = DomainCancellationReasonType.BOOKING_CHANGE, null), CancellationReasonData(type = DomainCancellationReasonType.OTHER, null)))

        // On Error, reasons keeps its earlier value, which is null on a first load, so
        // publishReasons then posts an empty list.
        when (result) {

            is Result.Success -> {
                reasons = result.data
            }

            is Result.Error -> {

            }
        }
    }

    fun load() {
        // The completion handler fires once the fetch coroutine ends, whether by success, failure
        // or cancellation, so publishReasons runs after every load attempt.
        viewModelScope.launch(Dispatchers.IO) { fetchItems()  }.invokeOnCompletion {
            publishReasons()
        }
    }

    override fun requestDismiss() {

        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch { onDismissRequest()  } // not the view model's: the sheet's removal clears it, and a ride's end not yet started on a busy device was dropped

    }

    private fun publishReasons() {
        // postValue is used because this runs from the completion handler, which may be off the
        // main thread; a null reasons list is posted as an empty one.
        reasonItems.postValue(reasons?.map {

            val titleText: String = when (it.type) {
                DomainCancellationReasonType.WAIT_TIME -> getStringFromOwner(this, 2131951750)
                DomainCancellationReasonType.ALTERNATIVE_OPTION -> getStringFromOwner(this, 2131951743)
                DomainCancellationReasonType.BOOKING_CHANGE -> getStringFromOwner(this, 2131951742)
                DomainCancellationReasonType.OTHER -> getStringFromOwner(this, 2131951748)
            }

            // isSelected is fixed when the list is built. For example, with selectedReason set to
            // OTHER, only the OTHER button is marked, and a later change to selectedReason shows
            // only after another publish.
            SelectableButtonModel(
                selection = it.type,
                text = titleText,
                onClick = { selection ->  onCancellationReasonSelected(selection) },
                isSelected = it.type == selectedReason
            )
        } ?: emptyList())
    }

    suspend fun onCancellationReasonSubmitted(reasonData: DomainCancellationReasonType) {
        submitReason(CancellationReasonData(reasonData, null))
        // The subclass receives the reason first; the sync through cancelBookingUseCase runs only
        // when bookingId has been set, and a null bookingId skips it.
        bookingId?.let { cancelBookingUseCase.syncData(it, CancellationReasonData(reasonData, null)) }
    }

    abstract suspend fun submitReason(reasonData: CancellationReasonData)

    abstract fun refresh()

    // The sheet resumed (BaseCancellationReasonDialog.onResume calls onStopped): the first commit's refresh, its shown event.
    override fun onStopped() = refresh()

}
