package app.ui.lambdas;

import base.StateHolder;
import base.Unit;
import com.stripe.android.networking.NetworkingSource;
import intrinsics.Intrinsics;
import kotlin.jvm.functions.Function1;
import semantics.SemanticsHelpers;
import semantics.SemanticsScope;

public final class ProgressIndicatorSemantics implements Function1 {

    public final int kind;

    public ProgressIndicatorSemantics() {
        this.kind = 0;
    }

    @Override public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                SemanticsScope scope = (SemanticsScope) p1;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsHelpers.setTag(scope, "CircularProgressIndicator");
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
