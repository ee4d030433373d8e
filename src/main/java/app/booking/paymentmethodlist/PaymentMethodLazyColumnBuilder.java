/*
 * Builds the content of a LazyColumn that lists payment methods. It adds one lazy item per list
 * entry, and PaymentMethodItemRenderer draws each item using the captured expanded flag, the two
 * texts and the three MutableState callbacks.
 */
package app.booking.paymentmethodlist;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodLazyColumnBuilder implements Function1
{
    public final List items;
    public final boolean expanded;
    public final String title;
    public final String subtitle;
    public final MutableState onSelect;
    public final MutableState onEdit;
    public final MutableState onDelete;

    public PaymentMethodLazyColumnBuilder(List items, boolean expanded, String title, String subtitle, MutableState onSelect, MutableState onEdit, MutableState onDelete)
    {
        this.items = items;
        this.expanded = expanded;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object obj)
    {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // The receiver is the LazyColumn scope, and a null scope fails here.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List items = this.items;
        // The item count is read once from the list, so an empty list gives zero items. Keys are
        // null, so items are identified by position. PaymentMethodIndexLookup supplies the content
        // type for each index. The renderer is wrapped in a tracked ComposableLambdaImpl so that
        // Compose can restart each item on its own.
        lazyListScope.items(items.size(), null, new PaymentMethodIndexLookup(items), (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-1091073711, true, new PaymentMethodItemRenderer(items, expanded, title, subtitle, onSelect, onEdit, onDelete)));
        return Unit.INSTANCE;
    }
}
