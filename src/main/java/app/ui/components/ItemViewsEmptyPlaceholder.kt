@file:JvmName("ItemViewsKt")

package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R

/** An empty list's placeholder: its text. What the first commit's EmptyPlaceholder (ItemViews.kt, out of the build) shows, without its border. */
@Composable
fun EmptyPlaceholder() {
    Text(stringResource(R.string.list_empty))
}
