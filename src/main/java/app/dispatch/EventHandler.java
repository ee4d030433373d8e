/*
 * A Function1 switched on kind. Kind 0 reports a card brand through the sheet view model's event
 * reporter. Kind 1 maps a screen state to an optional drawable. Any other kind stores a string in
 * a mutable state value. Kind 1 returns a drawable or null; the other kinds return Unit.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import buttons.ActionButton;
import cards.CardNetwork;
import drawables.DrawableLoader;
import kotlin.NoWhenBranchMatchedException;
import host.ScreenHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sheetviewmodel.SheetViewModel;
import state.MutableStateValue;
import uistate.ScreenState;

public final class EventHandler implements Function1 {
    public final int kind;
    public final Object target;

    public EventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        Object t = target;
        switch (this.kind) {
            case 0: {
                CardNetwork brand = (CardNetwork) p0;
                Intrinsics.checkNotNullParameter(brand, "it");
                EventReporter reporter = ((SheetViewModel) t).eventReporter;
                EventReporter.a_2[] values = EventReporter.a_2.$VALUES;
                reporter.d(brand);
                return Unit.INSTANCE;
            }
            case 1: {
                ScreenState screenState = (ScreenState) p0;
                Drawable drawable = null;
                ActionButton button;
                Function0<Unit> onClick;
                if (screenState != null && (button = screenState.actionButton) != null) {
                    onClick = button.onClick;
                } else {
                    onClick = null;
                }
                int i;
                // i is 1 exactly when the state has an action button with a non-null onClick; a
                // null state or a null button counts as 0.
                if (onClick != null) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i == 1) {
                    // Only the clickable case loads a drawable from the host, using a fixed
                    // resource id; in every other case the result is null.
                    drawable = DrawableLoader.load((ScreenHost) t, 2131165461);
                } else if (i != 0) {
                    // Never reached, since i is only ever 0 or 1.
                    throw new NoWhenBranchMatchedException();
                }
                return drawable;
            }
            default: {
                String s = (String) p0;
                Intrinsics.checkNotNullParameter(s, "it");
                ((MutableStateValue) t).setValue(s);
                return Unit.INSTANCE;
            }
        }
    }
}
