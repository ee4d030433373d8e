/*
 * Supplies a new TipPriceFormatter on each call, after getClass() null-checks the formatting
 * module.
 */
package app.di5;

import app.format.PriceFormatter;
import app.format.TipPriceFormatter;
import app.format.di.FormatModule;

public abstract class TipPriceFormatterFactory implements dagger.internal.Factory<PriceFormatter> {
    public static TipPriceFormatter provideTipPriceFormatter(FormatModule formatModule) {
        formatModule.getClass();
        return new TipPriceFormatter();
    }
}
