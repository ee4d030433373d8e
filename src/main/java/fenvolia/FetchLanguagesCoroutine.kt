/*
 * Loads the supported locales and the user's current language at the same time, then builds one
 * selectable cell per supported locale. The list is published only if the user's language matches
 * one of them by language code. Either way it ends by calling onStarted: with 0 when the list was
 * posted, and with 1 when it was not.
 */
package fenvolia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.locale.LocaleNames
import app.result2.Result as Outcome
import app.ui.model.SelectableCellModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun FenvoLiaViewModel.fetchLanguages() {
    // Both async calls start before either await, so the two IO loads overlap.
    val deferredSupportedLocales = viewModelScope.async(Dispatchers.IO) {
        supportedLocales.getSupportedLocales()
    }
    val deferredCurrentLocale = viewModelScope.async(Dispatchers.IO) {
        fetchUserLanguageUseCase.execute()
    }

    val supportedLocales = deferredSupportedLocales.await()
    val fetchedLocale = deferredCurrentLocale.await()

    if (supportedLocales is Outcome.Success &&
        fetchedLocale is Outcome.Success
    ) {
        // Once set to true by a match, this flag is never reset by later locales.
        var isCurrentLanguageSupported = false
        val supportedLocalesList: List<SelectableCellModel<CommunicationLanguageItemModel>> =
            supportedLocales.data
                .map { locale ->
                    if (!isCurrentLanguageSupported) {
                        // Matching uses only the language part, so en-US and en-GB both match en.
                        // Example: supported [en, de] and current de gives false, then true. The
                        // list is kept and de is marked selected.
                        isCurrentLanguageSupported =
                            fetchedLocale.data.language == locale.language
                    }
                    val languageItem = CommunicationLanguageItemModel(
                        id = locale.language,
                        displayText = LocaleNames.displayName(locale)
                    )
                    SelectableCellModel(
                        item = languageItem,
                        text = LocaleNames.displayName(locale),
                        selectionCallback = this@fetchLanguages::onLanguageItemSelected,
                        isSelected = fetchedLocale.data.language == locale.language
                    )
                }

        val cellModels: List<SelectableCellModel<CommunicationLanguageItemModel>>
        // If the current language is not among the supported ones, the whole list is dropped, even
        // when it is non-empty.
        if (isCurrentLanguageSupported) cellModels = supportedLocalesList
        else cellModels = emptyList()
        if (cellModels.isNotEmpty()) {
            // currentLanguage is set only on this path, just before the list is posted.
            currentLanguage = fetchedLocale.data.language
            (languagesLiveData as MutableLiveData<List<SelectableCellModel<CommunicationLanguageItemModel>>>)
                .postValue(cellModels)
            // postValue is used because this may run off the main thread.
            onStarted(0)
        } else {
            onStarted(1)
        }

    } else {
        onStarted(1)
    }
}
