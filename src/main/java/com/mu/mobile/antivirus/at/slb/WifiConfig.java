/*
 * Holds eleven settings: five booleans and six ints. It converts them to and from a Thrift
 * TProtocol stream and a JSONObject keyed by the descriptor names. A flag array records, per
 * field, whether it was assigned: the full constructor, read and readJson set it, and the copy
 * constructor copies it. write and writeJson always emit every field regardless of those flags.
 * equals, via matches, compares all eleven values and ignores the flags, so a field never assigned
 * compares as false or 0.
 */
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

public class WifiConfig
  implements SerializableStruct
{
  private static final TStruct structDesc = new TStruct("");
  /**
   * Type code 2 is a Thrift BOOL and 8 is an I32. Ids run from 1 to 11 in declaration order, and
   * each name string doubles as the JSON key.
   */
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

  public WifiConfig(WifiConfig other)
  {
    // Copies the flag array before the values, so the copy reports the same assignment state as
    // the source. A null source throws NullPointerException.
    System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
    this.enabled = other.enabled;
    this.secure = other.secure;
    this.signalThreshold = other.signalThreshold;
    this.channel = other.channel;
    this.timeoutSeconds = other.timeoutSeconds;
    this.retryCount = other.retryCount;
    this.priority = other.priority;
    this.maxScans = other.maxScans;
    this.scanOnBoot = other.scanOnBoot;
    this.notifyOnConnect = other.notifyOnConnect;
    this.requireRoot = other.requireRoot;
  }

  /**
   * Assigns every field and marks all eleven flags as set. The arguments follow Thrift id order 1
   * through 11.
   */
  public WifiConfig(boolean enabled, boolean secure, int signalThreshold, int channel, int timeoutSeconds, int retryCount, int priority, int maxScans, boolean scanOnBoot, boolean notifyOnConnect, boolean requireRoot)
  {
    this();
    this.enabled = enabled;
    markEnabledSet(true);
    this.secure = secure;
    markSecureSet(true);
    this.signalThreshold = signalThreshold;
    markSignalThresholdSet(true);
    this.channel = channel;
    markChannelSet(true);
    this.timeoutSeconds = timeoutSeconds;
    markTimeoutSecondsSet(true);
    this.retryCount = retryCount;
    markRetryCountSet(true);
    this.priority = priority;
    markPrioritySet(true);
    this.maxScans = maxScans;
    markMaxScansSet(true);
    this.scanOnBoot = scanOnBoot;
    markScanOnBootSet(true);
    this.notifyOnConnect = notifyOnConnect;
    markNotifyOnConnectSet(true);
    this.requireRoot = requireRoot;
    markRequireRootSet(true);
  }

  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    while (true)
    {
      // Reads fields in any order until the STOP marker. A repeated id overwrites the earlier
      // value.
      TField field = protocol.readFieldBegin();
      // a field of type 0 marks the end of the struct
      if (field.type == 0)
      {
        protocol.readStructEnd();
        validate();
        return;
      }
      // Every case checks the wire type before reading. A mismatch, or an id outside 1 to 11, is
      // passed to TProtocolUtil.skip, which consumes the bytes without touching the field or its
      // flag. For example, id 3 arriving as a BOOL is skipped and signalThreshold keeps its old
      // value.
      switch (field.id)
      {
      case 1:
        if (field.type == 2)
        {
          this.enabled = protocol.readBool();
          markEnabledSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        if (field.type == 2)
        {
          this.secure = protocol.readBool();
          markSecureSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 3:
        if (field.type == 8)
        {
          this.signalThreshold = protocol.readI32();
          markSignalThresholdSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 4:
        if (field.type == 8)
        {
          this.channel = protocol.readI32();
          markChannelSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 5:
        if (field.type == 8)
        {
          this.timeoutSeconds = protocol.readI32();
          markTimeoutSecondsSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 6:
        if (field.type == 8)
        {
          this.retryCount = protocol.readI32();
          markRetryCountSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 7:
        if (field.type == 8)
        {
          this.priority = protocol.readI32();
          markPrioritySet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 8:
        if (field.type == 8)
        {
          this.maxScans = protocol.readI32();
          markMaxScansSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 9:
        if (field.type == 2)
        {
          this.scanOnBoot = protocol.readBool();
          markScanOnBootSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 10:
        if (field.type == 2)
        {
          this.notifyOnConnect = protocol.readBool();
          markNotifyOnConnectSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 11:
        if (field.type == 2)
        {
          this.requireRoot = protocol.readBool();
          markRequireRootSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      default:
        TProtocolUtil.skip(protocol, field.type);
        break;
      }
      // readFieldEnd runs after every field, whether it was read or skipped.
      protocol.readFieldEnd();
    }
  }

  @Override
  public void readJson(JSONObject json)
    throws TException
  {
    // Checks each key on its own. A missing key leaves the field and its flag unchanged, so
    // readJson merges into the current state.
    validate();
    try
    {
      if (json.has(enabledField.getName()))
      {
        // optBoolean gives true for a JSON true or the string "true" in any case, and false for
        // anything else. The flag is set even when the value fell back to false.
        this.enabled = json.optBoolean(enabledField.getName());
        markEnabledSet(true);
      }
      if (json.has(secureField.getName()))
      {
        this.secure = json.optBoolean(secureField.getName());
        markSecureSet(true);
      }
      if (json.has(signalThresholdField.getName()))
      {
        // optInt gives 0 for a value it cannot convert to a number, and the flag is still set to
        // true.
        this.signalThreshold = json.optInt(signalThresholdField.getName());
        markSignalThresholdSet(true);
      }
      if (json.has(channelField.getName()))
      {
        this.channel = json.optInt(channelField.getName());
        markChannelSet(true);
      }
      if (json.has(timeoutSecondsField.getName()))
      {
        this.timeoutSeconds = json.optInt(timeoutSecondsField.getName());
        markTimeoutSecondsSet(true);
      }
      if (json.has(retryCountField.getName()))
      {
        this.retryCount = json.optInt(retryCountField.getName());
        markRetryCountSet(true);
      }
      if (json.has(priorityField.getName()))
      {
        this.priority = json.optInt(priorityField.getName());
        markPrioritySet(true);
      }
      if (json.has(maxScansField.getName()))
      {
        this.maxScans = json.optInt(maxScansField.getName());
        markMaxScansSet(true);
      }
      if (json.has(scanOnBootField.getName()))
      {
        this.scanOnBoot = json.optBoolean(scanOnBootField.getName());
        markScanOnBootSet(true);
      }
      if (json.has(notifyOnConnectField.getName()))
      {
        this.notifyOnConnect = json.optBoolean(notifyOnConnectField.getName());
        markNotifyOnConnectSet(true);
      }
      if (json.has(requireRootField.getName()))
      {
        this.requireRoot = json.optBoolean(requireRootField.getName());
        markRequireRootSet(true);
      }
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }

  /**
   * Sets or clears the flag at index 0, which belongs to enabled.
   */
  public void markEnabledSet(boolean isSet)
  {
    this.setFlags[0] = isSet;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  /**
   * Compares all eleven values with == and ignores the flags. Two objects that differ only in
   * which fields were marked as set still match.
   */
  public boolean matches(WifiConfig other)
  {
    return (other != null) && (this.enabled == other.enabled) && (this.secure == other.secure) && (this.signalThreshold == other.signalThreshold) && (this.channel == other.channel) && (this.timeoutSeconds == other.timeoutSeconds) && (this.retryCount == other.retryCount) && (this.priority == other.priority) && (this.maxScans == other.maxScans) && (this.scanOnBoot == other.scanOnBoot) && (this.notifyOnConnect == other.notifyOnConnect) && (this.requireRoot == other.requireRoot);
  }

  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    // Writes all eleven fields in id order whatever their flags say. An unassigned field goes out
    // as false or 0 and, once read back, is marked as set.
    validate();
    protocol.writeStructBegin(structDesc);
    protocol.writeFieldBegin(enabledField);
    protocol.writeBool(this.enabled);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(secureField);
    protocol.writeBool(this.secure);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(signalThresholdField);
    protocol.writeI32(this.signalThreshold);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(channelField);
    protocol.writeI32(this.channel);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(timeoutSecondsField);
    protocol.writeI32(this.timeoutSeconds);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(retryCountField);
    protocol.writeI32(this.retryCount);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(priorityField);
    protocol.writeI32(this.priority);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(maxScansField);
    protocol.writeI32(this.maxScans);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(scanOnBootField);
    protocol.writeBool(this.scanOnBoot);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(notifyOnConnectField);
    protocol.writeBool(this.notifyOnConnect);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(requireRootField);
    protocol.writeBool(this.requireRoot);
    protocol.writeFieldEnd();
    // The STOP field ends the struct; read's loop returns when it sees it.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      // Every key is always written, including fields never assigned, which appear as false or 0.
      json.put(enabledField.getName(), this.enabled);
      json.put(secureField.getName(), this.secure);
      json.put(signalThresholdField.getName(), this.signalThreshold);
      json.put(channelField.getName(), this.channel);
      json.put(timeoutSecondsField.getName(), this.timeoutSeconds);
      json.put(retryCountField.getName(), this.retryCount);
      json.put(priorityField.getName(), this.priority);
      json.put(maxScansField.getName(), this.maxScans);
      json.put(scanOnBootField.getName(), this.scanOnBoot);
      json.put(notifyOnConnectField.getName(), this.notifyOnConnect);
      json.put(requireRootField.getName(), this.requireRoot);
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }

  /**
   * Sets or clears index 1, which belongs to secure.
   */
  public void markSecureSet(boolean isSet)
  {
    this.setFlags[1] = isSet;
  }

  public boolean isSecure()
  {
    return this.secure;
  }

  public int getSignalThreshold()
  {
    return this.signalThreshold;
  }

  /**
   * Index 2 belongs to signalThreshold.
   */
  public void markSignalThresholdSet(boolean isSet)
  {
    this.setFlags[2] = isSet;
  }

  public int getChannel()
  {
    return this.channel;
  }

  /**
   * Index 3 belongs to channel.
   */
  public void markChannelSet(boolean isSet)
  {
    this.setFlags[3] = isSet;
  }

  public int getTimeoutSeconds()
  {
    return this.timeoutSeconds;
  }

  /**
   * Index 4 belongs to timeoutSeconds.
   */
  public void markTimeoutSecondsSet(boolean isSet)
  {
    this.setFlags[4] = isSet;
  }

  @Override
  public boolean equals(Object o)
  {
    if ((o == null) || (!(o instanceof WifiConfig)))
      return false;
    return matches((WifiConfig)o);
  }

  public int getRetryCount()
  {
    return this.retryCount;
  }

  /**
   * Index 5 belongs to retryCount.
   */
  public void markRetryCountSet(boolean isSet)
  {
    this.setFlags[5] = isSet;
  }

  public int getPriority()
  {
    return this.priority;
  }

  /**
   * Index 6 belongs to priority.
   */
  public void markPrioritySet(boolean isSet)
  {
    this.setFlags[6] = isSet;
  }

  public int getMaxScans()
  {
    return this.maxScans;
  }

  /**
   * Index 7 belongs to maxScans.
   */
  public void markMaxScansSet(boolean isSet)
  {
    this.setFlags[7] = isSet;
  }

  @Override
  public int hashCode()
  {
    // A constant keeps hashCode consistent with equals, though all instances then share one hash
    // bucket.
    return 0;
  }

  /**
   * Index 8 belongs to scanOnBoot.
   */
  public void markScanOnBootSet(boolean isSet)
  {
    this.setFlags[8] = isSet;
  }

  public boolean isScanOnBoot()
  {
    return this.scanOnBoot;
  }

  /**
   * Index 9 belongs to notifyOnConnect.
   */
  public void markNotifyOnConnectSet(boolean isSet)
  {
    this.setFlags[9] = isSet;
  }

  public boolean isNotifyOnConnect()
  {
    return this.notifyOnConnect;
  }

  /**
   * Index 10, the last slot of the eleven-element array, belongs to requireRoot.
   */
  public void markRequireRootSet(boolean isSet)
  {
    this.setFlags[10] = isSet;
  }

  public boolean isRequireRoot()
  {
    return this.requireRoot;
  }

  /**
   * Performs no checks. It runs before write, writeJson and readJson, and after read reaches STOP.
   */
  public void validate()
    throws TException
  {
  }
}
