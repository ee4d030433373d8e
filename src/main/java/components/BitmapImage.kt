/*
 * Converts an Android Bitmap to Compose's ImageBitmap and draws it with Image.
 */
package components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

/** Shows a loaded bitmap as it is. */
@Composable
fun BitmapImage(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
) {
    // No content description is passed, so the image gets no label for screen readers.
    Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = modifier)
}
