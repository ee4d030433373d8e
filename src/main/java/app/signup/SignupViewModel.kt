package app.signup

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.BaseViewModel
import app.repository.UserProfileRepository
import app.user.DomainUser
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What the sign-up screen shows: whether the user is being confirmed. */
data class SignupViewState(val isLoading: Boolean = false)

/** The sign-up screen: the signed-in [user] is confirmed on the server when the passenger submits it. */
class SignupViewModel(
    application: Application,
    val analytics: TrackAnalyticsEventUseCase,
    private val userProfileRepository: UserProfileRepository,
    private val closeAction: () -> Unit,
) : BaseViewModel(application) {
    val viewState = MutableLiveData(SignupViewState())
    var user: DomainUser? = null

    fun close() = closeAction()

    internal suspend fun confirmUser(user: DomainUser) {
        userProfileRepository.updateUserProfile(user, Locale.getDefault().language)
    }

    /** The confirmation ended: the screen stops loading. */
    internal fun onUserConfirmed() {
        viewState.postValue(viewState.value?.copy(isLoading = false))
    }
}

/** Confirms [user] on the server for the sign-up screen. */
class ConfirmUserTask(private val viewModel: SignupViewModel, private val user: DomainUser) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignupViewModel, user: DomainUser, continuation: Continuation<*>?) : this(viewModel, user)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.confirmUser(user)
}

/** The sign-up's confirmation ended. */
class ConfirmUserCompletion(private val viewModel: SignupViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.onUserConfirmed()
}
