package app.runtime;

/**
 * Mutable interaction flags shared by the queue, renderers and controllers that receive this
 * single instance.
 */
public final class InteractionState {
    /**
     * Both channels are created with the same arguments, false and 1.
     */
    public final l.a.i2.c inputChannel = l.a.i2.e_2.a(false, 1);
    public final l.a.i2.c gestureChannel = l.a.i2.e_2.a(false, 1);
    public boolean hasFocus;
    public boolean isInteracting;
    public boolean isDragging;
    public boolean isTouching;
}
