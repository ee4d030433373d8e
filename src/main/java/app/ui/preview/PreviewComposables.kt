/*
 * Holds composable lambdas used as preview content; surfacePreview nests PreviewText, which in
 * turn uses textPreview.
 */
package app.ui.preview

import androidx.compose.runtime.Composable
import elnovia.ElnoViaSectionContent

object PreviewComposables {

    val surfacePreview: @Composable () -> Unit = {
        ComposePreviews.PreviewText()
    }

    val textPreview: @Composable () -> Unit = {
        ElnoViaSectionContent()
    }
}
