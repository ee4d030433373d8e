package app.eldador;

import app.intrinsics.Intrinsics;
import app.runtime.Result;
import app.runtime.Unit;
import app.semantics.SemanticsScope;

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
                SemanticsScope receiver = (SemanticsScope) o;
                Intrinsics.checkParameterNotNull(receiver, "$this$semantics");
                return Unit.INSTANCE;
            }
        }
    }
}
