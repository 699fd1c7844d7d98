/*
 * Holds an empty event class; posting it is the whole signal.
 */
package com.anti.security.entity;

public class EventBusEvent {
    public static class CloseScreenAd {
    }
}
