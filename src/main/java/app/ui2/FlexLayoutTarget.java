/*
 * Adds flex-box alignment, direction and content-justification setters to the common view setters.
 */
package app.ui2;

import com.calreren.sdk.box.JGOFlexBox;

public interface FlexLayoutTarget extends ViewTarget {
    void setAlignItems(JGOFlexBox.AlignItems alignItems);

    void setDirection(JGOFlexBox.Direction direction);

    void setJustifyContent(JGOFlexBox.JustifyContent justifyContent, boolean flag);
}
