package app.dropdown

import androidx.compose.ui.Modifier

class ContentWrapper(
    val state: ContentState,
    val modifier: Modifier,
    val content: Function2<X.l_2, Int, Unit>,
    val enabled: Boolean,
    val checked: Boolean,
    val colors: p0.C_2,
    val flags: Int
) : Function2<X.l_2, Int, Unit> {

    override fun invoke(p1: X.l_2, p2: Int) {
        val composer = p1
        if ((p2 and 3) == 2 && composer.t()) {
            composer.w()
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
