/*
 * Acts as one of two Compose callbacks, chosen by kind. For 0 it is a DisposableEffect body that
 * stores payload as the ModelState's model and returns a ModelStateDisposable for that state. For
 * any other kind it is a semantics block that sets the tag named by target and then the TestTag
 * property to payload.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import models.Model;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.DisposableEffectScope;
import semantics.SemanticsHelpers;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class EffectAndSemanticsAction implements Function1 {

    /**
     * 0 selects the effect branch, where target is a ModelState and payload a Model; any other
     * value selects the semantics branch, where both are Strings.
     */
    public final int kind;

    public final Object target;
    public final Object payload;

    public EffectAndSemanticsAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
                ModelState state = (ModelState) target;
                state.model = (Model) payload;
                return new ModelStateDisposable(state);
            default:
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) p1;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsHelpers.setTag(scope, (String) target);
                SemanticsPropertyKey key = SemanticsProperties.TestTag;
                KProperty prop = SemanticsHelpers.delegates[0];
                key.getClass();
                scope.set(key, (String) payload);
                return Unit.INSTANCE;
        }
    }
}
