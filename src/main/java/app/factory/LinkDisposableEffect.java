/*
 * Function1 used as a DisposableEffect body. It builds an effect object from the stored state and
 * passes it, with the stored scope, to Gj.h_2.b. It then returns a LinkDisposableEffectResult
 * holding the same scope and state, which Compose disposes when the effect leaves composition or
 * its keys change.
 */
package app.factory;

import S.z2_2;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkDisposableEffect implements Function1
{
    public final Lj.c_2 scope;
    public final z2_2 state;
    
    public LinkDisposableEffect(final Lj.c_2 scope, final z2_2 state) {
        this.scope = scope;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object receiver) {
        final DisposableEffectScope disposableEffectScope = (DisposableEffectScope)receiver;
        Intrinsics.checkNotNullParameter((Object)disposableEffectScope, "$this$DisposableEffect");
        final z2_2 state = this.state;
        final com.stripe.android.link.a_2 effect = new com.stripe.android.link.a_2(state, null);
        final Lj.c_2 scope = this.scope;
        Gj.h_2.b(scope, null, null, effect, 3);
        return new LinkDisposableEffectResult(scope, state);
    }
}
