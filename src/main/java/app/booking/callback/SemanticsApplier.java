/*
 * A Compose semantics block that sets testTagsAsResourceId to true on its receiver, so test tags
 * in that subtree are exposed as resource ids to UI testing tools.
 */
package app.booking.callback;

import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;

import kotlin.jvm.functions.Function1;

public final class SemanticsApplier implements Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    public final Unit invoke(SemanticsPropertyReceiver obj) {
        final SemanticsPropertyReceiver semanticsScope = obj;
        SemanticsProperties_androidKt.setTestTagsAsResourceId(semanticsScope, true);
        return Unit.INSTANCE;
    }
}
