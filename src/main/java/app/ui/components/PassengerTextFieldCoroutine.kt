/*
 * Coroutine body that waits 200 ms, then asks bringIntoViewRequester to bring its whole target
 * into view, since null requests no specific sub-rectangle.
 */
package app.ui.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class PassengerTextFieldCoroutine(
    private val bringIntoViewRequester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        bringIntoViewRequester.bringIntoView(null)
    }
}
