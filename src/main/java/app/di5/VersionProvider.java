package app.di5;

public final class VersionProvider implements ki.a_2 {
    @Override
    public final Object c() {
        return "4.11.0";
    }
}
