/*
 * Three callbacks chosen by kind, each casting target and source to the types its branch needs.
 * Kind 0 reposts the resend-enabled flag when a watched Boolean changes. Kind 1 starts a coroutine
 * that scrolls a pager to the given page. Other kinds report the name of the controller's current
 * value, then pass the new string to the controller.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.history.composable.ScrollToPageEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

public final class MultiActionLambda implements Function1 {

    public final int kind;
    public final Object target;
    public final Object source;

    public MultiActionLambda(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) p1;
                // The incoming Boolean is not read; canResend alone decides the posted value.
                Boolean resendEnabled = ((PairingCodeValidationViewModel) source).canResend();
                ((MutableLiveData) target).postValue(resendEnabled);
                return Unit.INSTANCE;
            }
            case 1: {
                int index = (Integer) p1;
                ScrollToPageEffect scrollEffect = new ScrollToPageEffect((PagerState) source, index, null);
                // Launching returns at once, so invoke finishes before the pager moves; the effect
                // scrolls inside the coroutine.
                BuildersKt.launch$default((CoroutineScope) target, null, null, scrollEffect, 3, null);
                return Unit.INSTANCE;
            }
            default: {
                String string = (String) p1;
                Intrinsics.checkNotNullParameter(string, "it");
                wh.x1_2 controller = (wh.x1_2) target;
                l0.x_2 selected = controller.p();
                // When the controller has no current value, source is not called, but the
                // controller still receives the string.
                if (selected != null) {
                    String name = selected.name();
                    ((Function1) source).invoke(name);
                }
                controller.k(string);
                return Unit.INSTANCE;
            }
        }
    }
}
