/*
 * Base for boxes that hold one named value inside a form. On construction, a box with both a form
 * id and a field id looks up its FormState in the scene's FormManager, or creates and registers
 * one, and then puts itself in that form's fields map. On destroy it removes itself again, and it
 * drops the form once the form has no fields left. Its value is read as the first non-null of the
 * current, rollback and default attributes. Get and set map the same key ordinals to the same
 * attributes.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.HashMap;
import java.util.Objects;

import app.box.layout.ExpressionSource;
import app.box.layout.ValueType2;
import app.data.convert.SceneLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FormFieldBox extends JGOBox {
    public final JGONodeAttribute<String> defaultValueAttr;
    /**
     * Set by markTouched, even on an immutable box. Nothing in this class clears it.
     */
    public boolean dirty;
    public final JGONodeAttribute<String> formFieldIdAttr;
    public final JGONodeAttribute<String> formIdAttr;
    public final JGONodeAttribute<String> rollbackValueAttr;
    /**
     * Built as a constant attribute rather than from the model, so it starts with no model value.
     * A field that replaces another with the same id can inherit the old field's value into it.
     */
    public final JGONodeAttribute<String> currentValueAttr;

    public FormFieldBox(JGOBox.BoxParameters<JGOFormFieldBoxModel> parameters) {
        super(parameters);
        this.formIdAttr = createModelAttribute(parameters.model.formId, JGONodeAttributeKey.FORMFIELDBOX_FORMID, ValueType2.StringType.instance);
        this.formFieldIdAttr = createModelAttribute(parameters.model.formFieldId, JGONodeAttributeKey.FORMFIELDBOX_FORMFIELDID, ValueType2.StringType.instance);
        this.defaultValueAttr = createModelAttribute(parameters.model.defaultValue, JGONodeAttributeKey.FORMFIELDBOX_DEFAULTVALUE, ValueType2.StringType.instance);
        this.rollbackValueAttr = createModelAttribute(parameters.model.rollbackValue, JGONodeAttributeKey.FORMFIELDBOX_ROLLBACKVALUE, ValueType2.StringType.instance);
        this.currentValueAttr = createConstantAttribute(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE, ValueType2.StringType.instance);
        String value = this.formIdAttr.getValue();
        String value2 = this.formFieldIdAttr.getValue();
        // A field joins a form only when both ids are non-empty. Without them it stays
        // unregistered, and destroy then skips the form bookkeeping.
        if (!(value == null || value.length() == 0) && !(value2 == null || value2.length() == 0)) {
            FormManager formManager = this.params.scene.context.formRepository;
            Objects.requireNonNull(formManager);
            Intrinsics.checkNotNullParameter(value, "formId");
            // Only the lookup and creation of the form run under the manager's lock, so two fields
            // of the same form cannot create two FormState objects for it. The fields map below is
            // changed after the lock is released.
            SceneLock sceneLock = formManager.lock;
            sceneLock.lock();
            FormState formState;
            try {
                boolean z = false;
                if (value.length() > 0) {
                    z = true;
                }
                if (!z) {
                    throw new IllegalArgumentException("formId must be valid".toString());
                }
                FormState findForm = formManager.findForm(value);
                if (findForm == null) {
                    findForm = new FormState(value);
                    formManager.formsById.put(value, findForm);
                }
                formState = findForm;
            } finally {
                sceneLock.unlock();
            }
            Intrinsics.checkNotNullParameter(this, "formField");
            // Register the field; a replaced field with the same id hands over its current value
            if (!(this instanceof PinFormFieldBox)) {
                CharSequence value3 = this.formFieldIdAttr.getValue();
                if (!(value3 == null || value3.length() == 0)) {
                    HashMap<String, FormFieldBox> hashMap = formState.fields;
                    String value4 = this.formFieldIdAttr.getValue();
                    Intrinsics.checkNotNull(value4);
                    // HashMap.put returns the field that was replaced. For example, if a rebuilt
                    // scene creates a new field with id "email" while an old one holding "a@b" is
                    // still registered, the new field takes "a@b", but only when its own current
                    // value is empty.
                    FormFieldBox put = hashMap.put(value4, this);
                    String value5 = put != null ? put.currentValueAttr.getValue() : null;
                    if (value5 != null) {
                        CharSequence value6 = this.currentValueAttr.getValue();
                        if (value6 == null || value6.length() == 0) {
                            Intrinsics.checkNotNullParameter(value5, "currentValue");
                            // Passes false as updateValue's second argument, which is different
                            // from the setValue path used by setAttributeValue.
                            this.currentValueAttr.updateValue(value5, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores every argument except the box and always calls markTouched with null.
     */
    public static boolean touch$default(FormFieldBox formFieldBox, String str, int i, Object obj) {
        return formFieldBox.markTouched(null);
    }

    @Override
    public void destroy() {
        FormState findForm;
        // An immutable box returns early: it leaves its form registration in place and does not
        // call super.destroy.
        if (this.immutable) {
            return;
        }
        String value2 = this.formIdAttr.getValue();
        String value3 = this.formFieldIdAttr.getValue();
        boolean z = false;
        if (!(value2 == null || value2.length() == 0)) {
            if (!(value3 == null || value3.length() == 0) && (findForm = this.params.scene.context.formRepository.findForm(value2)) != null) {
                Intrinsics.checkNotNullParameter(this, "field");
                String value = this.formFieldIdAttr.getValue();
                // Removes the entry only when it still points to this box. If a newer field with
                // the same id has replaced it, the newer registration survives.
                if (value != null && value.length() != 0 && findForm.fields.get(value) == this) {
                    findForm.fields.remove(value);
                    // Drop the form once its last field is gone
                    if (findForm.fields.size() == 0) {
                        FormManager formManager = this.params.scene.context.formRepository;
                        Objects.requireNonNull(formManager);
                        Intrinsics.checkNotNullParameter(findForm, "form");
                        String str = findForm.formId;
                        // A blank form id is never removed from formsById. FormState itself allows
                        // any non-null id.
                        if (!StringsKt.isBlank(str)) {
                            z = true;
                        }
                        if (z) {
                            SceneLock sceneLock = formManager.lock;
                            sceneLock.lock();
                            try {
                                formManager.formsById.remove(str);
                            } finally {
                                sceneLock.unlock();
                            }
                        }
                    }
                }
            }
        }
        super.destroy();
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        int ordinal = attrKey.ordinal();
        // Ordinals 99 to 103 name this class's five attributes. setAttributeValue uses the same
        // numbers, so the two switches must change together.
        if (ordinal == 99) {
            return this.formIdAttr;
        }
        if (ordinal == 100) {
            return this.formFieldIdAttr;
        }
        if (ordinal != 101) {
            if (ordinal == 102) {
                return this.defaultValueAttr;
            }
            if (ordinal == 103) {
                // Evaluates lazily on each call, giving the rollback value or, if that is null,
                // the default. It never looks at the current value.
                return new ExpressionSource() {
                    @Override
                    public Object evaluate(JGOExpressionContext jGOExpressionContext) {
                        Intrinsics.checkNotNullParameter(jGOExpressionContext, "context");
                        Object value = FormFieldBox.this.rollbackValueAttr.evaluate(jGOExpressionContext);
                        return value == null ? FormFieldBox.this.defaultValueAttr.evaluate(jGOExpressionContext) : value;
                    }
                };
            }
            return super.getAttribute(attrKey);
        }
        // Ordinal 101 is not a stored attribute. It returns a live expression over resolveValue,
        // while setting ordinal 101 writes currentValueAttr.
        return new ExpressionSource() {
            @Override
            public Object evaluate(JGOExpressionContext jGOExpressionContext) {
                Intrinsics.checkNotNullParameter(jGOExpressionContext, "context");
                return FormFieldBox.this.resolveValue(jGOExpressionContext);
            }
        };
    }

    /**
     * Returns false for an immutable box, which tells the caller the touch had no effect beyond
     * the flag.
     */
    public boolean markTouched(String str) {
        this.dirty = true;
        return !this.immutable;
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object obj) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        int ordinal = attrKey.ordinal();
        if (ordinal == 99) {
            this.formIdAttr.setValue(obj);
        } else if (ordinal == 100) {
            this.formFieldIdAttr.setValue(obj);
        } else if (ordinal == 101) {
            this.currentValueAttr.setValue(obj);
        } else if (ordinal == 102) {
            this.defaultValueAttr.setValue(obj);
        } else if (ordinal != 103) {
            super.setAttributeValue(attrKey, obj);
        } else {
            this.rollbackValueAttr.setValue(obj);
        }
    }

    /**
     * Falls back in order: current, then rollback, then default. For example, with no current
     * value, rollback "a" and default "b", the result is "a". The result is null only when all
     * three are null.
     */
    public final String resolveValue(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String value = this.currentValueAttr.evaluate(context);
        if (value == null) {
            value = this.rollbackValueAttr.evaluate(context);
        }
        return value == null ? this.defaultValueAttr.evaluate(context) : value;
    }
}
