package tracking

/** The rating form's rule: a rating of 1 to 5 stars and a trimmed comment of at most 1000 characters. */
class Tracker {
    fun isValid(rating: Float?, comment: String?): Boolean =
        rating != null && rating in 1f..5f && (comment?.trim()?.length ?: 0) <= 1000
}
