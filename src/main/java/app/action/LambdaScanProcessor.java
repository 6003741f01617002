package app.action;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Adapts a two-argument block, called with the context and continuation, to the ScanProcessor
 * interface.
 */
public final class LambdaScanProcessor implements ScanProcessor {
    public final k.o.a.p block;

    public LambdaScanProcessor(k.o.a.p block) {
        this.block = block;
    }

    @Override // app.action.ScanProcessor
    public Object process(SdkContext sdkContext, k.l.c<? super k.i_2> continuation) {
        // COROUTINE_SUSPENDED is passed back unchanged so the caller waits for a later resumption;
        // any other result is discarded and replaced by k.i_2.a.
        Object retVal = this.block.invoke(sdkContext, continuation);
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (retVal == suspended) {
            return retVal;
        }
        return k.i_2.a;
    }
}
