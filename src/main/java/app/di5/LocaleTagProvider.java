/*
 * Function that returns the default locale as a BCP 47 language tag, for example "en-US", read
 * fresh on every call.
 */
package app.di5;

import java.util.Locale;

public final class LocaleTagProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        String languageTag = Locale.getDefault().toLanguageTag();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
        return languageTag;
    }
}
