package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognized text (ML Kit's recognizers need Google's models and services,
 * which cannot run here; see TextRecognizerImpl): just the whole text, lines separated by "\n".
 */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
