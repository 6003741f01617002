/*
 * Defines a box that draws a barcode from three string attributes: format, data and color. They
 * are created from the box's network model and shown through a drawable scene. Format and data
 * have no default, while color falls back to a fixed color string. getAttribute and
 * setAttributeValue switch on the key to reach these attributes and pass any other key to the base
 * box.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOBarcodeBoxModel;

import app.box.layout.ExpressionSource;
import app.box.layout.ValueType2;
import app.ui2.BoxViewModel;
import app.ui2.DrawableScene;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeBox  extends JGOBox {
    public final JGONodeAttribute<String> format;
    public final JGONodeAttribute<String> data;
    public final JGONodeAttribute<String> color;

    public BarcodeBox(JGOBox.BoxParameters<JGOBarcodeBoxModel> boxParameters) {
        super(boxParameters);
        Intrinsics.checkNotNullParameter(boxParameters, "parameters");
        this.format = createModelAttribute(boxParameters.model.format, JGONodeAttributeKey.BARCODEBOX_FORMAT, ValueType2.StringType.instance, (String) null);
        this.data = createModelAttribute(boxParameters.model.data, JGONodeAttributeKey.BARCODEBOX_DATA, ValueType2.StringType.instance, (String) null);
        this.color = createModelAttribute(boxParameters.model.color, JGONodeAttributeKey.BARCODEBOX_COLOR, ValueType2.StringType.instance, "#000000");
    }

    @Override
    public BoxViewModel createLayout() {
        return new DrawableScene(this);
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Each of the three keys stores the raw value directly on its attribute, with no
        // conversion step.
        switch (attrKey) {
            case BARCODEBOX_COLOR:
                this.color.setValue(value);
                return;
            case BARCODEBOX_DATA:
                this.data.setValue(value);
                return;
            case BARCODEBOX_FORMAT:
                this.format.setValue(value);
                return;
            default:
                super.setAttributeValue(attrKey, value);
                return;
        }
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Returns the attribute object, not its current value, so the caller can evaluate it.
        switch (attrKey) {
            case BARCODEBOX_COLOR:
                return this.color;
            case BARCODEBOX_DATA:
                return this.data;
            case BARCODEBOX_FORMAT:
                return this.format;
            default:
                return super.getAttribute(attrKey);
        }
    }
}
