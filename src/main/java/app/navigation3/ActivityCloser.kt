/*
 * Event handler contract offering a plain activity finish and a suspending dismiss.
 */
package app.navigation3

import navigation.EventHandler

interface ActivityCloser : EventHandler {

    fun finishActivity()

    suspend fun dismiss()
}
