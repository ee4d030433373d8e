/*
 * A Function1 that returns Unit and has no other effect. With switchId 0 it takes a Result; with
 * any other value it takes a SemanticsPropertyReceiver, checks that it is non-null, and sets no
 * semantics properties on it.
 */
package app.eldador;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsLambda implements Function1 {
    public final int switchId;

    public SemanticsLambda(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object o) {
        switch (switchId) {
            case 0: {
                Result unit = (Result) o;
                return Unit.INSTANCE;
            }
            default: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                return Unit.INSTANCE;
            }
        }
    }
}
