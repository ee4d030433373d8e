/*
 * Gives an owner's tag from LogTag.of, the same value as the tag extension.
 */
package util

import app.insets.LogTag

fun logTag(owner: Any): String = LogTag.of(owner)
