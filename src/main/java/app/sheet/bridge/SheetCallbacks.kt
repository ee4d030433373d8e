@file:JvmName("SheetCallbacks")

package app.sheet.bridge

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R

/** The sheet's close button: calls [onClose] when the user taps it. */
@Composable
fun showCallback(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close_description))
    }
}
