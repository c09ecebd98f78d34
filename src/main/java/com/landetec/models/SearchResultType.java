/*
 * Constant strings naming search result kinds; the SOURCE-retained annotation leaves no trace at
 * runtime.
 */
package com.landetec.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchResultType {
    String STREAM = "stream";
    String USER = "user";
    String CATEGORY = "category";
    String PLACE = "place";
}
