/*
 * Supplies one of two callbacks, fixed by the constructor used. The no-argument constructor gives
 * kind 0, which gives a semantics scope the test tag "CircularProgressIndicator". The
 * NetworkingSource constructor gives kind 1, which casts its argument to StateHolder and returns
 * Unit.
 */
package app.ui.lambdas;

import state.StateHolder;
import kotlin.Unit;
import com.stripe.android.networking.NetworkingSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ProgressIndicatorSemantics implements Function1 {

    public final int kind;

    public ProgressIndicatorSemantics() {
        this.kind = 0;
    }

    @Override public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) p1;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsPropertiesKt.setTestTag(scope, "CircularProgressIndicator");
                return Unit.INSTANCE;
            default:
                StateHolder holder = (StateHolder) p1;
                return Unit.INSTANCE;
        }
    }

    public ProgressIndicatorSemantics(NetworkingSource source) {
        this.kind = 1;
    }
}
