package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager (the SDK cannot be used here). The activity
 * passes every activity result to it; the share and login stand-ins answer their callbacks
 * directly, so no result ever needs to come back this way.
 */
public interface CallbackManager {
    /** @return whether the result belonged to a Facebook request. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
