/*
 * Bridges a Facebook share callback to a coroutine continuation. Success, cancel and error all
 * resume it with Unit, so the suspended caller resumes without learning the outcome or seeing the
 * exception.
 */
package app.platform;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

public final class FacebookShareCallback implements FacebookCallback {
    public final Continuation continuation;

    @Override
    public void onSuccess(Object result) {
        // The unchecked cast to Sharer.Result throws ClassCastException for any other result type
        // before the continuation resumes.
        Sharer.Result shareResult = (Sharer.Result) result;
        Intrinsics.checkNotNullParameter(shareResult, "result");
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public void onCancel() {
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public void onError(FacebookException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    public FacebookShareCallback(Continuation continuation) {
        this.continuation = continuation;
    }
}
