/*
 * Tests forms end to end: each test launches the app on content-forms, opens the form through
 * openForm and fills fields found by their hint. It then taps a button and checks both the
 * /v2/submit requests the content server recorded and the scene or message that follows. field and
 * invalidMark read the views AppStart currently shows, so each check on the UI is wrapped in
 * idleUntil, which waits until the condition holds or the timeout ends.
 */
package app.box.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.calreren.sdk.R;
import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * J6 forms, from the app's start against the content server stand-in (content-forms, scene
 * 6001): a text field validated by its regex ("validators": "regex:[0-9]{4}"), a text area, a
 * hidden field, a submit button whose press submits the form to /v2/submit, and one that asks
 * for a PIN first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FormJobsTest {
    /** Typed text is validated when the field loses focus; the submit posts every field; onSuccess runs. */
    @Test
    public void submitSendsTheFieldsAndRunsTheSuccessAction() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            EditText code = openForm(start);
            EditText note = field(start, "Note");
            // A text field takes one line, a text area several.
            assertEquals(0, code.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            assertEquals(InputType.TYPE_TEXT_FLAG_MULTI_LINE, note.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);

            // Validation runs when focus leaves the field, so code takes focus before its text is
            // set and note takes it afterwards.
            code.requestFocus();
            code.setText("12a");
            note.requestFocus();
            // "12a" fails [0-9]{4}, so the invalid mark must appear on code.
            assertTrue("invalid code marked", start.idleUntil(() -> invalidMark(code), 10_000));

            // No focus change comes after this, so the mark clears on the text change alone.
            code.setText("1234");
            assertTrue("mark cleared once valid", start.idleUntil(() -> !invalidMark(code), 10_000));
            note.setText("See you");
            assertTrue(start.tap("Send"));
            // The result is kept and asserted last, so a failing request check reports first even
            // if the success scene never appears.
            boolean next = start.idleUntil(() -> start.findText("Thanks, sent") != null, 30_000);

            // Exactly one recorded request means the tap submitted the form once.
            List<ContentServer.Request> submits = start.server.received("/v2/submit");
            assertEquals(1, submits.size());
            assertEquals("signup", submits.get(0).fields.get("id"));
            // All form values arrive as one JSON string in the "fields" request field, and parsing
            // it gives an object keyed by field name.
            JsonObject fields = (JsonObject) Json.Default.parseToJsonElement(submits.get(0).fields.get("fields"));
            // String.valueOf on a JSON string primitive keeps its quotes, hence "\"1234\"". The
            // "source" value of "app" was never typed, so it comes from the form's own content.
            assertEquals("\"1234\"", String.valueOf(fields.get("code")));
            assertEquals("\"See you\"", String.valueOf(fields.get("note")));
            assertEquals("\"app\"", String.valueOf(fields.get("source")));
            // The plain Send button adds no PIN field to the request.
            assertNull("no PIN asked or sent", submits.get(0).fields.get("PIN"));
            assertTrue("onSuccess's scene shown:\n" + start.screen(), next);
        }
    }

    /** A submit the server refuses runs the form's onError action (a message) and not onSuccess. */
    @Test
    public void refusedSubmitRunsTheErrorAction() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            EditText code = openForm(start);
            code.setText("1234");
            // Set before the tap, so the single submit gets a 500 reply.
            start.server.setStatus("/v2/submit", 500);

            assertTrue(start.tap("Send"));
            // Looks for the quoted text attribute in the full screen dump.
            boolean shown = start.idleUntil(() -> start.screen().contains("text=\"Could not send\""), 30_000);

            // The refused submit was sent exactly once by the time the error message shows.
            assertEquals(1, start.server.received("/v2/submit").size());
            assertTrue("onError's message shown:\n" + start.screen(), shown);
            // The success text is absent, so only the onError path ran.
            assertFalse(start.screen().contains("Thanks, sent"));
        }
    }

    /** A button that requires a PIN asks for it in a dialog, then submits it with the fields. */
    @Test
    public void pinButtonAsksForThePinAndSendsIt() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            openForm(start).setText("1234");
            assertTrue(start.tap("Send with PIN"));
            // The PIN prompt is the latest dialog Robolectric tracked, and it must be showing, not
            // just created.
            assertTrue("PIN asked", start.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 10_000));
            // Checked while the dialog is open: no submit goes out before the PIN is given.
            assertTrue("nothing sent before the PIN", start.server.received("/v2/submit").isEmpty());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("4321");
            // Pressing the positive button confirms the PIN and starts the submit.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // start.requests() is the failure message, listing what the app asked the server for.
            assertTrue(start.requests(), start.idleUntil(() -> !start.server.received("/v2/submit").isEmpty(), 30_000));
            // The PIN travels as its own request field, beside the form fields.
            assertEquals("4321", start.server.received("/v2/submit").get(0).fields.get("PIN"));
            assertTrue(start.idleUntil(() -> start.findText("Thanks, sent") != null, 30_000));
        }
    }

    /**
     * getCompoundDrawables returns left, top, right, bottom, so index 2 is the drawable on the
     * right side, which the field shows while its value is invalid.
     */
    private static boolean invalidMark(EditText field) {
        return field.getCompoundDrawables()[2] != null;
    }

    /**
     * Waits for the Form button, taps it, and waits until the "Four digits" field exists, failing
     * the test if any step times out. It returns that code field after checking that the Note
     * field is shown too.
     */
    private static EditText openForm(AppStart start) {
        assertTrue(start.idleUntil(() -> start.findText("Form") != null, 30_000));
        assertTrue(start.tap("Form"));
        assertTrue("form shown:\n" + start.screen(), start.idleUntil(() -> field(start, "Four digits") != null, 30_000));
        EditText code = field(start, "Four digits");
        assertNotNull(field(start, "Note"));
        return code;
    }

    /** The shown text field whose placeholder is hint. */
    private static EditText field(AppStart start, String hint) {
        // Compares with contentEquals because getHint returns a CharSequence, and skips views that
        // are not EditText or have no hint.
        for (TextView view : start.shownTexts()) {
            if (view instanceof EditText && view.getHint() != null && hint.contentEquals(view.getHint())) {
                return (EditText) view;
            }
        }
        // A null result keeps openForm's wait going until the field appears.
        return null;
    }

    private static File content() throws Exception {
        return AppStart.content("content-forms");
    }
}
