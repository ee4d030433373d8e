package app.rating2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the booking's rating. The handler passes what the view model's own submitRating reads (the booking, the stars,
 * the comment, the chosen feedbacks): it sends them with the booking's token.
 */
class SendRatingCoroutine(
    private val viewModel: RatingViewModel,
    private val bookingId: String,
    private val rating: Float,
    private val comment: String?,
    private val feedbackIds: List<String>?,
    private val language: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitRating()
    }
}
