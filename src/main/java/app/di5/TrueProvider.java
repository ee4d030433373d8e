/*
 * Function that returns Boolean.TRUE on every invocation, as a constant flag.
 */
package app.di5;

public final class TrueProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
