/*
 * Compose restart lambda that calls PaymentMethodSection again with the captured title, annotated
 * string and items when its scope recomposes.
 */
package app.booking.paymentmethodlist;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodFooterLambda implements Function2
{
    public final String title;
    public final AnnotatedString icon;
    public final List items;
    public final int changedBits;

    public PaymentMethodFooterLambda(String title, AnnotatedString icon, List items, int changedBits)
    {
        this.title = title;
        this.icon = icon;
        this.items = items;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Sets the lowest bit of the captured flags before updateChangedFlags. For example,
        // changedBits 6 becomes 7, and the converted result is passed as the changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        PaymentMethodsListScreenKt.PaymentMethodSection(this.title, this.icon, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}
