package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import launch.AppStart;

import java.io.File;
import java.net.URL;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J11 expando, from the app's start (content-r4anim, scene 11002): a box "drawer" of height 0
 * holding a 60 high child; "Open" runs ["expando", "vertical", "open", drawer], which animates the
 * drawer's height to its maxChildExtentY over 500 ms as the clock advances.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExpandoJobsTest {
    @Test
    public void expandoOpensTheBoxToItsChildrenExtent() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Expando") != null, 30_000));
            assertTrue(start.tap("Expando"));
            assertTrue(start.idleUntil(() -> start.findText("Open") != null && find(start, "drawer") != null, 30_000));
            assertEquals(0, find(start, "drawer").getHeight());

            TreeSet<Integer> heights = new TreeSet<>();
            assertTrue(start.tap("Open"));
            boolean opened = start.idleUntil(() -> {
                heights.add(find(start, "drawer").getHeight());
                return start.findText("height 60") != null && find(start, "drawer").getHeight() == 60;
            }, 30_000);

            assertTrue("opened to 60, heights seen " + heights + ":\n" + start.screen(), opened);
            assertTrue("in steps, heights seen " + heights, heights.subSet(1, 60).size() > 1);
        }
    }

    /** The view labelled (accessibilityLabel) label. */
    private static View find(AppStart start, String label) {
        return find(start.activity.getWindow().getDecorView(), label);
    }

    private static View find(View view, String label) {
        if (label.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File content() throws Exception {
        URL url = ExpandoJobsTest.class.getResource("/content-r4anim/startup.json");
        return new File(url.toURI()).getParentFile();
    }
}
