package app.box.form;

import com.calreren.sdk.box.JGOAnimator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implementations take a coroutine continuation, so animate suspends until the animation is done.
 */
public interface Animatable {
    /**
     * Animates a float from startValue to newValue, passing values to setter.
     */
    Object animate(
            float startValue,
            float newValue,
            long duration,
            JGOAnimator.AnimateEasing easing,
            Function1<? super Float, Unit> setter,
            Continuation<? super Unit> continuation
    );
}
