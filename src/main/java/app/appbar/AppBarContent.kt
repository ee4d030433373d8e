package app.appbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R

/** The parts of the booking screen's plain app bar (app.booking2.BookingComposeWrapper): no title, a back arrow. */
object AppBarContent {
    /** The app bar has no title of its own, as the app's toolbars (ToolbarSurface): the screen below names itself. */
    val title: @Composable () -> Unit = {}

    /** The back arrow inside the app bar's navigation button. */
    val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_back), stringResource(R.string.back))
    }
}
