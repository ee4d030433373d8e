package app.customfields

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.breadcrumb.BreadcrumbState
import app.breadcrumb.FieldTag
import app.result2.Result
import app.ui.model.ActionableTextModel
import com.belronex.passengerapp.R
import customfield.CustomFields
import customfields.SaveCustomFieldsUseCaseImpl
import app.breadcrumb.BreadcrumbTag as FieldTagWithOptions
import domain.customfields.BreadcrumbTag
import domain.customfields.CustomField
import domain.customfields.CustomFieldSelect
import domain.customfields.withValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.CustomFieldModel
import ui.model.FieldModel
import ui.model.SelectFieldModel
import ui.model.TextFieldModel

/**
 * The custom fields dialog (CustomFieldDialogFragment): the fields that the booking's fleet asks for, filled in by the
 * passenger; saved on the current booking, then the offer screen sends the booking again ([onCustomFieldsSubmitted]).
 */
class CustomFieldsViewModel(
    application: Application,
    internal val fetchCustomFieldsUseCase: suspend () -> Result<CustomFields>,
    internal val saveCustomFieldsUseCase: SaveCustomFieldsUseCaseImpl,
    private val onCustomFieldsSubmitted: () -> Unit,
    private val onCustomFieldsDismissed: () -> Unit,
) : BaseViewModel(application) {

    /** An event of the dialog, run when called. */
    class CallEvent(private val action: () -> Unit) {
        fun call() = action()
    }

    internal var customFieldsData: CustomFields? = null
        set(value) {
            field = value
            fieldTags = value?.let { data ->
                BreadcrumbState(data.customFields.map { if (it is CustomFieldSelect) FieldTagWithOptions(it.key, it.options) else FieldTag(it.key) })
            }
        }
    val customFieldsLiveData = MutableLiveData<List<CustomFieldModel>>()

    /** The fields the sheet shows, as the fields' handlers (CustomFieldCleared, CustomFieldToggled ...) find them by id. */
    @JvmField
    val fieldsLiveData: MutableLiveData<out List<FieldModel>> = customFieldsLiveData

    /** The loaded fields by key, with the options of those picked from a list. */
    @JvmField
    var fieldTags: BreadcrumbState? = null
    private val values = HashMap<String, String>()

    /** The fields are loaded and shown (the sheet's content state, [setLoadingState] 0). */
    val isVisibleFlow: LiveData<Boolean> get() = visibleState

    /** The fleet asks for fields: the sheet shows its Continue action. */
    val isEnabledFlow: LiveData<Boolean> = customFieldsLiveData.map { it.isNotEmpty() }

    /** The fields could not be loaded ([handleError]): nothing to edit. */
    val isReadOnlyFlow: LiveData<Boolean> get() = isErrorLive

    /** The sheet's title and its Continue action (saves the values, [onNextClick]). */
    val customFieldCardContent = MutableLiveData(ui.model.ToolbarModel(
        title = application.getString(R.string.custom_fields_title),
        toolbarAction = ActionableTextModel(application.getString(R.string.custom_fields_continue), ::onNextClick),
    ))

    /** The fields saved: the offer screen goes on with the booking. */
    internal val clearFieldsEvent = CallEvent { onCustomFieldsSubmitted() }

    /** ... and the dialog closes. */
    internal val resetContentEvent = CallEvent { onCustomFieldsDismissed() }

    override fun onStarted() {
        if (customFieldsData == null) viewModelScope.launch(Dispatchers.IO) { fetchCustomFields() } // a turn keeps the fields typed in
    }

    override fun requestDismiss() = onCustomFieldsDismissed()

    /** The passenger is done: the values are saved on the booking. */
    fun onNextClick() {
        viewModelScope.launch(Dispatchers.IO) { onCustomFieldNextClick() }
    }

    internal fun setLoadingState(state: Int) = selectTab(state)

    internal fun handleError() = selectTab(if (customFieldsLiveData.value.isNullOrEmpty()) 3 else 0) // values refused on Continue: the fields stay to be filled in

    /** The fields with the values typed in. */
    internal fun currentCustomFields(): CustomFields = CustomFields(customFieldsData?.customFields.orEmpty().map { field ->
        field.withValue(values[field.key] ?: field.value)
    })

    /** The value typed in the field [key] (TextValueUpdater, the field's handler). */
    fun updateTextValue(key: String, value: String) {
        values[key] = value
        updateModel(key) { it.copy(value = value) }
    }

    /** A text field typed in: its value kept through the field's handler, TextValueUpdater (a text field offers no suggestions). */
    internal fun customFieldValueChanged(field: BreadcrumbTag, value: String) {
        TextValueUpdater(this, FieldTag(field.key)).invoke(value, null)
    }

    internal fun textValueUpdated(field: CustomFieldSelect, value: String) =
        updateValue(field, value, field.options.filter { it.contains(value, ignoreCase = true) && it != value })

    /** The suggestions under a field are closed. */
    internal fun customFieldCleared(field: CustomField) = updateModel(field.key) { it.copy(suggestions = emptyList()) }

    internal fun customFieldFocusChanged(field: CustomField, focused: Boolean) = updateModel(field.key) { it.copy(isFocused = focused) }

    /** The field [key] has the focus. */
    fun selectField(key: String) = updateModel(key) { it.copy(isFocused = true) }

    internal fun clearField(key: String) {
        values[key] = ""
        updateModel(key) { it.copy(value = "", suggestions = emptyList()) }
    }

    private fun updateValue(field: CustomField, value: String, suggestions: List<String> = emptyList()) {
        values[field.key] = value
        updateModel(field.key) { it.copy(value = value, suggestions = suggestions) }
    }

    private fun updateModel(key: String, change: (ui.model.InputFieldModel) -> ui.model.InputFieldModel) {
        customFieldsLiveData.value = customFieldsLiveData.value.orEmpty().map { model ->
            when {
                model.key != key -> model
                model is TextFieldModel -> model.copy(inputField = change(model.inputField))
                model is SelectFieldModel -> model.copy(inputField = change(model.inputField))
                else -> model
            }
        }
    }
}
