/*
 * Builds a video box with seven playback attributes: source, autoplay, loop, gravity, controls,
 * volume and playing. The constructor creates them, and matching switches in setAttributeValue and
 * getAttribute expose them by key. Five attributes come from the box model with fixed defaults.
 * Volume falls back to an expression, and playing starts as a constant false. Keys outside these
 * seven go to the superclass, and the layout is a plain box wrapper.
 */
package app.box.form;

import app.box.layout.AttributeReference;
import app.box.layout.ExpressionSource;
import app.box.layout.NodeAttributeFactory;
import app.box.layout.ValueType;
import app.box.layout.ValueType2;
import app.ui2.BoxViewModel;
import app.ui2.PlainBoxWrapper;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.network.models.JGOVideoBoxModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A box which plays a video.
 */
public final class VideoBox extends JGOBox {
    /**
     * Holds no members; its marker argument is ignored.
     */
    public static final VideoBoxCompanion Companion = new VideoBoxCompanion(null);
    /**
     * Shared by every VideoBox as the value type of the volume attribute.
     */
    public static final ValueType2.DoubleType VOLUME_RANGE = new ValueType2.DoubleType(Double.valueOf(0.0d), Double.valueOf(1.0d), 1.0d);
    public final JGONodeAttribute<String> source;
    public final JGONodeAttribute<Boolean> autoplay;
    public final JGONodeAttribute<Boolean> loop;
    public final JGONodeAttribute<String> gravity;
    public final JGONodeAttribute<Boolean> controls;
    public final JGONodeAttribute<Double> volume;
    public final JGONodeAttribute<Boolean> playing;

    public VideoBox(JGOBox.BoxParameters<JGOVideoBoxModel> parameters) {
        super(parameters);
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        JGOValueModel sourceModel = parameters.model.source;
        JGONodeAttributeKey key = JGONodeAttributeKey.VIDEOBOX_VIDEO_SOURCE;
        ValueType2.StringType stringType = ValueType2.StringType.instance;

        // The source gets a null default, unlike the other model attributes.
        this.source = createModelAttribute(sourceModel, key, stringType, null);
        JGOValueModel autoplayModel = parameters.model.autoplay;
        JGONodeAttributeKey autoplayKey = JGONodeAttributeKey.VIDEOBOX_VIDEO_AUTOPLAY;
        // One boolean type and the FALSE default are reused for autoplay, loop and controls.
        ValueType2.BooleanType booleanType = ValueType2.falseBoolean;
        Boolean falseValue = Boolean.FALSE;

        this.autoplay = createModelAttribute(autoplayModel, autoplayKey, booleanType, falseValue);
        this.loop = createModelAttribute(parameters.model.loop, JGONodeAttributeKey.VIDEOBOX_VIDEO_LOOP, booleanType, falseValue);

        // Gravity gets the string contain as its default.
        this.gravity = createModelAttribute(parameters.model.gravity, JGONodeAttributeKey.VIDEOBOX_VIDEO_GRAVITY, stringType, "contain");

        this.controls = createModelAttribute(parameters.model.controls, JGONodeAttributeKey.VIDEOBOX_VIDEO_CONTROLS, booleanType, falseValue);
        NodeAttributeFactory factory = NodeAttributeFactory.instance;

        // Volume is not read from the model. Its default is an expression that yields 1 when the
        // environment variable audioEnabled is true and 0 otherwise.
        this.volume = NodeAttributeFactory.createExpressionAttributeDefault(factory, this, JGONodeAttributeKey.VIDEOBOX_VIDEO_VOLUME, VOLUME_RANGE,
                new AttributeReference("^this.env.vars.audioEnabled ? 1 : 0", ValueType.DefaultType.instance), null, 16);
        // Playing has no model field and is created as the constant false; it is written through
        // the VIDEOBOX_VIDEO_PLAYING case of setAttributeValue.
        this.playing = factory.createConstantAttribute(this, JGONodeAttributeKey.VIDEOBOX_VIDEO_PLAYING, booleanType, falseValue);
    }

    @Override
    public BoxViewModel createLayout() {
        // Uses the plain wrapper view model, with no video-specific layout class.
        return new PlainBoxWrapper(this);
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Each of the seven keys writes its own attribute. These cases must stay in step with
        // getAttribute, so that a key that can be set can also be read back.
        switch (attrKey) {
            case VIDEOBOX_VIDEO_SOURCE:
                this.source.setValue(value);
                return;
            case VIDEOBOX_VIDEO_AUTOPLAY:
                this.autoplay.setValue(value);
                return;
            case VIDEOBOX_VIDEO_LOOP:
                this.loop.setValue(value);
                return;
            case VIDEOBOX_VIDEO_GRAVITY:
                this.gravity.setValue(value);
                return;
            case VIDEOBOX_VIDEO_CONTROLS:
                this.controls.setValue(value);
                return;
            case VIDEOBOX_VIDEO_VOLUME:
                this.volume.setValue(value);
                return;
            case VIDEOBOX_VIDEO_PLAYING:
                this.playing.setValue(value);
                return;
            // Keys this box does not own go to the base box.
            default:
                super.setAttributeValue(attrKey, value);
                return;
        }
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        switch (attrKey) {
            case VIDEOBOX_VIDEO_SOURCE:
                return this.source;
            case VIDEOBOX_VIDEO_AUTOPLAY:
                return this.autoplay;
            case VIDEOBOX_VIDEO_LOOP:
                return this.loop;
            case VIDEOBOX_VIDEO_GRAVITY:
                return this.gravity;
            case VIDEOBOX_VIDEO_CONTROLS:
                return this.controls;
            case VIDEOBOX_VIDEO_VOLUME:
                return this.volume;
            case VIDEOBOX_VIDEO_PLAYING:
                return this.playing;
            default:
                return super.getAttribute(attrKey);
        }
    }


    public static final class VideoBoxCompanion {
        public VideoBoxCompanion(DefaultConstructorMarker marker) {
        }
    }
}
