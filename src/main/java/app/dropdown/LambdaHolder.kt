package app.dropdown

import androidx.compose.ui.Modifier

object LambdaHolder {

    val previewContent: f0.a_2 = f0.a_2(549433638, false, PreviewContent)

    object PreviewContent : Function2<X.l_2, Int, Unit> {
        override fun invoke(p1: X.l_2, p2: Int) {
            val composer = p1

            if ((p2 and 3) == 2 && composer.t()) {
                composer.w()
            } else {
                IconView.show(
                    IconSource.Drawable(R.drawable.info_icon, true, null, 10),
                    false,
                    androidx.compose.foundation.layout.g_2.k(Modifier, 8f),
                    composer,
                    432,
                    0
                )
            }
        }
    }
}
