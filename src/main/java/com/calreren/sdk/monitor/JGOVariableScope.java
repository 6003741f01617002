/*
 * Two-valued enum, SCENE and ENV, with an empty Companion holder instance.
 */
package com.calreren.sdk.monitor;

public enum JGOVariableScope {
    SCENE, ENV;

    public static final class Companion {
        private Companion() {}
    }
    public static final JGOVariableScope.Companion Companion = new JGOVariableScope.Companion();


}
