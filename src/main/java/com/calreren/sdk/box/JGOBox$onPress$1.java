/*
 * One shared, stateless supplier of a fixed message: the private constructor leaves INSTANCE as
 * the only object, and invoke always returns the same text.
 */
package com.calreren.sdk.box;

import kotlin.jvm.functions.Function0;

/**
 * The log line of a press on a box that takes no presses (BoxViewModel.onPress).
 */
public final class JGOBox$onPress$1 implements Function0<String> {
    public static final JGOBox$onPress$1 INSTANCE = new JGOBox$onPress$1();

    private JGOBox$onPress$1() {}

    @Override
    public String invoke() {
        return "onPress: the box is not pressable";
    }
}
