package app.actions;

import kotlin.text.Regex;

import kotlin.coroutines.Continuation;

public interface TextResolver {
    /**
     * Suspending call: the title is returned through the continuation.
     */
    Object fetchTitle(Continuation<? super String> continuation);

    /**
     * Suspending call: returns text matched by the given regex through the continuation.
     */
    Object fetchMatch(Regex regex, Continuation<? super String> continuation);
}
