/*
 * Contract for a value that computes an attribute's result for a box in an expression context and
 * reports its ValueType.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

public interface  AttributeValue {

    Object evaluate(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context);

    /**
     * The type of the observed attribute.
     */
    ValueType getType();
}
