/*
 * Declares a single callback for implementers to run on dismissal.
 */
package app.versioning

interface VersionController {
    fun onDismiss()
}
