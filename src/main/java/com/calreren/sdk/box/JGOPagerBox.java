/*
 * Runs a pager box that shows one child box at a time. The current page is held in two attributes,
 * one for the page box and one for its index. Writes arriving through setAttributeValue are turned
 * into an index, wrapped by showWrappedPage and applied by showPage, which updates both attributes
 * and then tells the old and new pages that their visibility changed. getAttribute exposes the
 * same two attributes plus the transition name, which the constructor picks once from the model,
 * and the view is a PagerScene built on this box.
 */
package com.calreren.sdk.box;

import app.data.convert.DimensionValue;
import app.box.layout.ExpressionSource;
import app.box.layout.ConstantExpression;
import app.box.layout.ValueType;
import app.box.layout.ValueType2;
import app.ui2.BoxViewModel;
import app.ui2.PagerScene;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOPagerBoxModel;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class JGOPagerBox extends JGOBox {
    public static final Companion Companion = new Companion();
    public static final ValueType2.IntType DEFAULT_PAGE_INDEX = new ValueType2.IntType(-1, 0, 0, 6);

    /// Scripting bindings
    public JGONodeAttribute<Object> currentPage;

    /// internal menu thru attribute current_page_index
    public JGONodeAttribute<Integer> currentPageIndex;

    public final Transition transition;

    public JGOPagerBox(JGOBox.BoxParameters<JGOPagerBoxModel> parameters) {
        super(parameters);
        currentPage = createConstantAttribute(JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE, ValueType2.AnyType.instance, null);
        currentPageIndex = createConstantAttribute(JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE_INDEX, DEFAULT_PAGE_INDEX);

        // Match the model's transition name case-insensitively, falling back to a fade
        Transition matched = null;
        String jsonValue = parameters.model.transition;
        for (Transition candidate : Transition.values()) {
            if (StringsKt.equals(candidate.getJsonValue(), jsonValue, true)) {
                matched = candidate;
                break;
            }
        }
        // A model value that is null or names no known transition leaves matched null, so the box
        // falls back to FADE; for example "Slide_Vertical" matches SLIDE_VERTICAL because the
        // comparison ignores case, while "slide" matches nothing.
        transition = matched == null ? Transition.FADE : matched;
    }

    @Override
    public BoxViewModel createLayout() {
        return new PagerScene(this);
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        // Keys are dispatched by ordinal: 183 and 182, which getAttribute pairs with
        // currentPageIndex and currentPage, are handled here, and every other key goes to the base
        // box.
        switch (attrKey.ordinal()) {
            case 183: {
                // Current page index: accepts numbers, non-blank numeric strings and dimension values
                Integer targetIndex = null;
                if (value instanceof Number) {
                    // Fractions are truncated by intValue, so 2.9 selects index 2 before wrapping.
                    targetIndex = ((Number) value).intValue();
                } else if (value instanceof String) {
                    String text = (String) value;
                    if (!StringsKt.isBlank(text)) {
                        // toIntOrNull yields null for text such as "two", which leaves targetIndex
                        // null so the write is ignored.
                        targetIndex = StringsKt.toIntOrNull(text);
                    }
                } else if (value instanceof DimensionValue) {
                    targetIndex = (int) ((DimensionValue) value).epochMillis;
                }
                if (targetIndex != null) {
                    // Routing through showWrappedPage makes an index of -1 select the last page
                    // instead of being rejected.
                    showWrappedPage(targetIndex);
                }
                break;
            }
            case 182: {
                // Current page: a child box, a child index or a child name
                if (value instanceof JGOBox) {
                    if (childBoxes.contains(value)) {
                        currentPage.setValue(value);
                    }
                } else if (value instanceof String) {
                    // A string that parses as an integer is taken as an index first, so a child
                    // named "2" can't be selected by name.
                    Integer asInt = StringsKt.toIntOrNull((String) value);
                    if (asInt == null) {
                        JGOBox child = null;
                        for (JGOBox candidate : childBoxes) {
                            // The first child whose name equals the string wins; a string that
                            // matches no child changes nothing.
                            if (Objects.equals(candidate.name, value)) {
                                child = candidate;
                                break;
                            }
                        }
                        if (child != null) {
                            currentPage.updateValue(child, true);
                        }
                    } else {
                        showWrappedPage(asInt);
                    }
                } else if (value instanceof Number) {
                    showWrappedPage(((Number) value).intValue());
                }
                break;
            }
            default:
                super.setAttributeValue(attrKey, value);
                break;
        }
    }

    public final void showPage(int index) {
        // getOrNull returns null for an index outside 0 to size minus 1, so an out-of-range index
        // changes no attribute and fires no callback.
        JGOBox page = CollectionsKt.getOrNull(childBoxes, index);
        if (page != null) {
            Object current = currentPage.getValue();
            JGOBox previous = current instanceof JGOBox ? (JGOBox) current : null;
            // Both attributes are updated before the visibility callbacks run, so each callback
            // sees the new page as current; the previous page is notified first, and showing the
            // current page again notifies that box twice.
            currentPage.updateValue(page, true);
            currentPageIndex.updateValue(index, true);
            if (previous != null) {
                previous.onVisibilityChanged();
            }
            page.onVisibilityChanged();
        }
    }

    public final void showWrappedPage(int index) {
        // Returning when there are no children avoids a remainder by zero, which would throw
        // ArithmeticException.
        if (childBoxes.isEmpty()) {
            return;
        }
        // Only one size is added to a negative index: with four pages, -1 becomes 3 and 5 becomes
        // 1, but -5 becomes -1, which showPage then ignores.
        showPage((index < 0 ? index + childBoxes.size() : index) % childBoxes.size());
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        ExpressionSource attribute;
        switch (attrKey.ordinal()) {
            case 182:
                attribute = currentPage;
                break;
            case 183:
                attribute = currentPageIndex;
                break;
            case 184:
                // Each call builds a new constant expression holding the transition's JSON name.
                attribute = new ConstantExpression(transition.getJsonValue());
                break;
            default:
                attribute = super.getAttribute(attrKey);
                break;
        }
        return attribute;
    }

    public enum Transition {
        FADE("fade"),
        SLIDE_HORIZONTAL("slide_horizontal"),
        SLIDE_VERTICAL("slide_vertical");

        public static final Companion Companion = new Companion();
        private final String jsonValue;

        Transition(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public final String getJsonValue() {
            return jsonValue;
        }

        public static final class Companion {
            public Companion() {}
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}
