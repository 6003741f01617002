/*
 * Plays a cached audio file as a scan action. It reads the file name and play count from the box
 * action's arguments and looks the file up in the eager file cache's audio scope. It then creates
 * the scene's shared player under its lock, if needed, and asks that player to play. A missing
 * name or an uncached file ends the action with only a log line.
 */
package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import com.calreren.sdk.network.JGOEagerFileCache
import support.convert.asInt
import support.convert.asString
import kotlin.concurrent.withLock
import app.data.convert.withLock
import app.runtime.AudioPlayer
import app.runtime.AudioPlayerProvider
import com.calreren.sdk.box.JGOAudio

internal class JGOADPlayAudio(val params: BoxAction) : ScanProcessor {
    override suspend fun process(context: SdkContext) {
        val filename = params.argument(Parameters.AUDIO_FILE_NAME).asString()
        if (filename.isNullOrBlank()) {
            if (context.logger.isEnabled()) {
                context.logger.debug("JGOADPlayAudio") { "Missing audio filename parameter" }
            }
            return
        }

        val scene = params.box.params.scene
        val cachePath = context.eagerFileCache.getCachedPath(filename, JGOEagerFileCache.Scope.AUDIO)
        if (cachePath.isNullOrBlank()) {
            // Audio not in the cache: skip playback
            if (context.logger.isEnabled()) {
                context.logger.info("JGOADPlayAudio") { "Skipping playback, not found in cache: $filename" }
            }
            return
        }

        val audioPlayer = scene.audioPlayer
        val playCount = getPlayCount()
        // A count of 0 means nothing is played and no player is created.
        if (playCount != 0) {
            audioPlayer.lock.withLock {
                // No player is built once the scene's player is destroyed or already exists, so
                // later actions reuse it; volume starts at 0 when app audio is off.
                if (!audioPlayer.destroyed && audioPlayer.player == null) {
                    audioPlayer.player = audioPlayer.soundPoolFactory.create().also {
                        it.setVolume(if (audioPlayer.audio.isEnabled) 1.0f else 0.0f)
                    }
                }
            }
            // The lock is taken again for playback, and the null-safe call turns a destroyed scene
            // without a player into a no-op.
            audioPlayer.lock.withLock {
                audioPlayer.player?.playFile(cachePath, playCount)
            }
        }
    }

    /**
     * A missing PLAY_COUNT argument, or one asInt turns into null, gives 1.
     */
    private fun getPlayCount(): Int = params.argument(Parameters.PLAY_COUNT).asInt() ?: 1

    override fun toString(): String {
        val count = getPlayCount()
        // Negative counts print as loop, so -1 shows playCount=loop, while 0 and positive counts
        // print as numbers.
        val strCount = count.takeIf { it >= 0 } ?: "loop"
        return "${JGOActionType.PLAY_AUDIO.name}>filename=${params.argument(Parameters.AUDIO_FILE_NAME).asString()},playCount=$strCount"
    }

    @Suppress("EnumEntryName")
    enum class Parameters {
        AUDIO_FILE_NAME,
        PLAY_COUNT
    }

    companion object
}

/** A player from the provider (the scene's sound pool). */
private fun AudioPlayerProvider.create(): AudioPlayer = player

/** Whether the app's audio is on. */
private val JGOAudio.isEnabled: Boolean get() = isAudioEnabled()
