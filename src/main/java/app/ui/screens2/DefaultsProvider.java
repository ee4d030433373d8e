/*
 * Produces a default value chosen by kind on each invoke: a new ColorSet for 0, an enum descriptor
 * for Capitalization for 1, and Unit for anything else.
 */
package app.ui.screens2;

import util.EnumDescriptors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import elements.Capitalization;
import graphics.ColorMath;

public final class DefaultsProvider implements Function0 {

    public final int kind;

    public DefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke() {
        long defaultValue = 0L;
        switch (kind) {
            case 0:
                ColorSet inverse;
                // Each of the masks 1, 2, 4 and 8 ANDed with 0x1f is nonzero, so all four of these
                // take ColorMath.defaultColor, as does the fifth ColorSet argument.
                long primary = (1 & 0x1f) != 0 ? ColorMath.defaultColor : 0L;
                long base = (2 & 0x1f) != 0 ? ColorMath.defaultColor : 0L;
                long border = (0x1f & 4) != 0 ? ColorMath.defaultColor : 0L;
                long dump = (0x1f & 8) != 0 ? ColorMath.defaultColor : defaultValue;
                inverse = new ColorSet(primary, base, border, dump, ColorMath.defaultColor);
                return inverse;
            case 1:
                // The four names are passed positionally alongside Capitalization.values(), with a
                // matching four-entry array of null annotations.
                String[] names = { "none", "characters", "words", "sentences" };
                Annotation[][] annotations = { null, null, null, null };
                return EnumDescriptors.createEnumDescriptor(
                    "com.stripe.android.ui.core.elements.Capitalization",
                    Capitalization.values(),
                    names,
                    annotations
                );
            default:
                return Unit.INSTANCE;
        }
    }
}
