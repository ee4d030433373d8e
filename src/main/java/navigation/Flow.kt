/*
 * Names the activity class to start by its fully qualified name, plus two intent-flag options.
 */
package navigation

data class Flow(
    val className: String,
    val clearTop: Boolean = false,
    val clearTask: Boolean = false
)
