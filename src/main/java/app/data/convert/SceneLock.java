/*
 * Lock contract used by the observables; callers pair lock and unlock in try/finally.
 */
package app.data.convert;

public interface SceneLock
{
    void lock();

    void unlock();

}
