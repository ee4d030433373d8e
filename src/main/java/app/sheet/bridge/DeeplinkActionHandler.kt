package app.sheet.bridge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.R
import app.callbacks.ProcessStateAction
import app.cancellationreason.CancellationReasonListViewModel
import app.ui.model.SelectableButtonModel
import app.ui.util.getStringFromOwner
import domain.cancellationreason.DomainCancellationReasonType
import ui.model.PrimaryButtonModel

/**
 * The cancellation reason list's confirm button for the reasons shown: enabled once a reason is selected;
 * OTHER goes on to the typed reason, any other reason is sent and the list closes (ProcessStateAction).
 */
class DeeplinkActionHandler(private val viewModel: CancellationReasonListViewModel, private val kind: Int) :
    (List<SelectableButtonModel<DomainCancellationReasonType>>) -> LiveData<PrimaryButtonModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(items: List<SelectableButtonModel<DomainCancellationReasonType>>): LiveData<PrimaryButtonModel> {
        val selected = items.firstOrNull { it.isSelected }?.selection
        return MutableLiveData(PrimaryButtonModel(
            // The first commit's button text (app/sheet/bridge/ActionHandler.java, case 1: 0x7f13015a), as the rating's Submit.
            title = getStringFromOwner(viewModel, R.string.submit),
            isEnabled = selected != null,
            // The first commit's confirm action (app/sheet/bridge/ActionHandler.java's button): ProcessStateAction, kind 1.
            onClick = ProcessStateAction(0, viewModel, CancellationReasonListViewModel::class.java, "onCancellationReasonSubmitted", "onCancellationReasonSubmitted()V", 0, 1) as () -> Unit,
        ))
    }
}
