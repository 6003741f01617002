/*
 * Control box that holds a web page's address, request method and post data as node attributes,
 * and reacts to what the page loads. Companion.parseUri turns each loaded URI into a Navigation.
 * handleNavigation then acts on it, by logging a report, building a data script, or queueing a
 * scene replacement or back step, and it returns an Action telling the caller how to treat the
 * load. Page view time is measured from viewStartTime, which reportViewTime and onDetached reset.
 * The view-time report is sent on attach and on destroy, but only while the url field is non-null.
 * Attribute writes and destroy do nothing while the box is immutable.
 */
package app.box.form;

import app.action.NavigateBackAction;
import app.box.layout.ExpressionSource;
import app.box.layout.SceneTarget;
import app.box.layout.ValueType2;
import app.data.convert.UrlParams;
import app.ui2.BoxViewModel;
import app.ui2.ControlBoxWrapper;
import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.network.models.JGOWebviewBoxModel;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReports;

import io.ktor.http.URLDecodeException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import runtime.SceneVariable;

/** Control box that shows a web page inside the scene. */
public final class WebviewBox extends JGOBox {
    /**
     * Attribute behind the include-URL key; it is read through getAttribute and written through
     * setAttributeValue.
     */
    public final JGONodeAttribute<String> includeUrl;
    /**
     * Post data and request method can be written through setAttributeValue, but getAttribute does
     * not return them here, so reads of their keys go to the base box.
     */
    public final JGONodeAttribute<String> postData;
    public final JGONodeAttribute<String> requestMethod;
    /**
     * When this field is null or empty, sendWebviewReport falls back to the scene variable
     * "property" for each report, without changing this field.
     */
    public String property;
    /**
     * Page address put into view-time reports; while it is null, reportViewTime sends nothing and
     * only restarts the clock.
     */
    public String url;

    /**
     * Each attribute is built as a string attribute from the matching model value and attribute
     * key, with null as the last argument for all three.
     */
    public WebviewBox(BoxParameters<JGOWebviewBoxModel> parameters) {
        super(parameters);
        final JGOWebviewBoxModel model = parameters.model;
        JGOValueModel includeUrl = model.includeUrl;
        JGONodeAttributeKey key = JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL;

        this.includeUrl = createModelAttribute(includeUrl, key, ValueType2.StringType.instance, null);
        this.postData = createModelAttribute(model.postData, JGONodeAttributeKey.WEBVIEWBOX_POST_DATA, ValueType2.StringType.instance, null);
        this.requestMethod = createModelAttribute(model.requestMethod, JGONodeAttributeKey.WEBVIEWBOX_REQUEST_METHOD, ValueType2.StringType.instance, null);
    }

    @Override
    public BoxViewModel createLayout() {
        // The view model is a control wrapper around this box, unlike the scrollable scene that
        // GenericBox uses.
        return new ControlBoxWrapper(this);
    }

    /**
     * Milliseconds from the scene context's time source; it holds 0 until reportViewTime or
     * onDetached first sets it.
     */
    public long viewStartTime;
    @Override
    public void onAttached() {
        // The report for the previous interval is sent, and the clock restarted, before the base
        // box handles attachment.
        reportViewTime();
        super.onAttached();
    }

    @Override
    public void onDetached() {
        // Detaching records the current time as the new start without sending a report.
        viewStartTime = params.scene.context.timeSource.currentTimeMillis();
        super.onDetached();
    }

    @Override
    public void setAttributeValue(JGONodeAttributeKey attrKey, Object value) {
        // While immutable, every write is dropped, including writes to keys the base box would
        // handle.
        if(immutable) return;

        // 157: include URL, 158: request method, 159: post data
        switch (attrKey.ordinal()) {
            case 157:
                includeUrl.setValue(value);
                break;
            case 158:
                requestMethod.setValue(value);
                break;
            case 159:
                postData.setValue(value);
                break;
            default:
                // Every other key goes to the base implementation unchanged.
                super.setAttributeValue(attrKey, value);
        }

    }


    /**
     * Starts from Idle, which a blank Other URL keeps. Reports and queued actions are side effects
     * that happen before the result is returned.
     */
    public final Action handleNavigation(Navigation navigation) {
        Action action = Action.Idle.INSTANCE;

        if (navigation instanceof Navigation.Report) {
            // The page's report is logged and the load itself is ignored.
            sendWebviewReport(((Navigation.Report) navigation).reportJson);
            action = Action.Ignore.INSTANCE;
        } else if (navigation instanceof Navigation.GetData) {
            // The page's key is given to the scene's data requests, and the script they build is
            // returned to be run as a Javascript action.
            String data = params.scene.context.dataRequests.buildSetDataScript(((Navigation.GetData) navigation).key);
            action = new Action.Javascript(data);
        } else if (navigation instanceof Navigation.Scene) {
            Navigation.Scene scene = (Navigation.Scene) navigation;
            // Any report carried with the scene is logged first; sendWebviewReport returns at once
            // when it is null or blank.
            sendWebviewReport(scene.reportJson);
            AppServices2 services = params.scene.context;
            // The replacement is queued rather than run here. It records the current top of the
            // scene stack and targets the parsed scene and content ids, and the load itself is
            // ignored.
            services.actionQueue.enqueueAction(
                    new JGOADReplaceRootScene(JGOCauseType.CT_WEBVIEW,
                            services.sceneStack.peek(),
                            new SceneTarget(scene.sceneId, scene.contentId, null, 4))
            );
            action = Action.Ignore.INSTANCE;
        } else if (Intrinsics.areEqual(navigation, Navigation.Back.INSTANCE)) {
            // A back step with no extra data is queued under the webview cause, and the load is
            // ignored.
            params.scene.context.actionQueue.enqueueAction(
                    new NavigateBackAction(null, JGOCauseType.CT_WEBVIEW)
            );
            action = Action.Ignore.INSTANCE;
        } else if (navigation instanceof Navigation.Other) {
            Navigation.Other other = (Navigation.Other) navigation;

            if (!StringsKt.isBlank(other.url)) {
                // list of url schemes we already handle
                List<String> handledUrls = Arrays.asList("https", "http", "data");
                List<String> splitted = StringsKt.split(other.url, new String[]{":"}, false, 0);
                String first = CollectionsKt.firstOrNull(splitted);
                String scheme;
                if(first != null) {
                    scheme = first.toLowerCase();
                } else {
                    scheme = null;
                }
                if(scheme != null && handledUrls.contains(scheme)) {
                    action = Action.Idle.INSTANCE;
                } else {
                    action = Action.Unhandled.INSTANCE;
                }
            }
        } else {
            // Reached for any Navigation subclass not checked above, and for a Back object other
            // than INSTANCE.
            throw new NoWhenBranchMatchedException();
        }
        return action;
    }

    /**
     * Reports the seconds elapsed since viewStartTime for the current url, then restarts the clock
     * whether or not a report was sent. Example: a start of 10000 ms and a current time of 12500
     * ms give a duration of "2.5".
     */
    public final void reportViewTime() {
        String currentUrl = url;
        if (currentUrl != null) {
            Map<String, String> report = new HashMap<>();
            report.put("url", currentUrl);

            // The long millisecond difference is divided by 1000.0f, which yields float seconds.
            float delta = (params.scene.context.timeSource.currentTimeMillis() - viewStartTime) / 1000.0f;
            report.put("duration", String.valueOf(delta));
            params.scene.context.report.infoWithEntries(JGOReportEventType.WEBVIEW, "webview view time", report);
        }
        // The reset runs even when url is null, so the next interval always starts now.
        viewStartTime = params.scene.context.timeSource.currentTimeMillis();
    }

    /**
     * Logs a JSON report from the page as a webview event, tagged with the scene property when one
     * is known. A null or blank report returns before the property lookup or any parsing.
     */
    public final void sendWebviewReport(String report) {
        String currentProperty = property;
        if (report == null || StringsKt.isBlank(report)) return;

        // The variable lookup is for this call only; the property field keeps its null or empty
        // value.
        if (currentProperty == null || currentProperty.length() == 0){
            SceneVariable propertyVariable =
                params.scene.context.variableRepository.findVariable("property");
            currentProperty = null;

            Object varProp = propertyVariable != null ? propertyVariable.getValue() : null;
            // Any non-null variable value is turned into text with toString; a missing variable or
            // a null value leaves the property null.
            if (varProp != null) currentProperty = varProp.toString();
        }

        JGOReports reports = params.scene.context.report;
        if (report.length() != 0) {
            // Invalid JSON is logged as invalid rather than reported. A null value inside a valid
            // object is left out of the entries.
            Map<String, Object> values = reports.json.parseObject(report);
            if (values != null) {
                HashMap<String, String> entries = new HashMap<>();
                for (String key : values.keySet()) {
                    Object value = values.get(key);
                    if (value == null) continue;
                    // Each kept value is stored as its toString text, so nested values end up as
                    // single strings.
                    entries.put(key, value.toString());
                }
                // the scene property is added unless the report already names one
                if (!(currentProperty == null || StringsKt.isBlank(currentProperty)) && !entries.containsKey("property")) {
                    // A blank property is never added.
                    entries.put("property", currentProperty);
                }
                // The event is tied to whichever scene is at the top of the reports' scene stack
                // at the moment of this call.
                reports.logWithEntries(JGOReportEventType.WEBVIEW, reports.sceneStack.peek(), "report from webview", entries);
            } else {
                reports.json.logInvalid(report);
            }
        }
    }

    @Override
    public void destroy() {
        // An immutable box skips the whole teardown: the base destroy, clearing the loader and the
        // final view-time report.
        if(immutable) return;

        // The base teardown runs first, then the primary loader is cleared, and last the view-time
        // report is sent, which also restarts the clock.
        super.destroy();
        params.scene.context.loading.clearPrimaryLoader();
        reportViewTime();
    }

    @Override
    public ExpressionSource getAttribute(JGONodeAttributeKey attrKey) {
        // 157: include URL
        switch (attrKey.ordinal()) {
            case 157:
                return includeUrl;
            default:
                return super.getAttribute(attrKey);
        }
    }

    /**
     * Result of parsing a loaded URI and the input to handleNavigation, which handles the five
     * subclasses below and throws for any other.
     */
    public static abstract class Navigation {
        /**
         * Request to replace the root scene. parseUri always gives it a scene id; the content id,
         * report and SMS keyword may be null, and the report is null rather than blank.
         */
        public static final class Scene extends Navigation {
            public final JGOSceneId sceneId;
            public final JGOContentId contentId;
            public final String reportJson;
            public final String smsKeyword;

            public Scene(JGOSceneId sceneId, JGOContentId contentId, String reportJson, String smsKeyword) {
                this.sceneId = sceneId;
                this.contentId = contentId;
                this.reportJson = reportJson;
                this.smsKeyword = smsKeyword;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Scene)) return false;
                Scene scene = (Scene) other;
                return Intrinsics.areEqual(sceneId, scene.sceneId) && Intrinsics.areEqual(contentId, scene.contentId)
                        && Intrinsics.areEqual(reportJson, scene.reportJson) && Intrinsics.areEqual(smsKeyword, scene.smsKeyword);
            }

            @Override
            public int hashCode() {
                // Folds the four field hashes in declaration order with multiplier 31, with null
                // counting as 0, which keeps hashing in line with equals.
                int h = sceneId != null ? sceneId.hashCode() : 0;
                h = 31 * h + (contentId != null ? contentId.hashCode() : 0);
                h = 31 * h + (reportJson != null ? reportJson.hashCode() : 0);
                h = 31 * h + (smsKeyword != null ? smsKeyword.hashCode() : 0);
                return h;
            }

            @Override
            public String toString() {
                return "Scene(sceneId=" + sceneId + ", contentId=" + contentId + ", reportJson=" + reportJson + ", smsKeyword=" + smsKeyword + ")";
            }
        }

        /**
         * A report from the page with no scene change; parseUri builds one only from a non-blank
         * report value.
         */
        public static final class Report extends Navigation {
            public final String reportJson;

            public Report(String reportJson) {
                this.reportJson = reportJson;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Report)) return false;
                return Intrinsics.areEqual(reportJson, ((Report) other).reportJson);
            }

            @Override
            public int hashCode() {
                return reportJson != null ? reportJson.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Report(reportJson=" + reportJson + ")";
            }
        }

        public static final class GetData extends Navigation {
            /**
             * Text after the getCalrerenData: prefix, which is empty when the URI ends at the
             * prefix.
             */
            public final String key;

            public GetData(String dataKey) {
                this.key = dataKey;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof GetData)) return false;
                return Intrinsics.areEqual(key, ((GetData) other).key);
            }

            @Override
            public int hashCode() {
                return key != null ? key.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "GetData(key=" + key + ")";
            }
        }

        public static final class Back extends Navigation {
            /**
             * Shared instance with no fields; since equals is not overridden, equality is
             * identity.
             */
            public static final Back INSTANCE = new Back();

            public Back() {
            }
        }

        public static final class Other extends Navigation {
            /**
             * The raw URI, or "" when parseUri was given null or empty input.
             */
            public final String url;

            public Other(String url) {
                this.url = url;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Other)) return false;
                return Intrinsics.areEqual(url, ((Other) other).url);
            }

            @Override
            public int hashCode() {
                return url != null ? url.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Other(url=" + url + ")";
            }
        }
    }

    /**
     * What handleNavigation tells its caller to do with a load.
     */
    public static abstract class Action {
        public static final class Ignore extends Action {
            /**
             * Returned after a report was logged or a scene change or back step was queued.
             */
            public static final Ignore INSTANCE = new Ignore();
        }

        public static final class Javascript extends Action {
            /**
             * Script built from the scene's data requests for a GetData navigation.
             */
            public final String script;

            public Javascript(String script) {
                this.script = script;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Javascript)) return false;
                return Intrinsics.areEqual(script, ((Javascript) other).script);
            }

            @Override
            public int hashCode() {
                return script != null ? script.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Javascript(script=" + script + ")";
            }

        }

        public static final class Idle extends Action {
            /**
             * Returned for the listed http, https and data schemes, and for a blank Other URL.
             */
            public static final Idle INSTANCE = new Idle();
        }

        public static final class Unhandled extends Action {
            /**
             * Returned for an Other URL whose scheme is not in the handled list.
             */
            public static final Unhandled INSTANCE = new Unhandled();
        }
    }

    /**
     * Value holding a URL, request method and post data, compared field by field with null-safe
     * equality.
     */
    public static final class Destination {
        public final String url;
        public final String method;
        public final String postData;

        public Destination(String url, String method, String postData) {
            this.url = url;
            this.method = method;
            this.postData = postData;
        }

        @Override
        public String toString() {
            return "Destination(url=" + url + ", method=" + method + ", postData=" + postData + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof Destination) {
                return Objects.equals(this.url, ((Destination) other).url) &&
                        Objects.equals(this.method, ((Destination) other).method) &&
                        Objects.equals(this.postData, ((Destination) other).postData);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Starting from 0 means the url hash enters as it is. Example: url hash u with both
            // other fields null gives u, then 31u, then 961u.
            int h = 0;
            h = 31 * h + (url != null ? url.hashCode() : 0);
            h = 31 * h + (method != null ? method.hashCode() : 0);
            h = 31 * h + (postData != null ? postData.hashCode() : 0);
            return h;
        }
    }

    /**
     * Holds parseUri; the private constructor leaves the static instance below as the only one.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Parses a URI loaded in the webview. Null or empty input gives Other(""). The "back"
         * forms, with either http or https and with or without a trailing slash, match
         * case-insensitively. The calreren: and custom-scheme forms are parsed as commands, and
         * anything else is Other.
         */
        public final Navigation parseUri(String uri, String scheme) throws URLDecodeException {
            Navigation output;
            if (uri == null || uri.length() == 0) {
                output = new Navigation.Other("");
            } else if (StringsKt.equals(uri, "back", true) ||
                    StringsKt.equals(uri, "http://back", true) ||
                    StringsKt.equals(uri, "http://back/", true) ||
                    StringsKt.equals(uri, "https://back", true) ||
                    StringsKt.equals(uri, "https://back/", true)) {
                output = Navigation.Back.INSTANCE;
            } else if (StringsKt.startsWith(uri, "calreren:", true) || StringsKt.startsWith(uri, scheme + ":", true)) {
                String raw = uri;
                raw = StringsKt.removePrefix(raw, scheme + ":");
                raw = StringsKt.removePrefix(raw, "calreren:");
                raw = StringsKt.removePrefix(raw, "//");
                // The key is everything after "getCalrerenData:", for example "getCalrerenData:abc"
                // gives key "abc".
                if (StringsKt.startsWith(raw, "getCalrerenData:", false)) {
                    String key = raw.substring("getCalrerenData:".length());
                    output = new Navigation.GetData(key);
                } else {
                    char c = '?';
                    // A single leading '?' is dropped so the rest reads as a URL-encoded query;
                    // for example, "?report=x&sceneId=5" becomes "report=x&sceneId=5".
                    String arguments = StringsKt.removePrefix(raw, Character.toString(c));
                    Map map = UrlParams.parseUrlEncoded(arguments);

                    // A blank report value is turned into null so that it counts as absent in the
                    // choice below.
                    String reportJson = (String) map.get("report");
                    if (reportJson != null) {
                        if (!(!StringsKt.isBlank(reportJson))) reportJson = null;
                    }

                    JGOSceneId.Companion companion = JGOSceneId.Companion;
                    // The camel-case key wins, and the lower-case spelling is read only when the
                    // camel-case one is missing.
                    String sceneIdStr = (String) map.get("sceneId");
                    if (sceneIdStr == null) {
                        sceneIdStr = (String) map.get("sceneid");
                    }
                    JGOSceneId sceneId = companion.parseOrNull(sceneIdStr);

                    JGOContentId.Companion companionContent = JGOContentId.Companion;
                    // The content id uses the same camel-case first, lower-case fallback lookup.
                    String contentIdStr = (String) map.get("contentId");
                    if (contentIdStr == null) {
                        contentIdStr = (String) map.get("contentid");
                    }
                    JGOContentId contentId = companionContent.parseOrNull(contentIdStr);

                    // The SMS keyword is read under this exact key only.
                    String smsKeyword = (String) map.get("smsKeyword");

                    // When parseOrNull yields a scene id, the result is Scene, with the report
                    // carried along. Without a scene id, a non-blank report gives Report. With
                    // neither, the URI is rejected with a URLDecodeException that quotes it.
                    if (sceneId != null) {
                        Navigation.Scene scene = new Navigation.Scene(
                                sceneId,
                                contentId,
                                reportJson,
                                smsKeyword
                        );
                        output = scene;
                    } else if (reportJson != null && !StringsKt.isBlank(reportJson)) {
                        output = new Navigation.Report(reportJson);
                    } else {
                        throw new URLDecodeException("Unrecognized calreren: URI '" + uri + '\'');
                    }
                }
            } else {
                // Any URI outside the back and command forms, ordinary web addresses included, is
                // wrapped unchanged as Other.
                output = new Navigation.Other(uri);
            }
            return output;
        }
    }

    /**
     * Shared companion instance through which parseUri is called.
     */
    public static final Companion Companion = new Companion();
}
