/*
 * Connects a scrolling container box to its pull-to-refresh and swipe child boxes.
 * HandlerFactory.create, also reachable as PullSwipeHandler.Companion, finds the first SWIPE and
 * first PULL child, reads any offsets the scene's ScrollPositionCache holds for the box, and
 * builds a PullSwipeHandlerImpl. The view then feeds scroll positions into setPrimaryOffset and
 * setSecondaryOffset, which write scrollY and scrollX and save them to the cache. It reports
 * gestures through the release and cancel methods, which put the matching child's action on the
 * scene's action queue.
 */
package app.ui2;

import app.action.ScanProcessor;
import app.box.form.PullToRefreshBox;
import app.box.form.ScrollPositionCache;
import app.box.form.SwipeBox;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.infra.JGOActionQueue;
import kotlin.Pair;

/**
 * Handles scroll offsets and gestures for Pull-to-refresh and Swipe actions.
 */
public interface PullSwipeHandler {

    HandlerFactory Companion = HandlerFactory.INSTANCE;

    void onPullRelease();

    void setPrimaryOffset(int offset);

    double getStartOffset();

    JGOBox.ScrollDirection getScrollDirection();

    boolean isPullActive();

    void onSwipeRelease();

    void setSecondaryOffset(int offset);

    boolean isSwipeActive();

    void onSwipeCancel();

    double getEndOffset();

    /**
     * Whether a scrolling child may keep its gesture from this container: only while the container
     * has no swipe of its own to take it.
     */
    default boolean shouldDisallowIntercept() {
        return !isSwipeActive();
    }

    final class HandlerFactory {
        public static final HandlerFactory INSTANCE = new HandlerFactory();

        public final PullSwipeHandler create(JGOBox box) {
            JGOBox swipeMatch = null;
            // Only the first child typed SWIPE is considered; if that child is not a SwipeBox,
            // swipeBox ends up null even when a later child is one, and the handler then has no
            // swipe.
            for (JGOBox child : box.childBoxes) {
                if (child.getBoxType() == JGOBoxType.SWIPE) {
                    swipeMatch = child;
                    break;
                }
            }
            SwipeBox swipeBox = swipeMatch instanceof SwipeBox ? (SwipeBox) swipeMatch : null;

            JGOBox pullMatch = null;
            for (JGOBox child : box.childBoxes) {
                if (child.getBoxType() == JGOBoxType.PULL) {
                    pullMatch = child;
                    break;
                }
            }
            PullToRefreshBox pullBox = pullMatch instanceof PullToRefreshBox ? (PullToRefreshBox) pullMatch : null;

            double[] offsets = null;
            ScrollPositionCache cache = box.params.scene.environment.scrollPositionCache;
            // Locks on the cache object while building the key and reading positions; a null key
            // means nothing is looked up.
            synchronized (cache) {
                String key = ScrollPositionCache.Companion.buildKey(box);
                if (key != null) {
                    offsets = cache.positions.get(key);
                }
            }
            // Saved start/end offsets, or zero when nothing was stored for this box
            Pair<Double, Double> startOffset = offsets != null
                    ? new Pair<>(Double.valueOf(offsets[0]), Double.valueOf(offsets[1]))
                    : new Pair<>(Double.valueOf(0.0), Double.valueOf(0.0));
            return new PullSwipeHandlerImpl(box, swipeBox, pullBox, startOffset);
        }
    }

    final class PullSwipeHandlerImpl implements PullSwipeHandler {
        public final JGOBox box;
        public final SwipeBox swipeBox;
        public final PullToRefreshBox pullBox;
        /**
         * Both offsets are fixed at construction from the cache; later setPrimaryOffset or
         * setSecondaryOffset calls reach the cache but never change these fields.
         */
        public final double startOffset;
        public final double endOffset;

        public PullSwipeHandlerImpl(JGOBox box, SwipeBox swipeBox, PullToRefreshBox pullBox,
                Pair<Double, Double> offsets) {
            this.box = box;
            this.swipeBox = swipeBox;
            this.pullBox = pullBox;
            startOffset = offsets.getFirst().doubleValue();
            endOffset = offsets.getSecond().doubleValue();
        }

        @Override
        public void onPullRelease() {
            PullToRefreshBox pullBox = this.pullBox;
            if (pullBox != null) {
                JGOActionQueue actionQueue = pullBox.params.scene.environment.actionQueue;
                ScanProcessor action = pullBox.releaseAction;
                if (action != null) {
                    actionQueue.enqueueAction(action);
                }
            }
        }

        @Override
        public void setPrimaryOffset(int offset) {
            box.scrollY.set((double) offset, true);
            box.params.scene.environment.scrollPositionCache.saveScrollPosition(box);
        }

        @Override
        public double getStartOffset() {
            return startOffset;
        }

        @Override
        public JGOBox.ScrollDirection getScrollDirection() {
            return box.resolveScrollDirection();
        }

        @Override
        public boolean isPullActive() {
            JGOBox pull = pullBox;
            return pull != null && pull.isCurrentlyOnScreen();
        }

        @Override
        public void onSwipeRelease() {
            SwipeBox swipeBox = this.swipeBox;
            if (swipeBox != null) {
                JGOActionQueue actionQueue = swipeBox.params.scene.environment.actionQueue;
                ScanProcessor action = swipeBox.leftSwipe;
                if (action != null) {
                    actionQueue.enqueueAction(action);
                }
            }
        }

        @Override
        public void setSecondaryOffset(int offset) {
            box.scrollX.set((double) offset, true);
            box.params.scene.environment.scrollPositionCache.saveScrollPosition(box);
        }

        @Override
        public boolean isSwipeActive() {
            // Also drives shouldDisallowIntercept: while an on-screen swipe child exists, that
            // default returns false.
            JGOBox swipe = swipeBox;
            return swipe != null && swipe.isCurrentlyOnScreen();
        }

        @Override
        public void onSwipeCancel() {
            SwipeBox swipeBox = this.swipeBox;
            if (swipeBox != null) {
                JGOActionQueue actionQueue = swipeBox.params.scene.environment.actionQueue;
                ScanProcessor action = swipeBox.rightSwipe;
                if (action != null) {
                    actionQueue.enqueueAction(action);
                }
            }
        }

        @Override
        public double getEndOffset() {
            return endOffset;
        }
    }
}
