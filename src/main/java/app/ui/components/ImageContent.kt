/*
 * Draws a fixed-size image from a drawable resource id with no content description, padded on all
 * four sides on top of the caller's modifier.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Dimens

class ImageContent(
    private val imageResId: Int,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        it: Modifier,
        composer: Composer,
        iFoo: Int,
    ) {
        var i: Int = iFoo
        // Bits 1 and 2 of i hold the modifier's change state, and the composer is asked only when
        // neither bit is set.
        if (i and 6 == 0) {
            i = i or (if (composer.changed(it)) 0x00000004 else 0x00000002)
        }
        // The image is drawn unless i and 19 equals 18 while the composer is skipping. For
        // example, i = 0 with an unchanged modifier becomes 2, so the image is drawn.
        if (i and 19 != 18 || !composer.skipping) {
            Image(
                painter = painterResource(imageResId, composer, 0),
                contentDescription = null,
                modifier =
                    it
                        .padding(
                            start = Dimens.startSpacing,
                            top = Dimens.spacing,
                            end = Dimens.spacing,
                            bottom = Dimens.spacing,
                        ).size(Dimens.imageSize),
                alignment = null,
                contentScale = H0.h_2.a_2.b,
                alpha = 0.0f,
                colorFilter = null,
                composer,
                0x00006030,
                0x00000068,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
