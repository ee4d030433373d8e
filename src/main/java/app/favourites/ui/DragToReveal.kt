package app.favourites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A favourites row whose [content] is moved aside by [actionHeight] (the size of the action, in dp)
 * when [revealed], uncovering the action behind it ([additionalContent]) at the row's end.
 * ChipRowContentLambda restarts it; its slots are the ComposableLambdas it holds (whose result is Any?).
 */
@Composable
fun DraggableRow(
    modifier: Modifier,
    actionHeight: Float,
    revealed: Boolean,
    additionalContent: @Composable () -> Any?,
    content: @Composable () -> Any?,
) {
    Box(modifier.fillMaxWidth()) {
        Box(Modifier.align(Alignment.CenterEnd).width(actionHeight.dp)) {
            additionalContent()
        }
        Box(
            Modifier
                .offset(x = if (revealed) (-actionHeight).dp else 0.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
        ) {
            content()
        }
    }
}

/** The row without an action behind it: [content] moved aside by [actionHeight] dp when [revealed] (SlotContentLambda restarts it). */
@Composable
fun DraggableRow(
    actionHeight: Float,
    revealed: Boolean,
    content: @Composable () -> Any?,
) {
    DraggableRow(Modifier, actionHeight, revealed, {}, content)
}
