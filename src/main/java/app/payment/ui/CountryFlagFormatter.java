/*
 * Maps values to display strings, with the mapping chosen by kind. Kind 0 yields a TextValue's
 * text only when the value is marked valid, and null otherwise. Any other kind builds a country
 * prefix: a flag derived from the two-letter country code, followed by the dial code padded with
 * two spaces on each side, with the parts joined using no separator.
 */
package app.payment.ui;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dropdown.CountryData;

import registry.Registry;

import text.TextValue;

import country.Country;
import country.CountryInfo;

import runtime.Strings;

import collections.ListFactory;
import collections.CollectionUtils;

public final class CountryFlagFormatter implements Function1 {
  public final int kind;

  public CountryFlagFormatter(int debugId) {
    this.kind = debugId;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        TextValue value = (TextValue) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        // An invalid value is treated the same as a missing one, so callers receive only text that
        // is marked valid.
        if (!value.valid) {
          value = null;
        }
        return value != null ? value.text : null;
      default:
        Country country = (Country) obj;
        Intrinsics.checkNotNullParameter(country, "country");
        CountryInfo countryInfo = country.info;
        String str = countryInfo.code;
        Intrinsics.checkNotNullParameter(str, "countryCode");
        String flagString;
        // A code that is not exactly two UTF-16 chars long gets a fixed fallback string instead of
        // a flag.
        if (str.length() != 2) {
          flagString = "\uD83C\uDF10";
        } else {
          // Shift each letter into the regional indicator symbol range
          char[] ch0 = Character.toChars(Character.codePointAt(str, 0) + 127397);
          Intrinsics.checkNotNullExpressionValue(ch0, "toChars(...)");
          char[] ch1 = Character.toChars(Character.codePointAt(str, 1) + 127397);
          Intrinsics.checkNotNullExpressionValue(ch1, "toChars(...)");
          // Example: for "DE", 68 + 127397 = 127465 and 69 + 127397 = 127466. Both code points lie
          // above 0xFFFF, so each toChars call gives two chars and the flag string holds four. The
          // copy and arraycopy keep the first letter before the second.
          char[] chars = Arrays.copyOf(ch0, ch0.length + ch1.length);
          System.arraycopy(ch1, 0, chars, ch0.length, ch1.length);
          Intrinsics.checkNotNull(chars);
          flagString = new String(chars);
        }
        Registry registry = CountryData.registry;
        // dialCodeOf may return null. In that case the second list element is null instead of a
        // padded dial code.
        String dial = CountryData.Lookup.dialCodeOf(countryInfo.code);
        return CollectionUtils.join(
          ListFactory.toList(new String[] {
            flagString,
            dial != null ? Strings.surround("  ", dial, "  ") : null
          }),
          "",
          null,
          null,
          null,
          62
        );
    }
  }
}
