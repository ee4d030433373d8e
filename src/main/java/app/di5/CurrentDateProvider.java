package app.di5;

import java.util.Date;

public final class CurrentDateProvider implements ki.a_2 {
    @Override
    public final Object c() {
        return new Date();
    }
}
