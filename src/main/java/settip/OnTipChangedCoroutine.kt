/*
 * Handles one edit of the tip text field by cleaning the raw input, masking it as a currency or
 * percentage value through the view model, and showing the result. After that, it posts a screen
 * state whose enabled flag comes from the view model's tip validity check. The isInitialized flag
 * is shared with the view model and cleared on the first edit, so the rebuild below runs only
 * once.
 */
package settip

import monetary.MonetaryAmountType

internal class OnTipChangedCoroutine(
    private val input: String,
    private val viewModel: SetTipViewModel,
) {
    suspend fun invokeSuspend() {
        // Must run before isTipValid so the enabled flag reflects the newly masked text.
        applyTipChange()
        viewModel.screenState.postValue(
            viewModel.screenState.value?.copy(
                isEnabled = viewModel.isTipValid()
            )
        )
    }

    private suspend fun applyTipChange() {
        val tipLabel = viewModel.selectedTipType
        var rawInput = input
        if (viewModel.isInitialized) {
            viewModel.isInitialized = false
            // First edit after initialization: rebuild the value from the input's trailing characters
            if (tipLabel == MonetaryAmountType.CURRENCY) {
                // Keeps only the last typed character as hundredths, so an input of "12" becomes
                // "0.2".
                if (rawInput.isNotEmpty()) rawInput = "0." + rawInput.subSequence(rawInput.length - 1, rawInput.length)
            } else if (tipLabel == MonetaryAmountType.PERCENTAGE) {
                rawInput = try {
                    // Takes the second-to-last character, so "5%" gives "5"; input shorter than
                    // two characters throws and falls back to "0".
                    rawInput.subSequence(rawInput.length - 2, rawInput.length - 1)
                        .toString()
                } catch (ignored: java.lang.StringIndexOutOfBoundsException) {
                    "0"
                }
            }
        }

        val digits = rawInput.replace(
            viewModel.getTipTypeLabel(tipLabel), ""
        )
        val existing = viewModel.textFieldState.value.text.replace(
            viewModel.getTipTypeLabel(tipLabel), ""
        )
        // Blank input resets the field by masking "0"; the masked result is not displayed here.
        if (digits.isBlank()) {
            when (tipLabel) {
                MonetaryAmountType.CURRENCY -> viewModel.maskCurrency("", "0")
                MonetaryAmountType.PERCENTAGE -> viewModel.maskPercentage("", "0")
                else -> Unit
            }
            return
        }
        if (tipLabel == null) {
            return
        }

        if (tipLabel == MonetaryAmountType.PERCENTAGE) {
            val onlyDigits = buildString {
                for (c in digits) if (c.isDigit()) append(c)
            }
            // An existing "0" is masked from empty so the new digits replace it rather than append
            // to it.
            val masked = if (existing == "0") viewModel.maskPercentage("", onlyDigits) else viewModel.maskPercentage(
                existing,
                onlyDigits
            )
            masked?.let { viewModel.displayTip(it) }
            return
        }
        if (tipLabel != MonetaryAmountType.CURRENCY) {
            return
        }
        // Unlike the percentage path, digits reach maskCurrency unfiltered.
        val masked = viewModel.maskCurrency(existing, digits)
        masked?.let { viewModel.displayTip(it) }
    }

}
