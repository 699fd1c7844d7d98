// Stand-in for the virus-signature engine: a small signature list looked up by package name or APK MD5.
package com.dr.avl.engine;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AvlEngine {
    public static final int SAFE = 0;
    public static final int RISK = 1;
    public static final int VIRUS = 2;

    /**
     * Signature (package name, or lower-case hex MD5 of the APK) -> verdict.
     */
    private static final Map<String, Integer> SIGNATURES = new HashMap<>();

    static {
        SIGNATURES.put("com.avl.sample.trojan", VIRUS);
        SIGNATURES.put("com.avl.sample.smsfraud", VIRUS);
        // MD5 of the EICAR anti-virus test file
        SIGNATURES.put("44d88612fea8a8f36de82e1278abb02f", VIRUS);
        SIGNATURES.put("com.avl.sample.adware", RISK);
        SIGNATURES.put("com.avl.sample.spyware", RISK);
    }

    private AvlEngine() {
    }

    /**
     * The worse verdict of the two signatures; either may be null.
     */
    public static int scan(String packageName, String md5) {
        int verdict = SAFE;
        if (packageName != null && SIGNATURES.containsKey(packageName)) {
            verdict = SIGNATURES.get(packageName);
        }
        if (md5 != null && SIGNATURES.containsKey(md5.toLowerCase(Locale.US))) {
            verdict = Math.max(verdict, SIGNATURES.get(md5.toLowerCase(Locale.US)));
        }
        return verdict;
    }
}
