package app.ui2;

import app.box.layout.Corners;
import app.data.convert.Color2;

/**
 * Common setters every rendered box view accepts.
 */
public interface ViewTarget {
    void setAccessibilityLabel(String label);

    void setBackgroundColor(Color2 color);

    void setCorners(Corners corners);

    void setForegroundColor(Color2 color);

    void setInteractionFlags(boolean first, boolean second, boolean third);

    void setLayout(LayoutSpec layoutSpec, BorderParams borderParams);

    void setOpacity(float opacity);

    void setRotation(double rotation);

    void setSize(int width, int height);

    void setVisible(boolean visible);

    // The setters as the box view base (BoxViewWrapper) implements them.

    void setRippleColor(Color2 color);

    void setPressable(boolean pressable, boolean focusOnPress, boolean clickable);

    void setLayoutSpec(LayoutSpec layoutSpec, BorderParams borderParams);

    void setOpacity(double opacity);

    void setElevation(float elevation);

    void onSizeChanged(int width, int height);

    // The names the common bindings (JGOViewInterfaceImpl) call.

    default void setLayoutAndBorders(LayoutSpec layoutSpec, BorderParams borderParams) {
        setLayoutSpec(layoutSpec, borderParams);
    }

    /**
     * Press handling: a submit button also takes focus on press (hiding the keyboard); a box with
     * its own background and no tappable ancestor stays clickable so presses stop at it.
     */
    default void setPressState(boolean enabled, boolean submitsForm, boolean hasCustomBackgroundColor) {
        setPressable(enabled, submitsForm, hasCustomBackgroundColor);
    }

    default void setOverlayColor(Color2 color) {
        setRippleColor(color);
    }

    default void setScrollExtent(int width, int height) {
        onSizeChanged(width, height);
    }
}
