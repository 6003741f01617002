/*
 * Storage for crash reports: add, remove and clear, read back as sequences, either all reports or
 * per property manager.
 */
package report;

import com.calreren.sdk.property.JGOPropertyManager;

import kotlin.sequences.Sequence;

public interface ReportStore {
    Sequence<CrashReport> observeAllReports();

    void add(CrashReport report);

    void remove(CrashReport report);

    void clear();

    Sequence<CrashReport> observeReports(JGOPropertyManager propertyManager);

}
