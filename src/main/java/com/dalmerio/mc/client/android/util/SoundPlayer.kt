/*
 * Plays a feedback sound with a matching vibration; each call creates its own MediaPlayer, which
 * releases itself when playback completes, and both public methods are synchronized on the
 * instance so calls do not interleave.
 */
package com.dalmerio.mc.client.android.util

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class SoundPlayer(private val context: Context) {

    @Synchronized
    fun playScanResult(status: Boolean, isZebraScan: Boolean) {
        // Zebra scans get their own pair of sounds; for example, a failed non-Zebra scan plays
        // UNSUCCESSFUL_SCAN and vibrates for 1000 ms.
        val sound = if (isZebraScan and status)
            SoundEffect.SUCCESS_SCAN_ZEBRA
        else if (isZebraScan and !status)
            SoundEffect.UNSUCCESSFUL_SCAN_ZEBRA
        else if (status)
            SoundEffect.SUCCESSFUL_SCAN
        else
            SoundEffect.UNSUCCESSFUL_SCAN

        val player = MediaPlayer.create(context, sound.resId)
        player.setOnCompletionListener { it.release() }
        player.start()
        vibrate(sound)
    }

    @Synchronized
    fun playSound(sound: SoundEffect) {
        val player = MediaPlayer.create(context, sound.resId)
        player.setOnCompletionListener { it.release() }
        player.start()
        vibrate(sound)
    }

    private fun vibrate(sound: SoundEffect) {
        // Only new runs and successful scans get short pulses; every other effect vibrates for a
        // full second.
        val duration = when (sound) {
            SoundEffect.NEW_RUN -> 200L
            SoundEffect.SUCCESSFUL_SCAN -> 100L
            SoundEffect.SUCCESS_SCAN_ZEBRA -> 100L
            else -> 1000L
        }
        val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists from API 26; older devices take the duration directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibratorService.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibratorService.vibrate(duration)
        }
    }
}
