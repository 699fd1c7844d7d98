package com.anti.security.Iface;

/**
 * Asks for the gift ad of the given unit.
 */
public interface IShowGiftAd {
    void showGiftAd(String unitId, int type, long entryType);
}
