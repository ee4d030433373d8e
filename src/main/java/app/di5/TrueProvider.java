package app.di5;

public final class TrueProvider implements ki.a_2 {
    @Override
    public final Object c() {
        return Boolean.TRUE;
    }
}
