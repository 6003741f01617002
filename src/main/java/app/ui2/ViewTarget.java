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
}
