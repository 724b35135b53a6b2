/*
 * Holds one key/value pair for a JSON request body, rejecting a null or empty key at construction.
 */
package com.garlaren.teacherlive.http;

import android.text.TextUtils;

public class PostParam {
    public String key;
    public String value;

    public PostParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("param can not be null");
        }
        this.key = key;
        this.value = value;
    }
}
