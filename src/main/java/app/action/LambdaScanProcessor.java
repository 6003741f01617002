package app.action;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Adapts a two-argument block, called with the context and continuation, to the ScanProcessor
 * interface.
 */
public final class LambdaScanProcessor implements ScanProcessor {
    public final kotlin.jvm.functions.Function2 block;

    public LambdaScanProcessor(kotlin.jvm.functions.Function2 block) {
        this.block = block;
    }

    @Override // app.action.ScanProcessor
    public Object process(SdkContext sdkContext, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // COROUTINE_SUSPENDED is passed back unchanged so the caller waits for a later resumption;
        // any other result is discarded and replaced by kotlin.Unit.INSTANCE.
        Object retVal = this.block.invoke(sdkContext, continuation);
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (retVal == suspended) {
            return retVal;
        }
        return kotlin.Unit.INSTANCE;
    }
}
