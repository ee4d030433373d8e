/*
 * Replays a call to the label composable of FormSections for a captured message item when Compose
 * restarts this scope, passing along the composer it receives and its saved change flags.
 */
package app.coupons;

import app.ui.items.MessageItem;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final MessageItem messageItem;
    public final int changed;

    public ContentLambda(final MessageItem messageItem, final int n) {
        this.messageItem = messageItem;
        this.changed = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The second invoke argument is ignored. The saved flags get their low bit set before
        // updateChangedFlags adjusts them.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FormSections.LabelItem(this.messageItem, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
