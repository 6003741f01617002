/*
 * Scans an identity-style card with the back camera and returns the first piece of recognized text
 * that matches a Regex passed in the launching intent. onCreate builds a single-thread executor
 * and an ML Kit text recognizer and keeps both in fields, which onDestroy closes and clears. Each
 * camera frame is converted to an InputImage, recognized synchronously, and its text is tried
 * against the regex in several loose forms. The first match is sent back under "scan_result" and
 * the activity finishes, while frames that arrive in the first 1.5 seconds are ignored.
 */
package com.calreren.sdk.android.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.Image
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_text.zzkz
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.calreren.sdk.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing

import app.data.convert.NumberFormatter
import app.runtime.SdkDelegate
import com.calreren.sdk.util.loosePermutations
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Objects

class JGOCardScannerActivity : AppCompatActivity() {
    /**
     * This is a wall-clock time in milliseconds, and frames arriving before it are skipped.
     */
    private var scanEnableTime = 0L
    /**
     * These are created in onCreate and released in onDestroy, and they stay null outside that
     * span.
     */
    private var scanExecutor: ExecutorService? = null
    private var scanDetector: TextRecognizer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        scanEnableTime = System.currentTimeMillis() + 1500 // 1.5s
        // The caller must put a Kotlin Regex under "regex", or the cast fails and onCreate throws.
        val regex = intent.getSerializableExtra("regex") as Regex

        val executor = Executors.newSingleThreadExecutor()
        val libraryLogger = zzkz.zza("play-services-mlkit-text-recognition")
        // The recognizer runs its work on the single-thread executor created just above.
        val detector: TextRecognizer = TextRecognizerImpl(null, executor, libraryLogger)
        scanExecutor = executor
        scanDetector = detector
        setContentView(R.layout.jgo_card_scanner)
        val frame: AspectRatioFrameLayout = findViewById<AspectRatioFrameLayout>(R.id.frame)!!

        // ISO/IEC 7810 ID-1 National Identity Card
        val typeID1 = 85.6 / 53.98
        // The ratio is 85.6 / 53.98, about 1.586, so the preview frame keeps the width-to-height
        // shape of the card.
        frame.setAspectRatio(typeID1.toFloat())

        val camera: CameraView = findViewById<CameraView>(R.id.camera)!!
        camera.setAudio(Audio.OFF)
        camera.setFacing(Facing.BACK)
        camera.setKeepScreenOn(true)
        // Binding the camera to this activity's lifecycle lets the camera open and close with it,
        // without explicit start or stop calls.
        camera.setLifecycleOwner(this@JGOCardScannerActivity)
        camera.addFrameProcessor(object : FrameProcessor {
            override fun process(frame: Frame) {
                // For example, a frame arriving 1000 ms after onCreate is dropped, and only frames
                // from 1500 ms onward are processed.
                if (System.currentTimeMillis() < scanEnableTime) {
                    return
                }
                val data: Any = frame.getData<Any>()
                val inputImage: InputImage
                // A frame can hold either an Image or an NV21 byte array, and any other data class
                // throws IllegalStateException.
                if (data is Image) {
                    val rotation = frame.rotationToUser
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    Preconditions.checkNotNull(data, "Please provide a valid image")
                    var rotate = true
                    if (!(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270)) {
                        rotate = false
                    }
                    Preconditions.checkArgument(rotate, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
                    // The check's message names the two accepted formats, JPEG and YUV_420_888;
                    // any other format throws IllegalArgumentException here.
                    Preconditions.checkArgument(data.format == 256 || data.format == 35, "Only JPEG and YUV_420_888 are supported now")
                    val planes = data.planes
                    val dataSize: Int
                    if (data.format == 256) {
                        dataSize = data.planes[0].buffer.limit()
                        Preconditions.checkArgument(data.format == 256, "Only JPEG and YUV_420_888 are supported now")
                        val jpegPlanes = data.planes
                        if (jpegPlanes == null || jpegPlanes.size != 1) {
                            throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                        }
                        val buffer = jpegPlanes[0].buffer
                        (buffer as Buffer).rewind()
                        val remaining = buffer.remaining()
                        val bufferBytes = ByteArray(remaining)
                        buffer.get(bufferBytes)
                        val bitmap: Bitmap = BitmapFactory.decodeByteArray(bufferBytes, 0, remaining)
                        inputImage = InputImage.fromBitmap(bitmap, rotation)
                    } else {
                        // The plane buffers are rewound so the recognizer reads each plane from
                        // its start.
                        for (plane in planes) {
                            if (plane.buffer != null) {
                                (plane.buffer as Buffer).rewind()
                            }
                        }
                        val width = data.width
                        val height = data.height
                        inputImage = InputImage.fromMediaImage(data, rotation)
                        dataSize = data.planes[0].buffer.limit() * 3 / 2
                    }
                } else {
                    if (data is ByteArray) {
                        val width = frame.size.width
                        val height = frame.size.height
                        val rotation = frame.rotationToUser
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val buffer = ByteBuffer.wrap(Preconditions.checkNotNull(data))
                        // The byte array is wrapped without copying and described as NV21 with the
                        // frame's size and rotation.
                        inputImage = InputImage.fromByteBuffer(buffer, width, height, rotation, InputImage.IMAGE_FORMAT_NV21)
                    } else {
                        throw IllegalStateException("Unexpected data class ${frame.dataClass}")
                    }
                }
                val result: Text = try {
                    // Tasks.await blocks the frame-processing thread until recognition completes;
                    // on a failure the error is logged and the frame is skipped.
                    Tasks.await(detector.process(inputImage))
                } catch (e: Exception) {
                    SdkDelegate.get().logger.error(TAG, e) { "Error processing image" }
                    return
                }
                SdkDelegate.get().logger.verbose(TAG) { "Scanned: ${result.text}" }
                // Use the matches of the first loose permutation of the text that matches at all
                val permutations = loosePermutations(result.text)
                var list: List<MatchResult> = emptyList<MatchResult>()
                for (candidate in permutations) {
                    val matches = regex.findAll(candidate).toList()
                    if (matches.isNotEmpty()) {
                        list = matches
                        break
                    }
                }
                for (match in list) {
                    SdkDelegate.get().logger.debug(TAG) { "Matched: ${match.value}" }
                }
                // When nothing matches, the activity stays open and keeps processing later frames.
                if (!list.isEmpty()) {
                    val value: String? = list.first().value
                    // The extras bundle carries the matched text under "scan_result" for the
                    // caller's result handler.
                    setResult(
                        if (value != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                        Intent().putExtras(Bundle().also {
                            it.putString(
                                "scan_result",
                                value ?: ""
                            )
                        })
                    )
                    finish()
                }
            }
        })
    }

    /**
     * The recognizer is closed before the executor it runs on is shut down.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanDetector?.close()
        scanDetector = null
        scanExecutor?.shutdown()
        scanExecutor = null
    }

    companion object {
        private val TAG = JGOCardScannerActivity::class.java.simpleName
    }
}
