/*
 * One Function2 class acts as the (Composer, changed) callback for three composable calls, picked
 * by kind. Kind 0 calls h on a LinkActivity, kind 1 shows labeled text on the history details
 * screen, and every other kind draws the payment authorization content. Each branch forwards the
 * composer it receives, together with the arguments captured at construction and the stored flags.
 */
package app.factory;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.history.details.HistoryDetailsScreenKt;
import app.prebooking.PaymentAuthorizationViewModel;
import app.booking.prebooking.PrebookingScreenKt;

import com.stripe.android.link.LinkActivity;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2
{
    public final int kind;
    public final Object target;
    public final Object reporter;
    public final Object content;
    public final int flags;
    
    public DispatchingFunction2(final Object target, final Object reporter, final Object content, final int flags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.reporter = reporter;
        this.content = content;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object composerObject, final Object changed) {
        final Object target = this.target;
        final Object content = this.content;
        final Object reporter = this.reporter;
        final int n = this.flags;
        final int kind = this.kind;
        final Composer composer = (Composer)composerObject;
        final int changedValue = (int)changed;
        switch (kind) {
            case 0: {
                final int linkActivityValue = LinkActivity.f;
                // updateChangedFlags receives the stored flags with bit 0 set. For stored flags 6
                // it gets 7, and its result goes to the composable as its changed argument.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(n | 0x1);
                final androidx.compose.runtime.internal.ComposableLambda composableContent = (androidx.compose.runtime.internal.ComposableLambda)content;
                ((LinkActivity)target).h((EventReporter)reporter, composableContent, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(n | 0x1);
                // The field names do not match this use: target is the first text, reporter the
                // second and content the third, which is the order showLabeledText takes them.
                final String firstText = (String)reporter;
                final String secondText = (String)content;
                HistoryDetailsScreenKt.showLabeledText((String)target, firstText, secondText, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            // Covers kind 2 and any other value, casting target, reporter and content to the view
            // model, the modifier and the callback.
            default: {
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(n | 0x1);
                final Modifier modifier = (Modifier)reporter;
                final Function0 callback = (Function0)content;
                final PaymentAuthorizationViewModel paymentAuthorizationViewModel = (PaymentAuthorizationViewModel)target;
                PrebookingScreenKt.PaymentAuthorizationContent(paymentAuthorizationViewModel, modifier, callback, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
