/*
 * A mutable, Serializable bean for one network device. It holds the device's IP, MAC, host name,
 * BIOS name and vendor strings, plus integer category and status codes. Because no field is
 * transient, Java serialization writes all seven fields.
 */
package com.mu.mobile.antivirus.at.slb;

import java.io.Serializable;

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
   * Sets only ip and vendor. The other strings stay null, and category and status stay 0, until
   * their setters are called.
   */
  public DeviceInfo(String ip, String vendor)
  {
    this.ip = ip;
    this.vendor = vendor;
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

  public void setBiosName(String biosName)
  {
    this.biosName = biosName;
  }

  public void setCategory(int category)
  {
    this.category = category;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public void setIp(String ip)
  {
    this.ip = ip;
  }

  public void setMac(String mac)
  {
    this.mac = mac;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public void setVendor(String vendor)
  {
    this.vendor = vendor;
  }

  @Override
  public String toString()
  {
    // Prints ip, vendor, hostName, biosName and category. The mac and status fields are left out.
    // A null string shows up as null inside the quotes.
    return "DeviceBean{ip='" + this.ip + '\'' + ", vendor='" + this.vendor + '\'' + ", hostName='" + this.hostName + '\'' + ", biosName='" + this.biosName + '\'' + ", category=" + this.category + '}';
  }
}
