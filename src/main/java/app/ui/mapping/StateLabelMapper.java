/*
 * Maps a state object to an optional label. A true ELSE_IF gives null, and a true ELSE_IF_BLOCK
 * gives f_2.a(2131952796). With both false, the resource id depends on whether field a of the
 * Yf.d_2 that v_2.g0 yields for state.b equals L_2.o_2.Card.d.
 */
package app.ui.mapping;

import Tg.b_2;

import Vh.v_2;

import X6.f_2;

import cg.L_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StateLabelMapper implements Function1 {
    public final boolean ELSE_IF;
    public final boolean ELSE_IF_BLOCK;

    public StateLabelMapper(boolean elseIf, boolean elseIfBlock) {
        this.ELSE_IF = elseIf;
        this.ELSE_IF_BLOCK = elseIfBlock;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        return j(value);
    }

    public final Object j(Object value) {
        Object result;
        b_2 state = (b_2) value;
        Intrinsics.checkNotNullParameter(state, "state");
        // ELSE_IF is checked first, so when both flags are true the result is null rather than the
        // 2131952796 label.
        if (!this.ELSE_IF) {
            if (this.ELSE_IF_BLOCK) {
                result = f_2.a(2131952796);
            } else {
                Yf.d_2 firstMatch = (Yf.d_2) v_2.g0(state.b);
                // A null from v_2.g0 yields the 2131952822 label unless L_2.o_2.Card.d is itself
                // null.
                if (Intrinsics.areEqual(firstMatch != null ? firstMatch.a : null, L_2.o_2.Card.d)) {
                    result = f_2.a(2131952927);
                } else {
                    result = f_2.a(2131952822);
                }
            }
        } else {
            result = null;
        }
        return result;
    }
}
