package com.dr.avl.entity.info;

public class VirusEntity {

    /**
     * Device state after a scan, from best to worst.
     */
    public enum SecurityLevel {
        SAFETY, OPTIMIZABLE, RISK, DANGER
    }
}
