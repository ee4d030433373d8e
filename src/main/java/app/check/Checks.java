/*
 * Holds two static helpers that unconditionally throw with the given message, one an
 * IllegalArgumentException and one an IllegalStateException.
 */
package app.check;

public final class Checks {
    public static Checks instance;

    // Always throws.
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // Always throws.
    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
