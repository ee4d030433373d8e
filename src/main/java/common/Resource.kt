package common

/** A one-shot event posted through LiveData: its content is handed out once. */
open class Resource<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun consumeContent(): T? = getContentIfNotHandled()
}
