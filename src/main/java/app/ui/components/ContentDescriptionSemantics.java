package app.ui.components;

import kotlin.jvm.functions.Function1;

public final class ContentDescriptionSemantics implements Function1 {
    public final String $contentDescription;

    public ContentDescriptionSemantics(String str) {
        this.$contentDescription = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Q0.A_2 semanticsScope = (Q0.A_2) obj;
        li.o_2.f(semanticsScope, "$this$semantics");
        if (this.$contentDescription == null) {
            si.k<Object>[] $this$set$delegate = Q0.w_2.a;
            semanticsScope.a(Q0.s_2.i_4, Uh.F_2.a);
        }
        return Uh.F_2.a;
    }
}
