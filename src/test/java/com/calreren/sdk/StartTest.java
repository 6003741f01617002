/*
 * Launches the app against served content and checks both the requests the server received and the
 * text shown. The second test copies the content to a temporary directory and edits its startup
 * reply before launching, so the shared content is left as it is.
 */
package com.calreren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J1: the manifest's Application and JGOMainActivity boot against the content server stand-in,
 * ask it for startup, and show the start scene the reply names.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {
    @Test
    public void bootsAsksForStartupAndShowsTheStartScene() throws Exception {
        try (AppStart start = AppStart.launch(AppStart.exampleContent())) {
            // The wait's result is kept and asserted last, so the request checks report first when
            // nothing reached the server.
            boolean shown = start.idleUntil(() -> start.findText("Welcome to the example app") != null, 30_000);

            List<ContentServer.Request> startup = start.server.received("/v2/startup");
            assertFalse("startup request received", startup.isEmpty());
            assertEquals("POST", startup.get(0).method);
            List<ContentServer.Request> scenes = start.server.received("/v2/scene");
            assertFalse("scene request received", scenes.isEmpty());
            // The first scene request names scene 1001 in its sceneId field.
            assertEquals("1001", scenes.get(0).fields.get("sceneId"));
            assertTrue("start scene's text on screen:\n" + start.screen(), shown);
        }
    }

    /** A first start whose reply names no home scene, and whose variables hold an empty entry. */
    @Test
    public void aReplyWithNoHomeSceneAndAnEmptyVariableEntryStillShowsTheStartScene() throws Exception {
        File copy = AppStart.copyContent("content", Files.createTempDirectory("content").toFile());
        File startup = new File(copy, "startup.json");
        String reply = new String(Files.readAllBytes(startup.toPath()), StandardCharsets.UTF_8);
        // The homeSceneId entry is swapped for a variables entry with an empty item between two
        // commas; String.replace changes nothing if the text is not found exactly, so the reply's
        // formatting must match.
        Files.write(startup.toPath(), reply.replace("\"homeSceneId\": \"1001\",", "\"variables\": \"score:Number,,name\",")
                .getBytes(StandardCharsets.UTF_8));
        try (AppStart start = AppStart.launch(copy)) {
            // The request log is part of the message, to show what was asked for when the scene
            // does not appear.
            assertTrue("start scene:\n" + start.requests() + start.screen(),
                    start.idleUntil(() -> start.findText("Welcome to the example app") != null, 30_000));
        }
    }
}
