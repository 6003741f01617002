package com.google.mlkit.vision.text.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's text recognizer (it needs Google's on-device models and services, which
 * cannot run here). It reads no pixels: each image processed "reads" the next text queued with
 * queueText, in order, or "" (nothing found) when none is queued. The result is delivered on the
 * given executor, as ML Kit delivers it off the caller's thread.
 */
public class TextRecognizerImpl implements TextRecognizer {
    /**
     * One queue is shared by every recognizer and is static, so texts that one test queues but
     * never consumes are read by the next test unless clearQueuedTexts runs; ML Kit reads the
     * pixels instead.
     */
    private static final Queue<String> QUEUED_TEXTS = new ConcurrentLinkedQueue<>();

    private final Executor executor;

    /** [loader] and [logger] are ML Kit's model loader and usage logger; the stand-in keeps neither. */
    public TextRecognizerImpl(Object loader, Executor executor, Object logger) {
        if (executor == null) throw new NullPointerException("executor");
        this.executor = executor;
    }

    /** The text that the next processed image will be found to hold. */
    public static void queueText(String text) {
        QUEUED_TEXTS.add(text == null ? "" : text);
    }

    public static void clearQueuedTexts() {
        QUEUED_TEXTS.clear();
    }

    @Override
    public Task<Text> process(InputImage image) {
        if (image == null) throw new NullPointerException("Please provide a valid image");
        String text = QUEUED_TEXTS.poll();
        String found = text == null ? "" : text;
        return Tasks.call(executor, () -> new Text(found));
    }

    /** The stand-in holds no model, so there is nothing to release. */
    @Override
    public void close() {
    }
}
