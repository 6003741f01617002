/*
 * Launches the actions content, opens its messages scene and taps one button per test, then looks
 * for the result on screen, in the latest dialog or among the toasts shown. Dialog checks go
 * through dialogText, which searches the view tree of the latest showing dialog. Picker tests
 * click an item or set a date, press the positive button, then wait for the value to appear in the
 * scene.
 */
package com.calreren.sdk.actiondata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import launch.AppStart;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J8: messages, pickers and the confirmation before a press, each from a tap in a served scene. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageJobsTest {
    @Test
    public void showMessageOpensADialog() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Say hello"));
            assertTrue("dialog:\n" + start.screen(), start.idleUntil(() -> dialogText("Hello from a dialog") != null, 20_000));
            // The title is checked once the message is shown, without another wait.
            assertNotNull("titled:\n" + start.screen(), dialogText("Greeting"));
        }
    }

    @Test
    public void messageWithSecondsShowsAToast() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Toast me"));
            assertTrue("toast:\n" + start.screen(),
                    start.idleUntil(() -> ShadowToast.showedToast("A short toast"), 20_000));
        }
    }

    @Test
    public void spinnerShowsItsPrompt() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Spin"));
            assertTrue("spinner:\n" + start.screen(), start.idleUntil(() -> start.findText("Please wait") != null, 20_000));
        }
    }

    /** The picked item's value lands in the target box's text. */
    @Test
    public void listPickerWritesThePickedValue() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Pick a size"));
            // "Large" appearing means the list dialog is open before its ListView is used.
            assertTrue("picker:\n" + start.screen(), start.idleUntil(() -> dialogText("Large") != null, 20_000));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView items = dialog.getListView();
            // Position 1 is the second item; the positive button then commits it, and its value
            // shows as "L".
            items.performItemClick(null, 1, 1);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The value L, not the label Large, is what lands in the target box.
            assertTrue("picked value:\n" + start.screen(), start.idleUntil(() -> start.findText("L") != null, 20_000));
        }
    }

    /** The picked date lands in the target box in the action's save format. */
    @Test
    public void datePickerWritesThePickedDate() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Pick a date"));
            // The wait requires a showing DatePickerDialog, since the latest dialog could be of
            // another kind.
            assertTrue("picker:\n" + start.screen(), start.idleUntil(
                    () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing(), 20_000));
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months start at 0, so month 0 here is written as 01 in the saved text.
            dialog.updateDate(2027, 0, 15);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("picked date:\n" + start.screen(), start.idleUntil(() -> start.findText("2027-01-15") != null, 20_000));
        }
    }

    /** A box with pressConfirmation asks first, and runs its press only after the yes button. */
    @Test
    public void confirmationRunsThePressAfterYes() throws Exception {
        try (AppStart start = open()) {
            assertTrue(start.tap("Guarded press"));
            assertTrue("confirmation:\n" + start.screen(), start.idleUntil(() -> dialogText("Really press?") != null, 20_000));
            // Checked while the confirmation is open, so a press run before the answer would fail
            // here.
            assertFalse("no press before the answer", ShadowToast.showedToast("Pressed after yes"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("press ran:\n" + start.screen(),
                    start.idleUntil(() -> ShadowToast.showedToast("Pressed after yes"), 20_000));
        }
    }

    /**
     * Package-private so that ExtensionJobsTest launches the same content.
     */
    static File content() throws Exception {
        return AppStart.content("content-actions");
    }

    /**
     * Each test gets its own launch, which waits for the menu's Messages entry and then for the
     * messages scene; the caller closes the returned AppStart.
     */
    private static AppStart open() throws Exception {
        AppStart start = AppStart.launch(content());
        assertTrue("menu:\n" + start.screen(), start.idleUntil(() -> start.findText("Messages") != null, 30_000));
        assertTrue(start.tap("Messages"));
        assertTrue("messages scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Say hello") != null, 30_000));
        return start;
    }

    /** The shown TextView of the latest dialog whose text is text, or null. */
    static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without a showing dialog there is nothing to search, so the result is null.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(android.view.View view, String text) {
        // contentEquals compares characters, so a styled CharSequence matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Searches depth-first over children in order and returns the first match; a view that is
        // neither a match nor a group gives null.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
