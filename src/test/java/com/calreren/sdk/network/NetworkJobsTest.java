/*
 * Each test works on its own copy of the content-network folder inside a temporary folder, so it
 * can rewrite the server's replies or set status codes without touching other tests. The first
 * test checks request headers and caches in one session, restarting the activity midway so that a
 * rewritten startup reply is fetched. The other two make /v2/variables fail with 503 or 403 and
 * wait up to 60 seconds for the app's reaction.
 */
package com.calreren.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.dialog.SettingsEditor;
import app.runtime.SdkDelegate;
import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * J31, from the app's start against the content server stand-in: the headers and fields every
 * request carries (with the connectivity info a network broadcast brings), image sizes fetched
 * and cached, the startup's audio files cached eagerly, a 503 reply's maintenance dialog and a
 * 403 reply's logout.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NetworkJobsTest {
    /**
     * JUnit creates and deletes this folder for each test, which keeps every copied content folder
     * apart.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void requestsCarryTheAppsHeadersAndFilesAreFetchedAndCached() throws Exception {
        File content = copyContent();
        try (AppStart start = AppStart.launch(content)) {
            Application app = RuntimeEnvironment.getApplication();
            // The Wi-Fi info is set and the connectivity broadcast sent before anything is
            // awaited, so the SSID is in place for the requests checked later.
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setSSID("shop-floor");
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

            assertTrue("start scene with the server variable:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Motd: all good") != null, 60_000));

            ContentServer.Request startup = start.server.received("/v2/startup").get(0);
            // The header has the form key= followed by the property's API key.
            assertEquals("key=examplekey", startup.headers.get("authentication"));
            // No location permission is granted in this test, and the header is expected to say
            // off.
            assertEquals("off", startup.headers.get("x-location-services"));
            assertFalse(startup.headers.get("x-uuid").isEmpty());
            assertFalse(startup.headers.get("x-locale").isEmpty());
            List<ContentServer.Request> variables = start.server.received("/v2/variables");
            // The last /v2/variables request is compared with the startup to show that two
            // separate requests carry different ids.
            ContentServer.Request later = variables.get(variables.size() - 1);
            assertNotNull("a request id each", later.headers.get("x-request-id"));
            assertFalse(later.headers.get("x-request-id").equals(startup.headers.get("x-request-id")));

            // A later startup names an audio file: the app downloads it into its audio cache.
            Path startupJson = content.toPath().resolve("startup.json");
            // The audios entry is inserted just before the locales key as a string holding an
            // escaped JSON object, the same string-encoded form that WireDecodeTest decodes.
            String withAudio = Files.readString(startupJson).replace("\"locales\"",
                    "\"audios\": \"{\\\"chime\\\":\\\"http://" + start.host + "/media/chime.mp3\\\"}\",\n  \"locales\"");
            Files.writeString(startupJson, withAudio);
            // A full stop, restart and resume starts the activity again, which fetches the changed
            // startup.
            start.controller.pause().stop().restart().start().resume();
            // The cached file is named after the audio's key, chime, in the audios folder under
            // the app's files directory.
            File cached = new File(app.getFilesDir(), "audios/chime");
            assertTrue("audio cached", start.idleUntil(() -> cached.length() > 0, 30_000));
            assertEquals("ID3 chime stand-in bytes", Files.readString(cached.toPath(), StandardCharsets.UTF_8));

            // The network broadcast's Wi-Fi name goes out with the requests made after it.
            assertNotNull("connectivity info taken", SdkDelegate.Companion.getComponents().platform.networkInfo());
            List<ContentServer.Request> startups = start.server.received("/v2/startup");
            // The expected value keeps quotes around the name, and it is read from the latest
            // startup request, which was sent after the broadcast.
            assertEquals("\"shop-floor\"", startups.get(startups.size() - 1).headers.get("x-ssid"));

            // The image's size is fetched from the server once and kept by its absolute URL.
            String logo = "http://" + start.host + "/media/logo.png";
            assertTrue("image fetched: " + start.server.received("/media/logo.png").size() + "\n" + start.screen(), start.idleUntil(
                    () -> SdkDelegate.Companion.getComponents().imageSizeCache.get(logo) != null, 30_000));
            // Exactly one request shows the size was kept and reused, not fetched again.
            assertEquals(1, start.server.received("/media/logo.png").size());
        }
    }

    @Test
    public void a503ReplyShowsTheMaintenanceDialog() throws Exception {
        try (AppStart start = AppStart.launch(copyContent())) {
            // Only /v2/variables fails, so the start scene still loads and the dialog text is
            // expected alongside it.
            start.server.setStatus("/v2/variables", 503);

            boolean shown = start.idleUntil(() -> start.findText("Network start") != null
                    && start.screen().contains("performing some maintenance"), 60_000);

            assertTrue("maintenance dialog:\n" + start.screen(), shown);
        }
    }

    @Test
    public void a403ReplyLogsOut() throws Exception {
        File content = copyContent();
        SettingsEditor settings = null;
        try (AppStart start = AppStart.launch(content)) {
            settings = SdkDelegate.Companion.getComponents().remoteConfig;
            // The session key is set after launch, so the first /v2/variables request can be shown
            // to have carried it.
            settings.setSessionKey("session-before-403");
            start.server.setStatus("/v2/variables", 403);

            // The app reports the 403 together with its URL; once that report is seen, the session
            // key must already be cleared.
            boolean reported = start.idleUntil(() -> start.reported("403: http://" + start.host + "/v2/variables"), 60_000);

            assertTrue("logout reported:\n" + start.requests(), reported);
            assertTrue("the session key went out before",
                    start.server.received("/v2/variables").get(0).fields.containsValue("session-before-403"));
            assertNull("session key cleared", settings.getSessionKey());
        }
    }

    /** This branch's content folder, copied so a test can change what the server answers. */
    private File copyContent() throws Exception {
        return AppStart.copyContent("content-network", temp.newFolder("content"));
    }
}
