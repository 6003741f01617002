package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's link content (the SDK cannot be used here): the quote, ref and
 * link the app puts in a share, kept as given so a test can read what was shared.
 */
public final class ShareLinkContent {
    private final String quote;
    private final String ref;
    private final Uri contentUrl;

    private ShareLinkContent(Builder b) {
        quote = b.quote;
        ref = b.ref;
        contentUrl = b.contentUrl;
    }

    public String getQuote() {
        return quote;
    }

    public String getRef() {
        return ref;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        private String quote;
        private String ref;
        private Uri contentUrl;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
