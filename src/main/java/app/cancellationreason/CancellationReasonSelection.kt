package app.cancellationreason

import domain.cancellationreason.DomainCancellationReasonType

/** A reason tapped in the list: it becomes the one selected. */
internal fun CancellationReasonListViewModel.onCancellationReasonSelected(selection: DomainCancellationReasonType) {
    selectedReason = selection
    reasonItems.postValue(reasonItems.value?.map { it.copy(isSelected = it.selection == selection) })
}
