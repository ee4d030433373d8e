/*
 * Always throws IllegalStateException when invoked, reporting that no app colors were supplied; it
 * never returns a value.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

public final class MissingColorsProvider implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No PassengerAppColors provided");
    }
}
