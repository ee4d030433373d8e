package app.coupons

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.ui.components.PrimaryButton
import app.ui.components.composeBody
import app.ui.items.MessageItem
import ui.list.CouponRow
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

/**
 * Constraint blocks used by the coupon form layout.
 */
object FormSections {
    /** Links the scope's top and end anchors to the parent's. */
    object ConstrainStartEnd : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            val parentTop = parent.top
            scope.top.linkTo(parentTop)
            val parentEnd = parent.end
            scope.end.linkTo(parentEnd)
        }
    }

    /** Links the scope to the parent and to [target], then applies a "spread" dimension. */
    class ConstrainSpreadChain(val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            val parentTop = parent.top
            scope.top.linkTo(parentTop)
            val parentStart = parent.start
            scope.start.linkTo(parentStart)
            val targetAnchor = target.start
            scope.end.linkTo(targetAnchor)
            scope.width = Dimension.fillToConstraints
        }
    }

    /** A line of text in the coupon list (ContentLambda restarts it; FormList draws its MessageItem rows so too). */
    @JvmStatic
    @Composable
    fun LabelItem(item: MessageItem) {
        Text(item.text)
    }

    /**
     * The coupon code's field (ModifierContentLambda restarts it): the typed code, its hint and error text;
     * the keyboard's done key runs [onDone] (the code is applied).
     */
    @JvmStatic
    @Composable
    fun InputField(modifier: Modifier, model: InputFieldModel, onDone: () -> Unit) {
        // The typed text, held by the field and handed on to the model by the first commit's TextChangeHandler.
        val text = remember(model.value) { mutableStateOf(model.value.orEmpty()) }
        TextField(
            value = text.value,
            onValueChange = { TextChangeHandler(model, text).invoke(it) },
            modifier = modifier,
            enabled = model.isEnabled,
            placeholder = { model.hint?.let { Text(it) } },
            isError = model.errorText != null,
            supportingText = model.errorText?.let { { Text(it) } },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
        )
    }

    /** A coupon's row (ScreenContentUpdater restarts it): its title, code and apply button, as [FormList] draws it. */
    @JvmStatic
    @Composable
    fun HeaderItem(item: CouponRow) {
        FormList(listOf(item))
    }

    /**
     * The code entry's apply button (ScreenContentLambda restarts it, passing its changed flags and composer in the
     * first commit's order): the model's title, a progress indicator while it loads, enabled and clicked as it says.
     */
    @JvmStatic
    fun ImageItem(changed: Int, model: PrimaryButtonModel, composer: Composer, modifier: Modifier) =
        composeBody(composer, changed) { PrimaryButton(modifier, model) }
}
