/*
 * Represents a typed scene variable as a node whose default value and last value live in two node
 * attributes. Every read passes the raw attribute value through valueType.convert, using the
 * context's time source and type converter. Every write updates the last-value attribute. When the
 * context has a store, each write also copies the value or timestamp into it under this variable's
 * property and key. getValue and resolveValue prefer the last value and fall back to the default
 * when the last value converts to null.
 */
package runtime;

import com.calreren.sdk.box.JGONode;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.box.form.VariableName;
import app.box.layout.ValueType2;
import app.data.convert.TypeConverter;
import app.dialog.PersistedVariableStore;
import property.PropertyCode;
import app.runtime.TimeSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import java.util.Objects;

public final class SceneVariable<T> extends JGONode {
  public static final Companion Companion = new Companion(null);
  /**
   * Must be assigned before the attributes are built, because createAttribute reads its type
   * converter.
   */
  public final VariableContext context;
  public final String name;
  public final JGOVariableSource source;
  public final JGOVariableValueType<T> valueType;
  public final VariableName key;
  public final JGOVariableScope scope;
  public final long timeoutMillis;
  public final JGONodeAttribute<?> defaultValueAttribute ;
  public final JGONodeAttribute<?> lastValueAttribute ;
  public final PropertyCode property;
  /**
   * Mutable; the setters below also write to the store, so a direct assignment to the field would
   * leave the store behind.
   */
  public long lastSetAt;
  public long lastModifiedAt;

  // Bits in mask pick defaults: 0x80 lastValue, 0x100 lastSetAt, 0x200 lastModifiedAt.
  public SceneVariable(
      String name,
      JGOVariableSource source,
      JGOVariableValueType valueType,
      VariableName key,
      JGOVariableScope scope,
      long timeoutMillis,
      Object defaultValue,
      Object lastValue,
      long lastSetAt,
      long lastModifiedAt,
      VariableContext context,
      PropertyCode property,
      int mask) {
    // Worked example: mask 0x180 makes lastValue equal to defaultValue and lastSetAt 0, while
    // lastModifiedAt keeps the given value. Mask 0 uses every argument as given. The casts to T
    // are unchecked and check nothing at runtime.
    this(
        name,
        source,
        valueType,
        key,
        scope,
        timeoutMillis,
        (T) defaultValue,
        (T) ((mask & 0x80) != 0 ? defaultValue : lastValue),
        (mask & 0x100) != 0 ? 0L : lastSetAt,
        (mask & 0x200) != 0 ? 0L : lastModifiedAt,
        context,
        property);
  }

  public SceneVariable(
      String name,
      JGOVariableSource source,
      JGOVariableValueType<T> valueType,
      VariableName key,
      JGOVariableScope scope,
      long timeoutMillis,
      T defaultValue,
      T lastValue,
      long lastSetAt,
      long lastModifiedAt,
      VariableContext context,
      PropertyCode property) {
    this.name = name;
    this.source = source;
    this.valueType = valueType;
    this.key  = key;
    this.scope = scope;
    this.timeoutMillis = timeoutMillis;
    // context is assigned before the two attributes below because createAttribute reads
    // variable.context.typeConverter. Reordering these lines would make that read hit a null
    // context.
    this.context = context;
    this.property = property;
    // The starting values are converted to the attribute's value type here, while
    // valueType.convert runs later, on each read.
    this.defaultValueAttribute =
        Companion.createAttribute(
            Companion,
            this,
            JGONodeAttributeKey.VARIABLE_DEFAULTVALUE,
            ValueType2.AnyType.instance,
            defaultValue);
    this.lastValueAttribute =
        Companion.createAttribute(
            Companion,
            this,
            JGONodeAttributeKey.VARIABLE_LASTVALUE,
            ValueType2.AnyType.instance,
            lastValue);
    this.lastSetAt = lastSetAt;
    this.lastModifiedAt = lastModifiedAt;
  }

  /**
   * A last value that converts to null makes the default value the result, and so does one cleared
   * by assignValue(null).
   */
  public final Object getValue() {
    Object lastValue = this.getLastValue();
    return lastValue != null ? lastValue : this.getDefaultValue();
  }

  /** The stored form: spec, current value and both times, as the variable store keeps it. */
  public final com.calreren.sdk.persistent.JGOPersistedVariable toPersistedVariable() {
    // The default is stored through getDefaultValue, so it is in converted form. The current value
    // is stored through getValue, so an unset last value is saved as the default.
    com.calreren.sdk.persistent.JGOPersistedVariableSpec spec =
        new com.calreren.sdk.persistent.JGOPersistedVariableSpec(
            name, source, valueType.getTypeName(), scope, timeoutMillis,
            new JGOValueModel(getDefaultValue()));
    return new com.calreren.sdk.persistent.JGOPersistedVariable(
        spec, new JGOValueModel(getValue()), lastSetAt, lastModifiedAt);
  }

  public final Object getDefaultValue() {
    JGOVariableValueType<T> type = this.valueType;
    Object raw = this.defaultValueAttribute.getValue();
    VariableContext ctx = this.context;
    // Converted anew on every call; nothing is cached.
    return type.convert(raw, ctx.timeSource, ctx.typeConverter);
  }

  public final Object getLastValue() {
    JGOVariableValueType<T> type = this.valueType;
    Object raw = this.lastValueAttribute.getValue();
    VariableContext ctx = this.context;
    return type.convert(raw, ctx.timeSource, ctx.typeConverter);
  }

  @Override
  public JGONode.NodeType getNodeType() {
    return JGONode.NodeType.VAR;
  }

  @Override
  public TypeConverter getRenderer() {
    return this.context.typeConverter;
  }


  /**
   * Updates the field, then writes the long through setLongValue. With no store in the context,
   * only the field changes.
   */
  public final void setLastSetAt(long value) {
    this.lastSetAt = value;
    PersistedVariableStore store = this.context.observer;
    if (store != null) {
      store.setLongValue(this.property, this.key, value);
    }

  }

  /**
   * Unlike setLastSetAt, this value goes to the store through setExpiry.
   */
  public final void setLastModifiedAt(long value) {
    this.lastModifiedAt = value;
    PersistedVariableStore store = this.context.observer;
    if (store != null) {
      store.setExpiry(this.property, this.key, value);
    }

  }

  /**
   * Always updates the screen; call update or assignValue to pass false.
   */
  public final void setValue(Object value) {
    this.assignValue(value, true);
  }

  /** The name the root layout uses for assignValue. */
  public final void update(Object value, boolean updateOnScreen) {
    assignValue(value, updateOnScreen);
  }

  /**
   * Non-null values are converted to the variable's type before being stored. Null is stored as it
   * is, clearing the last value so that getValue returns the default.
   */
  public final void assignValue(Object value, boolean updateOnScreen) {
    if ( value != null) {
      JGOVariableValueType<T> type = this.valueType;
      VariableContext ctx = this.context;
      value= type.convert(value, ctx.timeSource, ctx.typeConverter);
    }

    this.lastValueAttribute.updateValue(value, updateOnScreen);
    PersistedVariableStore witnessed = this.context.observer;
    if (witnessed != null) {
      // The store receives getLastValue(), re-read and re-converted from the attribute, not the
      // argument as passed in.
      witnessed.setValue(this.property, this.key, new JGOValueModel(this.getLastValue()));
    }

  }

  @Override
  public  String toString() {
    return "variable(name="
        + this.name
        + ", source="
        + this.source
        + ", scope="
        + this.scope
        + ", key="
        + this.key
        + ", type="
        + this.valueType
        + ')';
  }

  /**
   * Uses the attributes' evaluate with the given expression context instead of their stored
   * values. The default is evaluated only when the last value converts to null.
   */
  public final Object resolveValue(JGOExpressionContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    JGOVariableValueType<T> type = this.valueType;
    Object raw = this.lastValueAttribute.evaluate(context);
    VariableContext ctx = this.context;
    Object resolved = type.convert(raw, ctx.timeSource, ctx.typeConverter);
    if (resolved == null) {
      type = this.valueType;
      raw = this.defaultValueAttribute.evaluate(context);
      VariableContext defaultCtx = this.context;
      resolved = type.convert(raw, defaultCtx.timeSource, defaultCtx.typeConverter);
    }

    return resolved;
  }


  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SceneVariable)) {
      return false;
    } else {
      String ownName = this.name;
      SceneVariable<?> variable = (SceneVariable)other;
      // Names compare ignoring case, so "Score" and "score" with the same source and type are
      // equal; sources compare by identity.
      if (!StringsKt.equals(ownName, variable.name, true)) {
        return false;
      } else if (this.source != variable.source) {
        return false;
      } else {
        return Intrinsics.areEqual(this.valueType, variable.valueType);
      }
    }
  }

  @Override
  public int hashCode() {
    // The name is left out, as equals ignores its case.
    return Objects.hash(this.source, this.valueType);
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {}

    /**
     * Builds an attribute owned by the variable. Its initial value is defaultValue converted to
     * valueType with the variable's type converter, so the variable's context must already be set.
     */
    public static final JGONodeAttribute createAttribute(Companion companion, SceneVariable variable, JGONodeAttributeKey key, ValueType2 valueType, Object defaultValue) {
      return new JGONodeAttribute<>(variable, key, valueType, null, ValueType2.convertDefault(valueType, defaultValue, variable.context.typeConverter, null, 4, null));
    }
  }

  public static final class VariableContext {
    public final TimeSource timeSource;
    public final TypeConverter typeConverter;
    /**
     * May be null; then the setters and assignValue change only this object and nothing is
     * persisted.
     */
    public final PersistedVariableStore observer;
 
    public VariableContext(
        TimeSource timeSource,
        TypeConverter typeConverter,
        PersistedVariableStore observer) {
      this.timeSource  = timeSource;
      this.typeConverter  = typeConverter;
      this.observer  = observer;
    }
  }
}
