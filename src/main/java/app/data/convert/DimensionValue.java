/*
 * Wraps a millisecond count as an ordered, hashable value; comparison, equality and hashing all
 * use epochMillis alone.
 */
package app.data.convert;

public final class DimensionValue implements Comparable<DimensionValue>
{
    public final long epochMillis;

    public DimensionValue(long epochMillis)
    {
        this.epochMillis = epochMillis;
    }

    @Override
    public int compareTo(DimensionValue other)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        long thisMillis = epochMillis;
        long otherMillis = other.epochMillis;
        // The explicit three-way compare avoids the overflow that a subtraction cast to int could
        // hit.
        return (thisMillis < otherMillis) ? -1 : ((thisMillis == otherMillis) ? 0 : 1);
    }


    @Override
    public String toString()
    {
        return "JGOInstant(epochMillis=" + epochMillis + ")";
    }

    @Override
    public int hashCode()
    {
        long value = epochMillis;
        // Same mix as Long.hashCode: 4294967297 folds high word 1 with low word 1 to give 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public boolean equals(Object other)
    {
        return this == other || ( other instanceof DimensionValue && epochMillis == ((DimensionValue) other).epochMillis );
    }
}
