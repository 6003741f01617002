/*
 * Passes each expression through unchanged, for attributes whose strings need no rewriting before
 * binding.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;

public final class IdentityTransformer implements AttributeFactory {
    public static final IdentityTransformer instance = new IdentityTransformer();

    @Override
    public AttributeValue create(JGOBox node, AttributeReference expression) {
        return expression;
    }
}
