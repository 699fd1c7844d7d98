package com.lorbevik.applock.Iterface;

/**
 * Something that takes a place in a sorted list; lower orders come first.
 */
public interface IOrder {
    Integer getOrder();
}
