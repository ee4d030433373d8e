package app.di5;

import java.util.Locale;

public final class LocaleTagProvider implements ki.a_2 {
    @Override
    public final Object c() {
        String languageTag = Locale.getDefault().toLanguageTag();
        li.o_2.e(languageTag, "toLanguageTag(...)");
        return languageTag;
    }
}
