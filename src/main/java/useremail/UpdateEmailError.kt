package useremail

import errors.ApiError

/** Why a new e-mail address was refused: the server's error for the change. */
typealias UpdateEmailError = ApiError

/** The message for the refusal: the address is in use (the server answers 409), else none. */
val UpdateEmailError.errorResource: Int?
    get() = if (code == 409) R.string.passenger_my_account_modify_email_specific_error_email_in_use else null
