package app.customfields

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The field [key] cleared ([onSelectClear]), as the coroutine that CustomFieldCleared launches. */
class SelectClearContinuation(
    private val viewModel: CustomFieldsViewModel,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CustomFieldsViewModel, key: String, continuation: Continuation<*>?) : this(viewModel, key)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onSelectClear(key)
}
