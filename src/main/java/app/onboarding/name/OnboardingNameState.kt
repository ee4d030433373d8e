package app.onboarding.name

/** What the onboarding names step shows: the three fields, their errors and whether the form may be sent. */
data class OnboardingNameState(
    val firstName: String = "",
    val firstNameError: Boolean = false,
    val lastName: String = "",
    val lastNameError: Boolean = false,
    val email: String = "",
    val emailError: Boolean = false,
    val isFormValid: Boolean = false,
) {
    companion object {
        /** The copy that the Java change handlers call: the fields whose bit is set in [mask] keep [state]'s value. */
        @JvmStatic
        fun copy(
            state: OnboardingNameState, firstName: String?, firstNameError: Boolean, lastName: String?,
            lastNameError: Boolean, email: String?, emailError: Boolean, mask: Int,
        ) = OnboardingNameState(
            if (mask and 1 != 0) state.firstName else firstName!!,
            if (mask and 2 != 0) state.firstNameError else firstNameError,
            if (mask and 4 != 0) state.lastName else lastName!!,
            if (mask and 8 != 0) state.lastNameError else lastNameError,
            if (mask and 16 != 0) state.email else email!!,
            if (mask and 32 != 0) state.emailError else emailError,
            if (mask and 64 != 0) state.isFormValid else false,
        )
    }
}
