package app.sheet.bridge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.cancellationreason.CancellationReasonListViewModel
import app.ui.model.SelectableButtonModel
import app.ui.util.getStringFromOwner
import domain.cancellationreason.DomainCancellationReasonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel

/**
 * The cancellation reason list's confirm button for the reasons shown: enabled once a reason is selected;
 * OTHER goes on to the typed reason, any other reason is sent and the list closes.
 */
class DeeplinkActionHandler(private val viewModel: CancellationReasonListViewModel, private val kind: Int) :
    (List<SelectableButtonModel<DomainCancellationReasonType>>) -> LiveData<PrimaryButtonModel> {
    override fun invoke(items: List<SelectableButtonModel<DomainCancellationReasonType>>): LiveData<PrimaryButtonModel> {
        val selected = items.firstOrNull { it.isSelected }?.selection
        return MutableLiveData(PrimaryButtonModel(
            title = getStringFromOwner(viewModel, R.string.reason_confirm_button),
            isEnabled = selected != null,
            onClick = {
                when (selected) {
                    null -> Unit
                    DomainCancellationReasonType.OTHER -> viewModel.onReasonSelected(selected)
                    else -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.onCancellationReasonSubmitted(selected)
                        viewModel.onDismissRequest()
                    }
                }
            },
        ))
    }
}
