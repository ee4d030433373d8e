/*
 * A two-argument predicate over a flag and an item list. When the flag is true it returns true
 * outright; otherwise it returns true only if some ToggleItem in the list is checked.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListFilterFunction implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        boolean enabled = (Boolean) p0;
        List list2 = (List) p1;
        Intrinsics.checkNotNullParameter(list2, "items");
        if (!enabled) {
            // True when any toggle item is checked
            boolean anyChecked = false;
            // Items that are not ToggleItem are ignored. For example, with enabled false and a
            // list holding only other item types, the result is false.
            Collection<SheetItems.ToggleItem> toggles = new ArrayList<>();
            for (Object item : list2) {
                if (item instanceof SheetItems.ToggleItem) {
                    toggles.add((SheetItems.ToggleItem) item);
                }
            }
            if (!toggles.isEmpty()) {
                for (SheetItems.ToggleItem toggle : toggles) {
                    if ((Boolean) toggle.checked.getValue()) {
                        anyChecked = true;
                        break;
                    }
                }
            }
            return anyChecked;
        }
        return true;
    }
}
