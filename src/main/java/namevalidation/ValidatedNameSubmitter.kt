/*
 * Checks a user's first and last names before passing the user and password on to UserSubmitter.
 * When validation returns false, an error outcome comes back without the submitter being called.
 */
package namevalidation

import app.name.validation.NameValidator
import app.result2.Outcome
import app.user.DomainUser
import errors.ApiError
import usersubmission.UserSubmitter

class ValidatedNameSubmitter(
    private val nameValidator: NameValidator,
    private val submitter: UserSubmitter,
) {

    suspend fun submitUser(user: DomainUser, password: String?) =
        with(nameValidator.isValidName(user.firstName, user.lastName)) {
            when (this) {
                false -> Outcome.ErrorOutcome(ApiError("Error validating user first name and last name"))
                else -> submitter.submit(user, password)
            }
        }
}
