package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback (the SDK needs Facebook's servers and app, so it
 * cannot be used here). The share and login stand-ins call exactly one of these per request.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
