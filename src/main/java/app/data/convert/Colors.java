package app.data.convert;

public final class Colors
{
    public static final Colors empty = null;
    public static final Color2 transparent = new Color2("#00000000");
    public static final Color2 black = new Color2("#000000");
    public static final Color2 white = new Color2("#FFFFFF");
}
