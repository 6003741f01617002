package com.calreren.sdk.box

import app.runtime.AppCycleObservable
import app.runtime.AudioPlayer
import app.runtime.AudioPlayerProvider
import app.runtime.BaseAppCycleListener
import app.client.core.util.ObserverBinder
import app.data.convert.SceneLock
import app.data.convert.TimeProvider
import kotlin.concurrent.withLock

class JGOSceneAudioPlayer(
    lifecycleEvents: AppCycleObservable,
    private val audio: JGOAudio,
    private val soundPoolFactory: AudioPlayerProvider,
    threads: TimeProvider,
) {
    private val eventBinder = ObserverBinder()
    private val lock: SceneLock = threads.newLock()
    private var player: AudioPlayer? = null
    private var destroyed = false

    init {
        eventBinder.observe(
            audio.isAudioEnabled
        ) {
            lock.withLock {
                // Read under the lock so a toggle cannot race with destroy clearing the player.
                player?.volume = if (it) 1f else 0f
            }
        }
        eventBinder.bind(lifecycleEvents, object : BaseAppCycleListener() {
            override fun onViewStarted() {
                // Lifecycle callbacks touch the player without the lock, and do nothing once
                // destroy has set it to null.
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

    fun destroy() {
        // Unbinding under the lock means no volume update runs after release.
        lock.withLock {
            destroyed = true
            player?.release()
            player = null
            eventBinder.unbindAll()
        }
    }

    companion object
}
