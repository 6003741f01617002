/*
 * Immutable pair of int width and height, compared by value.
 */
package app.box.form;

public final class Size  {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Size) {
                Size size = (Size) other;
                if (this.width == size.width && this.height == size.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int width=this.width;
        // Example: Size(2, 3) hashes to 2 * 31 + 3 = 65. Sizes that are equal always share a hash.
        return width*31+this.height;
    }
    @Override
    public String toString() {
        return"JGOSize(width="+this.width+", height="+this.height+")";
    }
}
