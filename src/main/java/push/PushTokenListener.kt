package push

import app.result2.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import errors.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the push token once its task is done, or with an error when the task failed. */
class PushTokenListener(private val continuation: Continuation<Result<String>>) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val token = if (task.isSuccessful) task.result else null
        continuation.resume(
            if (token != null) Result.Success(token)
            else Result.Error(ApiError(task.exception?.message ?: "Unable to get the push token"))
        )
    }
}
