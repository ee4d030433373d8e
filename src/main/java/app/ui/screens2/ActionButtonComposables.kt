/*
 * Draws a full-width surface in the Material 3 button shape, colours and padding, with one slot at
 * each end; Java sees it in class ActionButtonComposables.
 */
@file:JvmName("ActionButtonComposables")

package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A button's face in [colors]: [startContent] at its start and [endContent] at its end, across the width. */
@Composable
fun ActionButton(
    startContent: @Composable () -> Any?,
    endContent: @Composable () -> Any?,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    Surface(modifier.fillMaxWidth(), shape = ButtonDefaults.shape, color = colors.containerColor) {
        // Providing the content colour lets text and icons in both slots take the button's colour
        // by default.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            // SpaceBetween pins the first slot to the start and the second to the end.
            Row(
                Modifier.padding(ButtonDefaults.ContentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The slots' results, typed Any?, are discarded; only what they compose appears.
                startContent()
                endContent()
            }
        }
    }
}
