/*
 * Semantics block that turns on setTestTagsAsResourceId for the node, so test tags in that subtree
 * are exposed as resource ids to UI automation tools.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;

public final class SemanticsApplier implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) p0;
        SemanticsProperties_androidKt.setTestTagsAsResourceId(semanticsScope, true);
        return Unit.INSTANCE;
    }
}
