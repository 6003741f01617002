package app.ui2;

/**
 * View that draws a gradient.
 */
public interface GradientTarget extends ViewTarget {
    void setGradientParameters(GradientParameters gradientParameters);
}
