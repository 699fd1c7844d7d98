/*
 * Holds five boolean and five int cleaning settings and moves them to and from a Thrift protocol
 * stream or a JSONObject. Each value has a static FieldDescriptor that gives its wire type code
 * and field id (1 to 10), and that same descriptor's getName() supplies the JSON key, so the
 * binary and JSON paths share one field table. Reading stores a value and marks its slot in
 * fieldSetFlags together, while writing emits every value whether or not it was marked. Equality
 * compares only the ten values; the flags play no part in it.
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

public class CleanConfig
  implements SerializableStruct
{
  /**
   * Struct header handed to writeStructBegin by write; read never consults it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("");
  public static final FieldDescriptor AUTO_CLEAN_FIELD;
  public static final FieldDescriptor DEEP_SCAN_FIELD;
  public static final FieldDescriptor KEEP_LOGS_FIELD;
  public static final FieldDescriptor MAX_CACHE_SIZE_FIELD;
  public static final FieldDescriptor MIN_FILE_AGE_FIELD;
  public static final FieldDescriptor NOTIFY_FIELD;
  public static final FieldDescriptor RETRY_COUNT_FIELD;
  public static final FieldDescriptor SCAN_INTERVAL_FIELD;
  public static final FieldDescriptor SILENT_MODE_FIELD;
  public static final FieldDescriptor THRESHOLD_FIELD;
  private boolean autoClean;
  private boolean deepScan;
  /**
   * Presence slots, one per field at index field id minus one: 0 autoClean, 1 deepScan, 2
   * maxCacheSize, 3 minFileAge, 4 scanInterval, 5 retryCount, 6 threshold, 7 keepLogs, 8
   * silentMode, 9 notify. They are needed because a primitive cannot be null, so false or 0 alone
   * cannot tell an unset value from a set one.
   */
  private boolean[] fieldSetFlags = new boolean[10];
  private boolean keepLogs;
  private int maxCacheSize;
  private int minFileAge;
  private boolean notify;
  private int retryCount;
  private int scanInterval;
  private boolean silentMode;
  private int threshold;
  
  /**
   * Each descriptor pairs a Thrift type code (2 for bool, 8 for i32) with a field id. The switch
   * in read tests the same id and code pairs, so changing one here without the matching case makes
   * read skip that field.
   */
  static
  {
    AUTO_CLEAN_FIELD = new FieldDescriptor("BF4EEB91D7BCE9650D330D5DEF0759E0", (byte)2, (short)1, FieldCodec.get());
    DEEP_SCAN_FIELD = new FieldDescriptor("766520DA6E4008D2A8962A751954D895", (byte)2, (short)2, FieldCodec.get());
    MAX_CACHE_SIZE_FIELD = new FieldDescriptor("61E4439E087A8BEA7B3AB71B612F3973", (byte)8, (short)3, FieldCodec.get());
    MIN_FILE_AGE_FIELD = new FieldDescriptor("EA192C608532BCB29C93380CB85E4602", (byte)8, (short)4, FieldCodec.get());
    SCAN_INTERVAL_FIELD = new FieldDescriptor("4E1352C3D4FD012B8B53C6C9474BAF95AD9C5EBD56EF35196F9FC8761D287A5D", (byte)8, (short)5, FieldCodec.get());
    RETRY_COUNT_FIELD = new FieldDescriptor("15CD20887F7725353B653D061B654FBC244BC761A303CED0A52DA2068115CE8D", (byte)8, (short)6, FieldCodec.get());
    THRESHOLD_FIELD = new FieldDescriptor("B515DA203B868D22F1B5D7ACBA3391B784D09BC695A221D44A6D96F3FD52E2D0", (byte)8, (short)7, FieldCodec.get());
    KEEP_LOGS_FIELD = new FieldDescriptor("E3DF3F2D953222ECBF15BC1E8C6C8209", (byte)2, (short)8, FieldCodec.get());
    SILENT_MODE_FIELD = new FieldDescriptor("F2A13D65B2839E0385253CB407E61748", (byte)2, (short)9, FieldCodec.get());
    NOTIFY_FIELD = new FieldDescriptor("5EFD6E7720523344C7869DE80229C1881218C09AB2D82DA3822B40DD4550C25A", (byte)2, (short)10, FieldCodec.get());
  }
  
  public CleanConfig() {}
  
  /**
   * Copies the flags and all ten primitives, so the copy shares no mutable state with other. A
   * null other throws NullPointerException at the first line.
   */
  public CleanConfig(CleanConfig other)
  {
    // The length comes from other's array; both arrays are created with 10 slots, so the lengths
    // match.
    System.arraycopy(other.fieldSetFlags, 0, this.fieldSetFlags, 0, other.fieldSetFlags.length);
    this.autoClean = other.autoClean;
    this.deepScan = other.deepScan;
    this.maxCacheSize = other.maxCacheSize;
    this.minFileAge = other.minFileAge;
    this.scanInterval = other.scanInterval;
    this.retryCount = other.retryCount;
    this.threshold = other.threshold;
    this.keepLogs = other.keepLogs;
    this.silentMode = other.silentMode;
    this.notify = other.notify;
  }
  
  /**
   * Stores each value and marks its slot, so every entry of fieldSetFlags ends true.
   */
  public CleanConfig(boolean autoClean, boolean deepScan, int maxCacheSize, int minFileAge, int scanInterval, int retryCount, int threshold, boolean keepLogs, boolean silentMode, boolean notify)
  {
    this();
    this.autoClean = autoClean;
    markAutoCleanSet(true);
    this.deepScan = deepScan;
    markDeepScanSet(true);
    this.maxCacheSize = maxCacheSize;
    markMaxCacheSizeSet(true);
    this.minFileAge = minFileAge;
    markMinFileAgeSet(true);
    this.scanInterval = scanInterval;
    markScanIntervalSet(true);
    this.retryCount = retryCount;
    markRetryCountSet(true);
    this.threshold = threshold;
    markThresholdSet(true);
    this.keepLogs = keepLogs;
    markKeepLogsSet(true);
    this.silentMode = silentMode;
    markSilentModeSet(true);
    this.notify = notify;
    markNotifySet(true);
  }
  
  /**
   * Fields may arrive in any order. Each known id whose type code matches is stored and flagged.
   * Unknown ids and mismatched types are skipped with TProtocolUtil.skip, which keeps the stream
   * aligned on the next field header. Example: id 3 sent as type 2 (bool) is skipped, and
   * maxCacheSize and its flag stay as they were. A repeated id simply overwrites the earlier
   * value.
   */
  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    for (;;)
    {
      TField field = protocol.readFieldBegin();
      // Type 0 is Thrift's STOP marker. The struct end is consumed before validate runs, so the
      // caller's stream sits just past this struct on return.
      if (field.type == 0)
      {
        protocol.readStructEnd();
        validate();
        return;
      }
      switch (field.id)
      {
      default: 
        // Ids outside 1 to 10 are skipped whole, including any nested content, instead of failing.
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 1: 
        if (field.type == 2)
        {
          this.autoClean = protocol.readBool();
          markAutoCleanSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 2: 
        if (field.type == 2)
        {
          this.deepScan = protocol.readBool();
          markDeepScanSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3: 
        if (field.type == 8)
        {
          this.maxCacheSize = protocol.readI32();
          markMaxCacheSizeSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4: 
        if (field.type == 8)
        {
          this.minFileAge = protocol.readI32();
          markMinFileAgeSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 5: 
        if (field.type == 8)
        {
          this.scanInterval = protocol.readI32();
          markScanIntervalSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 6: 
        if (field.type == 8)
        {
          this.retryCount = protocol.readI32();
          markRetryCountSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 7: 
        if (field.type == 8)
        {
          this.threshold = protocol.readI32();
          markThresholdSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 8: 
        if (field.type == 2)
        {
          this.keepLogs = protocol.readBool();
          markKeepLogsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 9: 
        if (field.type == 2)
        {
          this.silentMode = protocol.readBool();
          markSilentModeSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 10: 
        if (field.type == 2)
        {
          this.notify = protocol.readBool();
          markNotifySet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      // Runs after every field, skipped ones included, to keep the readFieldBegin/readFieldEnd
      // calls paired.
      protocol.readFieldEnd();
    }
  }
  
  /**
   * Applies only the keys present in json, so absent keys keep their current values and flags;
   * this lets the method overlay settings onto an existing instance. Unlike read, it calls
   * validate before reading rather than after. A present value that cannot be converted yields
   * false from optBoolean or 0 from optInt, and the flag is still set. A null json throws inside
   * the try at the first has call and arrives as a TException.
   */
  @Override
  public void readJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      if (json.has(AUTO_CLEAN_FIELD.getName()))
      {
        this.autoClean = json.optBoolean(AUTO_CLEAN_FIELD.getName());
        markAutoCleanSet(true);
      }
      if (json.has(DEEP_SCAN_FIELD.getName()))
      {
        this.deepScan = json.optBoolean(DEEP_SCAN_FIELD.getName());
        markDeepScanSet(true);
      }
      if (json.has(MAX_CACHE_SIZE_FIELD.getName()))
      {
        this.maxCacheSize = json.optInt(MAX_CACHE_SIZE_FIELD.getName());
        markMaxCacheSizeSet(true);
      }
      if (json.has(MIN_FILE_AGE_FIELD.getName()))
      {
        this.minFileAge = json.optInt(MIN_FILE_AGE_FIELD.getName());
        markMinFileAgeSet(true);
      }
      if (json.has(SCAN_INTERVAL_FIELD.getName()))
      {
        this.scanInterval = json.optInt(SCAN_INTERVAL_FIELD.getName());
        markScanIntervalSet(true);
      }
      if (json.has(RETRY_COUNT_FIELD.getName()))
      {
        this.retryCount = json.optInt(RETRY_COUNT_FIELD.getName());
        markRetryCountSet(true);
      }
      if (json.has(THRESHOLD_FIELD.getName()))
      {
        this.threshold = json.optInt(THRESHOLD_FIELD.getName());
        markThresholdSet(true);
      }
      if (json.has(KEEP_LOGS_FIELD.getName()))
      {
        this.keepLogs = json.optBoolean(KEEP_LOGS_FIELD.getName());
        markKeepLogsSet(true);
      }
      if (json.has(SILENT_MODE_FIELD.getName()))
      {
        this.silentMode = json.optBoolean(SILENT_MODE_FIELD.getName());
        markSilentModeSet(true);
      }
      if (json.has(NOTIFY_FIELD.getName()))
      {
        this.notify = json.optBoolean(NOTIFY_FIELD.getName());
        markNotifySet(true);
      }
      return;
    }
    catch (Exception e)
    {
      // Every exception from the JSON calls is wrapped, so callers handle only TException.
      throw new TException(e);
    }
  }
  
  /**
   * Writes all ten fields in id order 1 to 10 without checking fieldSetFlags, so a fresh instance
   * writes false and 0 for each. The STOP marker and struct end then close the struct, which the
   * type-0 check in read relies on.
   */
  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    validate();
    protocol.writeStructBegin(STRUCT_DESC);
    protocol.writeFieldBegin(AUTO_CLEAN_FIELD);
    protocol.writeBool(this.autoClean);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(DEEP_SCAN_FIELD);
    protocol.writeBool(this.deepScan);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(MAX_CACHE_SIZE_FIELD);
    protocol.writeI32(this.maxCacheSize);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(MIN_FILE_AGE_FIELD);
    protocol.writeI32(this.minFileAge);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(SCAN_INTERVAL_FIELD);
    protocol.writeI32(this.scanInterval);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(RETRY_COUNT_FIELD);
    protocol.writeI32(this.retryCount);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(THRESHOLD_FIELD);
    protocol.writeI32(this.threshold);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(KEEP_LOGS_FIELD);
    protocol.writeBool(this.keepLogs);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(SILENT_MODE_FIELD);
    protocol.writeBool(this.silentMode);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(NOTIFY_FIELD);
    protocol.writeBool(this.notify);
    protocol.writeFieldEnd();
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
  
  /**
   * Puts all ten keys, boxing each primitive. JSONObject.put replaces any value already under the
   * same key and leaves other keys in json untouched.
   */
  @Override
  public void writeJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      Boolean boolValue = Boolean.valueOf(this.autoClean);
      json.put(AUTO_CLEAN_FIELD.getName(), boolValue);
      boolValue = Boolean.valueOf(this.deepScan);
      json.put(DEEP_SCAN_FIELD.getName(), boolValue);
      Integer intValue = Integer.valueOf(this.maxCacheSize);
      json.put(MAX_CACHE_SIZE_FIELD.getName(), intValue);
      intValue = Integer.valueOf(this.minFileAge);
      json.put(MIN_FILE_AGE_FIELD.getName(), intValue);
      intValue = Integer.valueOf(this.scanInterval);
      json.put(SCAN_INTERVAL_FIELD.getName(), intValue);
      intValue = Integer.valueOf(this.retryCount);
      json.put(RETRY_COUNT_FIELD.getName(), intValue);
      intValue = Integer.valueOf(this.threshold);
      json.put(THRESHOLD_FIELD.getName(), intValue);
      boolValue = Boolean.valueOf(this.keepLogs);
      json.put(KEEP_LOGS_FIELD.getName(), boolValue);
      boolValue = Boolean.valueOf(this.silentMode);
      json.put(SILENT_MODE_FIELD.getName(), boolValue);
      boolValue = Boolean.valueOf(this.notify);
      json.put(NOTIFY_FIELD.getName(), boolValue);
      return;
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * Each mark method writes one slot of fieldSetFlags; passing false clears the slot without
   * changing the value.
   */
  public void markAutoCleanSet(boolean isSet)
  {
    this.fieldSetFlags[0] = isSet;
  }
  
  public void markDeepScanSet(boolean isSet)
  {
    this.fieldSetFlags[1] = isSet;
  }
  
  /**
   * Slot 7 matches field id 8. The mark methods appear alphabetically, but their indexes follow
   * the field ids, not this order.
   */
  public void markKeepLogsSet(boolean isSet)
  {
    this.fieldSetFlags[7] = isSet;
  }
  
  public void markMaxCacheSizeSet(boolean isSet)
  {
    this.fieldSetFlags[2] = isSet;
  }
  
  public void markMinFileAgeSet(boolean isSet)
  {
    this.fieldSetFlags[3] = isSet;
  }
  
  public void markNotifySet(boolean isSet)
  {
    this.fieldSetFlags[9] = isSet;
  }
  
  public void markRetryCountSet(boolean isSet)
  {
    this.fieldSetFlags[5] = isSet;
  }
  
  public void markScanIntervalSet(boolean isSet)
  {
    this.fieldSetFlags[4] = isSet;
  }
  
  public void markSilentModeSet(boolean isSet)
  {
    this.fieldSetFlags[8] = isSet;
  }
  
  public void markThresholdSet(boolean isSet)
  {
    this.fieldSetFlags[6] = isSet;
  }
  
  public boolean isAutoClean()
  {
    return this.autoClean;
  }
  
  public boolean isDeepScan()
  {
    return this.deepScan;
  }
  
  /**
   * Compares the ten values directly and ignores fieldSetFlags. An instance read from a stream
   * that omitted a field therefore equals one where that field was explicitly set to false or 0.
   */
  public boolean isEqualTo(CleanConfig other)
  {
    if (other == null) {
      return false;
    }
    // The loop body returns on its first pass, so this acts as a single test: any differing value
    // gives false.
    while ((this.autoClean != other.autoClean) || (this.deepScan != other.deepScan) || (this.maxCacheSize != other.maxCacheSize) || (this.minFileAge != other.minFileAge) || (this.scanInterval != other.scanInterval) || (this.retryCount != other.retryCount) || (this.threshold != other.threshold) || (this.keepLogs != other.keepLogs) || (this.silentMode != other.silentMode) || (this.notify != other.notify)) {
      return false;
    }
    return true;
  }
  
  public boolean isKeepLogs()
  {
    return this.keepLogs;
  }
  
  public boolean isNotify()
  {
    return this.notify;
  }
  
  public boolean isSilentMode()
  {
    return this.silentMode;
  }
  
  public int getMaxCacheSize()
  {
    return this.maxCacheSize;
  }
  
  public int getScanInterval()
  {
    return this.scanInterval;
  }
  
  public int getRetryCount()
  {
    return this.retryCount;
  }
  
  public int getThreshold()
  {
    return this.threshold;
  }
  
  @Override
  public boolean equals(Object o)
  {
    // instanceof is already false for null, so a null argument reaches the final return false.
    if ((o != null) && ((o instanceof CleanConfig))) {
      return isEqualTo((CleanConfig)o);
    }
    return false;
  }
  
  /**
   * A constant 0 keeps any two equal instances hashing alike, which equals requires across
   * distinct objects; every instance therefore shares one hash bucket.
   */
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * The body is empty, so each call from read, readJson, write and writeJson accepts any
   * combination of values and flags.
   */
  public void validate()
    throws TException
  {}
}
