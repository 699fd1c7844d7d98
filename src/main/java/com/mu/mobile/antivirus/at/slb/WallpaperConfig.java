/*
 * Holds three int settings: image width, image height and rotation interval. It converts them to
 * and from a Thrift TProtocol stream and a JSONObject. A boolean flag per field records
 * assignment: the full constructor, read and readJson set it, and the copy constructor copies it.
 * write and writeJson always emit all three values whatever the flags say. equals, through
 * matches, compares only the values.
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

public class WallpaperConfig
  implements SerializableStruct
{
  private static final TStruct structDesc = new TStruct("");
  /**
   * Type code 8 is a Thrift I32, with ids 1 to 3. Each name string also serves as the JSON key.
   */
  public static final FieldDescriptor imageWidthField = new FieldDescriptor("7F1F332EF98657B102E95F024206985E350BBC6C6B1EB8AAF427F39172F8B626", (byte)8, (short)1, FieldCodec.get());
  public static final FieldDescriptor imageHeightField = new FieldDescriptor("19C2B9642C38FE059370805454425DC8F9D35150E5ED157F472D20F1F071A436", (byte)8, (short)2, FieldCodec.get());
  public static final FieldDescriptor rotationIntervalField = new FieldDescriptor("AC3207401B6505534C701F5B00C59BD0026B0B91A97C4C85C7B49F8C92B285F1", (byte)8, (short)3, FieldCodec.get());
  // one flag per field, recording whether it has been assigned
  private boolean[] setFlags = new boolean[3];
  private int imageWidth;
  private int imageHeight;
  private int rotationInterval;

  public WallpaperConfig()
  {
  }

  /**
   * Assigns all three values and marks each of them as set.
   */
  public WallpaperConfig(int imageWidth, int imageHeight, int rotationInterval)
  {
    this();
    this.imageWidth = imageWidth;
    markImageWidthSet(true);
    this.imageHeight = imageHeight;
    markImageHeightSet(true);
    this.rotationInterval = rotationInterval;
    markRotationIntervalSet(true);
  }

  public WallpaperConfig(WallpaperConfig other)
  {
    // Copies the flags along with the values, so the copy reports the same assignment state as the
    // source.
    System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
    this.imageWidth = other.imageWidth;
    this.imageHeight = other.imageHeight;
    this.rotationInterval = other.rotationInterval;
  }

  public void validate()
    throws TException
  {
  }

  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    while (true)
    {
      // Reads fields in any order until STOP. A repeated id overwrites the earlier value.
      TField field = protocol.readFieldBegin();
      // a field of type 0 marks the end of the struct
      if (field.type == 0)
      {
        protocol.readStructEnd();
        validate();
        return;
      }
      // Any id outside 1 to 3, or a known id with a type other than I32, is skipped. Skipping
      // consumes the value's bytes so the stream stays aligned and that field's flag stays
      // unchanged.
      switch (field.id)
      {
      case 1:
        if (field.type == 8)
        {
          this.imageWidth = protocol.readI32();
          markImageWidthSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        if (field.type == 8)
        {
          this.imageHeight = protocol.readI32();
          markImageHeightSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 3:
        if (field.type == 8)
        {
          this.rotationInterval = protocol.readI32();
          markRotationIntervalSet(true);
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      default:
        TProtocolUtil.skip(protocol, field.type);
        break;
      }
      protocol.readFieldEnd();
    }
  }

  @Override
  public void readJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      // Each key that is present sets its value and flag. optInt returns 0 for a value it cannot
      // convert to a number, but the flag is still set to true. A missing key leaves both the
      // value and the flag unchanged.
      if (json.has(imageWidthField.getName()))
      {
        this.imageWidth = json.optInt(imageWidthField.getName());
        markImageWidthSet(true);
      }
      if (json.has(imageHeightField.getName()))
      {
        this.imageHeight = json.optInt(imageHeightField.getName());
        markImageHeightSet(true);
      }
      if (json.has(rotationIntervalField.getName()))
      {
        this.rotationInterval = json.optInt(rotationIntervalField.getName());
        markRotationIntervalSet(true);
      }
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }

  public void markImageWidthSet(boolean isSet)
  {
    this.setFlags[0] = isSet;
  }

  /**
   * Compares the three ints and ignores the flags. For example, a freshly built object (0, 0, 0
   * with no flags set) matches new WallpaperConfig(0, 0, 0).
   */
  public boolean matches(WallpaperConfig other)
  {
    return (other != null) && (this.imageWidth == other.imageWidth) && (this.imageHeight == other.imageHeight) && (this.rotationInterval == other.rotationInterval);
  }

  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    // Writes all three fields unconditionally, so a field never assigned goes out as 0 and read
    // will then mark it as set.
    validate();
    protocol.writeStructBegin(structDesc);
    protocol.writeFieldBegin(imageWidthField);
    protocol.writeI32(this.imageWidth);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(imageHeightField);
    protocol.writeI32(this.imageHeight);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(rotationIntervalField);
    protocol.writeI32(this.rotationInterval);
    protocol.writeFieldEnd();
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
      // Always writes all three keys, with unassigned fields as 0.
      json.put(imageWidthField.getName(), this.imageWidth);
      json.put(imageHeightField.getName(), this.imageHeight);
      json.put(rotationIntervalField.getName(), this.rotationInterval);
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }

  public void markImageHeightSet(boolean isSet)
  {
    this.setFlags[1] = isSet;
  }

  public void markRotationIntervalSet(boolean isSet)
  {
    this.setFlags[2] = isSet;
  }

  @Override
  public boolean equals(Object o)
  {
    if ((o == null) || (!(o instanceof WallpaperConfig)))
      return false;
    return matches((WallpaperConfig)o);
  }

  @Override
  public int hashCode()
  {
    // A constant keeps hashCode consistent with matches-based equals, at the cost of one shared
    // hash bucket.
    return 0;
  }
}
