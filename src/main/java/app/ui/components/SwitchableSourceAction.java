/*
 * One Function0 type serves four actions, selected by the int given at construction, with the
 * captured object cast to the type that action needs. Case 0 runs an item's click callback if
 * present, 1 flattens pending list providers, 2 opens the app_info shared preferences, and any
 * other value posts false to a view model's enabled flag.
 */
package app.ui.components;

import android.content.Context;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.booking.paymentmethodlist.PaymentMethodListMarker;
import app.ui.items.ItemsHolder;
import rendatix.RendaTixViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SwitchableSourceAction implements kotlin.jvm.functions.Function0 {
    public final int switching_field;
    public final Object this$0;

    public SwitchableSourceAction(Object obj, int i) {
        this.switching_field = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch(this.switching_field) {
            case 0:
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ((PaymentMethodItemModel) ((PaymentMethodListMarker) this.this$0)).getCellModel().onClick;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ItemsHolder itemsHolder = (ItemsHolder) this.this$0;
                List list = itemsHolder.items;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                int size = ((Collection) list).size();
                // Collects the lists of all pending providers, then drops the providers
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    // Providers run in index order, so providers returning [a, b] and [c] give [a,
                    // b, c]; an empty holder yields an empty list.
                    kotlin.collections.CollectionsKt.addAll(arrayList, (List) ((kotlin.jvm.functions.Function0) list.get(i)).invoke());
                    i++;
                }
                // Clearing the holder makes a second call return an empty list instead of invoking
                // the providers again.
                itemsHolder.items = kotlin.collections.CollectionsKt.emptyList();
                return arrayList;
            case 2:
                // Mode 0 is Context.MODE_PRIVATE.
                return ((Context) this.this$0).getSharedPreferences("app_info", 0);
            default:
                ((RendaTixViewModel) this.this$0).isEnabled().postValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
