package com.anti.security.view.card.model;

import dr.security.drlibrary.LibConstants;

/**
 * One card of the home screen: which card it is and the message it shows (null for none).
 */
public class BaseHomeCardData {
    public final LibConstants.AnalyseMainCardEnum type;
    public final String message;

    public BaseHomeCardData(LibConstants.AnalyseMainCardEnum type, String message) {
        this.type = type;
        this.message = message;
    }
}
