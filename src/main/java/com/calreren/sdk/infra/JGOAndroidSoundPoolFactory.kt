/*
 * Supplies audio players built on Android's SoundPool, each with its own pool, its own
 * path-to-sample cache and its own list of started streams. Playing a path loads it on first
 * request and tries to play right away. If the pool refuses because the sample is not ready, the
 * player waits for that sample's load-complete event and plays it then. Load completions travel
 * from the pool's callback into an event stream that pending plays subscribe to.
 */
package com.calreren.sdk.infra

import android.media.AudioManager
import android.media.SoundPool
import app.platform.SystemClockSource
import app.runtime.AudioPlayer
import app.runtime.AudioPlayerProvider
import app.data.convert.EventFlow
import app.sdk.core.data.subscribeOnce
import util.ext.emit

internal class JGOAndroidSoundPoolFactory(
    private val timeSource: SystemClockSource,
    private val logger: JGOLogger
) : AudioPlayerProvider {
    /**
     * Each call creates a separate pool, so players share neither loaded samples nor streams.
     */
    override fun getPlayer(): AudioPlayer = AndroidSoundPool()

    private inner class AndroidSoundPool : AudioPlayer {
        // Allows up to 16 simultaneous streams on the music stream. The listener reads loadedIds
        // only when a load finishes, and that happens only after construction, so loadedIds is
        // already initialized by then. A nonzero status is never announced.
        private var soundPool: SoundPool = SoundPool(
            16,
            AudioManager.STREAM_MUSIC,
            0
        ).also { pool ->
            pool.setOnLoadCompleteListener { _, sampleId, status ->
                if (0 == status) {
                    synchronized(pool) {
                        loadedIds.emit(sampleId)
                    }
                }
            }
        }
        private val loadedIds: EventFlow<Int> = EventFlow()
        private val soundIds: MutableMap<String, Int> = mutableMapOf()
        private val streamIds: MutableList<Int> = mutableListOf()
        private var volume: Float = 1f

        override fun resume() {
            soundPool.autoResume()
        }

        override fun release() {
            soundPool.release()
        }

        override fun playFile(path: String, playCount: Int) {
            // reuse the sound id if this path was loaded before, otherwise load the sound
            val pool = soundPool
            // The id is cached before loading finishes, so a repeated request for the same path
            // reuses it instead of loading again.
            val soundId = soundIds.getOrPut(path) { pool.load(path, 1) }
            if (!playSound(soundId = soundId, playCount = playCount)) {
                val loadStart = timeSource.currentTimeMillis()
                // the sound is not ready yet, so play it once the pool reports it as loaded
                fun awaitLoad() {
                    loadedIds.subscribeOnce { loadedSoundId ->
                        // Any sample's load completion triggers this once, so a different id arriving
                        // first waits again for this sample.
                        if (loadedSoundId == soundId) {
                            logger.debug(
                                tag = "JGOSoundPool",
                                message = { "Loaded '$path' loaded in ${timeSource.currentTimeMillis() - loadStart}ms" })
                            playSound(soundId = soundId, playCount = playCount)
                        } else {
                            awaitLoad()
                        }
                    }
                }
                awaitLoad()
            }
        }

        private fun playSound(soundId: Int, playCount: Int): Boolean {
            // A negative count loops forever (-1). Otherwise SoundPool's loop value counts extra
            // repeats, so a playCount of 3 becomes 2 and the sound plays three times.
            val playCountInt = if (playCount < 0) {
                -1
            } else {
                playCount - 1
            }

            @Suppress("MagicNumber")
            val streamId = soundPool.play(
                soundId,
                volume,
                volume,
                0,
                playCountInt,
                1.0f
            )
            // A zero stream id means the pool did not start playback, which playFile treats as the
            // sample not being loaded yet.
            if (streamId == 0) {
                return false
            }

            this.streamIds.add(streamId)
            return true
        }

        override fun pause() {
            soundPool.autoPause()
        }

        /** Continues the streams this player paused. */
        override fun play() {
            soundPool.autoResume()
        }

        override fun setVolume(volume: Float) {
            // The stored volume also applies to later plays, while streams that have already
            // started are updated directly.
            this.volume = volume
            soundPool.let { pool ->
                streamIds.forEach { streamId ->
                    pool.setVolume(streamId, volume, volume)
                }
            }
        }

        override fun stop() {
            soundPool.let { sp ->
                streamIds.forEach {
                    sp.stop(it)
                }
            }
            // Clearing the ids means later volume changes no longer touch the stopped streams.
            streamIds.clear()
        }
    }

    private companion object
}
