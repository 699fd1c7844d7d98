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
 * three int settings, each with a flag recording whether it was assigned; comparison and both
 * outputs use only the values, never the flags
 */
public class WallpaperConfig
  implements SerializableStruct
{
  private static final TStruct structDesc = new TStruct("");
  public static final FieldDescriptor imageWidthField = new FieldDescriptor("7F1F332EF98657B102E95F024206985E350BBC6C6B1EB8AAF427F39172F8B626", (byte)8, (short)1, FieldCodec.get());
  public static final FieldDescriptor imageHeightField = new FieldDescriptor("19C2B9642C38FE059370805454425DC8F9D35150E5ED157F472D20F1F071A436", (byte)8, (short)2, FieldCodec.get());
  public static final FieldDescriptor rotationIntervalField = new FieldDescriptor("AC3207401B6505534C701F5B00C59BD0026B0B91A97C4C85C7B49F8C92B285F1", (byte)8, (short)3, FieldCodec.get());
  // one flag per field, recording whether it has been assigned
  private boolean[] setFlags = new boolean[3];
  /**
   * flag indices are the field id minus one: 0 width, 1 height, 2 rotation interval
   */
  private int imageWidth;
  private int imageHeight;
  private int rotationInterval;

  public WallpaperConfig()
  {
  }

  /**
   * all three values are marked as set, zeros included
   */
  public WallpaperConfig(int paramInt1, int paramInt2, int paramInt3)
  {
    this();
    this.imageWidth = paramInt1;
    markImageWidthSet(true);
    this.imageHeight = paramInt2;
    markImageHeightSet(true);
    this.rotationInterval = paramInt3;
    markRotationIntervalSet(true);
  }

  public WallpaperConfig(WallpaperConfig paramWallpaperConfig)
  {
    // the source must not be null; its flags are copied element by element, then the three values
    System.arraycopy(paramWallpaperConfig.setFlags, 0, this.setFlags, 0, paramWallpaperConfig.setFlags.length);
    this.imageWidth = paramWallpaperConfig.imageWidth;
    this.imageHeight = paramWallpaperConfig.imageHeight;
    this.rotationInterval = paramWallpaperConfig.rotationInterval;
  }

  public void validate()
    throws TException
  {
  }

  @Override
  public void read(TProtocol paramProtocol)
    throws TException
  {
    paramProtocol.readStructBegin();
    while (true)
    {
      TField localField = paramProtocol.readFieldBegin();
      // a field of type 0 marks the end of the struct
      if (localField.type == 0)
      {
        paramProtocol.readStructEnd();
        validate();
        return;
      }
      switch (localField.id)
      {
      case 1:
        // 8 is the i32 type; a mismatched type is skipped and leaves the value and its flag as
        // they were
        if (localField.type == 8)
        {
          this.imageWidth = paramProtocol.readI32();
          markImageWidthSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 2:
        if (localField.type == 8)
        {
          this.imageHeight = paramProtocol.readI32();
          markImageHeightSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 3:
        if (localField.type == 8)
        {
          this.rotationInterval = paramProtocol.readI32();
          markRotationIntervalSet(true);
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      // fields absent from the input keep their previous value and flag
      default:
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      }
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
      if (paramJSONObject.has(imageWidthField.getName()))
      {
        // optInt yields 0 for a value that is not numeric, and the field is still marked set
        this.imageWidth = paramJSONObject.optInt(imageWidthField.getName());
        markImageWidthSet(true);
      }
      if (paramJSONObject.has(imageHeightField.getName()))
      {
        this.imageHeight = paramJSONObject.optInt(imageHeightField.getName());
        markImageHeightSet(true);
      }
      if (paramJSONObject.has(rotationIntervalField.getName()))
      {
        this.rotationInterval = paramJSONObject.optInt(rotationIntervalField.getName());
        markRotationIntervalSet(true);
      }
    }
    catch (Exception localException)
    {
      throw new TException(localException);
    }
  }

  public void markImageWidthSet(boolean paramBoolean)
  {
    this.setFlags[0] = paramBoolean;
  }

  public boolean matches(WallpaperConfig paramWallpaperConfig)
  {
    // only values are compared and flags are ignored, so a default instance matches one built as
    // new WallpaperConfig(0, 0, 0)
    return (paramWallpaperConfig != null) && (this.imageWidth == paramWallpaperConfig.imageWidth) && (this.imageHeight == paramWallpaperConfig.imageHeight) && (this.rotationInterval == paramWallpaperConfig.rotationInterval);
  }

  @Override
  public void write(TProtocol paramProtocol)
    throws TException
  {
    validate();
    paramProtocol.writeStructBegin(structDesc);
    // all three fields are written whatever their flags, so an unassigned field goes out as 0
    paramProtocol.writeFieldBegin(imageWidthField);
    paramProtocol.writeI32(this.imageWidth);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(imageHeightField);
    paramProtocol.writeI32(this.imageHeight);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(rotationIntervalField);
    paramProtocol.writeI32(this.rotationInterval);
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
      // every key is always present in the JSON output, unassigned ones holding 0
      Integer localInteger1 = Integer.valueOf(this.imageWidth);
      paramJSONObject.put(imageWidthField.getName(), localInteger1);
      Integer localInteger2 = Integer.valueOf(this.imageHeight);
      paramJSONObject.put(imageHeightField.getName(), localInteger2);
      Integer localInteger3 = Integer.valueOf(this.rotationInterval);
      paramJSONObject.put(rotationIntervalField.getName(), localInteger3);
    }
    catch (Exception localException)
    {
      throw new TException(localException);
    }
  }

  public void markImageHeightSet(boolean paramBoolean)
  {
    this.setFlags[1] = paramBoolean;
  }

  public void markRotationIntervalSet(boolean paramBoolean)
  {
    this.setFlags[2] = paramBoolean;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if ((paramObject == null) || (!(paramObject instanceof WallpaperConfig)))
      return false;
    return matches((WallpaperConfig)paramObject);
  }

  @Override
  public int hashCode()
  {
    return 0;
  }
}
