package app.ui.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/** An icon: its drawable, an optional size and description, and what a tap on it does. */
data class IconModel(
    @DrawableRes val resourceId: Int,
    val size: Dp? = null,
    val contentDescription: String? = null,
    val onClick: (() -> Unit)? = null,
) {
    /** The drawable, as FormInputFieldKt.kt's icon buttons read it. */
    val iconRes: Int get() = resourceId

    /** The icon's drawable id, in its button's test tag. */
    val id: String get() = resourceId.toString()
}
