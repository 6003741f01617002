package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.image.PullToRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J2 (scene rendering) and J3 (composition) from the app's start, on the content in
 * src/test/resources/content-layout: its start scene 2000 holds one box of each kind, 2001 a
 * replicator, an include (of 2002), a pager and a pull child; 2003 a swipe child; 2004 a tap that
 * opens the tray with 2005. Views are found by the tag each box view
 * carries ("type:name#boxId"); the screen is 320x470 at density 1, so pixels are scene units.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LayoutJobsTest {
    private static File content() throws Exception {
        return AppStart.content("content-layout");
    }

    /** J2: every box of the start scene is in the view tree with its size, text and colour. */
    @Test
    public void boxesRenderWithTheirSizesTextsAndColours() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Composition") != null, 30_000));
            start.idleUntilSettled(1000, 20_000);
            View root = start.activity.getWindow().getDecorView();

            // A text 100% wide in the column flex, its font size and colour from the scene.
            TextView title = (TextView) byTag(root, "text:title#title");
            assertEquals("Boxes", title.getText().toString());
            assertEquals(320, title.getWidth());
            assertTrue(title.getHeight() > 0);
            assertEquals(0xff0000ff, title.getCurrentTextColor());
            assertEquals(20f, title.getTextSize(), 0.01);
            assertEquals(Typeface.BOLD, Shadows.shadowOf(title.getTypeface()).getFontDescription().getStyle());

            // A box of 200x60 with 2-unit borders, a left margin of 10 (shifted out by the border),
            // a rounded red background and a child text.
            View card = outermost(byTag(root, "box:card#card"));
            assertEquals(204, card.getWidth());
            assertEquals(64, card.getHeight());
            assertEquals(8, card.getLeft());
            assertEquals(0xffff0000, backgroundColor(((ViewGroup) card).getChildAt(0)));
            TextView cardText = (TextView) byTag(root, "text:cardText#cardText");
            assertEquals("In the card", cardText.getText().toString());
            assertEquals(150, cardText.getWidth());
            assertEquals(20, cardText.getHeight());
            // Placed at 5,5 inside the card's content area, which its left padding of 6 shifts.
            assertEquals(6 + 5, cardText.getLeft());
            assertEquals(5, cardText.getTop());
            assertEquals(0xffffffff, cardText.getCurrentTextColor());

            // A row flex: a fixed child and one that grows into the rest of the row.
            assertEquals(100, byTag(root, "text:left#left").getWidth());
            View right = byTag(root, "text:right#right");
            assertEquals(220, right.getWidth());
            assertEquals(100, right.getLeft());

            // The QR image scheme gives an 80x80 bitmap; gradient, annulus and barcode take their
            // sizes (the annulus twice radius plus thickness).
            ImageView qr = (ImageView) byTag(root, "image:qr#qr");
            assertEquals(80, qr.getWidth());
            assertEquals(80, qr.getHeight());
            Drawable qrImage = qr.getDrawable();
            assertTrue(qrImage instanceof BitmapDrawable);
            assertEquals(80, ((BitmapDrawable) qrImage).getBitmap().getWidth());
            View fade = byTag(root, "gradient:fade#fade");
            assertEquals(120, fade.getWidth());
            assertEquals(30, fade.getHeight());
            assertNotNull(fade.getBackground());
            View ring = byTag(root, "annulus:ring#ring");
            assertEquals(48, ring.getWidth());
            assertEquals(48, ring.getHeight());
            ImageView code = (ImageView) byTag(root, "barcode:code#code");
            assertEquals(160, code.getWidth());
            assertEquals(50, code.getHeight());
            assertNotNull(code.getDrawable());

            // visible: false keeps the box out of sight and out of the layout.
            assertEquals(View.GONE, outermost(byTag(root, "text:hidden#hidden")).getVisibility());
            assertNull(start.findText("Not shown"));
        }
    }

    /**
     * J3: scene 2001 (reached by a tap) shows one copy of the replicator's template per data
     * item, the included scene inside its include box, a pager whose dragged page reaches the
     * box model, a pull that runs the pull child's action, a swipe that runs the swipe child's,
     * and a tray shown with its scene.
     */
    @Test
    public void replicatorIncludePagerPullAndSwipeCompose() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Composition") != null, 30_000));
            assertTrue(start.tap("Composition"));
            assertTrue(start.idleUntil(() -> start.findText("Fruit 2: Plum") != null, 30_000));
            start.idleUntilSettled(1000, 20_000);
            View root = start.activity.getWindow().getDecorView();

            // Three copies of the template, in data order; the template itself is not shown.
            List<String> fruits = new ArrayList<>();
            for (TextView text : start.shownTexts()) {
                if (text.getText().toString().startsWith("Fruit")) {
                    fruits.add(text.getText().toString());
                }
            }
            assertEquals(Arrays.asList("Fruit 0: Apple", "Fruit 1: Pear", "Fruit 2: Plum"), fruits);

            // The included scene's text is inside the include box's view.
            assertTrue(start.idleUntil(() -> start.findText("Included scene text") != null, 20_000));
            View include = byTag(root, "include:inc#inc");
            assertTrue(isInside(start.findText("Included scene text"), include));

            // A drag to the next page selects it in the pager box, which the bound text shows.
            assertNotNull(start.findText("Showing page 0"));
            ViewPager2 pager = (ViewPager2) byTag(root, "carousel:pager#pager");
            assertTrue(pager.beginFakeDrag());
            for (int i = 0; i < 10; i++) {
                pager.fakeDragBy(-30f);
            }
            pager.endFakeDrag();
            assertTrue(start.idleUntil(() -> start.findText("Showing page 1") != null, 20_000));
            assertEquals(1, pager.getCurrentItem());

            // Pulling the scene down releases the pull child's action: the next root scene.
            PullToRefreshLayout pull = (PullToRefreshLayout) ancestor(byTag(root, "flex:compRoot#compRoot"), PullToRefreshLayout.class);
            // While a scroller nested in the scene is scrolled down, the content scrolls up rather
            // than the pull refreshing.
            ScrollView notes = (ScrollView) ancestor(start.findText("Notes"), ScrollView.class);
            notes.scrollTo(0, 40);
            assertTrue(pull.canChildScrollUp());
            notes.scrollTo(0, 0);
            long now = SystemClock.uptimeMillis();
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160f, 20f, 0));
            for (int y = 40; y <= 400; y += 40) {
                pull.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 160f, y, 0));
            }
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 420, MotionEvent.ACTION_UP, 160f, 400f, 0));
            start.idleUntil(() -> start.findText("Refreshed") != null, 1000);
            if (start.findText("Refreshed") == null) {
                // The drag was taken as a pull (the layout refreshes); Robolectric never ends the
                // spinner's view animation, whose end calls the refresh listener, so the test
                // calls that listener as the widget would.
                assertTrue(pull.isRefreshing());
                pull.onRefresh();
            }
            assertTrue(start.idleUntil(() -> start.findText("Refreshed") != null, 30_000));

            // A drag to the left on the next scene releases its swipe child's left action.
            View swipeArea = byTag(root, "flex:refreshed#refreshed");
            now = SystemClock.uptimeMillis();
            swipeArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, 200f, 0));
            for (int x = 270; x >= 60; x -= 30) {
                swipeArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 200f, 0));
            }
            swipeArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 60f, 200f, 0));
            assertTrue(start.idleUntil(() -> start.findText("Swiped") != null, 30_000));

            // A toggle-tray action shows the tray with its scene.
            assertTrue(start.tap("Open tray"));
            assertTrue(start.idleUntil(() -> start.findText("Tray content") != null, 30_000));
        }
    }

    private static boolean isInside(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static View ancestor(View view, Class<?> type) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (type.isInstance(v)) {
                return v;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " around " + view.getTag());
    }

    /** The view showing the box with this tag, or a failure naming the tag. */
    static View byTag(View view, String tag) {
        View found = find(view, tag);
        assertNotNull("no view tagged " + tag, found);
        return found;
    }

    private static View find(View view, String tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The outermost view of a box (the tag is on its inner view; frames and borders wrap it). */
    private static View outermost(View inner) {
        View view = inner;
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent.getTag() != null || (parent instanceof ViewGroup && ((ViewGroup) parent).getChildCount() != 1)) {
                break;
            }
            view = parent;
        }
        return view;
    }

    private static int backgroundColor(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        assertTrue("background " + background, background instanceof ShapeDrawable);
        return ((ShapeDrawable) background).getPaint().getColor();
    }
}
