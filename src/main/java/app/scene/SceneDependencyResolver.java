/*
 * Walks a scene template's box tree to gather the scene ids it references and the image URLs it
 * loads. collectSceneIds recurses through children, reads include boxes itself and hands timer,
 * action-box and press-action models to collectActionSceneIds. It fills two lists: one of
 * dependencies and one of every referenced id. findDependencies starts that walk at the root box
 * and drops non-scene entries from the first list, and canResolve follows those dependencies
 * recursively through the template cache. collectImageUrls is a separate walk over the same tree.
 */
package app.scene;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOActionBoxModel;
import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.network.models.JGOIncludeBoxModel;
import com.calreren.sdk.network.models.JGOTimerBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.action.BoxAction;
import app.box.form.UrlBuilder;
import app.box.layout.ValueType;
import app.box.layout.ValueType2;
import app.data.convert.TypeConverter;
import app.dialog.SceneTemplateCache;
import app.scene.lookup.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import shared.util.Extensions;

/**
 * Finds the scenes a scene template depends on (include boxes and scene-changing actions)
 * and the static image URLs it uses.
 */
public final class SceneDependencyResolver {
    /**
     * Source of templates for the dependency scenes looked up in canResolve.
     */
    public final SceneTemplateCache sceneRepository;
    /**
     * Parses include expressions and is passed on when action arguments are parsed.
     */
    public final ExpressionEvaluator expressionParser;
    public final UrlBuilder urlFactory;
    public final TypeConverter typeConverter;

    public SceneDependencyResolver(SceneTemplateCache sceneRepository, JGOVariableRepository variableRepository,
            ExpressionEvaluator expressionParser, UrlBuilder urlFactory, TypeConverter typeConverter) {
        this.sceneRepository = sceneRepository;
        this.expressionParser = expressionParser;
        this.urlFactory = urlFactory;
        this.typeConverter = typeConverter;
    }

    /**
     * Recursive and depth-first over node and all its descendants, appending into the caller's
     * lists. dependents receives include targets and the targets of timer and action-box handlers;
     * allIds receives those plus press-action targets. Each id is added at most once per list,
     * checked with a linear contains.
     */
    public final void collectSceneIds(ArrayList<JGOSceneId> dependents, ArrayList<JGOSceneId> allIds,
            JGOAbstractBoxModel node) {
        if (node instanceof JGOIncludeBoxModel) {
            JGOValueModel include = ((JGOIncludeBoxModel) node).include;
            if (include != null) {
                Object value = include.value;
                if (value != null) {
                    ExpressionEvaluator expressionParser = this.expressionParser;
                    JGOSceneId.Companion companion = JGOSceneId.Companion;
                    // value may be any object; its toString form is what gets parsed, either as is
                    // or after evaluation.
                    String s = value.toString();
                    // An include given as an expression is evaluated to get the scene id
                    if (ValueType.Companion.isExpression(s, JGONodeAttributeKey.NONE)) {
                        ExpressionEvaluator.ParsedExpression expression = expressionParser.parse(s);
                        Object result;
                        if (expression != null) {
                            result = ExpressionEvaluator.ParsedExpression.evaluate(expression,
                                    JGOExpressionContext.EMPTY, ValueType2.StringType.instance, false, 4);
                        } else {
                            result = null;
                        }
                        // A null evaluation result leaves s null before parseOrNull; a non-null
                        // result of any type is used through its toString.
                        if (result != null) {
                            s = result.toString();
                        } else {
                            s = null;
                        }
                    }
                    JGOSceneId id = companion.parseOrNull(s);
                    // Only ids that isScene accepts are recorded, so an include of a non-scene id
                    // adds to neither list.
                    if (id != null && JGOSceneTemplate.Companion.isScene(id)) {
                        if (!dependents.contains(id)) {
                            dependents.add(id);
                        }
                        if (!allIds.contains(id)) {
                            allIds.add(id);
                        }
                    }
                }
            }
        } else if (node instanceof JGOTimerBoxModel) {
            // Timer done handlers and action-box handlers both count as dependencies, so both
            // lists are passed on.
            JGOActionModel doneHandler = ((JGOTimerBoxModel) node).doneHandler;
            if (doneHandler != null) {
                collectActionSceneIds(doneHandler, dependents, allIds, this.expressionParser);
            }
        } else if (node instanceof JGOActionBoxModel) {
            JGOActionModel actionHandler = ((JGOActionBoxModel) node).actionHandler;
            if (actionHandler != null) {
                collectActionSceneIds(actionHandler, dependents, allIds, this.expressionParser);
            }
        }

        // Every box may carry its own action model; it only adds to the referenced ids
        JGOActionModel actionModel = node.pressAction;
        if (actionModel != null) {
            collectActionSceneIds(actionModel, null, allIds, this.expressionParser);
        }

        // Children are visited after the node's own ids, so a parent's ids come before its
        // descendants' ids in both lists.
        for (JGOAbstractBoxModel child : node.children) {
            collectSceneIds(dependents, allIds, child);
        }
    }

    /**
     * Branches on the action type's ordinal, so which actions count depends on the declaration
     * order of JGOActionType. Ordinals 0, 1 and 2 parse token index 0 into a scene id and add it
     * to both lists; ordinals 24 to 26 parse index 2 and add it only to allIds; any other type, or
     * a null type, adds nothing. Either list may be null and is then skipped. Unlike include
     * handling, no isScene check is made here.
     */
    public final void collectActionSceneIds(JGOActionModel tokens, List<JGOSceneId> dependents,
            List<JGOSceneId> allIds, ExpressionEvaluator expressionParser) {
        JGOActionType type = tokens.getActionType();
        if (type != null) {
            int ordinal = type.ordinal();
            if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                switch (ordinal) {
                    case 24:
                    case 25:
                    case 26:
                        {
                            // These actions only reference a scene, through their third argument
                            JGOSceneId id = Extensions.toSceneIdOrNull(
                                    BoxAction.Companion.parse(tokens, 2, expressionParser, typeConverter, null));
                            if (id != null && allIds != null && !allIds.contains(id)) {
                                allIds.add(id);
                            }
                            break;
                        }
                    default:
                        break;
                }
            } else {
                // Scene-changing actions make the target scene a dependency
                JGOSceneId id = Extensions.toSceneIdOrNull(
                        BoxAction.Companion.parse(tokens, 0, expressionParser, typeConverter, null));
                // For example, ordinal 1 with a parseable first token adds its id to dependents
                // and allIds unless it is already there.
                if (id != null) {
                    if (dependents != null && !dependents.contains(id)) {
                        dependents.add(id);
                    }
                    if (allIds != null && !allIds.contains(id)) {
                        allIds.add(id);
                    }
                }
            }
        }
    }

    /**
     * Recursive walk that adds to urls the normalized form of each image box source that is a
     * plain String and not an expression. Non-string values and expressions are skipped, but the
     * node's children are still visited. Duplicates after normalization collapse in the set. The
     * walk uses the passed builder, not the urlFactory field.
     */
    public final void collectImageUrls(JGOAbstractBoxModel node, Set<String> urls, UrlBuilder urlFactory) {
        // Non-image nodes give null here, so only the children loop runs for them.
        JGOImageBoxModel image = (JGOImageBoxModel) (!(node instanceof JGOImageBoxModel) ? null : node);
        if (image != null) {
            JGOValueModel source = image.source;
            if (source != null) {
                Object value = source.value;
                if (value != null && value instanceof String) {
                    String s = (String) value;
                    // Only static sources are collected; expressions are skipped
                    if (!ValueType.Companion.isExpression(s, JGONodeAttributeKey.NONE)) {
                        urls.add(urlFactory.normalizeUrl(s));
                    }
                }
            }
        }

        for (JGOAbstractBoxModel child : node.children) {
            collectImageUrls(child, urls, urlFactory);
        }
    }

    /**
     * Returns a pair whose first list holds the dependencies and whose second holds every
     * referenced id, each in first-seen order.
     */
    public final Pair<ArrayList<JGOSceneId>, ArrayList<JGOSceneId>> findDependencies(JGOSceneTemplate template) {
        ArrayList<JGOSceneId> dependents = new ArrayList<>();
        ArrayList<JGOSceneId> allIds = new ArrayList<>();
        collectSceneIds(dependents, allIds, template.rootBox);

        // Ids from actions reach dependents without an isScene check, so they are filtered here
        // while allIds keeps them. A timer handler of ordinal 0 that names a non-scene id ends up
        // only in the second list.
        Iterator<JGOSceneId> iterator = dependents.iterator();
        while (iterator.hasNext()) {
            if (!JGOSceneTemplate.Companion.isScene(iterator.next())) {
                iterator.remove();
            }
        }

        return new Pair<>(dependents, allIds);
    }

    /**
     * Returns whether the templates of all scenes this template depends on, directly or
     * indirectly, are available.
     */
    public final boolean canResolve(JGOSceneTemplate template, List<JGOSceneId> visitedScenes) {
        // Marks this scene as visited before its dependencies are checked, so a cycle back to it
        // is skipped instead of recursing forever. The caller's list is mutated and shared by
        // every nested call, so a scene reached along two paths is checked once, and afterwards
        // the list holds every visited scene.
        visitedScenes.add(template.sceneId);
        boolean resolvable = true;
        for (JGOSceneId id : findDependencies(template).getFirst()) {
            if (visitedScenes.contains(id)) {
                continue;
            }
            JGOSceneTemplate dependency = SceneTemplateCache.getTemplateWithDefaults(sceneRepository, id, null, 2);
            // A dependency with no template fails at once, without checking the remaining ones.
            if (dependency == null) {
                return false;
            }
            // Depth-first: a dependency's own dependencies are checked before the next sibling,
            // and the first false ends the loop. With no dependencies, or with all of them already
            // visited, the result stays true.
            resolvable = canResolve(dependency, visitedScenes);
            if (!resolvable) {
                break;
            }
        }
        return resolvable;
    }
}
