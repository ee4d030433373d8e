package app.validation

import errors.ApiError
import app.result2.Result
import coupon.CodeValidator

/**
 * Validates text input with the given [CodeValidator].
 */
class InputValidator(private val validator: CodeValidator) {

    /**
     * Trims the input and checks it with the validator.
     */
    fun validate(input: String?): Result<String> =
        if (input != null) {
            val parsedInput = input.trim().toString()
            if (validator.isValid(parsedInput)) {
                Result.Success(parsedInput)
            } else {
                Result.Error(ApiError(message = "Value is not valid."))
            }
        } else {
            Result.Error(ApiError(message = "Value is missing."))
        }
}
