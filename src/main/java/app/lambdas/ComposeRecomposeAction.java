package app.lambdas;

import X.S0_2;

public final class ComposeRecomposeAction implements ki.o_2 {

    public final DriverDetailsViewModel owner;
    public final ki.a_2 content;
    public final int flags;
    public ComposeRecomposeAction(DriverDetailsViewModel owner, ki.a_2 content, int flags) {
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }
    @Override
    public final Object r(Object composer, Object integer) {
        int changed = S0_2.d(flags | 1);
        PaymentComponentsKt.showComponentContainer(owner, content, (X.l_2)composer, changed);
        return Uh.F_2.a;
    }
}
