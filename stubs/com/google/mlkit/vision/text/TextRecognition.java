package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's recognizer entry point (ML Kit needs Google's models and services, which
 * cannot run here). Not called by the app yet: it is the public way to get the recognizer that the
 * card scanner now builds from ML Kit internals.
 */
public final class TextRecognition {
    private static final Executor WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "TextRecognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizerImpl(null, WORKER, null);
    }
}
