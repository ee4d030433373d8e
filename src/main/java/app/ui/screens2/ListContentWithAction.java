/*
 * Redraws one of two Compose lists, chosen by kind. Kind 0 passes items as an EventChannel to
 * ActionListComposables.ActionList; any other kind passes items as a List to
 * CustomFieldsScreenKt.CustomFieldsList. Each branch first rejects a null Integer argument and
 * sets bit 0 of the captured flags before updateChangedFlags.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.customfields.CustomFieldsScreenKt;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ListContentWithAction implements Function2 {

    public final int kind;

    public final int flags;
    /**
     * Holds an EventChannel for kind 0 and a List otherwise; invoke casts it without checking.
     */
    public final Object items;

    public ListContentWithAction(Object items, final int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.items = items;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer number = (Integer) p2;
        switch (kind) {
            case 0:
                number.getClass();
                int changedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionListComposables.ActionList((EventChannel) items, composer, changedFlags0);
                return Unit.INSTANCE;
            default:
                number.intValue();
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CustomFieldsScreenKt.CustomFieldsList((List) items, composer, changedFlags1);
                return Unit.INSTANCE;
        }
    }
}
