package com.facebook.login;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's login result (the SDK cannot be used here): what a successful
 * login hands to FacebookCallback.onSuccess, here the permissions the user granted.
 */
public final class LoginResult {
    private final Set<String> grantedPermissions;

    /**
     * The SDK's result also carries the access token and the denied permissions; here only the
     * granted set exists.
     */
    public LoginResult(Set<String> grantedPermissions) {
        this.grantedPermissions = Collections.unmodifiableSet(new LinkedHashSet<>(grantedPermissions));
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return grantedPermissions;
    }
}
