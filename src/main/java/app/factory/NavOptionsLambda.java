/*
 * Builder block passed to a navigate call. It copies restoreState into the builder's b field and,
 * only when popEnabled is true, sets further fields from navigator.i().
 */
package app.factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l2.M_2;
import l2.P_2;
import l2.Y_2;

public final class NavOptionsLambda implements Function1
{
    public final boolean restoreState;
    public final boolean popEnabled;
    public final M_2 navigator;
    
    public NavOptionsLambda(final boolean restoreState, final boolean popEnabled, final M_2 navigator) {
        this.restoreState = restoreState;
        this.popEnabled = popEnabled;
        this.navigator = navigator;
    }
    
    @Override
    public final Object invoke(final Object builder) {
        final P_2 navOptionsBuilder = (P_2)builder;
        Intrinsics.checkNotNullParameter((Object)navOptionsBuilder, "$this$navigate");
        navOptionsBuilder.b = this.restoreState;
        if (this.popEnabled) {
            // d takes the k_2 value of navigator.i(). e is set to false here and then overwritten
            // with the Y_2 builder's a, which is true, so e ends true. f takes the builder's b,
            // which is left unset.
            navOptionsBuilder.d = this.navigator.i().k_2;
            navOptionsBuilder.e = false;
            final Y_2 popUpToBuilder = new Y_2();
            popUpToBuilder.a = true;
            final Unit instance = Unit.INSTANCE;
            navOptionsBuilder.e = popUpToBuilder.a;
            navOptionsBuilder.f = popUpToBuilder.b;
        }
        return Unit.INSTANCE;
    }
}
