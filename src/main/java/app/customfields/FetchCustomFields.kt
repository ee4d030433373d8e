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
                    val fields = customFieldsData?.customFields?.mapIndexedNotNull { index, field ->
                        val isFirst = index == 0
                        when (field) {
                            is BreadcrumbTag -> {
                                val label =
                                    if (field.isRequired) "${field.label} *" else field.label
                                TextFieldModel(
                                    key = field.key, inputField = InputFieldModel(
                                        label = label,
                                        placeHolderText = null,
                                        description = field.description,
                                        labelPadding = null,
                                        labelTypography = null,
                                        showErrorView = isFirst,
                                        error = null,
                                        onValueChanged = { value -> customFieldValueChanged(field, value) },
                                        onEnabledChanged = { enabled -> customFieldToggled(field, enabled) },
                                        suggestions = emptyList(),
                                        onDismissSuggestions = { customFieldCleared(field) },
                                        onFocusChanged = { focused -> customFieldFocusChanged(field, focused) }
                                    )
                                )
                            }
                            is CustomFieldSelect -> {
                                val label =
                                    if (field.isRequired) "${field.label} *" else field.label
                                SelectFieldModel(
                                    key = field.key, inputField = InputFieldModel(
                                        label = label,
                                        placeHolderText = null,
                                        description = field.description,
                                        labelPadding = null,
                                        labelTypography = null,
                                        showErrorView = isFirst,
                                        error = null,
                                        onValueChanged = { value -> textValueUpdated(field, value) },
                                        onDismissSuggestions = { customFieldCleared(field) }
                                    )
                                )
                            }
                            else ->
                                null
                        }
                    } ?: emptyList()
                    customFieldsLiveData.postValue(fields)
                    setLoadingState(0)
                } else {
                    handleError()
                }
            }

            is Result.Error -> handleError()
        }
    }
