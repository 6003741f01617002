// Stand-in for ML Kit's LazyInstanceMap (com.google.mlkit.common.sdkinternal), under the name the
// files use: a map that creates each instance on first use. Only create, which the files override.
package app.mlkit.common;

/**
 * There is no get here, so nothing is cached: each create call builds a new instance.
 */
public abstract class InstanceFactory<K, V> {
    public abstract V create(K key);
}
