/*
 * A callback that casts its argument to Result and returns Unit, doing nothing else.
 */
package app.eldador;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NoOpUnitLambdaOne implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        return Unit.INSTANCE;
    }
}
