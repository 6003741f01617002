/*
 * Box that drives a scene timer from its duration and repeat attributes. It hands itself to
 * sceneTimers on becoming visible or when either attribute changes, and removes itself when hidden
 * or destroyed. An immutable timer ignores attribute writes and destroy.
 */
package app.box.form;

import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOTimerBoxModel;

import app.action.ActionFactory;
import app.action.ScanProcessor;
import app.box.layout.ExpressionSource;
import app.box.layout.ValueType2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimerBox extends BaseBox {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every TimerBox as the value type for repeat, passed with an extra argument of 1.
     */
    public static final ValueType2.IntType minVersion;
    /**
     * Shared by every TimerBox as the value type for duration.
     */
    public static final ValueType2.DoubleType defaultDuration;
    public final JGONodeAttribute<Double> durationAttr;
    public final JGONodeAttribute<Integer> repeatAttr;
    public final ScanProcessor firedTrigger;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        minVersion = new ValueType2.IntType(1, 0, 0, 6);
        defaultDuration = new ValueType2.DoubleType(null, null, Double.valueOf(10.0d), 3);
    }

    public TimerBox(JGOBox.BoxParameters<JGOTimerBoxModel> parameters) {
        super(parameters);
        ValueType2.DoubleType doubleType = defaultDuration;
        this.durationAttr = createModelAttribute(parameters.model.duration, JGONodeAttributeKey.TIMERBOX_DURATION, doubleType);
        // Both attributes must exist before the action is created and before any visibility
        // callback reaches addTimer.
        this.repeatAttr = createModelAttribute(parameters.model.repeat, JGONodeAttributeKey.TIMERBOX_REPEAT, minVersion, 1);
        ActionFactory actionFactory = this.params.scene.context.actionParser;
        this.firedTrigger = actionFactory.createAction(this, parameters.model.doneHandler, JGOCauseType.CT_TIMER_FIRED);
    }

    /**
     * A timer can be scheduled while its box is alive and on screen.
     */
    public final boolean isSchedulable() {
        return !this.isDestroyed() && this.isCurrentlyOnScreen();
    }

    @Override
    public final void destroy() {
        if (!this.immutable) {
            // The timer is removed before super.destroy, so the scheduler drops this box while it
            // is still intact. An immutable box keeps its timer.
            this.params.scene.context.sceneTimers.removeTimer(this);
            super.destroy();
        }
    }

    @Override
    public final ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        int ordinal = attrKey.ordinal();
        // Ordinals 155 and 156 are repeat and duration. getAttribute, setAttributeValue and
        // onAttributeChanged all use these two numbers.
        if (ordinal == 155) {
            return this.repeatAttr;
        }
        if (ordinal != 156) {
            return super.getAttribute(attrKey);
        }
        return this.durationAttr;
    }

    @Override
    public final void onAttributeChanged(JGONodeAttribute<?> jGONodeAttribute) {
        Intrinsics.checkNotNullParameter(jGONodeAttribute, "attr");
        int ordinal = jGONodeAttribute.key.ordinal();
        if (ordinal == 155 || ordinal == 156) {
            // Any change to repeat or duration calls addTimer again, even while the box is off
            // screen. isSchedulable reports whether it is on screen.
            this.params.scene.context.sceneTimers.addTimer(this);
        } else {
            super.onAttributeChanged(jGONodeAttribute);
        }
    }

    @Override
    public final void onVisibilityChanged() {
        if (isCurrentlyOnScreen()) {
            this.params.scene.context.sceneTimers.addTimer(this);
        } else {
            this.params.scene.context.sceneTimers.removeTimer(this);
        }
        super.onVisibilityChanged();
    }

    @Override
    public final void setAttributeValue(JGONodeAttributeKey attrKey, Object obj) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Writes to an immutable timer are dropped silently, including keys that would otherwise
        // go to the superclass.
        if (!this.immutable) {
            int ordinal = attrKey.ordinal();
            if (ordinal == 155) {
                this.repeatAttr.setValue(obj);
            } else if (ordinal != 156) {
                super.setAttributeValue(attrKey, obj);
            } else {
                this.durationAttr.setValue(obj);
            }
        }
    }
}
