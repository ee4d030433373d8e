/*
 * Runs one of two one-argument actions behind a single Function1 callback, chosen by variant.
 * Variant 0 opens a DomainFavourite through a FavouriteNavigator. Any other value treats the
 * argument as a language item for a RefreshViewModel: it records the chosen id, re-marks the
 * language cells, and disables the save button when RefreshViewModelHelper gives null for the
 * current and chosen codes.
 */
package app.callbacks

import navigation.FavouriteNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.model.SelectableCellModel
import fenvolia.CommunicationLanguageItemModel as CommunicationLanguageItem
import fenvolia.RefreshViewModel
import fenvolia.RefreshViewModelHelper

class AddressSelectionUpdater(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any, Any?> {
    val variant: Int = variant

    override fun invoke(p0: Any): Any? {
        when (variant) {
            0 -> {
                (receiver as FavouriteNavigator).openFavourite(p0 as DomainFavourite)
            }
            else -> {
                val item = p0 as CommunicationLanguageItem
                val viewModel = receiver as RefreshViewModel
                // This is stored before the cells are rebuilt because the mapping below compares
                // each cell with this field.
                viewModel.pendingLanguageTag = item.id
                val cells = viewModel.languagesLiveData
                val value = cells.value
                // Rebuild the cells so that only the chosen language is marked as selected
                val list = value?.map { cell ->
                    val isSelected = (cell.item as CommunicationLanguageItem).id == viewModel.pendingLanguageTag
                    // Example: cells with ids a, b and c, with b chosen, give the flags false,
                    // true, false. A null list stays null and is posted as null.
                    SelectableCellModel(cell.item, cell.text, cell.selectionCallback, isSelected)
                }
                cells.postValue(list)
                val currentCode = viewModel.currentLanguage
                val selectedCode = viewModel.pendingLanguageTag
                val updateLanguage = RefreshViewModelHelper(viewModel)
                // The helper runs only when both codes are non-null. Otherwise result is null and
                // the button is disabled.
                val result = if (currentCode != null && selectedCode != null) updateLanguage.invoke(currentCode, selectedCode) else null
                if (result == null) {
                    val button = viewModel.saveButtonLive
                    val buttonValue = button.value
                    // If the button has no current value, null is posted.
                    button.postValue(buttonValue?.copy(isEnabled = false))
                }
            }
        }
        return Unit
    }
}
