package app.compose.ui;

import Uh.F_2;

public final class EmptyResultProvider implements ki.a_2 {
    @Override
    public final Object c() {
        return F_2.a;
    }
}
