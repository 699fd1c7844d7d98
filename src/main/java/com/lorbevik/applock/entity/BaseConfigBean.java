package com.lorbevik.applock.entity;

/**
 * A config read from JSON: where it comes from, its version, and whether it can be used.
 */
public interface BaseConfigBean {
    String getUrl();

    long getVersion();

    boolean isValid();
}
