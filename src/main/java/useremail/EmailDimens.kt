package useremail

import androidx.compose.ui.unit.dp
import app.theme.Dimens

// The e-mail screen's sizes, which the app's Dimens doesn't hold.
internal val Dimens.iconSize get() = 16.dp
internal val Dimens.contentPadding get() = 16.dp
internal val Dimens.sectionSpacing get() = 24.dp
internal val Dimens.itemSpacing get() = 8.dp
internal val Dimens.spacingMedium get() = 8.dp
