package resource

/** A value handed once to an observer of a LiveData. */
class Resource<out T>(val content: T) {
    var isHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (isHandled) null else content.also { isHandled = true }
}
