package app.payment.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The sign-up form's composables as Java calls them (the renderers) and the coroutine its field runs when focused. */
object FragmentComponentBound {
    /** The form's button with its loading bar (LoadingIndicatorRenderer): shown while [visible], [icon] called on a click. */
    @JvmStatic
    @Composable
    fun renderLoadingIndicator(title: String, enabled: Boolean, visible: Boolean, progress: Float, icon: () -> Unit) {
        if (visible) {
            Column {
                Button(onClick = icon, enabled = enabled) { Text(title) }
                LinearProgressIndicator(progress = { progress })
            }
        }
    }

    /** The sign-up form behind a checkbox (ToggleFieldRenderer): checking it opens the fields; [onClick] gets the checked state. */
    @JvmStatic
    @Composable
    fun renderToggleField(viewModel: SignUpViewModel, enabled: Boolean, onClick: (Boolean) -> Unit, modifier: Modifier) {
        val expanded by viewModel.isExpanded.collectAsState()
        Column(modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = expanded,
                    onCheckedChange = {
                        viewModel.toggleExpanded()
                        onClick(it)
                    },
                    enabled = enabled
                )
                Text("Save my info for faster checkout")
            }
            if (expanded) {
                renderInputField(viewModel, enabled, {}, Modifier)
            }
        }
    }

    /** A focused field brought into view (StateCollector): [requester] is the field's bring-into-view requester. */
    @OptIn(ExperimentalFoundationApi::class)
    class ReadyCoroutine(private val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
        constructor(requester: BringIntoViewRequester, continuation: Continuation<*>?) : this(requester)

        override suspend fun invoke(scope: CoroutineScope) = requester.bringIntoView()
    }
}
