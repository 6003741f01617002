/*
 * Describes a navigation target as a scene, optional content and an optional transition. Equality,
 * hashing and the text identifier use only scene and content, so two targets that differ just in
 * transition compare equal. transitionOrDefault substitutes TT_NONE when no transition is set.
 */
package app.box.layout;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;
import kotlin.jvm.internal.Intrinsics;

/**
 * 导航目标：场景、内容和过渡效果。
 */
public final class SceneTarget {
    /**
     * 导航目标场景
     */
    public final JGOSceneId scene;
    /**
     * 要显示的内容
     */
    public final JGOContentId content;
    /**
     * 页面过渡效果
     */
    public final JGOTransition transition;

    public SceneTarget(JGOSceneId scene,JGOContentId content, JGOTransition transition) {
        this.scene = scene;
        this.content = content;
        this.transition = transition;
    }

    public final JGOSceneId getScene() {
        return scene;
    }

    /** The scene, under the name the renderers read it by. */
    public final JGOSceneId getTemplateId() {
        return scene;
    }

    /** The content, under the name the renderers read it by. */
    public final JGOContentId getContentId() {
        return content;
    }

    /** A target with no transition of its own. */
    public SceneTarget(JGOSceneId scene, JGOContentId content) {
        this(scene, content, null);
    }


    /**
     * With content, the identifier joins the string forms of scene and content with a comma;
     * without content it is the scene's value, or null when the scene is also null.
     */
    public final String identifier() {
        JGOContentId id = this.content;
        if (id != null) {
            JGOSceneId sceneId = this.scene;
            return sceneId + "," + id;
        } else {
            JGOSceneId sceneId = this.scene;
            return sceneId != null ? sceneId.value : null;
        }
    }

    public final JGOTransition transitionOrDefault() {
        JGOTransition transition = this.transition;
        // A null transition is reported as TT_NONE, so callers never receive null here.
        return transition == null ? JGOTransition.TT_NONE : transition;
    }

    @Override
    public boolean equals( Object o) {
        if (o instanceof SceneTarget) {
            JGOSceneId scene = this.scene;
            SceneTarget other = (SceneTarget)o;

            if (Intrinsics.areEqual(scene, other.scene) && Intrinsics.areEqual(this.content, other.content)) {
                 return true;

            }
        }


        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, with null counting as 0: 31 times the scene hash
        // plus the content hash.
        int result = scene != null ? scene.hashCode() : 0;
        return result * 31 + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        String text = this.identifier();
        // A target with neither content nor scene prints as an empty string.
        if (text == null) {
            text = "";
        }

        return text;
    }


    public SceneTarget(JGOSceneId scene, JGOContentId content, JGOTransition transition, int mask) {
        // Bit 2 discards the given content, leaving a scene-only target; bit 4 clears the
        // transition argument.
        if ((mask & 2) != 0) {
            content = null;
        }

        if ((mask & 4) != 0) {
            transition = null;
        }

        this.scene = scene;
        this.content = content;
        // 过渡效果总是为空
        this.transition = null;
    }
}
