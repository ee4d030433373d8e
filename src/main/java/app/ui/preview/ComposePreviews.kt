/*
 * Groups Compose previews, two exception helpers and a map factory chosen by kind. PreviewSurface
 * themes surfacePreview, which calls PreviewText, whose section content comes from textPreview, so
 * the previews nest through PreviewComposables.
 */
package app.ui.preview

import Re.p_2
import Y5.k
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.paymentui.AuthCardContent
import elnovia.ElnoViaTitledSection
import theme.Dimensions
import app.theme.PassengerAppTheme
import java.util.TreeMap
import java.util.concurrent.ConcurrentSkipListMap

class ComposePreviews(private val kind: Int) : p_2, k {

    companion object {

        @Composable
        @Preview
        internal fun PreviewText() {
            ElnoViaTitledSection(
                text = stringResource(id = 2131952508),
                padding = Dimensions.small,
                content = PreviewComposables.textPreview,
            )
        }

        @Composable
        @Preview
        internal fun PreviewSurface() {
            PassengerAppTheme(
                false,
                PreviewComposables.surfacePreview,
            )
        }

        @Composable
        @Preview
        internal fun PreviewDialog(isDialog: Boolean = true) {
            PassengerAppTheme(false) {
                AuthCardContent(isDialog)
            }
        }

        /**
         * Both helpers always throw, so calls to them never return normally.
         */
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }
    }

    override fun a(): Any {
        // Kind 1 gives a TreeMap; any other value, including 0 or a negative, gives a
        // ConcurrentSkipListMap, which is also key-sorted but allows concurrent access.
        return when (kind) {
            1 -> TreeMap<Any, Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }
}
