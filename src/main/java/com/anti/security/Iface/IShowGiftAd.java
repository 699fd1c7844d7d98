package com.anti.security.Iface;

/**
 * Asks for the gift ad of the given unit.
 */
public interface IShowGiftAd {
    void showGiftAd(String UnitID, int type, long entryType);
}
