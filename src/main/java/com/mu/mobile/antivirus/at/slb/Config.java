/*
 * Wraps a nested ConfigData and three optional strings, and moves them to and from a Thrift stream
 * or a JSONObject. Presence means non-null: there are no set flags, and write, writeJson, the copy
 * constructor and isEqualTo each treat a null field as absent. The nested data is read, written
 * and compared through ConfigData's own methods, so one call on a Config walks the whole tree
 * below it.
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

public class Config
  implements SerializableStruct
{
  private static final TStruct STRUCT_DESC = new TStruct("");
  public static final FieldDescriptor DATA_FIELD;
  public static final FieldDescriptor DESCRIPTION_FIELD;
  public static final FieldDescriptor HASH_FIELD;
  public static final FieldDescriptor NAME_FIELD;
  private ConfigData data;
  private String description;
  private String hash;
  private String name;
  
  /**
   * Type 12 marks a nested struct and 11 a string; read checks these same codes for each id.
   */
  static
  {
    DATA_FIELD = new FieldDescriptor("9A07AC3359E4F9D72741B13FEB29A5D8", (byte)12, (short)1, FieldCodec.get());
    NAME_FIELD = new FieldDescriptor("481E53A4A86B6EA51FEE3752C545FE39", (byte)11, (short)2, FieldCodec.get());
    DESCRIPTION_FIELD = new FieldDescriptor("5890E4DCE999BEA79C801DC4759A071E", (byte)11, (short)3, FieldCodec.get());
    HASH_FIELD = new FieldDescriptor("011C1ED811507D75276C21853BB94A30", (byte)11, (short)4, FieldCodec.get());
  }
  
  public Config() {}
  
  /**
   * data is deep-copied through ConfigData's copy constructor, while the strings are shared, which
   * is enough because String is immutable. Fields that are null in other stay null here.
   */
  public Config(Config other)
  {
    if (other.hasData()) {
      this.data = new ConfigData(other.data);
    }
    if (other.hasName()) {
      this.name = other.name;
    }
    if (other.hasDescription()) {
      this.description = other.description;
    }
    if (other.hasHash()) {
      this.hash = other.hash;
    }
  }
  
  /**
   * Stores the given references as they are, null included. data is not copied, so later changes
   * to the passed ConfigData show through this Config.
   */
  public Config(ConfigData data, String name, String description, String hash)
  {
    this();
    this.data = data;
    this.name = name;
    this.description = description;
    this.hash = hash;
  }
  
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
        if (field.type == 12)
        {
          // A fresh ConfigData replaces any earlier one, and its read then consumes the nested
          // struct up to that struct's own STOP marker.
          this.data = new ConfigData();
          this.data.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 2: 
        if (field.type == 11) {
          this.name = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3: 
        if (field.type == 11) {
          this.description = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4: 
        if (field.type == 11) {
          this.hash = protocol.readString();
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      protocol.readFieldEnd();
    }
  }
  
  /**
   * Applies only the keys that are present; optString converts a non-string value to its string
   * form. When the data value is not a JSON object, optJSONObject returns null, the nested
   * readJson throws inside its own try, and the resulting TException is wrapped once more here.
   */
  @Override
  public void readJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      if (json.has(DATA_FIELD.getName()))
      {
        this.data = new ConfigData();
        this.data.readJson(json.optJSONObject(DATA_FIELD.getName()));
      }
      if (json.has(NAME_FIELD.getName())) {
        this.name = json.optString(NAME_FIELD.getName());
      }
      if (json.has(DESCRIPTION_FIELD.getName())) {
        this.description = json.optString(DESCRIPTION_FIELD.getName());
      }
      if (json.has(HASH_FIELD.getName())) {
        this.hash = json.optString(HASH_FIELD.getName());
      }
      return;
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * Writes only non-null fields, in id order 1 to 4. A Config with everything null writes just the
   * struct begin, STOP and end, and reading that back leaves all four fields null.
   */
  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    validate();
    protocol.writeStructBegin(STRUCT_DESC);
    if (this.data != null)
    {
      protocol.writeFieldBegin(DATA_FIELD);
      this.data.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.name != null)
    {
      protocol.writeFieldBegin(NAME_FIELD);
      protocol.writeString(this.name);
      protocol.writeFieldEnd();
    }
    if (this.description != null)
    {
      protocol.writeFieldBegin(DESCRIPTION_FIELD);
      protocol.writeString(this.description);
      protocol.writeFieldEnd();
    }
    if (this.hash != null)
    {
      protocol.writeFieldBegin(HASH_FIELD);
      protocol.writeString(this.hash);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
  
  /**
   * Nested data becomes its own JSONObject under the data key, matching the optJSONObject call in
   * readJson; null fields add no key.
   */
  @Override
  public void writeJson(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      if (this.data != null)
      {
        JSONObject nested = new JSONObject();
        this.data.writeJson(nested);
        json.put(DATA_FIELD.getName(), nested);
      }
      if (this.name != null)
      {
        String value = this.name;
        json.put(NAME_FIELD.getName(), value);
      }
      if (this.description != null)
      {
        String value = this.description;
        json.put(DESCRIPTION_FIELD.getName(), value);
      }
      if (this.hash != null)
      {
        String value = this.hash;
        json.put(HASH_FIELD.getName(), value);
      }
      return;
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  public boolean hasData()
  {
    return this.data != null;
  }
  
  public boolean hasDescription()
  {
    return this.description != null;
  }
  
  public boolean hasHash()
  {
    return this.hash != null;
  }
  
  public boolean hasName()
  {
    return this.name != null;
  }
  
  /**
   * A field matches when both sides are absent, or when both are present and equal; one present
   * and one null fails. Nested data is compared with ConfigData.isEqualTo and the strings with
   * String.equals. Example: a name on one side and null on the other gives false even if every
   * other field matches.
   */
  public boolean isEqualTo(Config other)
  {
    boolean equal = false;
    if (other != null)
    {
      boolean thisHasData = hasData();
      boolean otherHasData = other.hasData();
      if (((!thisHasData) && (!otherHasData)) || ((thisHasData) && (otherHasData) && (this.data.isEqualTo(other.data))))
      {
        boolean thisHasName = hasName();
        boolean otherHasName = other.hasName();
        if (((!thisHasName) && (!otherHasName)) || ((thisHasName) && (otherHasName) && (this.name.equals(other.name))))
        {
          boolean thisHasDescription = hasDescription();
          boolean otherHasDescription = other.hasDescription();
          if (((!thisHasDescription) && (!otherHasDescription)) || ((thisHasDescription) && (otherHasDescription) && (this.description.equals(other.description))))
          {
            boolean thisHasHash = hasHash();
            boolean otherHasHash = other.hasHash();
            if (((!thisHasHash) && (!otherHasHash)) || ((thisHasHash) && (otherHasHash) && (this.hash.equals(other.hash)))) {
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
    if ((o != null) && ((o instanceof Config))) {
      return isEqualTo((Config)o);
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
   * The body is empty, so it accepts any combination of null and non-null fields.
   */
  public void validate()
    throws TException
  {}
}
