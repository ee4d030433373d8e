/*
 * Runs the given content in the caller's BoxScope and adds nothing.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
internal fun BoxScope.ButtonContent(content: @Composable BoxScope.() -> Unit) {
    content()
}
