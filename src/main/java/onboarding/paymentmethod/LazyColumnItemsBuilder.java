/*
 * Fills a LazyColumn with one item per element of the captured list. A lookup supplies each item's
 * content type, and a composable lambda draws the item at each index.
 */
package onboarding.paymentmethod;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LazyColumnItemsBuilder implements Function1 {
    public final List items;

    public LazyColumnItemsBuilder(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List items = this.items;
        int size = items.size();
        PaymentMethodItemLookup lookup = new PaymentMethodItemLookup(items);
        PaymentMethodItemsContent content = new PaymentMethodItemsContent(items);
        // Passing null for keys means items are tracked by position, so inserting into the middle
        // of the list shifts the state of the items that follow.
        $this$LazyColumn.items(size, null, lookup, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, content));
        return Unit.INSTANCE;
    }
}
