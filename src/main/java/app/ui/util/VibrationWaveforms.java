package app.ui.util;

import android.os.VibrationEffect;

public final class VibrationWaveforms {
    public static VibrationEffect createWaveform(long[] pattern) {
        // -1: play the pattern once, without repeating
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
