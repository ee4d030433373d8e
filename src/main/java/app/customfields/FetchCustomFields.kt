/*
 * Loads custom fields through fetchCustomFieldsUseCase, keeps the raw result on the view model and
 * maps each field to a UI model the list can draw. Breadcrumb tags become text fields and
 * CustomFieldSelect entries become select fields, and each model's callbacks send edits, clears
 * and focus changes back to handlers given the original field. A failed fetch and an empty field
 * list both go to handleError.
 */
package app.customfields

import app.result2.Result
import domain.customfields.BreadcrumbTag
import domain.customfields.CustomFieldSelect
import ui.model.InputFieldModel
import ui.model.SelectFieldModel
import ui.model.TextFieldModel

internal suspend fun CustomFieldsViewModel.fetchCustomFields() {
        when (val result = fetchCustomFieldsUseCase()) {
            is Result.Success -> {
                customFieldsData = result.data
                if (result.data.customFields.isNotEmpty()) {
                    // Fields of any other type map to null and are dropped, so the posted list can
                    // be shorter than customFields.
                    val fields = customFieldsData?.customFields?.mapIndexedNotNull { index, field ->
                        val isFirst = index == 0
                        when (field) {
                            is BreadcrumbTag -> {
                                // Required fields get a trailing asterisk, so a required field
                                // labelled Code is titled "Code *".
                                val label =
                                    if (field.isRequired) "${field.label} *" else field.label
                                TextFieldModel(
                                    key = field.key, inputField = InputFieldModel(
                                        title = label,
                                        subtitle = field.description,
                                        value = field.value,
                                        onValueChange = { value, _ -> customFieldValueChanged(field, value) },
                                        suggestions = emptyList(),
                                        onDismissSuggestions = { customFieldCleared(field) },
                                        onFocusChange = { focused, _ -> customFieldFocusChanged(field, focused) }
                                    )
                                )
                            }
                            is CustomFieldSelect -> {
                                val label =
                                    if (field.isRequired) "${field.label} *" else field.label
                                SelectFieldModel(
                                    key = field.key, inputField = InputFieldModel(
                                        title = label,
                                        subtitle = field.description,
                                        value = field.value,
                                        onValueChange = { value, _ -> textValueUpdated(field, value) },
                                        onDismissSuggestions = { customFieldCleared(field) }
                                    )
                                )
                            }
                            else ->
                                null
                        }
                    } ?: emptyList()
                    // postValue lets this run off the main thread, and observers receive the list
                    // later.
                    customFieldsLiveData.postValue(fields)
                    setLoadingState(0)
                } else {
                    handleError()
                }
            }

            is Result.Error -> handleError()
        }
    }
