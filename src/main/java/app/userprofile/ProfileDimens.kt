package app.userprofile

import androidx.compose.ui.unit.dp
import app.theme.Dimens

// The profile screen's sizes, which the app's Dimens doesn't hold.
internal val Dimens.contentPadding get() = 16.dp
internal val Dimens.itemSpacing get() = 8.dp
