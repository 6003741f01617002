package app.data.convert;

/**
 * Source of timestamps with a begin, an end and indexed access by position.
 */
public interface TimeProvider {
    l.a.b0 getAt(int i);

    l.a.b0 getBegin();

    SceneLock getFormat();

    l.a.b0 getEnd();

    boolean isValid();

    boolean isClosed();
}
