/*
 * Both tests make the app a preview app before launch by calling previewApp, which activates a
 * property with isPreviewApp set on the app's container. The first test writes preview.json so the
 * server has a preview key and a console key to return for the app's key. It then checks that the
 * startup is signed with them and that a pause and resume fetches the startup again and shows the
 * changed start scene. The second test writes no preview.json, and it checks that after the login
 * no preview key is kept and no second startup is fetched.
 */
package com.calreren.sdk.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidkeystore.AndroidKeyStoreStandIn;
import app.dialog.SettingsEditor;
import app.runtime.AppContainer;
import com.calreren.app.JGOApplication;
import com.calreren.sdk.property.JGOProperty;
import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J23: a preview app (its property's isPreviewApp setting) logs in with its own key, signs its
 * later requests with the preview key and console session from the login reply, and each time the main activity resumes it fetches the startup again
 * and shows the start scene as the server has it now.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PreviewJobsTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void previewAppShowsTheServersCurrentStartSceneOnEachResume() throws Exception {
        // previewApp runs before launch, so the preview property is already active when the
        // activity first starts.
        previewApp();
        File content = copyContent();
        // The file maps the app's key, examplekey, to preview-key and console-1; signedStartup
        // looks for exactly preview-key in the authentication header.
        Files.writeString(content.toPath().resolve("preview.json"),
                "{\"examplekey\": {\"apikey\": \"preview-key\", \"consoleKey\": \"console-1\"}}");
        try (AppStart start = AppStart.launch(content)) {
            // The activity's start fetches the startup before the preview has logged in; the
            // preview's own fetch follows the login and is signed with its reply.
            assertTrue("signed start scene:\n" + start.screen() + start.requests(), start.idleUntil(
                    () -> start.findText("Network start") != null && signedStartup(start) != null, 60_000));
            ContentServer.Request login = start.server.received("/v2/preview/login").get(0);
            // The login itself is signed with the property's own key, not with the preview key.
            assertEquals("key=examplekey", login.headers.get("authentication"));
            ContentServer.Request startup = signedStartup(start);
            // The signed startup also marks itself as a preview and carries the console session
            // from the login reply.
            assertEquals("1", startup.fields.get("preview"));
            assertEquals("console-1", startup.fields.get("console_session_key"));

            // The server's start scene changes; a pause and resume (no stop) shows it.
            Path startupJson = content.toPath().resolve("startup.json");
            // The replace needs the exact text, including the space after the colon; if
            // startup.json is formatted differently, nothing changes and the final wait fails.
            Files.writeString(startupJson, Files.readString(startupJson).replace("\"startSceneId\": \"8001\"", "\"startSceneId\": \"8002\""));
            // Counting before the resume lets the next wait detect only a startup request made
            // after it.
            int asked = start.server.received("/v2/startup").size();
            start.controller.pause().resume();

            assertTrue("startup fetched again:\n" + start.requests(),
                    start.idleUntil(() -> start.server.received("/v2/startup").size() > asked, 30_000));
            // The text sought is the one shown by scene 8002, so it appears only if the fresh
            // startup was applied.
            boolean shown = start.idleUntil(() -> start.findText("Opened by a link") != null, 30_000);
            assertTrue("server's new start scene:\n" + start.screen() + start.requests(), shown);
        }
    }

    @Test
    public void refusedLoginKeepsNoPreviewKeyAndFetchesNoMore() throws Exception {
        SettingsEditor settings = previewApp();
        try (AppStart start = AppStart.launch(copyContent())) {
            assertTrue("login:\n" + start.requests(),
                    start.idleUntil(() -> !start.server.received("/v2/preview/login").isEmpty(), 60_000));
            // A condition that is never true makes this a fixed two-second pause, giving any late
            // request time to arrive before the count.
            start.idleUntil(() -> false, 2_000);
            assertNull(settings.getPreviewApiKey());
            // Exactly one startup means only the activity's own fetch happened; the preview's
            // fetch, which follows a successful login, never did.
            assertEquals("only the activity's own startup:\n" + start.requests(),
                    1, start.server.received("/v2/startup").size());
        }
    }

    private static SettingsEditor previewApp() {
        AndroidKeyStoreStandIn.install();
        // The running Application is cast to com.calreren.app.JGOApplication, so this helper works
        // only when the test's application is that class.
        AppContainer sdk = ((JGOApplication) RuntimeEnvironment.getApplication()).getJgoSDKDelegate().getSingletons();
        Map<String, String> config = new LinkedHashMap<>();
        config.put("apiKey", "examplekey");
        config.put("isPreviewApp", "true");
        sdk.propertyManager.setActiveProperty(new JGOProperty("example", config));
        SettingsEditor settings = sdk.remoteConfig;
        settings.getJpServer();
        return settings;
    }

    /**
     * Returns the first startup request signed with the preview key, or null while none has
     * arrived, which lets the waits use it as their condition.
     */
    private static ContentServer.Request signedStartup(AppStart start) {
        return start.server.received("/v2/startup").stream()
                .filter(request -> "key=preview-key".equals(request.headers.get("authentication")))
                .findFirst().orElse(null);
    }

    /**
     * Copies the content folder as NetworkJobsTest does, so each test can write preview.json or
     * change startup.json in its own copy.
     */
    private File copyContent() throws Exception {
        return AppStart.copyContent("content-network", temp.newFolder("content"));
    }
}
