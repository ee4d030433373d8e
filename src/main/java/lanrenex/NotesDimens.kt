package lanrenex

import androidx.compose.ui.unit.dp
import app.theme.Dimens

/** The notes field's padding. */
internal val Dimens.paddingMedium get() = 16.dp
