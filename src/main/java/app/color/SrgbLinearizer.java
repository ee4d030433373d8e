package app.color;

public final class SrgbLinearizer implements androidx.compose.ui.graphics.colorspace.DoubleFunction {

    /** Returns {@code prefix} followed by the string form of {@code obj}. */
    public static String prepend(Object obj, String prefix) {
        return new StringBuilder(prefix).append(obj).toString();
    }

    /** Converts an sRGB-encoded component to linear light, keeping its sign. */
    @Override
    public double invoke(double d) {
        double value = d;
        double abs = Math.abs(value);
        return Math.copySign(abs < 0.04045d ? abs * 0.07739938080495357d : Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d), value);
    }
}
