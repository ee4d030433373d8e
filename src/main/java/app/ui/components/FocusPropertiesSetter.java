/*
 * Focus-properties block that routes focus entering this node to the given requester by setting
 * the enter property to a FocusRequesterAction.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import app.adapters.FocusRequesterAction;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;

public final class FocusPropertiesSetter implements Function1 {
    public final FocusRequester requester;

    public FocusPropertiesSetter(FocusRequester requester) {
        this.requester = requester;
    }

    @Override
    public final Object invoke(Object p0) {
        FocusProperties focusPropertiesScope = (FocusProperties) p0;
        FocusRequester requester = this.requester;
        // A null requester leaves the enter property unchanged.
        if (requester != null) {
            focusPropertiesScope.setEnter(new FocusRequesterAction(requester, 3));
        }
        return Unit.INSTANCE;
    }
}
