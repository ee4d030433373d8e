/*
 * Restarts one of four composables when Compose recomposes a scope. The constructor stores two
 * arguments and the call-site flags. invoke casts them back according to kind and calls the
 * matching composable again with the Composer it receives. Each branch rebuilds the changed flags
 * the same way before the call.
 */
package app.prebooking;

import app.account.AccountFormKt;
import app.pairing.infoselection.PagesScreens;
import app.paymentsheet.StripePaymentSheetKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SwitchableComposable implements Function2 {

    /**
     * 0 is the prebooking confirmation content, 1 the account app bar title, 2 the search field,
     * and any other value the Stripe payment sheet.
     */
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;

    public SwitchableComposable(Object first, int flags, int kind, Object second) {
        this.first = first;
        this.flags = flags;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The second argument is the flags Integer that Compose passes on restart. It is only
        // unboxed, which throws if it is null.
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                // OR-ing with 1 sets bit 0 so the restarted call recomposes. For example, flags 6
                // become 7 before updateChangedFlags adjusts the remaining bits.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                prebooking.PrebookingConfirmationContentKt.PrebookingConfirmationContent((PrebookingConfirmationViewModel) this.first, (Function0) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                String str = (String) this.second;
                // AppBarTitle takes the flags and composer before its other arguments, unlike the
                // other branches.
                AccountFormKt.AppBarTitle(updatedFlags2, composer, modifier, str);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PagesScreens.showSearchField((String) this.first, (Function1) this.second, composer, updatedFlags3);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                StripePaymentSheetKt.StripePaymentSheet((Function1) this.first, (Function1) this.second, composer, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
