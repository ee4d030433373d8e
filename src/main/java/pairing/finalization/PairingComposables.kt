/*
 * Holds four shared composable lambda instances: title text, body text and two icons. Each is
 * built from a stateless content object. composableLambdaInstance receives a fixed integer key,
 * false for tracking and the content object. Because they are vals of a singleton, each slot has
 * one instance for the whole process. Every content object uses the same skip check on p2 and the
 * composer.
 */
package pairing.finalization

import android.annotation.SuppressLint
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.composeBody

internal object PairingComposables {
    
    val titleComposable = composableLambdaInstance(296467086, false, TitleTextContent)
    val iconComposable = composableLambdaInstance(-1939893940, false, IconContent)
    val bodyComposable = composableLambdaInstance(1345350661, false, BodyTextContent)

    val secondaryIconComposable = composableLambdaInstance(-1143596318, false, SecondaryIconContent)

    /**
     * Content for titleComposable, rendering the booked_title string resource as text.
     */
    object TitleTextContent : (Composer, Int) -> Unit {
        override fun invoke(p1: Composer, p2: Int) = composeBody(p1, p2) {
            // When the low two bits of p2 are 2 and the composer is skipping, the group is skipped
            // instead of recomposed.
            if ((p2 and 3) != 2 || !p1.skipping) {
                Text(
                    text = stringResource(R.string.booked_title)
                )
            } else p1.skipToGroupEnd()
        }
    }

    /**
     * Content for iconComposable, the ic_list_check drawable, with a null content description so
     * accessibility services treat it as decorative.
     */
    object IconContent : (Composer, Int) -> Unit {
        @SuppressLint("ComposableNaming")
        @UiComposable
        override fun invoke(p1: Composer, p2: Int) = composeBody(p1, p2) {
            if ((p2 and 3) != 2 || !p1.skipping) {
                Icon(painterResource(R.drawable.ic_list_check), contentDescription = null)
            } else p1.skipToGroupEnd()
        }
    }

    /**
     * Content for bodyComposable, rendering the booked_body string resource as text.
     */
    object BodyTextContent : (Composer, Int) -> Unit {
        override fun invoke(p1: Composer, p2: Int) = composeBody(p1, p2) {
            if ((p2 and 3) != 2 || !p1.skipping) {
                Text(
                    text = stringResource(R.string.booked_body),
                )
            } else p1.skipToGroupEnd()
        }
    }

    /**
     * Content for secondaryIconComposable, the ic_compass drawable, also without a content
     * description.
     */
    object SecondaryIconContent : (Composer, Int) -> Unit {
        @SuppressLint("ComposableNaming")
        @UiComposable
        override fun invoke(p1: Composer, p2: Int) = composeBody(p1, p2) {
            if ((p2 and 3) != 2 || !p1.skipping) {
                Icon(painterResource(R.drawable.ic_compass), contentDescription = null)
            } else p1.skipToGroupEnd()
        }
    }
}
