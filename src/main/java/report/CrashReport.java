/*
 * Holds one crash report with its timestamp, API key, session key, report text and a flag for
 * whether it is on disk. Reports order by timestamp, then API key, session key and report text,
 * with null sorting before any string. Equality and hashing use those same four fields and ignore
 * onDisk. onDisk is the only mutable field, so changing it never alters equality, hash or order.
 */
package report;

import com.calreren.sdk.property.JGOPropertyManager;

import app.dialog.SettingsAccessor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CrashReport implements Comparable<CrashReport> {
    public final long timestamp;
    public final String apiKey;
    public final String sessionKey;
    public final String report;
    public boolean onDisk;

    public final int compareNullable(String it, String other) {
        // Null comes first: null against null is 0, null against "a" is -1, "a" against null is 1.
        // Otherwise the usual String order applies.
        return it == null ? other == null ? 0 : -1 : other == null ? 1 : it.compareTo(other);
    }

    @Override
    public int compareTo(CrashReport other) {
        Intrinsics.checkNotNullParameter(other, "other");
        long ownTimestamp = timestamp;
        long otherTimestamp = other.timestamp;
        // Compared directly rather than by subtraction, so a wide gap between timestamps cannot
        // overflow and flip the sign.
        int timestampOrder = ownTimestamp < otherTimestamp ? -1 : ownTimestamp == otherTimestamp ? 0 : 1;
        int result = timestampOrder;
        if (result != 0) {
            return result;
        }
        result = compareNullable(apiKey, other.apiKey);
        if (result != 0) {
            return result;
        }
        result = compareNullable(sessionKey, other.sessionKey);
        if (result != 0) {
            return result;
        }
        return compareNullable(report, other.report);
    }

    public boolean equals(Object o) {
        // instanceof is false for null, so a null argument returns false.
        if (o instanceof CrashReport) {
            CrashReport crashReport = (o) instanceof CrashReport ? (CrashReport) o : null;
            if (timestamp == crashReport.timestamp && Intrinsics.areEqual(apiKey, crashReport.apiKey) && Intrinsics.areEqual(sessionKey, crashReport.sessionKey) && Intrinsics.areEqual(report, crashReport.report)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping equal reports on equal hashes.
        return Objects.hash(timestamp, apiKey, sessionKey, report);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sb = stringBuilder;
        // Leaves out timestamp and includes onDisk, so two reports with the same text output need
        // not be equal.
        stringBuilder.append("Report(onDisk=");
        sb.append(onDisk);
        sb.append(", ");
        sb.append("report=");
        sb.append(report);
        sb.append(", ");
        sb.append("sessionKey=");
        sb.append(sessionKey);
        sb.append(", ");
        sb.append("apiKey=");
        sb.append(apiKey);
        sb.append(')');
        return sb.toString();
    }

    public CrashReport(long timestamp, String apiKey, String sessionKey, String report, boolean onDisk) {
        this.timestamp = timestamp;
        this.apiKey = apiKey;
        this.sessionKey = sessionKey;
        this.report = report;
        this.onDisk = onDisk;
    }

    /**
     * Reads the API key from the active property and the session key from settings, once, at
     * construction. A report made this way always starts with onDisk false.
     */
    public CrashReport(SettingsAccessor settings, JGOPropertyManager propertyManager, String report, long timestamp) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(propertyManager, "propertyManager");
        String propertyApiKey = propertyManager.getActiveProperty().getApiKey();
        String identifier = settings.getSessionKey();
        this.timestamp = timestamp;
        apiKey = propertyApiKey;
        sessionKey = identifier;
        this.report = report;
        onDisk = false;
    }
}
