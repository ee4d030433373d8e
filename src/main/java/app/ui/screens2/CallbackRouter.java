/*
 * Routes a one-argument callback to one of four behaviours, picked by the integer kind given at
 * construction. Each branch casts the shared target to a different type. Kind 0 turns a dispatch
 * item into a selection event for a DispatchViewModel. Kind 1 sets focus properties from a focus
 * requester, kind 2 forwards a tip to another callback, and every other kind acts on an offer view
 * model's selected group.
 */
package app.ui.screens2;

import app.adapters.FocusRequesterAction;
import app.dispatch.DispatchItem;
import app.offerscreen.OfferViewModel;
import app.dallelor.Tip;
import kotlin.jvm.functions.Function1;
import offers.OfferGroup;

public final class CallbackRouter implements Function1 {
    /**
     * Picks the branch in invoke; the target given to the constructor must match that branch's
     * cast, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0: {
                DispatchItem item = (DispatchItem) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                DispatchEvent.ItemSelected action = new DispatchEvent.ItemSelected(item);
                ((DispatchViewModel) this.target).onEvent(action);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // A FocusRequesterAction is built around the target focus requester with the
                // constant 3 and handed to the receiver's a method.
                focusProperties.a(new FocusRequesterAction((androidx.compose.ui.focus.FocusRequester) this.target, 3));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Tip tip = (Tip) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "tip");
                ((Function1) this.target).invoke(tip);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The String argument is checked for null, but its value plays no further part;
                // only the view model's current selectedGroup matters, and if that is null nothing
                // happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) param, "it");
                OfferViewModel offerViewModel = (OfferViewModel) this.target;
                OfferGroup selectedGroup = offerViewModel.selectedGroup;
                if (selectedGroup != null) {
                    offerViewModel.groupSelection.j(selectedGroup.id);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
