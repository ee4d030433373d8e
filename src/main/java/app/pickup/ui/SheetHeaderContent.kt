@file:JvmName("BottomSheetKt")

package app.pickup.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.onboarding.header.HeaderBanner
import app.theme.Dimens
import app.ui.components.composeBody

/*
 * The source form of BottomSheet.kt's SheetHeader (explicit-Composer code that stays out of the build, and whose
 * SheetHeader this one would clash with if it came in), for ComposeTextLambda, which restarts it with its changed
 * flags and composer first.
 */

/** Runs [PickupSheetHeader] for a caller that passes its changed flags and composer (ComposeTextLambda). */
fun SheetHeader(changed: Int, composer: Composer, modifier: Modifier, title: String?, onAnimationEnd: () -> Unit) =
    composeBody(composer, changed) { PickupSheetHeader(modifier, title, onAnimationEnd) }

/**
 * The pickup sheet's header: the title's banner, shown while there is a title (its appearing and going animated,
 * [onAnimationEnd] run when the animation ends), then the sheet's drag handle.
 */
@Composable
fun PickupSheetHeader(modifier: Modifier, title: String?, onAnimationEnd: () -> Unit) {
    Column(modifier) {
        Column(Modifier.fillMaxWidth().animateContentSize(finishedListener = { _, _ -> onAnimationEnd() })) {
            if (!title.isNullOrEmpty()) {
                HeaderBanner(title)
                Spacer(Modifier.height(Dimens.spacing))
            }
        }
        Spacer(Modifier.height(Dimens.spacing))
        Box(Modifier.fillMaxWidth().testTag("dragHandle"), contentAlignment = Alignment.Center) {
            Box(
                Modifier.size(32.dp, 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(MaterialTheme.colorScheme.onSurfaceVariant)
            )
        }
        Spacer(Modifier.height(Dimens.sectionSpacing))
    }
}
