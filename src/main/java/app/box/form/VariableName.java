/*
 * Value type for variable keys. It wraps one string that compares, hashes and prints as itself.
 * The Companion builds keys: source-tagged names end with a dot and the source, content names get
 * the content id and a slash in front, and scene names are the scene id, a dot and the name. Two
 * names with the same text are equal however they were built.
 */
package app.box.form;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.monitor.JGOVariableSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VariableName implements Comparable {
    public static final Companion Companion = new Companion(null);
    public final String name;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * A null content id leaves the name plain. contentKey never returns null, so the inner
         * fallback is not reached.
         */
        public final VariableName contentVar(String str, JGOContentId jGOContentId) {
            Intrinsics.checkNotNullParameter(str, "varName");
            String str2 = str;
            if (jGOContentId != null) {
                String contentKey = contentKey(str, jGOContentId);
                if (contentKey != null) {
                    str2 = contentKey;
                }
            }
            return create(str2, JGOVariableSource.CONTENT);
        }

        public final VariableName create(String str, JGOVariableSource jGOVariableSource) {
            boolean z;
            // Blank means empty or whitespace only. Such a name throws IllegalArgumentException,
            // not an empty key.
            if (!StringsKt.isBlank(str)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // For example, "count" with ENV becomes "count", a dot, then ENV's string form.
                return new VariableName(str + "." + jGOVariableSource);
            }
            throw new IllegalArgumentException("varName must not be blank".toString());
        }

        public final VariableName envVar(String str) {
            Intrinsics.checkNotNullParameter(str, "varName");
            return create(str, JGOVariableSource.ENV);
        }

        public final String contentKey(String str, JGOContentId jGOContentId) {
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(jGOContentId, "contentId");
            // For example, name "x" with content id C becomes C's string form, a slash, then "x".
            return jGOContentId + "/" + str;
        }

        public final VariableName sceneVar(String str, JGOSceneId jGOSceneId) {
            boolean z;
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(jGOSceneId, "templateId");
            if (!StringsKt.isBlank(str)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // The order is reversed from create: the scene id comes first and no source is
                // appended.
                return new VariableName(jGOSceneId + "." + str);
            }
            throw new IllegalArgumentException("varName must not be blank".toString());
        }

        public final VariableName serverVar(String str) {
            Intrinsics.checkNotNullParameter(str, "varName");
            return create(str, JGOVariableSource.SERVER);
        }
    }

    /** A name given without its source names a server variable. */
    public static VariableName parse(String str) {
        return Companion.serverVar(str);
    }

    public VariableName(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VariableName) {
                VariableName variableName = (VariableName) obj;
                if (Intrinsics.areEqual(this.name, variableName.name)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type. Ordering is by plain String
        // comparison of name, which is consistent with equals.
        VariableName variableName2 = (VariableName) obj;
        Intrinsics.checkNotNullParameter(variableName2, "other");
        return this.name.compareTo(variableName2.name);
    }
}
