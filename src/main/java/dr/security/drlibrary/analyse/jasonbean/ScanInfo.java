/*
 * Holds one scan's figures for statistics: counts and lists of virus and risky apps, privacy
 * record counts, junk size, scan time and an overType string. It has only setters, so Gson reads
 * the fields directly when serialising, and the field names become the JSON keys.
 */
package dr.security.drlibrary.analyse.jasonbean;

import java.util.List;

/**
 * One security scan as reported to statistics (serialised with Gson).
 */
public class ScanInfo {
    /**
     * A String rather than a boolean, so the JSON value is whatever text the caller passes.
     */
    private String isFirstScan;
    private int virusSize;
    private int riskSize;
    private List<String> virusPgList;
    /**
     * The setters store the list references as given, so changing a list after setting it changes
     * what is serialised.
     */
    private List<String> virusMD5List;
    private List<String> riskPgList;
    private List<String> riskNameList;
    private int browserSize;
    private int searchSize;
    private int shearPlateSize;
    /**
     * A long, unlike the int counts, matching the long junk sizes used on the other screens.
     */
    private long garbageSize;
    private String scanTime;
    private String overType;

    public void setIsFirstScan(String isFirstScan) {
        this.isFirstScan = isFirstScan;
    }

    public void setVirusSize(int virusSize) {
        this.virusSize = virusSize;
    }

    public void setRiskSize(int riskSize) {
        this.riskSize = riskSize;
    }

    public void setVirusPgList(List<String> virusPgList) {
        this.virusPgList = virusPgList;
    }

    public void setVirusMD5List(List<String> virusMD5List) {
        this.virusMD5List = virusMD5List;
    }

    public void setRiskPgList(List<String> riskPgList) {
        this.riskPgList = riskPgList;
    }

    public void setRiskNameList(List<String> riskNameList) {
        this.riskNameList = riskNameList;
    }

    public void setBrowserSize(int browserSize) {
        this.browserSize = browserSize;
    }

    public void setSearchSize(int searchSize) {
        this.searchSize = searchSize;
    }

    public void setShearPlateSize(int shearPlateSize) {
        this.shearPlateSize = shearPlateSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }
}
