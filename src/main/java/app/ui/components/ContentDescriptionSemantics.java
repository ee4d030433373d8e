/*
 * Semantics block that writes one property to the receiver only when the captured content
 * description is null; a non-null description leaves the receiver unchanged.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

public final class ContentDescriptionSemantics implements Function1 {
    public final String $contentDescription;

    public ContentDescriptionSemantics(String str) {
        this.$contentDescription = str;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        // This check runs on each invoke, so the outcome follows the description captured at
        // construction.
        if (this.$contentDescription == null) {
            si.k<Object>[] $this$set$delegate = Q0.w_2.a;
            semanticsScope.a(Q0.s_2.i_4, kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
