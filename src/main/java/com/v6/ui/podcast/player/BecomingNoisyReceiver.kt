/*
 * Pauses playback through the media session whenever Android reports that audio is becoming noisy.
 * register and unregister check the registered flag, so repeated calls do nothing extra. The
 * controller is bound to the session token at construction.
 */
package com.v6.ui.podcast.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

class BecomingNoisyReceiver(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token
) : BroadcastReceiver() {

    private var registered = false
    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val controller = MediaControllerCompat(context, sessionToken)

    fun register() {
        if (!registered) {
            context.registerReceiver(this, noisyIntentFilter)
            registered = true
        }
    }
    fun unregister() {
        try {
            if (registered) {
                context.unregisterReceiver(this)
                registered = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pausing via transport controls routes the command through the session's callback instead of
     * acting on a player here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            controller.transportControls.pause()
        }
    }


}
