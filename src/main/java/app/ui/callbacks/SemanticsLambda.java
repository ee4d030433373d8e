/*
 * Function1 whose switchId picks one of four actions: 2 unboxes a Float and does nothing else, 0
 * gives a semantics scope the test tag CompletedIcon, 1 passes the scope to Q0.x_2.a, and any
 * other id sets Q0.s_2.h_4 to Unit on the scope.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsLambda implements Function1 {
    public final int switchId;

    public SemanticsLambda(int switchId) {
        this.switchId = switchId;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The default label sits before case 1, but Java matches cases by value, so id 1 still
        // reaches its own branch; only ids outside 0 to 2 use default.
        switch (this.switchId) {
            case 2:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 0:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                // Each semantics branch fails fast on a null receiver before writing to it.
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTestTag(semanticsScope, "CompletedIcon");
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope2 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope2, "$this$semantics");
                si.k<Object>[] properties = Q0.w_2.a;
                Q0.z_2 key = Q0.s_2.h_4;
                Unit unit = Unit.INSTANCE;
                semanticsScope2.a(key, unit);
                return unit;
            case 1:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope3 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope3, "$this$semantics");
                Q0.x_2.a(semanticsScope3);
                return Unit.INSTANCE;
        }
    }
}
