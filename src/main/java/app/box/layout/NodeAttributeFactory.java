/*
 * Turns a value from a box model into a JGONodeAttribute bound to a node and key. A string the
 * expression parser accepts for that key and box type is run through an AttributeFactory and
 * becomes an expression attribute. Any other value is coerced to a constant of the attribute's
 * value type, with a default as fallback. The static helpers take an int mask whose bits decide
 * whether the default comes from the value type and which transformer is used, then delegate to
 * the instance methods.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOValueModel;

public final class NodeAttributeFactory {
    public static final NodeAttributeFactory instance = new NodeAttributeFactory();

    public final <ValueT> JGONodeAttribute<ValueT> bindAttribute(
            JGOBox node,
            JGOValueModel value,
            JGONodeAttributeKey key,
            ValueType2<ValueT> type,
            ValueT defaultValue) {
        // A null model yields a null raw value; the identity transformer leaves any parsed
        // expression as written.
        return resolve(node,
                value != null ? value.value : null,
                defaultValue,
                key,
                type,
                IdentityTransformer.instance);
    }

    // 如果可能，创建一个JGONodeAttribute（expression或常量），否则用默认值
    public final <ValueT> JGONodeAttribute<ValueT> resolve(
            JGOBox node,
            Object value,
            ValueT defaultValue,
            JGONodeAttributeKey observableKey,
            ValueType2<ValueT> type,
            AttributeFactory expressionTransformer) {
        // Parsing comes first, so a string that parses as an expression is never treated as a
        // constant.
        AttributeValue expr = parseExpression(node, value, observableKey, expressionTransformer);
        if (expr != null) {
            return new JGONodeAttribute(node, observableKey, type, expr,
                       type.defaultValue());//当使用表达式时，初始值为类型默认值
        } else  {
            // 如果它不是表达式，可以将值强制转换为类型
            ValueT constantValue = type.coerce(value, node.getRenderer());
            // 未能强制声明为常量，用默认值
            if (constantValue == null) {
                // Reached when coerce gives null. The default goes through convert with mask 4,
                // which passes an empty expression context; for IntType, convert clamps the
                // default into range or, if that also fails, uses the type's fallback.
                constantValue = (ValueT) ValueType2.convertDefault(
                        type, defaultValue, node.getRenderer(), null, 4, null);
            }
            return createConstantAttribute(node, observableKey, type, constantValue);
        }
    }

    public static JGONodeAttribute createAttribute(
            NodeAttributeFactory Ns,
            JGOBox box,
            JGOValueModel value,
            JGONodeAttributeKey key,
            ValueType2 valueType,
            Object scene,
            int mask) {
        // Bit 16 takes the default from valueType.defaultValue(), for example 0 for zeroInt;
        // otherwise the passed default is dropped and null is used.
        if ((mask & 16) != 0) {
            scene = valueType.defaultValue();// 常量默认值类型默认值
        } else {
            scene = null;
        }
        return Ns.bindAttribute(box, value, key, valueType, scene);
    }

    // 运行时类型已知为int
    public static JGONodeAttribute createBoundAttribute(
            NodeAttributeFactory Ns,
            JGOBox node,
            JGOValueModel modelValue,
            JGONodeAttributeKey key,
            ValueType2 valueType,
            Object defaultValue,
            AttributeFactory expressionTransformer,
            int mask) {
        // With bit 16 set, valueType must be an IntType or the cast throws ClassCastException.
        if ((mask & 16) != 0) {
            defaultValue = ((ValueType2.IntType) valueType).defaultValue();
        } else {
            defaultValue = null;
        }

        // Bit 32 overrides the given transformer with the identity one, so expressions stay as
        // written.
        if ((mask & 32) != 0) {
            expressionTransformer = IdentityTransformer.instance;
        }

        return Ns.resolve(
                node,
                modelValue != null ? modelValue.value : null,
                defaultValue,
                key,
                valueType,
                expressionTransformer
        );
    }

    public final AttributeValue parseExpression(
            JGOBox node,
            Object value,
            JGONodeAttributeKey observableKey,
            AttributeFactory expressionTransformer) {
        AttributeValue av = null;
        // Non-string values, null included, never become expressions; a string the parser rejects
        // also gives null, which sends resolve to the constant path.
        if (value instanceof String) {
            ValueType type = ValueType.Companion.parse((String) value, observableKey, node.getBoxType());
            if (type != null) {
                av =  expressionTransformer.create(node, new AttributeReference((String) value, type));
            }
        }

        return av;
    }

    public static JGONodeAttribute createExpressionAttributeDefault(
            NodeAttributeFactory Ns,
            JGOBox node,
            JGONodeAttributeKey key,
            ValueType2 valueType,
            AttributeValue expression,
            Object defaultValue,
            int mask) {
        // Same bit 16 rule as createAttribute; the resulting value becomes the attribute's initial
        // value alongside the expression.
        if ((mask & 16) != 0) {
            defaultValue = valueType.defaultValue();
        } else {
            defaultValue = null;
        }
        return Ns.createExpressionAttribute(node, key, valueType, expression, defaultValue);
    }

    public static JGONodeAttribute createValueAttribute(
            NodeAttributeFactory Ns,
            JGOBox node,
            JGONodeAttributeKey key,
            ValueType2 valueType,
            Object defaultValue,
            int mask) {
        // This helper reads bit 8, not 16; when it is set, valueType must be an IntType and its
        // fallback becomes the constant.
        if ((mask & 8) != 0) {
            defaultValue = (Object)(((ValueType2.IntType)valueType).defaultValue());
        } else {
            defaultValue = null;
        }
        return Ns.createConstantAttribute(node, key, valueType, defaultValue);
    }

    public final <ValueT> JGONodeAttribute<ValueT>
    createExpressionAttribute(
            JGOBox node,
            JGONodeAttributeKey key,
            ValueType2<ValueT> valueType,
            AttributeValue expression,
            ValueT val
    ) {
        return new JGONodeAttribute(node, key, valueType, expression, val);
    }

    public final <ValueT>
    JGONodeAttribute<ValueT> createConstantAttribute(
            JGOBox node,
            JGONodeAttributeKey key,
            ValueType2<ValueT> valueType,
            ValueT value
    ) {
        // A null expression marks the attribute as constant, holding value as given.
        return new JGONodeAttribute(node, key, valueType, null, value);
    }
}
