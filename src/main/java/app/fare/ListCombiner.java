/*
 * Combines a fare snapshot, an expanded flag and a selected flag into the list of rows to show.
 * The held SetTipViewModel supplies its enabled state, a row limit and an inline switch, and
 * DropdownRecompose.buildRows builds the list.
 */
package app.fare;

import buttons.ButtonStyle;
import dispatch.DropdownRecompose;
import farestate.FareSnapshot;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ListCombiner implements Function3 {
    public final SetTipViewModel dependencies;

    public ListCombiner(SetTipViewModel arg1) {
        this.dependencies = arg1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        FareSnapshot snapshot = (FareSnapshot) arg1;
        Boolean expanded = (Boolean) arg2;
        boolean selected = (Boolean) arg3;
        SetTipViewModel fragment = this.dependencies;

        // A null snapshot still reaches the builder, as an empty row list and a null label.
        List rows = ButtonStyle.emptyList;
        if (snapshot != null) {
            rows = snapshot.items;
        }
        String removing = null;
        if (snapshot != null) {
            removing = snapshot.label;
        }

        List result = null;
        // A null expanded flag skips building entirely, so the caller gets the empty list.
        if (expanded != null) {
            boolean ready = false;
            // The view model's enabled state gates both flags: when it is false, ready and show
            // are both false whatever the inputs.
            if (selected && fragment.enabled) {
                ready = true;
            }
            boolean show = false;
            if (expanded && fragment.enabled) {
                show = true;
            }
            // The provider is invoked on every call, so the inline setting is read fresh each
            // time.
            boolean inline = ((Boolean) fragment.provider.invoke()).booleanValue();
            result = DropdownRecompose.buildRows(rows, ready, show, fragment.limit, inline, removing);
        }
        if (result == null) {
            result = ButtonStyle.emptyList;
        }
        return result;
    }
}
