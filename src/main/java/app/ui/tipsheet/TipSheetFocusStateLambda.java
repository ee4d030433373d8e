/*
 * One lambda class serving three unrelated callbacks, chosen by the mode fixed at construction:
 * forwarding text from a value object to a string callback, installing a focus requester action on
 * a focus properties scope, and notifying the router when a notifying back-stack entry is popped.
 * The target object is cast differently in each mode, so callers must pair each mode with the
 * matching target type.
 */
package app.ui.tipsheet;

import app.adapters.FocusRequesterAction;

import app.elnovia.routing.ElnoViaRouter;

import app.ui.mapping.BackStackEntry;

import kotlin.Unit;

import app.elnovia.ElnoViaViewModel;

import Y0.N_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;

public final class TipSheetFocusStateLambda implements Function1 {
    public final int mode;
    public final Object target;

    public TipSheetFocusStateLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        N_2 textFieldValue;
        FocusProperties propertiesScope;
        BackStackEntry poppedScreen;
        ElnoViaViewModel viewModel;
        ElnoViaRouter navHost;
        FocusRequester disposable;
        String text;

        // Mode 0 expects a Function1 target, mode 1 a FocusRequester or null, and any other mode
        // an ElnoViaViewModel; a mismatched target fails with ClassCastException when invoked.
        switch (mode) {
            case 0:
                textFieldValue = (N_2) value;
                Intrinsics.checkNotNullParameter(textFieldValue, "it");
                text = textFieldValue.a.d;
                ((Function1) target).invoke(text);
                return Unit.INSTANCE;

            case 1:
                propertiesScope = (FocusProperties) value;
                Intrinsics.checkNotNullParameter(propertiesScope, "$this$focusProperties");
                disposable = (FocusRequester) target;
                if (disposable != null) {
                    propertiesScope.a(new FocusRequesterAction(disposable, 3));
                }
                return Unit.INSTANCE;

            default:
                poppedScreen = (BackStackEntry) value;
                Intrinsics.checkNotNullParameter(poppedScreen, "poppedScreen");
                viewModel = (ElnoViaViewModel) target;
                navHost = viewModel.router;
                navHost.getClass();
                // Other back-stack entry kinds are ignored; only a NotifyingEntry triggers the
                // router's popCallback.
                if (poppedScreen instanceof BackStackEntry.NotifyingEntry) {
                    navHost.popCallback.onPopped();
                }
                return Unit.INSTANCE;
        }
    }
}
