/*
 * Supplies two strings: a plain subtitle and a title already wrapped as a success result.
 */
package app.remoteconfig

import app.result2.Result

interface ResourceProvider {
    val subtitle: String
    val title: Result.Success<String>
}
