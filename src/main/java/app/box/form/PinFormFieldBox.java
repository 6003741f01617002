/*
 * Form field for PIN entry that carries four action models from the model, plus a boolean
 * attribute built from the model's requirePin. It adds ordinal 119 to the attribute switches and
 * hands every other key to FormFieldBox. Because of its type, the base constructor leaves it out
 * of the form's fields map.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;

import java.util.Objects;

import app.box.layout.ExpressionSource;
import app.box.layout.ValueType2;
import app.ui2.BoxViewModel;
import app.ui2.ScrollableBoxScene;
import kotlin.jvm.internal.Intrinsics;

public final class PinFormFieldBox extends FormFieldBox {
    public final JGOActionModel submitAction;
    public final JGOActionModel errorAction;
    public final JGOActionModel failureAction;
    public final JGOActionModel validateAction;
    public final JGONodeAttribute<Boolean> pinRequired;

    public PinFormFieldBox(JGOBox.BoxParameters<JGOFormFieldBoxModel> parameters) {
        super(parameters);
        this.errorAction = parameters.model.onError;
        this.failureAction = parameters.model.onFailure;
        this.submitAction = parameters.model.onSubmit;
        // Taken from the model's onSuccess, despite the field's name.
        this.validateAction = parameters.model.onSuccess;
        JGONodeAttributeKey attrKey = JGONodeAttributeKey.FORMFIELDBOX_SUBMIT_REQUIREPIN;
        Objects.requireNonNull(ValueType2.Companion);
        ValueType2.IntType intType = ValueType2.defaultInt;
        ValueType2.BooleanType booleanType = ValueType2.falseBoolean;
        JGOValueModel requirePin = parameters.model.requirePin;
        // Converts the model's raw requirePin value with the boolean value type. A missing model
        // value is passed on as null for the conversion to handle.
        Boolean requirePinValue = (Boolean) ValueType2.convertDefault(booleanType, requirePin != null ? requirePin.value : null, getRenderer(), null, 4, null);
        Intrinsics.checkNotNullParameter(this, "box");
        Intrinsics.checkNotNullParameter(attrKey, "key");
        Intrinsics.checkNotNullParameter(booleanType, "valueType");
        this.pinRequired = new JGONodeAttribute<>(this, attrKey, booleanType, null, requirePinValue);
    }

    @Override
    public BoxViewModel createLayout() {
        return new ScrollableBoxScene(this);
    }

    @Override
    public final void setAttributeValue(JGONodeAttributeKey attrKey, Object obj) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        // Ordinal 119 is the require-PIN key. Get and set must both route it to pinRequired.
        if (attrKey.ordinal() != 119) {
            super.setAttributeValue(attrKey, obj);
        } else {
            this.pinRequired.setValue(obj);
        }
    }

    @Override
    public final ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        if (attrKey.ordinal() != 119) {
            return super.getAttribute(attrKey);
        }
        return this.pinRequired;
    }
}
