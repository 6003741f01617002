/*
 * Decodes fixed reply strings with the shared JGOJsonSerialization.json instance, without running
 * the app, and so pins down the wire format the network layer relies on. The startup test checks
 * that string-encoded fields are split or parsed into lists and maps, and that an unknown key does
 * not make decoding fail. The scene test decodes in two steps: first the response envelope, then
 * its sceneJson element into a scene model.
 */
package com.calreren.sdk.network.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.scene.StartupCacheItem;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import org.junit.Test;

/**
 * Replies in the server's wire format, decoded with the app's shared Json (as JGONetworkQueue
 * decodes the startup and scene replies): the startup's variables, audios, videos and globals
 * arrive as strings; scene boxes are chosen by their "type".
 */
public class WireDecodeTest {
    @Test
    public void startupReplyWithStringEncodedLists() {
        // variables is a comma-separated string in which a ":Type" suffix names the value type, so
        // "score:Number, name" gives score as NUMBER and name, which has no type, as ObjectType.
        // audios and globals are JSON objects inside strings, and an empty videos string gives an
        // empty list.
        String reply = "{\"success\":true,\"data\":{\"app_id\":\"7\",\"startSceneId\":\"12\",\"homeSceneId\":\"13\","
                + "\"variables\":\"score:Number, name\",\"audios\":\"{\\\"ding\\\":\\\"http://h/ding.mp3\\\"}\","
                + "\"videos\":\"\",\"globals\":\"{\\\"appName\\\":\\\"Example\\\",\\\"n\\\":2}\","
                + "\"locales\":[\"en-US\"],\"longPollThreshold\":30,\"longPollDelay\":2.5,\"unknownKey\":1}}";
        JGOStartupModel model = JGOJsonSerialization.json.decodeFromString(JGOStartupModel.serializer(), reply);

        assertTrue(model.success);
        JGOStartupModel.Data data = model.data;
        assertEquals("7", data.appId);
        // The scene ids are compared through their printed form, so the check does not depend on
        // the field's type.
        assertTrue(String.valueOf(data.startSceneId).contains("12"));
        assertTrue(String.valueOf(data.homeSceneId).contains("13"));
        assertEquals(2, data.variables.size());
        assertEquals("score", data.variables.get(0).getFirst());
        assertEquals(JGOVariableValueType.Name.NUMBER.getType(), data.variables.get(0).getSecond());
        assertEquals("name", data.variables.get(1).getFirst());
        assertEquals(JGOVariableValueType.ObjectType.instance, data.variables.get(1).getSecond());
        assertEquals(1, data.audios.size());
        StartupCacheItem ding = data.audios.get(0);
        assertEquals("ding", ding.name);
        assertEquals("http://h/ding.mp3", ding.url);
        assertTrue(data.videos.isEmpty());
        assertEquals("Example", data.globals.get("appName"));
        assertEquals(java.util.List.of("en-US"), data.locales);
        // longPollDelay keeps its fraction, 2.5, and the zero delta requires an exact match.
        assertEquals(2.5f, data.longPollDelay, 0f);
    }

    @Test
    public void sceneReplyWithBoxesByType() {
        // Each box carries a type field that picks its model class: flex for the root, and text
        // and image for its two children.
        String reply = "{\"success\":true,\"data\":{\"id\":\"12\",\"last_modified\":1700000000,\"ttl\":60,"
                + "\"root_box\":{\"type\":\"flex\",\"boxId\":\"root\",\"direction\":\"column\",\"children\":["
                + "{\"type\":\"text\",\"boxId\":\"title\",\"text\":\"Hello\"},"
                + "{\"type\":\"image\",\"boxId\":\"logo\"}]},"
                + "\"variables\":{\"score\":{\"type\":\"NUMBER\"}}}}";
        JGOSceneResponseModel response = JGOJsonSerialization.json.decodeFromString(JGOSceneResponseModel.serializer(), reply);
        assertTrue(response.success);
        // sceneJson stays a raw JSON element in the envelope and is decoded into the scene model
        // by a second call.
        JGOSceneModel scene = JGOJsonSerialization.json.decodeFromJsonElement(JGOSceneModel.serializer(), response.sceneJson);

        assertEquals("12", scene.id);
        // last_modified, written in snake case on the wire, is decoded into lastModified.
        assertEquals(1700000000L, scene.lastModified);
        assertEquals(60, scene.ttl);
        assertTrue(scene.box.getClass().getName(), scene.box instanceof JGOFlexBoxModel);
        assertEquals(2, scene.box.children.size());
        JGOAbstractBoxModel title = scene.box.children.get(0);
        assertTrue(title instanceof JGOTextBoxModel);
        assertTrue(String.valueOf(((JGOTextBoxModel) title).text).contains("Hello"));
        assertTrue(scene.box.children.get(1) instanceof JGOImageBoxModel);
        // The variable's type string NUMBER is decoded to the matching enum constant.
        assertEquals(JGOVariableValueType.Name.NUMBER, scene.vars.get("score").type);
    }
}
