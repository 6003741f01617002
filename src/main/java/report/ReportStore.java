package report;

import com.calreren.sdk.property.JGOPropertyManager;

import k.u.g;

/**
 * Storage for crash reports, either all of them or filtered through a property manager.
 */
public interface ReportStore {
    g<CrashReport> observeAllReports();

    void add(CrashReport report);

    void remove(CrashReport report);

    void clear();

    g<CrashReport> observeReports(JGOPropertyManager propertyManager);

}
