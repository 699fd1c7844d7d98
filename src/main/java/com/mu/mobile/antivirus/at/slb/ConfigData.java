/*
 * Groups a version, a revision, four optional nested configuration structs and an int flags word,
 * and moves them to and from a Thrift stream or a JSONObject. The three int fields have presence
 * slots in fieldSetFlags, while a nested struct counts as present when it is non-null. Reading,
 * writing, copying and comparing each hand nested structs to that type's own methods, so this
 * struct links Config above it to CleanConfig and the other nested configs below it.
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

public class ConfigData
  implements SerializableStruct
{
  private static final TStruct STRUCT_DESC = new TStruct("");
  public static final FieldDescriptor CLEAN_CONFIG_FIELD;
  public static final FieldDescriptor FLAGS_FIELD;
  public static final FieldDescriptor LOCK_CONFIG_FIELD;
  public static final FieldDescriptor REVISION_FIELD;
  public static final FieldDescriptor VERSION_FIELD;
  public static final FieldDescriptor WALLPAPER_CONFIG_FIELD;
  public static final FieldDescriptor WIFI_CONFIG_FIELD;
  private CleanConfig cleanConfig;
  /**
   * Slots cover only the int fields: 0 version, 1 revision, 2 flags. Nested structs need no slot
   * because null already marks them absent.
   */
  private boolean[] fieldSetFlags = new boolean[3];
  private int flags;
  private LockConfig lockConfig;
  private int revision;
  private int version;
  private WallpaperConfig wallpaperConfig;
  private WifiConfig wifiConfig;
  
  /**
   * Ids 1, 2 and 7 use type 8 (i32) and ids 3 to 6 use type 12 (struct); read matches on these
   * same pairs.
   */
  static
  {
    VERSION_FIELD = new FieldDescriptor("5D232E3BB02A357A64A5D81AFD98AAC0", (byte)8, (short)1, FieldCodec.get());
    REVISION_FIELD = new FieldDescriptor("F57FA17C8A74C80FF52FDEF98180CB9F", (byte)8, (short)2, FieldCodec.get());
    LOCK_CONFIG_FIELD = new FieldDescriptor("D9EDB76CE5658CAA74B84E408E03B0BB", (byte)12, (short)3, FieldCodec.get());
    CLEAN_CONFIG_FIELD = new FieldDescriptor("31431B6BEE27F14DAB99990BAB62F39A", (byte)12, (short)4, FieldCodec.get());
    WIFI_CONFIG_FIELD = new FieldDescriptor("0488590DC5D997411BD35DF36A14B72C", (byte)12, (short)5, FieldCodec.get());
    WALLPAPER_CONFIG_FIELD = new FieldDescriptor("FF87E1AD4E0AF56B264F43C3A108D6EA", (byte)12, (short)6, FieldCodec.get());
    FLAGS_FIELD = new FieldDescriptor("73789CB1E557C40B71A1802B3F4B5198", (byte)8, (short)7, FieldCodec.get());
  }
  
  public ConfigData() {}
  
  /**
   * Marks version, revision and flags as set. The four nested references are stored uncopied and
   * may be null, and write then omits any null ones.
   */
  public ConfigData(int version, int revision, LockConfig lockConfig, CleanConfig cleanConfig, WifiConfig wifiConfig, WallpaperConfig wallpaperConfig, int flags)
  {
    this();
    this.version = version;
    markVersionSet(true);
    this.revision = revision;
    markRevisionSet(true);
    this.lockConfig = lockConfig;
    this.cleanConfig = cleanConfig;
    this.wifiConfig = wifiConfig;
    this.wallpaperConfig = wallpaperConfig;
    this.flags = flags;
    markFlagsSet(true);
  }
  
  /**
   * Copies the flags and ints. A new nested object is built through each type's copy constructor
   * only where other has one, and the rest stay null.
   */
  public ConfigData(ConfigData other)
  {
    System.arraycopy(other.fieldSetFlags, 0, this.fieldSetFlags, 0, other.fieldSetFlags.length);
    this.version = other.version;
    this.revision = other.revision;
    if (other.hasLockConfig()) {
      this.lockConfig = new LockConfig(other.lockConfig);
    }
    if (other.hasCleanConfig()) {
      this.cleanConfig = new CleanConfig(other.cleanConfig);
    }
    if (other.hasWifiConfig()) {
      this.wifiConfig = new WifiConfig(other.wifiConfig);
    }
    if (other.hasWallpaperConfig()) {
      this.wallpaperConfig = new WallpaperConfig(other.wallpaperConfig);
    }
    this.flags = other.flags;
  }
  
  /**
   * Loops to STOP, stores each field whose id and type match, and skips the rest. Each nested
   * struct is read in place by a fresh instance that consumes the stream up to its own STOP, so a
   * repeated id replaces the earlier object.
   */
  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    for (;;)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == 0)
      {
        protocol.readStructEnd();
        validate();
        return;
      }
      switch (field.id)
      {
      default: 
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 1: 
        if (field.type == 8)
        {
          this.version = protocol.readI32();
          markVersionSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 2: 
        if (field.type == 8)
        {
          this.revision = protocol.readI32();
          markRevisionSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3: 
        if (field.type == 12)
        {
          this.lockConfig = new LockConfig();
          this.lockConfig.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4: 
        if (field.type == 12)
        {
          this.cleanConfig = new CleanConfig();
          this.cleanConfig.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 5: 
        if (field.type == 12)
        {
          this.wifiConfig = new WifiConfig();
          this.wifiConfig.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 6: 
        if (field.type == 12)
        {
          this.wallpaperConfig = new WallpaperConfig();
          this.wallpaperConfig.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 7: 
        if (field.type == 8)
        {
          this.flags = protocol.readI32();
          markFlagsSet(true);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      protocol.readFieldEnd();
    }
  }
  
  /**
   * Overlays only the keys present, in field-id order, so an exception partway through leaves the
   * earlier fields already updated. A nested key whose value is not a JSON object gets null from
   * optJSONObject, the nested readJson fails, and the failure ends up here as a TException.
   */
  @Override
  public void readJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      if (json.has(VERSION_FIELD.getName()))
      {
        this.version = json.optInt(VERSION_FIELD.getName());
        markVersionSet(true);
      }
      if (json.has(REVISION_FIELD.getName()))
      {
        this.revision = json.optInt(REVISION_FIELD.getName());
        markRevisionSet(true);
      }
      if (json.has(LOCK_CONFIG_FIELD.getName()))
      {
        this.lockConfig = new LockConfig();
        this.lockConfig.readJson(json.optJSONObject(LOCK_CONFIG_FIELD.getName()));
      }
      if (json.has(CLEAN_CONFIG_FIELD.getName()))
      {
        this.cleanConfig = new CleanConfig();
        this.cleanConfig.readJson(json.optJSONObject(CLEAN_CONFIG_FIELD.getName()));
      }
      if (json.has(WIFI_CONFIG_FIELD.getName()))
      {
        this.wifiConfig = new WifiConfig();
        this.wifiConfig.readJson(json.optJSONObject(WIFI_CONFIG_FIELD.getName()));
      }
      if (json.has(WALLPAPER_CONFIG_FIELD.getName()))
      {
        this.wallpaperConfig = new WallpaperConfig();
        this.wallpaperConfig.readJson(json.optJSONObject(WALLPAPER_CONFIG_FIELD.getName()));
      }
      if (json.has(FLAGS_FIELD.getName()))
      {
        this.flags = json.optInt(FLAGS_FIELD.getName());
        markFlagsSet(true);
      }
      return;
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * version and revision are written even when their flags are clear, then each non-null nested
   * struct, then flags, keeping the ids ascending from 1 to 7. Example: with only cleanConfig
   * present, ids 1, 2, 4 and 7 go out.
   */
  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    validate();
    protocol.writeStructBegin(STRUCT_DESC);
    protocol.writeFieldBegin(VERSION_FIELD);
    protocol.writeI32(this.version);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(REVISION_FIELD);
    protocol.writeI32(this.revision);
    protocol.writeFieldEnd();
    if (this.lockConfig != null)
    {
      protocol.writeFieldBegin(LOCK_CONFIG_FIELD);
      this.lockConfig.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.cleanConfig != null)
    {
      protocol.writeFieldBegin(CLEAN_CONFIG_FIELD);
      this.cleanConfig.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.wifiConfig != null)
    {
      protocol.writeFieldBegin(WIFI_CONFIG_FIELD);
      this.wifiConfig.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.wallpaperConfig != null)
    {
      protocol.writeFieldBegin(WALLPAPER_CONFIG_FIELD);
      this.wallpaperConfig.write(protocol);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(FLAGS_FIELD);
    protocol.writeI32(this.flags);
    protocol.writeFieldEnd();
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
  
  /**
   * Mirrors write: the ints go out unconditionally, and each non-null nested struct fills its own
   * JSONObject under its key.
   */
  @Override
  public void writeJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      Integer intValue = Integer.valueOf(this.version);
      json.put(VERSION_FIELD.getName(), intValue);
      intValue = Integer.valueOf(this.revision);
      json.put(REVISION_FIELD.getName(), intValue);
      if (this.lockConfig != null)
      {
        JSONObject nested = new JSONObject();
        this.lockConfig.writeJson(nested);
        json.put(LOCK_CONFIG_FIELD.getName(), nested);
      }
      if (this.cleanConfig != null)
      {
        JSONObject nested = new JSONObject();
        this.cleanConfig.writeJson(nested);
        json.put(CLEAN_CONFIG_FIELD.getName(), nested);
      }
      if (this.wifiConfig != null)
      {
        JSONObject nested = new JSONObject();
        this.wifiConfig.writeJson(nested);
        json.put(WIFI_CONFIG_FIELD.getName(), nested);
      }
      if (this.wallpaperConfig != null)
      {
        JSONObject nested = new JSONObject();
        this.wallpaperConfig.writeJson(nested);
        json.put(WALLPAPER_CONFIG_FIELD.getName(), nested);
      }
      intValue = Integer.valueOf(this.flags);
      json.put(FLAGS_FIELD.getName(), intValue);
      return;
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * Slot 2 belongs to flags, field id 7; the slots follow the order of the int fields, not their
   * ids.
   */
  public void markFlagsSet(boolean isSet)
  {
    this.fieldSetFlags[2] = isSet;
  }
  
  public void markRevisionSet(boolean isSet)
  {
    this.fieldSetFlags[1] = isSet;
  }
  
  public void markVersionSet(boolean isSet)
  {
    this.fieldSetFlags[0] = isSet;
  }
  
  public CleanConfig getCleanConfig()
  {
    return this.cleanConfig;
  }
  
  public LockConfig getLockConfig()
  {
    return this.lockConfig;
  }
  
  public WifiConfig getWifiConfig()
  {
    return this.wifiConfig;
  }
  
  public boolean hasCleanConfig()
  {
    return this.cleanConfig != null;
  }
  
  public boolean hasLockConfig()
  {
    return this.lockConfig != null;
  }
  
  public boolean hasWallpaperConfig()
  {
    return this.wallpaperConfig != null;
  }
  
  public boolean hasWifiConfig()
  {
    return this.wifiConfig != null;
  }
  
  /**
   * version and revision are checked first, so a mismatch there skips the nested comparisons. Each
   * nested pair must be both null, or both present and equal by that type's own method (isSameAs,
   * isEqualTo or matches). flags is compared together with the wallpaper pair, and the set flags
   * play no part.
   */
  public boolean isEqualTo(ConfigData other)
  {
    boolean equal = false;
    if ((other != null) && (this.version == other.version) && (this.revision == other.revision))
    {
      boolean thisHasLock = hasLockConfig();
      boolean otherHasLock = other.hasLockConfig();
      if (((!thisHasLock) && (!otherHasLock)) || ((thisHasLock) && (otherHasLock) && (this.lockConfig.isSameAs(other.lockConfig))))
      {
        boolean thisHasClean = hasCleanConfig();
        boolean otherHasClean = other.hasCleanConfig();
        if (((!thisHasClean) && (!otherHasClean)) || ((thisHasClean) && (otherHasClean) && (this.cleanConfig.isEqualTo(other.cleanConfig))))
        {
          boolean thisHasWifi = hasWifiConfig();
          boolean otherHasWifi = other.hasWifiConfig();
          if (((!thisHasWifi) && (!otherHasWifi)) || ((thisHasWifi) && (otherHasWifi) && (this.wifiConfig.matches(other.wifiConfig))))
          {
            boolean thisHasWallpaper = hasWallpaperConfig();
            boolean otherHasWallpaper = other.hasWallpaperConfig();
            if ((((!thisHasWallpaper) && (!otherHasWallpaper)) || ((thisHasWallpaper) && (otherHasWallpaper) && (this.wallpaperConfig.matches(other.wallpaperConfig)))) && (this.flags == other.flags)) {
              equal = true;
            }
          }
        }
      }
    }
    return equal;
  }
  
  @Override
  public boolean equals(Object o)
  {
    if ((o != null) && ((o instanceof ConfigData))) {
      return isEqualTo((ConfigData)o);
    }
    return false;
  }
  
  /**
   * A constant 0 stays consistent with equals for any two equal instances.
   */
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * The body is empty, so every serialization call accepts any field values.
   */
  public void validate()
    throws TException
  {}
}
