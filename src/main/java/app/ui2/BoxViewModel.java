package app.ui2;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBox$onPress$1;
import com.calreren.sdk.infra.JGOLogger;

/**
 * Base view model that wraps one box and forwards layout and press input to it.
 */
public abstract class BoxViewModel {
    public static final Companion Companion = new Companion();
    public final JGOBox box;

    /** The constructor the subclasses call (a Kotlin default-constructor marker, unused). */
    public BoxViewModel(JGOBox box, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(box);
    }

    public BoxViewModel(JGOBox box) {
        this.box = box;
        // the returned type is not used
        box.getBoxType();
    }

    /**
     * Sets the box's bounds (left, top, width, height) as its view was laid out by the parent that
     * places it (a flex or pager parent, whose children's bounds follow no expression).
     */
    public final void setMargins(int left, int top, int right, int bottom) {
        JGOBox box = this.box;
        box.attributes.boundsLeft.set(left, true);
        box.attributes.boundsTop.set(top, true);
        box.attributes.boundsWidth.set(right, true);
        box.attributes.boundsHeight.set(bottom, true);
    }

    public final void onPress() {
        JGOBox box = this.box;
        if (box.isPressable()) {
            box.doPressHandler();
        } else {
            JGOLogger.log(box.params.scene.environment.logger, "JGOBox", null, JGOBox$onPress$1.INSTANCE, 2);
        }
    }

    public static final class Companion {
        public final JGOBox boxof(BoxViewModel vm) {
            return vm.box;
        }

        /**
         * The view tag of a view model's view: its box's type, name and id, so a view can be
         * found by the box it shows.
         */
        public final String tagFor(BoxViewModel vm) {
            JGOBox box = vm.box;
            return box.getBoxType().getJsonValue() + ":" + box.name + (box.getId() != null ? "#" + box.getId() : "");
        }
    }
}
