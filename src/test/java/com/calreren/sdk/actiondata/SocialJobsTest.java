/*
 * Checks the extension scene's social actions, reached through ExtensionJobsTest.open(). One test
 * checks that Connect asks the login manager for read permissions. The other two check that the
 * share picker leads either to a started view intent or to the share dialog. LoginManager and
 * ShareDialog keep their last call in static state, so the tests that read it reset it first. The
 * picker test that expects a started activity reads it from the shadow application instead.
 */
package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** J29: connect through the social SDK stand-in, and share through the share picker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SocialJobsTest {
    @Test
    public void connectLogsInThroughTheSocialSdk() throws Exception {
        // Clears the recorded permissions, so a value left by an earlier test cannot satisfy the
        // wait below.
        LoginManager.reset();
        try (AppStart start = ExtensionJobsTest.open()) {
            assertTrue(start.tap("Connect"));
            assertTrue("login asked:\n" + start.screen(),
                    start.idleUntil(() -> LoginManager.lastReadPermissions() != null, 20_000));
            // The comparison is between lists, so the permissions must arrive in this exact order.
            assertEquals(Arrays.asList("public_profile", "user_friends", "email"), LoginManager.lastReadPermissions());
        }
    }

    /** A share with a title offers the picker; Twitter opens a tweet with the title. */
    @Test
    public void sharePickerOpensTheChosenService() throws Exception {
        try (AppStart start = ExtensionJobsTest.open()) {
            assertTrue(start.tap("Share with a picker"));
            // Waits until the picker dialog lists the service, which shows that the picker is
            // built.
            assertTrue("picker:\n" + start.screen(), start.idleUntil(() -> MessageJobsTest.dialogText("Twitter") != null, 20_000));
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Clicks row 1 of the picker's list; the test expects this row to open the tweet.
            items.performItemClick(null, 1, 1);

            Intent[] next = new Intent[1];
            // Polls the shadow application for the started activity; the one-element array carries
            // it out of the lambda.
            assertTrue(start.idleUntil(() -> (next[0] = org.robolectric.Shadows.shadowOf(start.activity.getApplication()).getNextStartedActivity()) != null, 20_000));
            assertEquals(Intent.ACTION_VIEW, next[0].getAction());
            Uri uri = next[0].getData();
            assertEquals("/intent/tweet", uri.getPath());
            // The tweet text must begin with the title and a newline; on failure the message shows
            // the actual text.
            assertTrue(uri.getQueryParameter("text"), uri.getQueryParameter("text").startsWith("Our page\n"));
        }
    }

    /** Facebook in the picker shares through the social SDK's share dialog: the app's store page, quoting the description. */
    @Test
    public void sharePickerSharesThroughTheSocialSdk() throws Exception {
        // Clears the last shown share content, so only a share made during this test can satisfy
        // the wait.
        ShareDialog.reset();
        try (AppStart start = ExtensionJobsTest.open()) {
            assertTrue(start.tap("Share with a picker"));
            assertTrue("picker:\n" + start.screen(), start.idleUntil(() -> MessageJobsTest.dialogText("Facebook") != null, 20_000));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

            // Waits until the share dialog has recorded content, which then holds both the quote
            // and the URL.
            assertTrue("shared:\n" + start.screen(), start.idleUntil(() -> ShareDialog.lastShown() != null, 20_000));
            assertEquals("Come and see", ShareDialog.lastShown().getQuote());
            assertEquals("https://calreren.com/a/1/store", ShareDialog.lastShown().getContentUrl().toString());
        }
    }
}
