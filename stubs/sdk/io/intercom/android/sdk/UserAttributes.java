package io.intercom.android.sdk;

/** Stand-in for the Intercom SDK's UserAttributes: only the name is used. */
public class UserAttributes {

    private final String name;

    private UserAttributes(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(name);
        }
    }
}
