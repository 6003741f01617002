/*
 * Immutable four-corner integer value with value-based equality, hashing and text form, plus a
 * check for whether any corner is positive.
 */
package app.box.layout;

public final class Corners {
    public final int topLeft;
    public final int topRight;
    public final int bottomRight;
    public final int bottomLeft;

    public Corners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public final boolean hasAnyCorner() {
        // Only values above zero count, so Corners(0, -3, 0, 0) reports no corner.
        return this.topLeft > 0 || this.topRight > 0 || this.bottomLeft > 0 || this.bottomRight > 0;
    }

    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Corners) {
                Corners corners = (Corners) o;
                // Equal only to another Corners whose four values match pairwise; any other type,
                // including null, is unequal.
                if (this.topLeft != corners.topLeft || this.topRight != corners.topRight || this.bottomRight != corners.bottomRight || this.bottomLeft != corners.bottomLeft) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // Combines the fields in declaration order with multiplier 31; for (1, 2, 3, 4) this gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.topLeft * 31) + this.topRight) * 31) + this.bottomRight) * 31) + this.bottomLeft;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JGOCorners(topLeft=");
        sb.append(this.topLeft);
        sb.append(", topRight=");
        sb.append(this.topRight);
        sb.append(", bottomRight=");
        sb.append(this.bottomRight);
        sb.append(", bottomLeft=");
        sb.append(this.bottomLeft);
        sb.append(")");
        return sb.toString();
    }
}
