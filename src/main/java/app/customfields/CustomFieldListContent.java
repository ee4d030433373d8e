/*
 * LazyColumn content block that adds one item per entry of fields. Items are keyed by
 * CustomFieldsKeyLambda and drawn by CustomFieldsItemRenderer, which also gets fieldEntries.
 */
package app.customfields;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;
import java.util.List;

public final class CustomFieldListContent implements Function1 {
    public final List fields;
    public final ArrayList fieldEntries;

    public CustomFieldListContent(List list, ArrayList arrayList) {
        this.fields = list;
        this.fieldEntries = arrayList;
    }

    @Override
    public final Object invoke(Object object) {
        LazyListScope lazyListScope = (LazyListScope) object;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        final List list = this.fields;
        // The item count is fixed when this block runs, and a later size change is seen only when
        // the block runs again.
        int size = list.size();
        CustomFieldsKeyLambda key = new CustomFieldsKeyLambda(list);
        CustomFieldsItemRenderer itemContent = new CustomFieldsItemRenderer(list, this.fieldEntries);
        // No content type is given, and the renderer is wrapped in a ComposableLambdaImpl so it
        // can be called as a composable for each index.
        lazyListScope.items(size, null, key, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, itemContent));
        return Unit.INSTANCE;
    }
}
