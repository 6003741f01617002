/*
 * Holds shared Color2 constants and the defaults callers fall back to. The default fields alias
 * the base colours, so they are the same instances.
 */
package app.data.convert;

public final class Colors
{
    /**
     * Always null.
     */
    public static final Colors empty = null;
    /**
     * Declared before the aliases below because static fields initialise in order; moved after
     * them, the aliases would be null.
     */
    public static final Color2 transparent = new Color2("#00000000");
    public static final Color2 black = new Color2("#000000");
    public static final Color2 white = new Color2("#FFFFFF");

    /** The holder Java callers reach as an object. */
    public static final Colors INSTANCE = new Colors();

    /** Text and drawing colour when a box names none. */
    public static final Color2 defaultColor = black;
    /** The annulus colour when its attribute is not a colour. */
    public static final Color2 DEFAULT = defaultColor;
    /** A box background when none resolves: nothing drawn. */
    public static final Color2 defaultBackground = transparent;
    /** The press overlay when the box names none: no tint. */
    public static final Color2 defaultOverlay = transparent;
    /** The system navigation bar when the property names no colour. */
    public static final Color2 defaultNavigationBarColor = black;
}
