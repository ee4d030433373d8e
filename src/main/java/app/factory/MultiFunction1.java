/*
 * One Function1 class with three uses picked by kind. Kind 0 reads the d value of a selected card,
 * kind 1 only checks its string argument, and other kinds pick a constant by card brand.
 */
package app.factory;

import com.stripe.android.model.CardBrand;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFunction1 implements Function1
{
    public final int kind;
    
    public MultiFunction1(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object value) {
        final int n = this.kind;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter((Object)(CardBrand)value, "cardBrand");
                // AmericanExpress gets one of two fixed ints, and every other brand gets the
                // other.
                return ((CardBrand)value == CardBrand.AmericanExpress) ? 2131952725 : 2131952728;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)(String)value, "it");
                return Unit.INSTANCE;
            }
            case 0: {
                final Kf.b_2 selectedCard = (Kf.b_2)value;
                // A null card yields null instead of failing.
                if (selectedCard != null) {
                    return selectedCard.d;
                }
                return null;
            }
        }
    }
}
