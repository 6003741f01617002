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
     * This presumably differs from getContentId by returning null when no content is set, though
     * implementations decide.
     */
    JGOContentId getContentIdOrNull();

    JGOContentId getContentId();

    JGOContentId getCurrentContentId();

    JGOSceneId getSceneId();

    boolean hasContent(JGOSceneId sceneId, JGOContentId contentId);

    boolean isContentLoaded(JGOSceneId sceneId, JGOContentId contentId);

    void setContentData(JGOSceneId sceneId, JGOContentId contentId, String data);

    void setScene(JGOSceneId sceneId);

    void setLocale(String locale);

    void setFullscreen(boolean fullscreen);

    void setContent(JGOContentId contentId);

    void setCurrentScene(JGOSceneId sceneId);

    JGOSceneId getPreviousScene();

    JGOSceneId getNextScene();

    void reset();

    void refresh();

    int getVersion();

    boolean isActive();

    void setTitle(String title);

    void setContentId(JGOContentId contentId);

    void setVersion(int value);

    /**
     * Retry state is exposed both as an int count of attempts and as a nullable Integer.
     */
    int getRetryAttempts();

    void setRetryCount(Integer retryCount);

    void setStatusBarTheme(StatusBarTheme value);

    String getAccessToken();

    String getDeviceId();

    Integer getRetryCount();

    String getLastError();

    String getUrl();

    StatusBarTheme getStatusBarTheme();

    long getLastSyncTime();

    String getToken();

    void setUserId(String value);
}
