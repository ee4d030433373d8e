package app.ui.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** What the content of a [BottomSheet] can do: close the sheet. */
interface BottomSheetDialogScope {
    fun dismiss()
}

/**
 * A sheet over the screen's bottom, on a scrim: [onDismissRequest] runs on back, and on a tap on the scrim
 * unless [isModal]; the content can close the sheet through its [BottomSheetDialogScope].
 */
@Composable
fun BottomSheet(
    onDismissRequest: () -> Unit,
    isModal: Boolean,
    content: @Composable BottomSheetDialogScope.() -> Unit,
) {
    val scope = remember(onDismissRequest) {
        object : BottomSheetDialogScope {
            override fun dismiss() = onDismissRequest()
        }
    }
    BackHandler(onBack = onDismissRequest)
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable(
            remember { MutableInteractionSource() }, null, enabled = !isModal, onClick = onDismissRequest
        )
    ) {
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(remember { MutableInteractionSource() }, null, onClick = {})
        ) {
            scope.content()
        }
    }
}
