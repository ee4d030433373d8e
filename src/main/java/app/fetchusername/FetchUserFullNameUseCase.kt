package app.fetchusername

import app.result2.Result
import app.userprofile2.FetchUserProfileUseCaseImpl

class FetchUserFullNameUseCase(
    private val userRepository: FetchUserProfileUseCaseImpl
) {
   suspend fun fetchUserName():Result{
       return when (val result=userRepository.fetchUserProfile(forceCacheRefresh = false)){
           is Result.Success-> Result.Success(result.data.fullName())
           is Result.Error-> Result.Error(ApiError(message = "Failed to fetch user name" ))
       }
    }

}
