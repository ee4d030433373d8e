/*
 * Maps an animation fraction to a value from a table of evenly spaced samples, answering 1 at or
 * above 1 and 0 at or below 0 without reading the table.
 */
package interpolation;

import android.view.animation.Interpolator;

import math.MathUtils;

public abstract class LutInterpolator implements Interpolator {
    public final float[] values;

    public LutInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    public final float step;

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // With 11 entries and input 0.37, the index is 3 and the fraction about 0.7; capping at
        // length - 2 keeps min + 1 inside the table.
        int min = Math.min((int) ((table.length - 1) * input), table.length - 2);
        float stepSize = this.step;
        // Blends the two table entries that surround the input.
        return MathUtils.interpolate(this.values[min + 1], this.values[min], (input - (min * stepSize)) / stepSize, this.values[min]);
    }
}
