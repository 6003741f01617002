/*
 * Checks that report uploads the server answers with an error are kept in the app's
 * filesDir/reports folder and sent again later. Both tests set the ContentServer's status for
 * /v2/reports to 500 and idle until a stored report appears. They then return the path to its
 * normal replies (status 0) and tap "Formats" so that the app uploads again. The count setStatus
 * returns is used as an index into server.received, marking where each phase's requests begin.
 */
package com.calreren.sdk.report;

import static org.junit.Assert.assertTrue;

import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J20's second half: while the server answers report uploads with an error, the app keeps its
 * reports in its offline store (filesDir/reports); once the server answers again, the next upload
 * carries the report that failed, also when the app was restarted in between (read back from disk).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReportOfflineTest {
    @Test
    public void failedReportsAreKeptThenSent() throws Exception {
        File content = AppStart.content("content-variables");
        try (AppStart start = AppStart.launch(content)) {
            // answered indexes the received list below, so it counts the report requests made
            // before the 500 took effect, making it the index of the first one that fails.
            int answered = start.server.setStatus("/v2/reports", 500);
            File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reports");
            // stored.list() is null while the folder does not exist yet, so null is checked before
            // its length.
            assertTrue("reports kept offline:\n" + start.requests(), start.idleUntil(() -> start.findText("Formats") != null
                    && !start.server.received("/v2/reports").isEmpty() && stored.list() != null && stored.list().length > 0, 30_000));

            // Status 0 restores normal replies, and failed marks where the retries begin. The kept
            // text is cut out of the failed batch's JSON, between "description":" and the next
            // quote.
            int failed = start.server.setStatus("/v2/reports", 0);
            // The first report answered 500 ("start application", unless its upload was answered
            // before the 500 was set) is the one to be sent again.
            String kept = start.server.received("/v2/reports").get(answered).fields.get("reports")
                    .split("\"description\":\"")[1].split("\"")[0];
            // Tapping Formats makes the app report again, and that upload is expected to carry the
            // kept report.
            assertTrue(start.tap("Formats"));
            assertTrue("failed report sent again:\n" + start.requests(), start.idleUntil(() -> {
                List<ContentServer.Request> all = start.server.received("/v2/reports");
                // Only requests from index failed on are searched, so the batch that got the 500
                // cannot satisfy the check.
                for (ContentServer.Request request : all.subList(failed, all.size())) {
                    if (request.fields.getOrDefault("reports", "").contains(kept)) {
                        return true;
                    }
                }
                return false;
            }, 30_000));
        }
    }

    @Test
    public void reportsKeptOnDiskAreSentAfterARestart() throws Exception {
        File content = AppStart.content("content-variables");
        try (AppStart start = AppStart.launch(content)) {
            start.server.setStatus("/v2/reports", 500);
            File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reports");
            // A one-element array lets the lambda below store the file's text for use after it.
            String[] kept = {""};
            assertTrue("reports kept offline:\n" + start.requests(), start.idleUntil(() -> {
                File[] files = stored.listFiles();
                try {
                    // Only the first stored file is read; an empty folder or a failed read leaves
                    // the text empty, so the wait goes on.
                    kept[0] = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
                } catch (java.io.IOException e) {
                    kept[0] = "";
                }
                // A text ending in "}" is taken as a fully written JSON file, not one caught
                // mid-write.
                return kept[0].endsWith("}");
            }, 30_000));

            // restart rebuilds the SDK from what the app stored, so the report sent afterwards
            // must come from disk.
            AppStart again = start.restart();
            // failed counts the report requests received up to here, so only later batches are
            // searched for the kept text.
            int failed = start.server.setStatus("/v2/reports", 0);
            assertTrue(again.idleUntil(() -> again.findText("Formats") != null, 30_000));
            assertTrue(again.tap("Formats"));
            assertTrue("report kept on disk sent after the restart:\n" + start.requests(), again.idleUntil(() -> {
                List<ContentServer.Request> all = start.server.received("/v2/reports");
                // The check passes when a later batch's reports field contains the whole stored
                // file's text.
                return all.subList(failed, all.size()).stream()
                        .anyMatch(request -> request.fields.getOrDefault("reports", "").contains(kept[0]));
            }, 30_000));
        }
    }
}
