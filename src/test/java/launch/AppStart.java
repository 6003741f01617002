/*
 * Drives the app under Robolectric for the tests and the StartApp launcher. launch installs
 * AndroidKeyStoreStandIn, starts a ContentServer on a content folder and points the Application's
 * settings at it. It then runs an optional hook and sets up JGOMainActivity while the server holds
 * its replies. The returned object lets a caller run the main looper until a condition holds, find
 * and tap shown texts, print the view tree and the received requests, restart the app, and step
 * animation frames. close stops the server, so each instance belongs in a try-with-resources
 * block.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreStandIn;
import app.dialog.SettingsEditor;
import com.calreren.sdk.android.JGOApplication;
import com.calreren.sdk.android.ui.JGOMainActivity;
import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, shared by the launcher (StartApp) and the start test: the
 * content server stand-in on a content folder, the manifest's Application pointed at it through
 * its own settings (jp_server, jp_secure_connection), and JGOMainActivity launched.
 *
 * The caller's class runs with {@code @LazyApplication(LazyLoad.ON)}, so that the Android
 * Keystore stand-in is installed before Robolectric creates the Application, whose onCreate
 * opens the app's encrypted preferences.
 */
public final class AppStart implements AutoCloseable {
    /** The paths the app's request code posts to (JGONetworkQueue), in the order they are shown. */
    public static final String[] PATHS = {
            "/v2/startup", "/v2/scene", "/v2/fences", "/v2/variables", "/v2/submit", "/v2/trigger", "/v2/reports"
    };

    /**
     * Started in launch and stopped only by close, or by launch itself when setup fails.
     */
    public final ContentServer server;
    /** "127.0.0.1:port" as the server reported it. */
    public final String host;
    /**
     * Kept so that restart can pause, stop and destroy this activity.
     */
    public final ActivityController<JGOMainActivity> controller;
    public final JGOMainActivity activity;

    private AppStart(ContentServer server, String host, ActivityController<JGOMainActivity> controller) {
        this.server = server;
        this.host = host;
        this.controller = controller;
        // The activity is read once here; after restart a new AppStart holds the new activity,
        // while this one keeps the destroyed one.
        this.activity = controller.get();
    }

    /** The example content folder (src/test/resources/content) as the tests' class path has it. */
    public static File exampleContent() {
        // The leading slash resolves from the class path root, not from the launch package.
        URL url = AppStart.class.getResource("/content/startup.json");
        if (url == null) {
            throw new IllegalStateException("content/startup.json is not on the test class path");
        }
        try {
            // new File(URI) accepts only file: URIs, so the content has to be an unpacked folder
            // on disk.
            return new File(url.toURI()).getParentFile();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the server on the content folder, lets Robolectric create the manifest's Application,
     * points the app's settings at the server and launches the main activity (create, start,
     * resume, visible). Nothing is idled yet.
     */
    public static AppStart launch(File content) throws IOException {
        // The empty hook leaves the settings launch wrote unchanged.
        return launch(content, null, (host, application) -> { });
    }

    /**
     * As launch(content), but the main activity is started with the given intent (for example an
     * ACTION_VIEW intent whose data is a launch URI; null for the plain launcher intent).
     */
    public static AppStart launch(File content, android.content.Intent intent) throws IOException {
        return launch(content, intent, (host, application) -> { });
    }

    /**
     * As launch(content), with a step between the server's start and the main activity's: before
     * is given the server's "127.0.0.1:port" and the created Application, so that a test can write
     * content that names the server's address (the server reads its files per request) or set up
     * the device (sensors, USB accessories) that the app reads when its activity starts.
     */
    public static AppStart launch(File content, java.util.function.BiConsumer<String, Application> before) throws IOException {
        return launch(content, null, before);
    }

    /**
     * The launch the others name. The server holds its replies until the activity is set up, so
     * that no scene arrives while Robolectric idles the main looper inside setup().
     */
    private static AppStart launch(File content, android.content.Intent intent,
            java.util.function.BiConsumer<String, Application> before) throws IOException {
        // Must come before getApplication below, which under lazy loading is what creates the
        // Application and runs its onCreate.
        AndroidKeyStoreStandIn.install();
        ContentServer server = new ContentServer(content);
        // Port 0 lets the server pick a free port; host is the address it reports back.
        String host = server.start(0);
        try {
            Application application = RuntimeEnvironment.getApplication();
            // The cast holds only when the manifest's Application is a JGOApplication.
            SettingsEditor settings = ((JGOApplication) application).getJgoSDKDelegate().getSingletons().remoteConfig;
            // Read once first: the first read loads every setting from the store, which would
            // overwrite values set before it.
            settings.getJpServer();
            settings.setJpServer(host);
            settings.setJpSecureConnection(false);
            // saveAll stores both values before the hook and the activity read them.
            settings.saveAll();
            // The hook runs with the settings already saved, so it may switch properties or
            // overwrite them.
            before.accept(host, application);
            // Held replies stay queued until releaseReplies, so the looper idling inside setup()
            // cannot render a scene halfway.
            server.holdReplies();
            ActivityController<JGOMainActivity> controller = intent == null
                    ? Robolectric.buildActivity(JGOMainActivity.class)
                    : Robolectric.buildActivity(JGOMainActivity.class, intent);
            try {
                // setup() runs create, start, resume and visible in turn.
                controller.setup();
            } finally {
                // Released in finally so that a failing setup does not leave the server holding
                // every later reply.
                server.releaseReplies();
            }
            return new AppStart(server, host, controller);
        } catch (RuntimeException | Error e) {
            server.stop();
            throw e;
        }
    }

    /**
     * Runs the main looper (advancing its clock by small steps, so posted and delayed work runs)
     * while the app's background threads and the server work, until done is true or the time is
     * up. Returns done's last answer.
     */
    public boolean idleUntil(BooleanSupplier done, long timeoutMillis) {
        // Each round advances the looper clock by 50 ms but sleeps only 20 ms of wall time, so
        // simulated time runs ahead of this deadline.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            runMainLooper(Duration.ofMillis(50));
            // done is checked right after the looper runs and before any wait, so a condition
            // already met returns at once.
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                // The sleep gives the app's background threads and the server time to post their
                // results to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the current answer returned, leaving the
                // caller to stop.
                Thread.currentThread().interrupt();
                return done.getAsBoolean();
            }
        }
    }

    /**
     * Runs the tasks due on the main looper, then advances its clock by step. At most 2000 tasks
     * run a step, so that work which keeps posting more work (a layout that never settles) cannot
     * hold the caller forever.
     */
    private static void runMainLooper(Duration step) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Draining both before and after the clock advance runs the tasks already due and those
        // the step made due.
        for (int i = 0; i < 2000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        ShadowSystemClock.advanceBy(step);
        for (int i = 0; i < 2000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /**
     * Runs the main looper until the screen has stayed the same for quietMillis of wall time, or
     * the time is up. Returns whether it settled.
     */
    public boolean idleUntilSettled(long quietMillis, long timeoutMillis) {
        // One-element arrays let the lambda keep, between rounds, the last screen and the time it
        // last changed.
        String[] last = {screen()};
        long[] since = {System.currentTimeMillis()};
        return idleUntil(() -> {
            String now = screen();
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            // Since each round also advances the looper, quietMillis of wall time spans many
            // simulated frames.
            return System.currentTimeMillis() - since[0] >= quietMillis;
        }, timeoutMillis);
    }

    /** The shown TextView whose text equals text, or null. */
    public TextView findText(String text) {
        for (TextView view : shownTexts()) {
            // contentEquals compares the whole text, so a partial match never counts.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** The view labelled (accessibilityLabel) label, or null. */
    public View findLabelled(String label) {
        return findLabelled(activity.getWindow().getDecorView(), label);
    }

    private static View findLabelled(View view, String label) {
        // The search is depth-first with the parent before its children, so the first match in
        // tree order is returned.
        if (label.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findLabelled(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a report batch the server received holds text. */
    public boolean reported(String text) {
        for (ContentServer.Request request : server.received("/v2/reports")) {
            String reports = request.fields.get("reports");
            if (reports != null && reports.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The shown TextViews in tree order. */
    public List<TextView> shownTexts() {
        List<TextView> found = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collectTexts(View view, List<TextView> found) {
        // isShown is false when any ancestor is hidden, so a hidden view's whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), found);
            }
        }
    }

    /**
     * Taps the shown text: a click on the nearest clickable view holding it (the box's frame).
     * Returns false when no shown text or clickable holder matches.
     */
    public boolean tap(String text) {
        View view = findText(text);
        // Walks up from the text to the first clickable ancestor, stopping at the root, whose
        // parent is not a View.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // performClick is true only when a click listener ran, so a holder with none counts as a
        // failed tap.
        return view != null && view.performClick();
    }

    /**
     * The view tree as text: one line a view, indented by depth (class, id, size, text); then the
     * dialog showing, if any, and the last toast.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), 0, out);
        // Only the latest dialog is looked at, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("dialog:\n");
            describe(dialog.getWindow().getDecorView(), 1, out);
        }
        // getTextOfLatestToast is null when no toast has been shown.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("toast: \"").append(toast).append("\"\n");
        }
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        // Anonymous classes have an empty simple name, so the full class name is printed instead.
        out.append(view.getClass().getSimpleName().isEmpty() ? view.getClass().getName() : view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(idName(view));
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view.getContentDescription() != null) {
            out.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view.isClickable()) {
            out.append(" clickable");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids made at runtime have no resource entry, so they are printed in hex.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return Integer.toHexString(view.getId());
        }
    }

    /** The requests the server received on the app's paths: method, path and form fields. */
    public String requests() {
        StringBuilder out = new StringBuilder();
        for (String path : PATHS) {
            for (ContentServer.Request request : server.received(path)) {
                // Requests are grouped in PATHS order, not in the order they arrived.
                String fields = request.fields.toString();
                // Long fields (report batches) are cut short.
                out.append(request.method).append(' ').append(request.path).append(' ')
                        .append(fields.length() > 300 ? fields.substring(0, 300) + "..." : fields).append('\n');
            }
        }
        return out.toString();
    }

    @Override
    public void close() {
        server.stop();
    }

    /**
     * The app's restart, as far as one Robolectric test allows: the main activity is paused,
     * stopped and destroyed, the host Application's onCreate builds the SDK again (it reloads what
     * the app stored), and the main activity is launched again against the same server.
     */
    public AppStart restart() {
        controller.pause().stop().destroy();
        // onCreate runs again on the same Application object that Robolectric already holds.
        RuntimeEnvironment.getApplication().onCreate();
        // The new AppStart shares server and host with this one, so closing either stops the
        // server for both; the settings are not written again, since the rebuilt SDK reloads the
        // saved ones.
        return new AppStart(server, host, Robolectric.buildActivity(JGOMainActivity.class).setup());
    }

    /** A content folder on the tests' class path, by name (for example "content-devices"). */
    public static File content(String folder) {
        // Content folders sit beside the example folder, so they share its parent.
        return new File(exampleContent().getParentFile(), folder);
    }

    /** Copies a content folder into to, so that a test can change what the server answers; returns to. */
    public static File copyContent(String folder, File to) throws IOException {
        Path from = content(folder).toPath();
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so each target directory exists
            // before its files are copied.
            for (Path file : (Iterable<Path>) files::iterator) {
                // Resolving by string lets the source and target be on different file systems.
                Path target = to.toPath().resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to;
    }

    /**
     * One animation frame: the clock advances by the choreographer's frame delay and the main
     * looper runs what is due (for tests that pause the choreographer to read values mid-way).
     */
    public static void stepFrame() {
        // ShadowChoreographer's frame delay sets how far one frame moves the clock.
        ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Steps the clock frame by frame up to the given uptime. */
    public static void advanceFrames(long until) {
        // until is in uptime milliseconds; an uptime already past it steps no frame.
        while (SystemClock.uptimeMillis() < until) {
            stepFrame();
        }
    }

    /** Steps frames until changed is true (at most 30 s of wall time); returns the uptime then. */
    public static long untilChanged(BooleanSupplier changed) throws InterruptedException {
        // The limit is wall time; each frame also sleeps 10 ms so that background work can
        // proceed.
        long end = System.currentTimeMillis() + 30_000;
        while (!changed.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("the animation began");
            }
            stepFrame();
            Thread.sleep(10);
        }
        // The uptime returned is the first one at which changed was seen true.
        return SystemClock.uptimeMillis();
    }
}
