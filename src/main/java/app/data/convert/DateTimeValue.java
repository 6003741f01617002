/*
 * Immutable pair of a DateValue and a Time, both required non-null, with value equality over both
 * parts and a toString labelled JGODateTime.
 */
package app.data.convert;

public final class DateTimeValue
{
    public final DateValue date;
    public final Time time;

    public DateTimeValue(DateValue date, Time time)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        this.date = date;
        this.time = time;
    }

    @Override
    public String toString()
    {
        return "JGODateTime(date=" + date + ", time=" + time + ")";
    }

    @Override
    public int hashCode()
    {
        DateValue date = this.date;
        // The hash is the date hash times 31 plus the time hash; hashes 1026 and 4 give 31810. The
        // null checks never fire because the constructor rejects null.
        int value = (date != null ? date.hashCode() : 0) * 31;
        Time time = this.time;
        return value + (time != null ? time.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other)
    {
        return this == other ||
                ( other instanceof DateTimeValue &&
                        kotlin.jvm.internal.Intrinsics.areEqual(date, ((DateTimeValue) other).date) &&
                        kotlin.jvm.internal.Intrinsics.areEqual(time, ((DateTimeValue) other).time) );
    }

}
