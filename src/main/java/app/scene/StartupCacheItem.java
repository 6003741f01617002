/*
 * Immutable name and URL pair, both nullable, equal only when both strings match.
 */
package app.scene;

import java.util.Objects;

public final class StartupCacheItem {
    public final String name;
    public final String url;

    public StartupCacheItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StartupCacheItem) {
                StartupCacheItem other = (StartupCacheItem) o;
                if (Objects.equals(name, other.name) && Objects.equals(url, other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Hash is 31 times the name's hash plus the URL's hash, with null counted as 0, so two
        // all-null items both hash to 0 and are equal.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is JGOStartupCacheItem, not the class name, followed by both fields.
        return "JGOStartupCacheItem(name=" + name + ", url=" + url + ")";
    }
}
