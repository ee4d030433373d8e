package app.ui.dimens

import androidx.compose.ui.unit.Dp

/** Sizes grouped by what they shape (LinkButton's corners); the values are the app theme's (app.theme.Dimens). */
object Dimens {
    object Corner {
        object Button {
            val radius: Dp = app.theme.Dimens.cornerRadius
        }
    }
}
