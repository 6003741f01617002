package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's sharer type (the SDK cannot be used here); only its result is
 * used: what a successful share hands to FacebookCallback.onSuccess.
 */
public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        /** The id of the post the share made, or null. */
        public String getPostId() {
            return postId;
        }
    }
}
