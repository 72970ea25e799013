/*
 * Plays short vibration pulses and patterns, skipping each pulse when SettingsStore is not
 * enabled. The vibrator and call form are chosen by Android API level. Patterns nest
 * DelayUtils.runAfter callbacks, so each later pulse is scheduled only from inside the previous
 * callback.
 */
package app.ui.anim

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.game.state.SettingsStore

/**
 * API 31 and above get the default vibrator from VibratorManager; older levels use the deprecated
 * VIBRATOR_SERVICE.
 */
private fun Context.getVibrator(): Vibrator {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}

fun Context.vibrate(millis: Long) {
    // Checked on every call, so a pattern already in progress also stops once the setting turns
    // off.
    if (!SettingsStore.INSTANCE.isEnabled()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val effect = VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE)
        getVibrator().vibrate(effect)
    } else {
        @Suppress("DEPRECATION")
        getVibrator().vibrate(millis)
    }
}

fun Context.vibrationConfirmation() {
    vibrate(20L)
    DelayUtils.runAfter(50L) {
        vibrate(20L)
        // Pulses of 20, 20 and 200 ms, each step scheduled 50 ms after the previous step starts.
        DelayUtils.runAfter(50L) {
            vibrate(200L)
        }
    }
}

fun Context.vibrationNegation() {
    vibrate(10L)
    DelayUtils.runAfter(50L) {
        vibrate(20L)
    }
}
