/*
 * A Function1 whose kind selects one of six handlers for the target and argument. These are
 * looking up a payment method label, placing an item at the origin, parsing an activity result,
 * triggering a refresh, filling a lazy grid from a list, and wrapping a selected item in an event
 * for a callback. Only kinds 0 and 2 return a computed value; the others return Unit.
 */
package app.dispatch;

import android.content.Intent;

import java.util.Collection;
import java.util.List;

import activityresult.ResultContract;
import activityresult.ResultParsers;
import composable.ComposableBlock;
import grid.GridDefaults;
import grid.GridScope;
import griditems.GridItemContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.PlaceableItem;
import metadata.PaymentMetadata;
import methods.PaymentMethodDefinition;
import refresh.RefreshController;
import resolvable.ResolvableText;
import resolvablefactory.ResolvableTexts;
import sheetviewmodel.SheetViewModel;

public final class ClickHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        Object t = target;
        switch (this.kind) {
            case 0: {
                String str = (String) p0;
                // The label falls back to ResolvableTexts.of("") when the code is null, no
                // metadata is loaded, or the metadata has no definition for the code; a null p0
                // therefore yields that fallback.
                ResolvableText label = null;
                if (str != null) {
                    PaymentMethodDefinition definition = null;
                    PaymentMetadata metadata = (PaymentMetadata) ((SheetViewModel) t).paymentMetadataFlow.getValue();
                    if (metadata != null) {
                        definition = metadata.definitionFor(str);
                    }
                    if (definition != null) {
                        label = definition.displayName;
                    }
                }
                return label == null ? ResolvableTexts.of("") : label;
            }
            case 1: {
                // Places the item at offset 0, 0 within the given placement.
                PlaceableItem.Placement.placeAt((PlaceableItem.Placement) p0, (PlaceableItem) t, 0, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                Intent intent = (Intent) p0;
                return ResultParsers.parse((ResultContract) t, intent);
            }
            case 3: {
                // The Integer argument is ignored; any value triggers refresh.
                Integer value = (Integer) p0;
                ((RefreshController) t).refresh();
                return Unit.INSTANCE;
            }
            case 4: {
                GridScope scope = (GridScope) p0;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
                List items = (List) t;
                // The grid gets one entry per list element, with null passed as the second and
                // third arguments of items.
                int size = ((Collection) items).size();
                GridItemContent content = new GridItemContent(items);
                ComposableBlock block = new ComposableBlock(181327559, true, content);
                scope.items(size, null, null, GridDefaults.contentType, block);
                return Unit.INSTANCE;
            }
            default: {
                SelmeNixItem item = (SelmeNixItem) p0;
                Intrinsics.checkNotNullParameter(item, "it");
                // Wraps the selected item in an m_2 event and passes it to the stored Function1
                // target.
                com.stripe.android.selmenix.d_2.m_2 event = new com.stripe.android.selmenix.d_2.m_2(item);
                ((Function1) t).invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
