/*
 * Replaces only the step of a form state; copy keeps every other property.
 */
package app.ui.bankform

fun BankAccountFormState.copyWithStep(content: BankAccountFormState.Content): BankAccountFormState = copy(step = content)
