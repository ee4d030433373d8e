package passengers

import app.result2.Result
import app.user.DomainUser
import app.userprofile2.FetchUserProfileUseCaseImpl

/** The passenger's record: the signed-in user as the API server last gave it (v1/me). */
class PassengerRepository(private val fetchUserProfileUseCase: FetchUserProfileUseCaseImpl) {
    suspend fun fetchPassenger(): Result<DomainUser> = fetchUserProfileUseCase.fetchUserProfile(false)
}
