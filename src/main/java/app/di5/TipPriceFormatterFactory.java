package app.di5;

import app.format.PriceFormatter;
import app.format.TipPriceFormatter;
import app.format.di.FormatModule;

public final class TipPriceFormatterFactory implements Sh.d_2<PriceFormatter> {
    public static TipPriceFormatter provideTipPriceFormatter(FormatModule formatModule) {
        formatModule.getClass();
        return new TipPriceFormatter();
    }
}
