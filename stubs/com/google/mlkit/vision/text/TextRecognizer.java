package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Stand-in for ML Kit's text recognizer (ML Kit's recognizers need Google's models and services,
 * which cannot run here; see TextRecognizerImpl for what the stand-in reads).
 */
public interface TextRecognizer extends java.io.Closeable {
    Task<Text> process(InputImage image);

    @Override
    void close();
}
