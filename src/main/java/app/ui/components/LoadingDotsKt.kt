/*
 * Draws one horizontal bar, 40 by 4 dp, centered in a box sized by the caller's modifier and
 * filled with the theme's handle color.
 */
@file:JvmName("LoadingDotsKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

@Composable
fun drawLoadingDots(modifierScope: Modifier) {
    Box(modifier = modifierScope, contentAlignment = Alignment.Center) {
        val dotsMod = Modifier.size(40.dp, 4.dp)
        val color = LocalAppColors.current.handle
        // A 2 dp radius is half the 4 dp height, so both ends of the bar come out fully round.
        val circle = RoundedCornerShape(2.dp)
        Box(dotsMod.background(color, circle))
    }
}
