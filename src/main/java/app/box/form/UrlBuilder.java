/*
 * Builds request URLs from the stored server, site and secure-connection settings. baseUrl chooses
 * the scheme and host, normalizeUrl makes a leading-slash path absolute and escapes spaces and
 * apostrophes, and buildV2Url appends a path after "/v2/". The settings are read again on every
 * call, so changes apply at once.
 */
package app.box.form;

import java.util.Objects;

import property.PropertyCode;
import app.dialog.SettingsAccessor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlBuilder {
    public static final Companion Companion = new Companion(null);
    public final SettingsAccessor settings;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public UrlBuilder(SettingsAccessor settingsAccessor) {
        Intrinsics.checkNotNullParameter(settingsAccessor, "settings");
        this.settings = settingsAccessor;
    }

    public final String normalizeUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Companion companion = Companion;
        boolean startsWithSlash = StringsKt.startsWith(str, "/", false);
        String str2 = str;
        // Only a leading slash counts as relative. For example, "/a b" with server "srv" and a
        // secure connection becomes the srv host plus "/a%20b". Other input keeps its own host.
        if (startsWithSlash) {
            str2 = baseUrl() + str;
        }
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(str2, "origStr");
        // Escapes only spaces and apostrophes, as %20 and %27. Other characters, and an existing
        // %, pass through unchanged.
        if (!(str2.length() == 0)) {
            str2 = StringsKt.replace(StringsKt.replace(str2, " ", "%20", false), "'", "%27", false);
        }
        return str2;
    }

    public final String baseUrl() {
        String expiry = this.settings.getJpServer();
        PropertyCode propertyCode = this.settings.getJpSite();
        boolean isLocked = this.settings.getJpSecureConnection();
        // The scheme depends only on the secure-connection setting.
        String str = isLocked ? "https" : "http";
        // An empty server uses the site code with the fixed domain suffix. A server containing a
        // dot is used as the full host. Any other server gets the suffix appended.
        return (expiry == null || expiry.length() == 0) ? str + "://" + propertyCode + ".backend.example" : StringsKt.contains(expiry, ".", false) ? str + "://" + expiry : str + "://" + expiry + ".backend.example";
    }

    public final String buildV2Url(String str) {
        // The path is appended without the escaping that normalizeUrl applies.
        return baseUrl() + "/v2/" + str;
    }
}
