/*
 * Immutable year, month and day triple with field-by-field equality. No range is checked, so a
 * month of 13 is stored as is.
 */
package app.data.convert;

public final class DateValue
{
    public final int year;
    public final int month;
    public final int day;

    public DateValue(int year, int month, int day)
    {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString()
    {
        return "JGODate(year=" + year + ", month=" + month + ", day=" + day + ")";
    }

    @Override
    public int hashCode()
    {
        // Integer.hashCode returns the value itself, so fields 1, 2, 3 hash to (1*31+2)*31+3 =
        // 1026.
        int result = Integer.hashCode(year);
        result = result * 31 + Integer.hashCode(month);
        result = result * 31 + Integer.hashCode(day);
        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        return this == other ||
                ( other instanceof DateValue &&
                        year == ((DateValue) other).year &&
                        month == ((DateValue) other).month &&
                        day == ((DateValue) other).day );
    }
}
