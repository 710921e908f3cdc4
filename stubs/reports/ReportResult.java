// Stand-in for Firebase Crashlytics, a renamed internal that no artifact has (not served): CrashlyticsReportWithSessionId, only the fields the debris reads.
package reports;

import java.io.File;

public class ReportResult {
    public String reportId;
    public File reportFile;
}
