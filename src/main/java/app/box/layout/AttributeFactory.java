/*
 * Declares how an AttributeValue is built for a box from an AttributeReference.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOBox;

public interface AttributeFactory {

    AttributeValue create(JGOBox box, AttributeReference reference);

}
