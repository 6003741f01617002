package com.calreren.sdk.preview;

import static org.junit.Assert.assertEquals;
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
 * J23: a preview app (its property's isPreviewApp setting) signs its requests with the preview
 * key and console session, and each time the main activity resumes it fetches the startup again
 * and shows the start scene as the server has it now.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PreviewJobsTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void previewAppShowsTheServersCurrentStartSceneOnEachResume() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppContainer sdk = ((JGOApplication) RuntimeEnvironment.getApplication()).getJgoSDKDelegate().getSingletons();
        Map<String, String> config = new LinkedHashMap<>();
        config.put("apiKey", "example-api-key");
        config.put("isPreviewApp", "true");
        sdk.propertyManager.setActiveProperty(new JGOProperty("example", config));
        SettingsEditor settings = sdk.remoteConfig;
        settings.getJpServer();
        settings.setPreviewApiKey("preview-key");
        settings.setPreviewConsoleKey("console-1");

        File content = copyContent();
        try (AppStart start = AppStart.launch(content)) {
            assertTrue("start scene:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Network start") != null, 60_000));
            ContentServer.Request startup = start.server.received("/v2/startup").get(0);
            assertEquals("key=preview-key", startup.headers.get("authentication"));
            assertEquals("1", startup.fields.get("preview"));
            assertEquals("console-1", startup.fields.get("console_session_key"));

            // The server's start scene changes; a pause and resume (no stop) shows it.
            Path startupJson = content.toPath().resolve("startup.json");
            Files.writeString(startupJson, Files.readString(startupJson).replace("\"startSceneId\": \"8001\"", "\"startSceneId\": \"8002\""));
            int asked = start.server.received("/v2/startup").size();
            start.controller.pause().resume();

            assertTrue("startup fetched again:\n" + start.requests(),
                    start.idleUntil(() -> start.server.received("/v2/startup").size() > asked, 30_000));
            boolean shown = start.idleUntil(() -> start.findText("Opened by a link") != null, 30_000);
            assertTrue("server's new start scene:\n" + start.screen() + start.requests(), shown);
        }
    }

    private File copyContent() throws Exception {
        return AppStart.copyContent("content-network", temp.newFolder("content"));
    }
}
