/*
 * Focus-change callback that launches a PassengerTextFieldCoroutine holding the
 * BringIntoViewRequester in the given CoroutineScope when focus is gained.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FocusLaunchListener implements Function1 {
    public final CoroutineScope coroutineScope;
    public final BringIntoViewRequester scopeHolder;

    public FocusLaunchListener(CoroutineScope coroutineScope, BringIntoViewRequester scopeHolder) {
        this.coroutineScope = coroutineScope;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke(Object p0) {
        FocusState focusState = (FocusState) p0;
        if (focusState.isFocused()) {
            // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT start
            // schedules the coroutine at once. The returned Job is not kept, so cancellation comes
            // only from the scope. Losing focus launches nothing.
            BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PassengerTextFieldCoroutine(this.scopeHolder));
        }
        return Unit.INSTANCE;
    }
}
