package app.ui.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button taking the [weight] fraction of the width. */
@Composable
fun WeightedButton(weight: Float, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(weight), enabled = enabled) {}
}
