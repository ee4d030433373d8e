package useremail

import androidx.compose.ui.unit.dp
import app.theme.Dimens

// The e-mail screen's sizes, which the app's Dimens doesn't hold.
internal val Dimens.iconSize get() = 16.dp
