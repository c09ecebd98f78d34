package com.twitter.sdk.android.core;

import android.content.Context;

/** Stand-in for Twitter Kit's TwitterConfig; the stand-in reads none of it. */
public class TwitterConfig {

    private TwitterConfig() {
    }

    /**
     * Each setter here ignores its argument, null included, whereas Twitter Kit's builder throws
     * IllegalArgumentException for a null logger or auth config.
     */
    public static class Builder {

        public Builder(Context context) {
        }

        public Builder logger(Logger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig();
        }
    }
}
