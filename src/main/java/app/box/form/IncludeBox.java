/*
 * Embeds another scene inside a box. The box model supplies the included scene's id and an
 * optional content id as string attributes, and a third attribute holds the live scene instance.
 * The constructor builds the first scene through createScene, which makes the new scene's root box
 * the only child and destroys any previous scene. Later edits to either id, routed through
 * setAttributeValue, make onAttributeChanged queue a replace-include action instead of rebuilding
 * directly. destroy tears down the root box, then the scene, then this box.
 */
package app.box.form;

import app.box.layout.ExpressionSource;
import app.box.layout.SceneTarget;
import app.box.layout.ValueType2;
import app.dialog.SceneTemplateCache;
import app.ui2.BoxViewModel;
import app.ui2.SceneIncludeBox;
import com.calreren.sdk.actiondata.JGOADReplaceInclude;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.network.models.JGOIncludeBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Box which can include other scenes.
 */
public final class IncludeBox extends JGOBox {
    public JGONodeAttribute<String> sceneId;
    public JGONodeAttribute<String> contentId;
    public JGONodeAttribute<Object> includedScene;
    public JGOTransition transition;

    public IncludeBox(BoxParameters<JGOIncludeBoxModel> parameters) {
        super(parameters);
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        JGOValueModel includeModel = parameters.model.include;
        JGONodeAttributeKey key = JGONodeAttributeKey.BOX_INCLUDE;
        ValueType2.StringType stringType = ValueType2.StringType.instance;

        // Both id attributes are created with a null default and may hold text that does not
        // parse.
        this.sceneId = createModelAttribute(includeModel, key, stringType, null);
        this.contentId = createModelAttribute(parameters.model.includeContentId, JGONodeAttributeKey.BOX_INCLUDE_CONTENTID, stringType, null);
        JGONodeAttributeKey sceneKey = JGONodeAttributeKey.BOX_INCLUDED_SCENE_INSTANCE;
        ValueType2.AnyType anyType = ValueType2.AnyType.instance;

        Intrinsics.checkNotNullParameter(this, "box");
        Intrinsics.checkNotNullParameter(sceneKey, "key");
        Intrinsics.checkNotNullParameter(anyType, "valueType");
        JGONodeAttribute attribute = this.includedScene = new JGONodeAttribute<>(this, sceneKey, anyType, null, null);
        this.transition = JGOTransition.TT_NONE;
        // Runs after includedScene is assigned, because createScene looks up the previous scene
        // through getScene. A null result, from an id that does not parse, is stored as the value.
        attribute.updateValue(createScene(), false);
    }

    @Override
    public BoxViewModel createLayout() {
        return new SceneIncludeBox(this);
    }

    @Override
    public void onAttributeChanged(JGONodeAttribute<?> attr) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        int i = attr.key.ordinal();
        // Ordinals 89 and 90 are the keys that setAttributeValue writes to sceneId and contentId;
        // changes to them are not passed to the superclass.
        if (i == 89 || i == 90) {
            JGOSceneId sceneId2 = getSceneId();
            // If the scene id does not parse, the change is dropped. Otherwise a replace-include
            // action is queued on the scene context with the new ids, no transition, and this box
            // as both of its last arguments.
            if (sceneId2 != null) {
                this.params.scene.context.actionQueue.enqueueAction(new JGOADReplaceInclude(JGOCauseType.CT_UNKNOWN, null, new SceneTarget(sceneId2, JGOContentId.Companion.parseOrNull(this.contentId.getValue()), null, 4), JGOTransition.TT_NONE, this, this));
                return;
            }
            return;
        }
        super.onAttributeChanged(attr);
    }

    @Override
    public void onVisibilityChanged() {
        JGOScene scene = getScene();
        if (scene != null) {
            scene.onHide();
        }
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        int i = attrKey.ordinal();
        // Sends ordinal 89 to sceneId and 90 to contentId; any other key goes to the superclass.
        if (i != 89) {
            if (i != 90) {
                super.setAttributeValue(attrKey, value);
            } else {
                this.contentId.setValue(value);
            }
        } else {
            this.sceneId.setValue(value);
        }
    }

    public final JGOSceneId getSceneId() {
        // Gives null when the stored string cannot be parsed as a scene id.
        return JGOSceneId.Companion.parseOrNull(this.sceneId.getValue());
    }

    /**
     * Create a new scene based on the newly given parameters and
     * destroy the previously included one.
     *
     * @return
     * a new JGOScene, or null,
     * if the scene id could not be parsed
     */
    public final JGOScene createScene() {
        // Returns null and leaves the children and the old scene untouched when the id does not
        // parse.
        JGOScene scene = null;
        JGOSceneId sceneId2 = getSceneId();
        if (sceneId2 != null) {
            // The template is fetched with defaults from the context's scene repository; the
            // content id is null if it does not parse.
            scene = new JGOScene(SceneTemplateCache.getTemplateWithDefaults(this.params.scene.context.sceneRepository, sceneId2, null, 2), sceneId2, JGOContentId.Companion.parseOrNull(this.contentId.getValue()), this.params.scene.context, this);
            // The children are replaced before the old scene is destroyed, so the box no longer
            // lists the old root box when that root box is destroyed.
            setChildren(kotlin.collections.CollectionsKt.listOf(scene.rootBox));
            JGOScene oldScene = getScene();
            if (oldScene != null) {
                JGOBox jGOBox = oldScene.rootBox;
                if (jGOBox != null) {
                    jGOBox.destroy();
                }
            }
            if (oldScene != null) {
                oldScene.destroy();
            }
        }
        return scene;
    }

    @Override
    public void destroy() {
        // An immutable box keeps its included scene, and nothing is destroyed.
        if (immutable) {
            return;
        }
        JGOScene scene = getScene();
        if (scene != null) {
            JGOBox jGOBox = scene.rootBox;
            if (jGOBox != null) {
                jGOBox.destroy();
            }
        }
        if (scene != null) {
            scene.destroy();
        }
        super.destroy();
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        switch (attrKey) {
            case BOX_INCLUDE:
                return this.sceneId;
            case BOX_INCLUDE_CONTENTID:
                return this.contentId;
            case BOX_INCLUDED_SCENE_INSTANCE:
                return this.includedScene;
        }
        return super.getAttribute(attrKey);
    }

    @Override
    public JGOScene getScene() {
        // Any value that is not a JGOScene, including null, reads as no scene.
        Object value = this.includedScene.getValue();
        return (JGOScene) (value instanceof JGOScene ? value : null);
    }
}
