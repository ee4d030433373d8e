/*
 * Plays a short haptic pattern, choosing the vibrator service and the effect API by the device's
 * SDK level.
 */
package app.ui.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

fun vibrate(context: Context) {
    val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

    // Stops any running vibration so that patterns don't overlap.
    vibrator.cancel()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The timings alternate off and on: wait 200 ms, buzz 200, wait 400, buzz 400. The -1
        // passed below disables repeating.
        val timings = longArrayOf(200, 200, 400, 400)
        val vibrationEffect: VibrationEffect = VibrationEffect.createWaveform(timings, -1)
        vibrator.vibrate(vibrationEffect)
    } else {
        vibrator.vibrate(50)
    }
}
