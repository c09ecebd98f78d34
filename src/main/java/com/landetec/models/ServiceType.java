/*
 * Constant strings naming external services; the SOURCE-retained annotation leaves no trace at
 * runtime.
 */
package com.landetec.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ServiceType {
    String TWITTER = "twitter";
    String INATURALIST = "inat";
    String FACEBOOK = "facebook";
    String LEPNET = "lepnet";
}
