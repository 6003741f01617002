package app.dialog;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.ui.StatusBarTheme;

/**
 * This interface represents session navigation and content state, and the contract is defined by
 * its implementations.
 */
public interface SessionState {
    /**
     * The start content id, or null when the startup reply set none; the home and push targets are
     * kept beside it.
     */
    JGOContentId getStartContentId();

    JGOContentId getPushContentId();

    JGOContentId getHomeContentId();

    JGOSceneId getPushSceneId();

    boolean homeDiffers(JGOSceneId sceneId, JGOContentId contentId);

    boolean startDiffers(JGOSceneId sceneId, JGOContentId contentId);

    void setPushTarget(JGOSceneId sceneId, JGOContentId contentId, String smsKeyword);

    void setHomeTemplateId(JGOSceneId sceneId);

    void setContentProperty(String contentProperty);

    void setReturnTimeoutShouldResetWebview(boolean value);

    void setStartContentId(JGOContentId contentId);

    void setStartTemplateId(JGOSceneId sceneId);

    JGOSceneId getStartTemplateId();

    JGOSceneId getHomeTemplateId();

    void clearSession();

    void clearWhenPaused();

    int getReturnTimeoutId();

    boolean getReturnTimeoutShouldResetWebview();

    void setSceneStack(String sceneStack);

    void setHomeContentId(JGOContentId contentId);

    void setReturnTimeoutId(int timeoutId);

    /**
     * The beacon the device is in, -1 when none; the override app id below is null when not set.
     */
    int getInBeaconId();

    void setOverrideAppId(Integer overrideAppId);

    void setStatusBarTheme(StatusBarTheme theme);

    String getContentProperty();

    String getAppId();

    Integer getOverrideAppId();

    String getSceneStack();

    String getPushSmsKeyword();

    StatusBarTheme getStatusBarTheme();

    long getWhenPaused();

    String getExtraData();

    void setAppId(String appId);

    /** Sets the content property (the "property" variable's name for it). */
    default void setProperty(String contentProperty) {
        setContentProperty(contentProperty);
    }
}
