/*
 * View model for a box that embeds another scene. Pull and swipe calls are forwarded to a handler
 * made from the box, and the constructor, when the box has a scene, builds a view model for that
 * scene's root box once and pairs it with the scene's template id in include.
 */
package app.ui2;

import app.box.form.IncludeBox;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import kotlin.jvm.internal.Intrinsics;

public final class SceneIncludeBox extends BoxViewModel implements PullSwipeHandler {
    public final PullSwipeHandler delegate;
    /**
     * Null when the box had no scene at construction; it is not recomputed afterwards.
     */
    public final IncludeRef include;
    public final IncludeBox scene;

    /**
     * Pairs the embedded root view model with the template id of its scene; both are required and
     * equality covers both.
     */
    public static final class IncludeRef {
        public final BoxViewModel box;
        public final JGOSceneId templateId;

        public IncludeRef(BoxViewModel box, JGOSceneId templateId) {
            Intrinsics.checkNotNullParameter(box, "box");
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            this.box = box;
            this.templateId = templateId;
        }

        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof IncludeRef) {
                    IncludeRef includeRef = (IncludeRef) object;
                    if (Intrinsics.areEqual(this.box, includeRef.box) && Intrinsics.areEqual(this.templateId, includeRef.templateId)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            BoxViewModel boxViewModel = this.box;
            int i = 0;
            // Hash is the box hash times 31 plus the template id hash.
            int hashCode = (boxViewModel != null ? boxViewModel.hashCode() : 0) * 31;
            JGOSceneId sceneId = this.templateId;
            if (sceneId != null) {
                i = sceneId.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            // Prints as Include(box=..., templateId=...).
            StringBuilder builder = new StringBuilder("Include(box=");
            builder.append(this.box);
            builder.append(", templateId=");
            builder.append(this.templateId);
            builder.append(")");
            return builder.toString();
        }
    }

    public SceneIncludeBox(IncludeBox box) {
        super(box, null);
        Intrinsics.checkNotNullParameter(box, "box");
        IncludeRef includeRef = null;
        this.delegate = PullSwipeHandler.Companion.create(box);
        this.scene = box;
        // getScene is read only here, so a scene given to the box later leaves include unchanged.
        JGOScene includedScene = box.getScene();
        if (includedScene != null) {
            BoxViewModel rootBox = includedScene.rootBox.createLayout();
            // If createLayout returns null for the root box, this check throws a
            // NullPointerException, so construction fails instead of storing an include without a
            // root.
            Intrinsics.checkNotNull(rootBox);
            includeRef = new IncludeRef(rootBox, includedScene.templateId);
        }
        this.include = includeRef;
    }

    @Override
    public double getEndOffset() {
        // Every PullSwipeHandler method below only forwards to the delegate.
        return this.delegate.getEndOffset();
    }

    @Override
    public double getStartOffset() {
        return this.delegate.getStartOffset();
    }

    @Override
    public JGOBox.ScrollDirection getScrollDirection() {
        return this.delegate.getScrollDirection();
    }

    @Override
    public boolean isSwipeActive() {
        return this.delegate.isSwipeActive();
    }

    @Override
    public boolean isPullActive() {
        return this.delegate.isPullActive();
    }

    @Override
    public void onSwipeCancel() {
        this.delegate.onSwipeCancel();
    }

    @Override
    public void onSwipeRelease() {
        this.delegate.onSwipeRelease();
    }

    @Override
    public void onPullRelease() {
        this.delegate.onPullRelease();
    }

    @Override
    public void setPrimaryOffset(int offset) {
        this.delegate.setPrimaryOffset(offset);
    }

    @Override
    public void setSecondaryOffset(int offset) {
        this.delegate.setSecondaryOffset(offset);
    }
}
