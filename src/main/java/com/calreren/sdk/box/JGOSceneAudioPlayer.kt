/*
 * Holds one optional audio player for a scene and keeps it in step with app state. Audio-enabled
 * changes set its volume to 1 or 0 under the lock, and view start or stop resumes or pauses it.
 * destroy releases the player, clears it and cancels both subscriptions.
 */
package com.calreren.sdk.box

import app.runtime.AppCycleObservable
import app.runtime.AudioPlayer
import app.runtime.AudioPlayerProvider
import app.runtime.BaseAppCycleListener
import app.data.convert.SubscriptionBag
import app.data.convert.SceneLock
import app.data.convert.TimeProvider
import app.data.convert.withLock

class JGOSceneAudioPlayer(
    lifecycleEvents: AppCycleObservable,
    val audio: JGOAudio,
    val soundPoolFactory: AudioPlayerProvider,
    threads: TimeProvider,
) {
    private val eventBinder = SubscriptionBag()
    val lock: SceneLock = threads.format
    var player: AudioPlayer? = null
    var destroyed = false

    init {
        eventBinder.subscribe(
            audio.audioEnabledState
        ) {
            lock.withLock {
                player?.setVolume(if (it) 1f else 0f)
            }
        }
        eventBinder.subscribeValue(lifecycleEvents, object : BaseAppCycleListener() {
            override fun onViewStarted() {
                player?.resume()
            }

            override fun onViewStopped() {
                player?.pause()
            }
        })
    }

    fun stopAll() {
        lock.withLock {
            player?.stop()
        }
    }

    /**
     * Once player is null, stopAll, volume changes and lifecycle callbacks do nothing.
     */
    fun destroy() {
        lock.withLock {
            destroyed = true
            player?.release()
            player = null
            eventBinder.cancelAll()
        }
    }

    companion object
}
