/*
 * Saves the current custom fields; success fires the clear-fields then reset-content events, and
 * an error outcome goes to handleError.
 */
package app.customfields

import app.result2.Outcome

internal suspend fun CustomFieldsViewModel.onCustomFieldNextClick() {
        when (saveCustomFieldsUseCase.saveCustomFields(customFields = currentCustomFields())) {
            is Outcome.EmptyOutcome -> {
                clearFieldsEvent.call()
                resetContentEvent.call()
            }
            is Outcome.ErrorOutcome -> handleError()
        }
    }
