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

    /** The booking screen's callbacks (app.booking2.ExpandSheetCallback) name it so. */
    fun consume(): T? = getContentIfNotHandled()
}
