/*
 * A composable lambda object that stores its arguments and, when invoked, passes them to
 * ContentHost.show with a leading true, a null slot and fixed trailing values 0 and 128.
 */
package app.dropdown

import androidx.compose.ui.Modifier

class ContentWrapper(
    val state: ContentState,
    val modifier: Modifier,
    val content: Function2<androidx.compose.runtime.Composer, Int, Unit>,
    val enabled: Boolean,
    val checked: Boolean,
    val colors: androidx.compose.ui.focus.FocusRequester,
    val flags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        val composer = p1
        // The show call is bypassed only when the low two bits of p2 equal 2 and composer.skipping
        // is true.
        if ((p2 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ContentHost.show(
                true,
                state,
                modifier,
                content,
                enabled,
                checked,
                colors,
                null,
                flags,
                composer,
                0,
                128
            )
        }
    }
}
