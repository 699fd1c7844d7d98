/*
 * Holds two optional lists of strings and converts them to and from a Thrift TProtocol stream and
 * a JSONObject. A null Vector means the list is absent, which is different from an empty list.
 * write and writeJson emit a list only when its Vector is non-null, and read and readJson create a
 * Vector only when that list arrives, so absence survives a round trip. The has methods report
 * presence. equals goes through matches, and hashCode is a constant so that equal instances hash
 * alike.
 */
package com.mu.mobile.antivirus.at.slb;

import java.util.Enumeration;
import java.util.Vector;

import mbat.FieldCodec;
import mbat.FieldDescriptor;
import mbat.SerializableStruct;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONArray;
import org.json.JSONObject;

public class SafeConfig
  implements SerializableStruct
{
  /**
   * The struct name is empty; the descriptor is only handed to writeStructBegin.
   */
  private static final TStruct structDesc = new TStruct("");
  /**
   * Type code 15 is a Thrift LIST and the ids are 1 and 2. Each descriptor's name string is also
   * used as the key in the JSON form.
   */
  public static final FieldDescriptor allowedNamesField = new FieldDescriptor("238D682549AE465074BE31AA2EF7EE29", (byte)15, (short)1, FieldCodec.get());
  public static final FieldDescriptor blockedNamesField = new FieldDescriptor("A5AE40290CA7D5C9313395892B21DD49", (byte)15, (short)2, FieldCodec.get());
  /**
   * Holds String elements, or is null when absent. write, writeJson and the copy constructor cast
   * each element to String, so a non-String element fails there with ClassCastException.
   */
  private Vector allowedNames;
  private Vector blockedNames;

  public SafeConfig()
  {
  }

  /**
   * Builds a new Vector for each list that is present, so adding to or removing from either
   * object's list later does not affect the other. The String elements themselves are shared. An
   * absent list stays null, and a null argument throws NullPointerException.
   */
  public SafeConfig(SafeConfig other)
  {
    if (other.hasAllowedNames())
    {
      Vector copy = new Vector();
      Enumeration elements = other.allowedNames.elements();
      while (elements.hasMoreElements())
        copy.addElement((String)elements.nextElement());
      this.allowedNames = copy;
    }
    if (other.hasBlockedNames())
    {
      Vector copy = new Vector();
      Enumeration elements = other.blockedNames.elements();
      while (elements.hasMoreElements())
        copy.addElement((String)elements.nextElement());
      this.blockedNames = copy;
    }
  }

  /**
   * Stores the caller's Vectors by reference without copying, so the caller's later changes show
   * up here. Passing null leaves that list absent.
   */
  public SafeConfig(Vector allowedNames, Vector blockedNames)
  {
    this();
    this.allowedNames = allowedNames;
    this.blockedNames = blockedNames;
  }

  public Vector getAllowedNames()
  {
    return this.allowedNames;
  }

  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    while (true)
    {
      // Reads fields until the STOP marker, in any order. A field that appears twice overwrites
      // the earlier value.
      TField field = protocol.readFieldBegin();
      // a field of type 0 marks the end of the struct
      if (field.type == 0)
      {
        protocol.readStructEnd();
        validate();
        return;
      }
      // Unknown ids, and known ids carrying an unexpected type, are skipped with
      // TProtocolUtil.skip. This consumes their bytes so the next readFieldBegin stays aligned.
      switch (field.id)
      {
      case 1:
        if (field.type == 15)
        {
          TList list = protocol.readListBegin();
          // Pre-sized to the count declared in the list header. Any list the object held before is
          // replaced.
          this.allowedNames = new Vector(list.size);
          for (int j = 0; j < list.size; j++)
          {
            this.allowedNames.addElement(protocol.readString());
          }
          protocol.readListEnd();
          break;
        }
        TProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        if (field.type == 15)
        {
          TList list = protocol.readListBegin();
          this.blockedNames = new Vector(list.size);
          for (int i = 0; i < list.size; i++)
          {
            this.blockedNames.addElement(protocol.readString());
          }
          protocol.readListEnd();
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
    // A key that is present replaces that list, while a missing key keeps the current value. If
    // the key maps to something other than an array, optJSONArray returns null and the length call
    // throws. That exception is wrapped in a TException like any other failure.
    validate();
    try
    {
      if (json.has(allowedNamesField.getName()))
      {
        JSONArray array = json.optJSONArray(allowedNamesField.getName());
        this.allowedNames = new Vector(array.length());
        for (int j = 0; j < array.length(); j++)
        {
          this.allowedNames.addElement(array.optString(j));
        }
      }
      if (json.has(blockedNamesField.getName()))
      {
        JSONArray array = json.optJSONArray(blockedNamesField.getName());
        this.blockedNames = new Vector(array.length());
        for (int i = 0; i < array.length(); i++)
          this.blockedNames.addElement(array.optString(i));
      }
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }

  /**
   * Equal only when each list has the same presence on both sides and, where present,
   * Vector.equals matches element by element in order. For example, null against an empty list
   * gives false, and ["a","b"] against ["b","a"] gives false.
   */
  public boolean matches(SafeConfig other)
  {
    boolean result = false;
    if (other != null)
    {
      boolean thisHasAllowed = hasAllowedNames();
      boolean otherHasAllowed = other.hasAllowedNames();
      if ((!thisHasAllowed && !otherHasAllowed) || (thisHasAllowed && otherHasAllowed && this.allowedNames.equals(other.allowedNames)))
      {
        boolean thisHasBlocked = hasBlockedNames();
        boolean otherHasBlocked = other.hasBlockedNames();
        if ((!thisHasBlocked && !otherHasBlocked) || (thisHasBlocked && otherHasBlocked && this.blockedNames.equals(other.blockedNames)))
          result = true;
      }
    }
    return result;
  }

  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    // Writes each list with element type 11 (STRING) and the Vector's current size. A list that is
    // present but empty is written with size 0, which read turns back into an empty Vector rather
    // than null.
    validate();
    protocol.writeStructBegin(structDesc);
    if (this.allowedNames != null)
    {
      protocol.writeFieldBegin(allowedNamesField);
      protocol.writeListBegin(new TList((byte)11, this.allowedNames.size()));
      Enumeration elements = this.allowedNames.elements();
      while (elements.hasMoreElements())
      {
        protocol.writeString((String)elements.nextElement());
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    if (this.blockedNames != null)
    {
      protocol.writeFieldBegin(blockedNamesField);
      protocol.writeListBegin(new TList((byte)11, this.blockedNames.size()));
      Enumeration elements = this.blockedNames.elements();
      while (elements.hasMoreElements())
      {
        protocol.writeString((String)elements.nextElement());
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    // The STOP field is the end marker that read's loop waits for.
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
      // Null lists produce no key. A later readJson of this object into an existing instance
      // therefore leaves that instance's list unchanged.
      if (this.allowedNames != null)
      {
        JSONArray array = new JSONArray();
        Enumeration elements = this.allowedNames.elements();
        while (elements.hasMoreElements())
        {
          array.put((String)elements.nextElement());
        }
        json.put(allowedNamesField.getName(), array);
      }
      if (this.blockedNames != null)
      {
        JSONArray array = new JSONArray();
        Enumeration elements = this.blockedNames.elements();
        while (elements.hasMoreElements())
        {
          array.put((String)elements.nextElement());
        }
        json.put(blockedNamesField.getName(), array);
      }
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }

  public boolean hasAllowedNames()
  {
    return this.allowedNames != null;
  }

  public Vector getBlockedNames()
  {
    return this.blockedNames;
  }

  public boolean hasBlockedNames()
  {
    return this.blockedNames != null;
  }

  /**
   * Contains no checks. It is called before write, writeJson and readJson, and after read
   * finishes.
   */
  public void validate()
    throws TException
  {
  }

  @Override
  public boolean equals(Object o)
  {
    if ((o == null) || (!(o instanceof SafeConfig)))
      return false;
    return matches((SafeConfig)o);
  }

  @Override
  public int hashCode()
  {
    // A constant keeps hashCode consistent with equals, since equal objects always share a hash.
    // The cost is that every instance lands in the same hash bucket.
    return 0;
  }
}
