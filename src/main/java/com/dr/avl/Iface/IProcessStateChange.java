package com.dr.avl.Iface;

import com.dr.avl.entity.info.AppInfo;
import com.dr.avl.entity.info.VirusEntity;

import java.util.Map;

/**
 * Progress of a security scan. ScanManager calls every method on the main thread.
 */
public interface IProcessStateChange {

    enum StageType {
        START_VIRUSES, START_PRIVACY, START_JUNK
    }

    void onStageChanged(StageType stage);

    /**
     * The item being scanned: a package name, or the path of an APK file.
     */
    void onScanItem(String packageName);

    /**
     * 0..100 over the whole scan.
     */
    void onProgress(float progress);

    /**
     * A virus was found during the virus stage.
     */
    void onVirusStatusChanged();

    /**
     * Viruses keyed by APK MD5 (package name where the APK could not be read), risky apps, and
     * the stage's duration in ms.
     */
    void onVirusFinished(Map<String, AppInfo> virusMap, Map<String, AppInfo> riskMap, long time);

    /**
     * Browser history rows + searches + clipboard.
     */
    void onPrivacyFinished(int count);

    /**
     * Bytes of cache files found.
     */
    void onJunkFinished(long size);

    /**
     * The stored level changed from o to n at the end of the scan.
     */
    void onSecurityLevelUpdate(VirusEntity.SecurityLevel o, VirusEntity.SecurityLevel n);
}
