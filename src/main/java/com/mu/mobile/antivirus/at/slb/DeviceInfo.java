package com.mu.mobile.antivirus.at.slb;

import java.io.Serializable;

/**
 * plain Serializable holder for one device's details; strings not set stay null and ints not set
 * stay 0
 */
public class DeviceInfo
  implements Serializable
{
  private String biosName;
  private int category;
  private String hostName;
  private String ip;
  private String mac;
  private int status;
  private String vendor;

  public DeviceInfo()
  {
  }

  /**
   * only ip and vendor are set; every other field keeps its default
   */
  public DeviceInfo(String paramString1, String paramString2)
  {
    this.ip = paramString1;
    this.vendor = paramString2;
  }

  public String getBiosName()
  {
    return this.biosName;
  }

  public int getCategory()
  {
    return this.category;
  }

  public String getHostName()
  {
    return this.hostName;
  }

  public String getIp()
  {
    return this.ip;
  }

  public String getMac()
  {
    return this.mac;
  }

  public int getStatus()
  {
    return this.status;
  }

  public String getVendor()
  {
    return this.vendor;
  }

  public void setBiosName(String paramString)
  {
    this.biosName = paramString;
  }

  public void setCategory(int paramInt)
  {
    this.category = paramInt;
  }

  public void setHostName(String paramString)
  {
    this.hostName = paramString;
  }

  public void setIp(String paramString)
  {
    this.ip = paramString;
  }

  public void setMac(String paramString)
  {
    this.mac = paramString;
  }

  public void setStatus(int paramInt)
  {
    this.status = paramInt;
  }

  public void setVendor(String paramString)
  {
    this.vendor = paramString;
  }

  @Override
  public String toString()
  {
    // mac and status are left out, and a null string prints as null inside the quotes
    return "DeviceBean{ip='" + this.ip + '\'' + ", vendor='" + this.vendor + '\'' + ", hostName='" + this.hostName + '\'' + ", biosName='" + this.biosName + '\'' + ", category=" + this.category + '}';
  }
}
