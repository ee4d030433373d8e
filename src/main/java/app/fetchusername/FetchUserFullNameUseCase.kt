/*
 * Gets the profile without forcing a refresh and returns only its full name. Any failure becomes a
 * generic ApiError, and the original error is dropped.
 */
package app.fetchusername

import app.result2.Result
import errors.ApiError
import app.userprofile2.FetchUserProfileUseCaseImpl

class FetchUserFullNameUseCase(
    private val userRepository: FetchUserProfileUseCaseImpl
) {
   suspend fun fetchUserName():Result<String>{
       return when (val result=userRepository.fetchUserProfile(forceRefresh = false)){
           is Result.Success-> Result.Success(result.data.getFullName())
           is Result.Error-> Result.Error(ApiError(message = "Failed to fetch user name" ))
       }
    }

}
