package com.mu.mobile.antivirus.at.slb;

import mbat.FieldCodec;
import mbat.FieldDescriptor;
import mbat.SerializableStruct;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

/**
 * eleven scalar settings, booleans and ints, each with a set flag whose index is the field id
 * minus one; the flags are recorded, but comparison and both outputs use only the values
 */
public class WifiConfig
  implements SerializableStruct
{
  private static final TStruct structDesc = new TStruct("");
  public static final FieldDescriptor enabledField = new FieldDescriptor("BF4EEB91D7BCE9650D330D5DEF0759E0", (byte)2, (short)1, FieldCodec.get());
  public static final FieldDescriptor secureField = new FieldDescriptor("766520DA6E4008D2A8962A751954D895", (byte)2, (short)2, FieldCodec.get());
  public static final FieldDescriptor signalThresholdField = new FieldDescriptor("547D40FE45E9859A71F7E7ED76D55BEA", (byte)8, (short)3, FieldCodec.get());
  public static final FieldDescriptor channelField = new FieldDescriptor("61E4439E087A8BEA7B3AB71B612F3973", (byte)8, (short)4, FieldCodec.get());
  public static final FieldDescriptor timeoutSecondsField = new FieldDescriptor("3EA1248BC6EF8BE2AEC2ACDE904D0D99", (byte)8, (short)5, FieldCodec.get());
  public static final FieldDescriptor retryCountField = new FieldDescriptor("4E1352C3D4FD012B8B53C6C9474BAF95AD9C5EBD56EF35196F9FC8761D287A5D", (byte)8, (short)6, FieldCodec.get());
  public static final FieldDescriptor priorityField = new FieldDescriptor("15CD20887F7725353B653D061B654FBC244BC761A303CED0A52DA2068115CE8D", (byte)8, (short)7, FieldCodec.get());
  public static final FieldDescriptor maxScansField = new FieldDescriptor("B515DA203B868D22F1B5D7ACBA3391B784D09BC695A221D44A6D96F3FD52E2D0", (byte)8, (short)8, FieldCodec.get());
  public static final FieldDescriptor scanOnBootField = new FieldDescriptor("E3DF3F2D953222ECBF15BC1E8C6C8209", (byte)2, (short)9, FieldCodec.get());
  public static final FieldDescriptor notifyOnConnectField = new FieldDescriptor("F2A13D65B2839E0385253CB407E61748", (byte)2, (short)10, FieldCodec.get());
  public static final FieldDescriptor requireRootField = new FieldDescriptor("5EFD6E7720523344C7869DE80229C1881218C09AB2D82DA3822B40DD4550C25A", (byte)2, (short)11, FieldCodec.get());
  // one flag per field, recording whether it has been assigned
  private boolean[] setFlags = new boolean[11];
  /**
   * flag indices: 0 enabled, 1 secure, 2 signalThreshold, 3 channel, 4 timeoutSeconds, 5
   * retryCount, 6 priority, 7 maxScans, 8 scanOnBoot, 9 notifyOnConnect, 10 requireRoot
   */
  private boolean enabled;
  private boolean secure;
  private int signalThreshold;
  private int channel;
  private int timeoutSeconds;
  private int retryCount;
  private int priority;
  private int maxScans;
  private boolean scanOnBoot;
  private boolean notifyOnConnect;
  private boolean requireRoot;

  public WifiConfig()
  {
  }

  public WifiConfig(WifiConfig paramWifiConfig)
  {
    // the source must not be null; its flags and all eleven values are copied, so the copy
    // compares and serializes the same
    System.arraycopy(paramWifiConfig.setFlags, 0, this.setFlags, 0, paramWifiConfig.setFlags.length);
    this.enabled = paramWifiConfig.enabled;
    this.secure = paramWifiConfig.secure;
    this.signalThreshold = paramWifiConfig.signalThreshold;
    this.channel = paramWifiConfig.channel;
    this.timeoutSeconds = paramWifiConfig.timeoutSeconds;
    this.retryCount = paramWifiConfig.retryCount;
    this.priority = paramWifiConfig.priority;
    this.maxScans = paramWifiConfig.maxScans;
    this.scanOnBoot = paramWifiConfig.scanOnBoot;
    this.notifyOnConnect = paramWifiConfig.notifyOnConnect;
    this.requireRoot = paramWifiConfig.requireRoot;
  }

  /**
   * arguments follow field id order: the first two booleans are ids 1 and 2, the six ints ids 3 to
   * 8, the last three booleans ids 9 to 11. Every field is marked set, including false and zero
   */
  public WifiConfig(boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5)
  {
    this();
    this.enabled = paramBoolean1;
    markEnabledSet(true);
    this.secure = paramBoolean2;
    markSecureSet(true);
    this.signalThreshold = paramInt1;
    markSignalThresholdSet(true);
    this.channel = paramInt2;
    markChannelSet(true);
    this.timeoutSeconds = paramInt3;
    markTimeoutSecondsSet(true);
    this.retryCount = paramInt4;
    markRetryCountSet(true);
    this.priority = paramInt5;
    markPrioritySet(true);
    this.maxScans = paramInt6;
    markMaxScansSet(true);
    this.scanOnBoot = paramBoolean3;
    markScanOnBootSet(true);
    this.notifyOnConnect = paramBoolean4;
    markNotifyOnConnectSet(true);
    this.requireRoot = paramBoolean5;
    markRequireRootSet(true);
  }

  @Override
  public void read(TProtocol paramProtocol)
    throws TException
  {
    paramProtocol.readStructBegin();
    while (true)
    {
      // a field of type 0 is the stop marker that write emits after field 11
      TField localField = paramProtocol.readFieldBegin();
      // a field of type 0 marks the end of the struct
      if (localField.type == 0)
      {
        paramProtocol.readStructEnd();
        validate();
        return;
      }
      // both id and type must match before a value is taken; type 2 is bool and type 8 is i32, and
      // any mismatch is skipped without touching the value or its flag
      switch (localField.id)
      {
      // a repeated id overwrites the earlier value, so the last occurrence wins
      case 1:
        if (localField.type == 2)
        {
          this.enabled = paramProtocol.readBool();
          markEnabledSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 2:
        if (localField.type == 2)
        {
          this.secure = paramProtocol.readBool();
          markSecureSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 3:
        if (localField.type == 8)
        {
          this.signalThreshold = paramProtocol.readI32();
          markSignalThresholdSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 4:
        if (localField.type == 8)
        {
          this.channel = paramProtocol.readI32();
          markChannelSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 5:
        if (localField.type == 8)
        {
          this.timeoutSeconds = paramProtocol.readI32();
          markTimeoutSecondsSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 6:
        if (localField.type == 8)
        {
          this.retryCount = paramProtocol.readI32();
          markRetryCountSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 7:
        if (localField.type == 8)
        {
          this.priority = paramProtocol.readI32();
          markPrioritySet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 8:
        if (localField.type == 8)
        {
          this.maxScans = paramProtocol.readI32();
          markMaxScansSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 9:
        if (localField.type == 2)
        {
          this.scanOnBoot = paramProtocol.readBool();
          markScanOnBootSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 10:
        if (localField.type == 2)
        {
          this.notifyOnConnect = paramProtocol.readBool();
          markNotifyOnConnectSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 11:
        if (localField.type == 2)
        {
          this.requireRoot = paramProtocol.readBool();
          markRequireRootSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      // unknown ids are skipped, so input carrying extra fields still parses
      default:
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      }
      // reached after both the read path and the skip path of every case
      paramProtocol.readFieldEnd();
    }
  }

  @Override
  public void readJson(JSONObject paramJSONObject)
    throws TException
  {
    validate();
    try
    {
      // each missing key leaves its field and flag as they were, so readJson only overwrites the
      // keys it finds
      if (paramJSONObject.has(enabledField.getName()))
      {
        // optBoolean yields false unless the value is true or the string "true" in any letter
        // case, and the field is still marked set
        this.enabled = paramJSONObject.optBoolean(enabledField.getName());
        markEnabledSet(true);
      }
      if (paramJSONObject.has(secureField.getName()))
      {
        this.secure = paramJSONObject.optBoolean(secureField.getName());
        markSecureSet(true);
      }
      if (paramJSONObject.has(signalThresholdField.getName()))
      {
        // a value that is not numeric reads as 0 and still marks the field set
        this.signalThreshold = paramJSONObject.optInt(signalThresholdField.getName());
        markSignalThresholdSet(true);
      }
      if (paramJSONObject.has(channelField.getName()))
      {
        this.channel = paramJSONObject.optInt(channelField.getName());
        markChannelSet(true);
      }
      if (paramJSONObject.has(timeoutSecondsField.getName()))
      {
        this.timeoutSeconds = paramJSONObject.optInt(timeoutSecondsField.getName());
        markTimeoutSecondsSet(true);
      }
      if (paramJSONObject.has(retryCountField.getName()))
      {
        this.retryCount = paramJSONObject.optInt(retryCountField.getName());
        markRetryCountSet(true);
      }
      if (paramJSONObject.has(priorityField.getName()))
      {
        this.priority = paramJSONObject.optInt(priorityField.getName());
        markPrioritySet(true);
      }
      if (paramJSONObject.has(maxScansField.getName()))
      {
        this.maxScans = paramJSONObject.optInt(maxScansField.getName());
        markMaxScansSet(true);
      }
      if (paramJSONObject.has(scanOnBootField.getName()))
      {
        this.scanOnBoot = paramJSONObject.optBoolean(scanOnBootField.getName());
        markScanOnBootSet(true);
      }
      if (paramJSONObject.has(notifyOnConnectField.getName()))
      {
        this.notifyOnConnect = paramJSONObject.optBoolean(notifyOnConnectField.getName());
        markNotifyOnConnectSet(true);
      }
      if (paramJSONObject.has(requireRootField.getName()))
      {
        this.requireRoot = paramJSONObject.optBoolean(requireRootField.getName());
        markRequireRootSet(true);
      }
    }
    catch (Exception localException)
    {
      throw new TException(localException);
    }
  }

  /**
   * passing false clears flag 0 but leaves the stored value unchanged
   */
  public void markEnabledSet(boolean paramBoolean)
  {
    this.setFlags[0] = paramBoolean;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public boolean matches(WifiConfig paramWifiConfig)
  {
    // all eleven values must be equal and flags are ignored, so a default instance matches one
    // built with every argument false or 0
    return (paramWifiConfig != null) && (this.enabled == paramWifiConfig.enabled) && (this.secure == paramWifiConfig.secure) && (this.signalThreshold == paramWifiConfig.signalThreshold) && (this.channel == paramWifiConfig.channel) && (this.timeoutSeconds == paramWifiConfig.timeoutSeconds) && (this.retryCount == paramWifiConfig.retryCount) && (this.priority == paramWifiConfig.priority) && (this.maxScans == paramWifiConfig.maxScans) && (this.scanOnBoot == paramWifiConfig.scanOnBoot) && (this.notifyOnConnect == paramWifiConfig.notifyOnConnect) && (this.requireRoot == paramWifiConfig.requireRoot);
  }

  @Override
  public void write(TProtocol paramProtocol)
    throws TException
  {
    validate();
    paramProtocol.writeStructBegin(structDesc);
    // every field is written in id order regardless of its flag, so unassigned ones go out as
    // false or 0
    paramProtocol.writeFieldBegin(enabledField);
    paramProtocol.writeBool(this.enabled);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(secureField);
    paramProtocol.writeBool(this.secure);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(signalThresholdField);
    paramProtocol.writeI32(this.signalThreshold);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(channelField);
    paramProtocol.writeI32(this.channel);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(timeoutSecondsField);
    paramProtocol.writeI32(this.timeoutSeconds);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(retryCountField);
    paramProtocol.writeI32(this.retryCount);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(priorityField);
    paramProtocol.writeI32(this.priority);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(maxScansField);
    paramProtocol.writeI32(this.maxScans);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(scanOnBootField);
    paramProtocol.writeBool(this.scanOnBoot);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(notifyOnConnectField);
    paramProtocol.writeBool(this.notifyOnConnect);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(requireRootField);
    paramProtocol.writeBool(this.requireRoot);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldStop();
    paramProtocol.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject paramJSONObject)
    throws TException
  {
    validate();
    try
    {
      // every key is always written, unassigned ones carrying false or 0
      Boolean localBoolean1 = Boolean.valueOf(this.enabled);
      paramJSONObject.put(enabledField.getName(), localBoolean1);
      Boolean localBoolean2 = Boolean.valueOf(this.secure);
      paramJSONObject.put(secureField.getName(), localBoolean2);
      Integer localInteger1 = Integer.valueOf(this.signalThreshold);
      paramJSONObject.put(signalThresholdField.getName(), localInteger1);
      Integer localInteger2 = Integer.valueOf(this.channel);
      paramJSONObject.put(channelField.getName(), localInteger2);
      Integer localInteger3 = Integer.valueOf(this.timeoutSeconds);
      paramJSONObject.put(timeoutSecondsField.getName(), localInteger3);
      Integer localInteger4 = Integer.valueOf(this.retryCount);
      paramJSONObject.put(retryCountField.getName(), localInteger4);
      Integer localInteger5 = Integer.valueOf(this.priority);
      paramJSONObject.put(priorityField.getName(), localInteger5);
      Integer localInteger6 = Integer.valueOf(this.maxScans);
      paramJSONObject.put(maxScansField.getName(), localInteger6);
      Boolean localBoolean3 = Boolean.valueOf(this.scanOnBoot);
      paramJSONObject.put(scanOnBootField.getName(), localBoolean3);
      Boolean localBoolean4 = Boolean.valueOf(this.notifyOnConnect);
      paramJSONObject.put(notifyOnConnectField.getName(), localBoolean4);
      Boolean localBoolean5 = Boolean.valueOf(this.requireRoot);
      paramJSONObject.put(requireRootField.getName(), localBoolean5);
    }
    catch (Exception localException)
    {
      throw new TException(localException);
    }
  }

  public void markSecureSet(boolean paramBoolean)
  {
    this.setFlags[1] = paramBoolean;
  }

  public boolean isSecure()
  {
    return this.secure;
  }

  public int getSignalThreshold()
  {
    return this.signalThreshold;
  }

  public void markSignalThresholdSet(boolean paramBoolean)
  {
    this.setFlags[2] = paramBoolean;
  }

  public int getChannel()
  {
    return this.channel;
  }

  public void markChannelSet(boolean paramBoolean)
  {
    this.setFlags[3] = paramBoolean;
  }

  public int getTimeoutSeconds()
  {
    return this.timeoutSeconds;
  }

  public void markTimeoutSecondsSet(boolean paramBoolean)
  {
    this.setFlags[4] = paramBoolean;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if ((paramObject == null) || (!(paramObject instanceof WifiConfig)))
      return false;
    // equality follows matches, so it depends on the eleven values alone
    return matches((WifiConfig)paramObject);
  }

  public int getRetryCount()
  {
    return this.retryCount;
  }

  public void markRetryCountSet(boolean paramBoolean)
  {
    this.setFlags[5] = paramBoolean;
  }

  public int getPriority()
  {
    return this.priority;
  }

  public void markPrioritySet(boolean paramBoolean)
  {
    this.setFlags[6] = paramBoolean;
  }

  public int getMaxScans()
  {
    return this.maxScans;
  }

  public void markMaxScansSet(boolean paramBoolean)
  {
    this.setFlags[7] = paramBoolean;
  }

  @Override
  public int hashCode()
  {
    return 0;
  }

  public void markScanOnBootSet(boolean paramBoolean)
  {
    this.setFlags[8] = paramBoolean;
  }

  public boolean isScanOnBoot()
  {
    return this.scanOnBoot;
  }

  public void markNotifyOnConnectSet(boolean paramBoolean)
  {
    this.setFlags[9] = paramBoolean;
  }

  public boolean isNotifyOnConnect()
  {
    return this.notifyOnConnect;
  }

  public void markRequireRootSet(boolean paramBoolean)
  {
    this.setFlags[10] = paramBoolean;
  }

  public boolean isRequireRoot()
  {
    return this.requireRoot;
  }

  /**
   * runs after each binary read and before each write and readJson; it checks nothing, so any
   * combination of values passes
   */
  public void validate()
    throws TException
  {
  }
}
