@file:JvmName("PrebookingConfirmationScreen")

package app.prebooking

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The prebooking confirmation's text that a tap acts on (SwitchableComposableB restarts it): [text], [onClick] on a tap. */
@Composable
fun PrebookingTextField(text: String, onClick: () -> Unit) {
    Text(text, Modifier.clickable(onClick = onClick))
}
