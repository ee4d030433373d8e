package login

/** When the session-expired dialog shows: the login stops its progress. */
class ShowSessionExpired(val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() = viewModel.selectTab(0)
}

/** When the session-expired dialog is dismissed: the passenger signs in again. */
class ShowDeprecation(val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() = viewModel.requestLogin()
}
