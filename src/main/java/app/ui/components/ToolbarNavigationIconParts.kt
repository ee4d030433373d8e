package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.ui.model.IconModel

/** The toolbar's navigation icon inside its round button: the standard 24dp icon. */
internal fun toolbarIconModifier(): Modifier = Modifier.size(24.dp)

/** The navigation button's semantics: it is described by its icon's description. */
internal class ToolbarIconClick(private val icon: IconModel) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        icon.contentDescription?.let { receiver.contentDescription = it }
    }
}

/** A tap on the navigation button runs its icon's action. */
internal class ToolbarNavigationIconClick(private val icon: IconModel) : () -> Unit {
    override fun invoke() {
        icon.onClick?.invoke()
    }
}
