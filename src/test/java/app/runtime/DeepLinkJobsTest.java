/*
 * Launches the app with a VIEW intent whose URI carries a scene id, a content id and
 * Base64-encoded JSON parameters. It waits for the linked scene to show the decoded offer, then
 * checks the saved parameters. A second link sent to the running activity replaces contentId and
 * clears the "deepLink" variable's last value.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J19: the main activity opened with a launch URI shows the URI's scene and keeps its parameters. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeepLinkJobsTest {
    @Test
    public void launchUriOpensItsSceneAndKeepsItsParameters() throws Exception {
        // NO_WRAP keeps the encoding on one line; Uri.encode then escapes Base64's '+', '/' and
        // '=' so the value survives as one query parameter.
        String params = Base64.encodeToString("{\"offer\":\"spring\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("example://open?sceneId=8002&contentId=77&params=" + Uri.encode(params)));
        try (AppStart start = AppStart.launch(content(), intent)) {
            // Polls for up to 30 seconds, since the text appears only after the scene loads and
            // the params are decoded.
            boolean shown = start.idleUntil(() -> start.findText("Offer: spring") != null, 30_000);

            assertTrue("linked scene with its parameter on screen:\n" + start.screen(), shown);
            // The check after the second link reads this same map again, so the test expects it to
            // show later links.
            java.util.Map<String, String> saved = SdkDelegate.Companion.getComponents().variableController.getParams();
            assertEquals("8002", saved.get("sceneId"));
            assertEquals("77", saved.get("contentId"));
            // The "offer" entry comes from inside the decoded JSON, kept in the same map as the
            // plain query values.
            assertEquals("spring", saved.get("offer"));

            // A later link without optional parameters drops the earlier link's from "deepLink".
            start.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("example://open?sceneId=8002&contentId=78")));
            assertEquals("78", saved.get("contentId"));
            assertNull(SdkDelegate.container().variableRepository.findVariable("deepLink").getLastValue());
        }
    }

    private static File content() throws Exception {
        return AppStart.content("content-network");
    }
}
