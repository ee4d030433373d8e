/*
 * Function that returns the fixed version string 4.11.0 on every call.
 */
package app.di5;

public final class VersionProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return "4.11.0";
    }
}
