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

/**
 * two optional string lists held as Vectors; null means the list is absent, and absent is kept
 * apart from empty in comparison and in both output formats
 */
public class SafeConfig
  implements SerializableStruct
{
  private static final TStruct structDesc = new TStruct("");
  public static final FieldDescriptor allowedNamesField = new FieldDescriptor("238D682549AE465074BE31AA2EF7EE29", (byte)15, (short)1, FieldCodec.get());
  public static final FieldDescriptor blockedNamesField = new FieldDescriptor("A5AE40290CA7D5C9313395892B21DD49", (byte)15, (short)2, FieldCodec.get());
  private Vector allowedNames;
  private Vector blockedNames;

  public SafeConfig()
  {
  }

  /**
   * each present list is copied into a new Vector, so adding to or removing from one object's list
   * leaves the other unchanged, though the strings themselves are shared. Absent lists stay null,
   * and a non-String element throws ClassCastException
   */
  public SafeConfig(SafeConfig paramSafeConfig)
  {
    if (paramSafeConfig.hasAllowedNames())
    {
      Vector localVector2 = new Vector();
      Enumeration localEnumeration2 = paramSafeConfig.allowedNames.elements();
      while (localEnumeration2.hasMoreElements())
        localVector2.addElement((String)localEnumeration2.nextElement());
      this.allowedNames = localVector2;
    }
    if (paramSafeConfig.hasBlockedNames())
    {
      Vector localVector1 = new Vector();
      Enumeration localEnumeration1 = paramSafeConfig.blockedNames.elements();
      while (localEnumeration1.hasMoreElements())
        localVector1.addElement((String)localEnumeration1.nextElement());
      this.blockedNames = localVector1;
    }
  }

  /**
   * the Vectors are stored as given, not copied; passing null leaves that list absent
   */
  public SafeConfig(Vector paramVector1, Vector paramVector2)
  {
    this();
    this.allowedNames = paramVector1;
    this.blockedNames = paramVector2;
  }

  public Vector getAllowedNames()
  {
    return this.allowedNames;
  }

  @Override
  public void read(TProtocol paramProtocol)
    throws TException
  {
    // fields may arrive in any order; the loop runs until the stop field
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
      // a repeated id 1 replaces the list read earlier rather than appending to it
      case 1:
        // 15 is the list type; any other type under this id is skipped and allowedNames stays as
        // it was
        if (localField.type == 15)
        {
          TList localList2 = paramProtocol.readListBegin();
          // capacity comes from the element count on the wire, e.g. a count of 3 reserves room for
          // 3 strings
          this.allowedNames = new Vector(localList2.size);
          for (int j = 0; j < localList2.size; j++)
          {
            String str3 = paramProtocol.readString();
            this.allowedNames.addElement(str3);
          }
          paramProtocol.readListEnd();
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      case 2:
        if (localField.type == 15)
        {
          TList localList1 = paramProtocol.readListBegin();
          this.blockedNames = new Vector(localList1.size);
          for (int i = 0; i < localList1.size; i++)
          {
            String str1 = paramProtocol.readString();
            this.blockedNames.addElement(str1);
          }
          paramProtocol.readListEnd();
          break;
        }
        TProtocolUtil.skip(paramProtocol, localField.type);
        break;
      // unknown ids are skipped, so input carrying extra fields still parses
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
      // a missing key leaves the current list untouched; a key whose value is not an array makes
      // optJSONArray return null, and the exception that follows surfaces as TException
      if (paramJSONObject.has(allowedNamesField.getName()))
      {
        JSONArray localJSONArray2 = paramJSONObject.optJSONArray(allowedNamesField.getName());
        this.allowedNames = new Vector(localJSONArray2.length());
        for (int j = 0; j < localJSONArray2.length(); j++)
        {
          String str = localJSONArray2.optString(j);
          this.allowedNames.addElement(str);
        }
      }
      if (paramJSONObject.has(blockedNamesField.getName()))
      {
        JSONArray localJSONArray1 = paramJSONObject.optJSONArray(blockedNamesField.getName());
        this.blockedNames = new Vector(localJSONArray1.length());
        for (int i = 0; i < localJSONArray1.length(); i++)
          this.blockedNames.addElement(localJSONArray1.optString(i));
      }
    }
    catch (Exception localException)
    {
      throw new TException(localException);
    }
  }

  /**
   * each list matches only when both sides lack it or both hold equal elements in the same order,
   * so a null list and an empty Vector do not match, nor do [a, b] and [b, a]
   */
  public boolean matches(SafeConfig paramSafeConfig)
  {
    boolean bool1 = false;
    if (paramSafeConfig != null)
    {
      boolean thisHasAllowed = hasAllowedNames();
      boolean otherHasAllowed = paramSafeConfig.hasAllowedNames();
      if ((!thisHasAllowed && !otherHasAllowed) || (thisHasAllowed && otherHasAllowed && this.allowedNames.equals(paramSafeConfig.allowedNames)))
      {
        boolean thisHasBlocked = hasBlockedNames();
        boolean otherHasBlocked = paramSafeConfig.hasBlockedNames();
        if ((!thisHasBlocked && !otherHasBlocked) || (thisHasBlocked && otherHasBlocked && this.blockedNames.equals(paramSafeConfig.blockedNames)))
          bool1 = true;
      }
    }
    return bool1;
  }

  @Override
  public void write(TProtocol paramProtocol)
    throws TException
  {
    validate();
    paramProtocol.writeStructBegin(structDesc);
    // an absent list writes no field at all, while an empty one writes a zero-length list, so
    // reading it back restores the same absent or empty state
    if (this.allowedNames != null)
    {
      paramProtocol.writeFieldBegin(allowedNamesField);
      // 11 is the string element type, matching writeString below
      paramProtocol.writeListBegin(new TList((byte)11, this.allowedNames.size()));
      Enumeration localEnumeration2 = this.allowedNames.elements();
      while (localEnumeration2.hasMoreElements())
      {
        String str = (String)localEnumeration2.nextElement();
        paramProtocol.writeString(str);
      }
      paramProtocol.writeListEnd();
      paramProtocol.writeFieldEnd();
    }
    if (this.blockedNames != null)
    {
      paramProtocol.writeFieldBegin(blockedNamesField);
      paramProtocol.writeListBegin(new TList((byte)11, this.blockedNames.size()));
      Enumeration localEnumeration1 = this.blockedNames.elements();
      while (localEnumeration1.hasMoreElements())
      {
        String str = (String)localEnumeration1.nextElement();
        paramProtocol.writeString(str);
      }
      paramProtocol.writeListEnd();
      paramProtocol.writeFieldEnd();
    }
    // the stop field is what ends the loop in read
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
      // absent lists produce no key, which readJson treats as leaving that list unchanged
      if (this.allowedNames != null)
      {
        JSONArray localJSONArray2 = new JSONArray();
        Enumeration localEnumeration2 = this.allowedNames.elements();
        while (localEnumeration2.hasMoreElements())
        {
          String str2 = (String)localEnumeration2.nextElement();
          localJSONArray2.put(str2);
        }
        paramJSONObject.put(allowedNamesField.getName(), localJSONArray2);
      }
      if (this.blockedNames != null)
      {
        JSONArray localJSONArray1 = new JSONArray();
        Enumeration localEnumeration1 = this.blockedNames.elements();
        while (localEnumeration1.hasMoreElements())
        {
          String str1 = (String)localEnumeration1.nextElement();
          localJSONArray1.put(str1);
        }
        paramJSONObject.put(blockedNamesField.getName(), localJSONArray1);
      }
    }
    catch (Exception localException)
    {
      throw new TException(localException);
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

  public void validate()
    throws TException
  {
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if ((paramObject == null) || (!(paramObject instanceof SafeConfig)))
      return false;
    return matches((SafeConfig)paramObject);
  }

  @Override
  public int hashCode()
  {
    return 0;
  }
}
