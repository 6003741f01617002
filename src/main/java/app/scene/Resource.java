/*
 * Immutable value that pairs an integer id with a nullable name, equal only when both fields
 * match.
 */
package app.scene;

import java.util.Objects;

public final class Resource {
    public final int id;
    public final String name;

    public Resource(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Identical references return true at once; otherwise a Resource with the same id and an
        // equal or both-null name matches.
        if (this != o) {
            if (o instanceof Resource) {
                Resource other = (Resource) o;
                if (id == other.id && Objects.equals(name, other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times id plus the name's hash, with 0 for a null name, so id 2 with a null
        // name gives 62, consistent with equals.
        int result = id * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(id=" + id + ", name=" + name + ")";
    }
}
