/*
 * A Function1 with two modes. Kind 0 tests whether payment metadata is present and has
 * featureEnabled set. Any other kind marks a semantics receiver by setting flagKey to Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import metadata.PaymentMetadata;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;

public final class StatePredicate implements Function1 {
    public final int kind;

    public StatePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                PaymentMetadata metadata = (PaymentMetadata) p0;
                // Null metadata counts as disabled.
                return metadata != null && metadata.featureEnabled;
            }
            default: {
                SemanticsReceiver receiver = (SemanticsReceiver) p0;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                KProperty<Object>[] properties = SemanticsProperties.delegatedProperties;
                SemanticsKey key = SemanticsKeys.flagKey;
                Unit unit = Unit.INSTANCE;
                // Unit is both the value stored under flagKey and the result returned.
                receiver.set(key, unit);
                return unit;
            }
        }
    }
}
