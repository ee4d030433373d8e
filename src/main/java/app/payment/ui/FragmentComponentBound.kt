@file:JvmName("FragmentComponentBound")

package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The form's button with its loading bar (LoadingIndicatorRenderer): shown while [visible], [icon] called on a click. */
@Composable
fun renderLoadingIndicator(title: String, enabled: Boolean, visible: Boolean, progress: Float, icon: () -> Unit) {
    if (visible) {
        Column {
            Button(onClick = icon, enabled = enabled) { Text(title) }
            LinearProgressIndicator(progress = { progress })
        }
    }
}
