/*
 * Reads an attribute as an expression source by key, and writes a raw value to it by key.
 */
package app.box.form;

import com.calreren.sdk.box.params.JGONodeAttributeKey;

import app.box.layout.ExpressionSource;

public abstract interface AttributeAccessor {
        public abstract ExpressionSource getAttribute(JGONodeAttributeKey attrName);

        public abstract void setAttribute(JGONodeAttributeKey attrName, Object value);
        }
