/*
 * Function that returns a new Date for the current moment on each invocation.
 */
package app.di5;

import java.util.Date;

public final class CurrentDateProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new Date();
    }
}
