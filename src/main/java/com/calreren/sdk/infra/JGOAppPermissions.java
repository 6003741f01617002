/*
 * Adds a check for a single JGOAppPermission on top of SuspendPermissionRequest. It also nests an
 * AccessLevel enum that pairs each level with the string written for it in JSON and reports
 * whether that level allows foreground use.
 */
package com.calreren.sdk.infra;

import android.content.pm.PackageManager;

import kotlin.coroutines.Continuation;

public interface JGOAppPermissions extends SuspendPermissionRequest
{
    public static enum AccessLevel
    {
        NONE("none"),
        DENIED("denied"),
        FOREGROUND("foreground"),
        ALWAYS("always"),
        ;

        private AccessLevel(String jsonValue)
        {
            this.jsonValue = jsonValue;
        }

        /**
         * ALWAYS and FOREGROUND count as foreground access; NONE and DENIED do not.
         */
        public final boolean getIncludesForegroundAccess()
        {
            switch (this)
            {
                case ALWAYS:
                    return true;
                case FOREGROUND:
                    return true;
                case DENIED:
                    return false;
                case NONE:
                    return false;
            }
            return false;
        }

        /**
         * @return the value used for this level in JSON data.
         */
        public final String getJsonValue()
        {
            return jsonValue;
        }

        /**
         * Returns the JSON string, so FOREGROUND prints as foreground.
         */
        public String toString()
        {
            return getJsonValue();
        }

        private final String jsonValue;
    }

    public boolean hasPermission(JGOAppPermission permission);
}
