/*
 * A view that draws a gradient; setGradient only forwards to setGradientParameters under another
 * name.
 */
package app.ui2;

public interface GradientTarget extends ViewTarget {
    void setGradientParameters(GradientParameters gradientParameters);

    default void setGradient(GradientParameters gradientParameters) {
        setGradientParameters(gradientParameters);
    }
}
