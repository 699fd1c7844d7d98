/*
 * Holds 24 configuration values (seven booleans, thirteen 32-bit ints and four strings) and
 * converts them to and from Thrift protocols and org.json objects. read and readJson fill fields
 * from input and mark each assigned primitive in a 20-slot flag array. write and writeJson emit
 * every primitive but only the non-null strings. Strings have no flag: null means absent, and the
 * has* methods report that. isSameAs defines equality over all 24 values and treats two null
 * strings as equal. validate runs on all four conversion paths and has an empty body.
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

public class LockConfig implements SerializableStruct {
   /**
    * Struct descriptor with an empty name, passed to writeStructBegin; read discards whatever
    * readStructBegin returns, so no name has to match on input.
    */
   private static final TStruct structDesc = new TStruct("");
   /**
    * Each descriptor pairs a Thrift type code (2 bool, 8 i32, 11 string) with a field id from 1 to
    * 24; write passes them to writeFieldBegin, and the JSON methods use each one's getName() as
    * the key.
    */
   public static final FieldDescriptor enabledField = new FieldDescriptor("BF4EEB91D7BCE9650D330D5DEF0759E0", (byte)2, (short)1, FieldCodec.get());
   public static final FieldDescriptor activeField = new FieldDescriptor("766520DA6E4008D2A8962A751954D895", (byte)2, (short)2, FieldCodec.get());
   public static final FieldDescriptor levelField = new FieldDescriptor("547D40FE45E9859A71F7E7ED76D55BEA", (byte)8, (short)3, FieldCodec.get());
   public static final FieldDescriptor intervalField = new FieldDescriptor("3EA1248BC6EF8BE2AEC2ACDE904D0D99", (byte)8, (short)4, FieldCodec.get());
   public static final FieldDescriptor thresholdField = new FieldDescriptor("76F2F10BEAFFFC5007C7E8743180602F", (byte)8, (short)5, FieldCodec.get());
   public static final FieldDescriptor limitField = new FieldDescriptor("4E1352C3D4FD012B8B53C6C9474BAF95AD9C5EBD56EF35196F9FC8761D287A5D", (byte)8, (short)6, FieldCodec.get());
   public static final FieldDescriptor timeoutField = new FieldDescriptor("15CD20887F7725353B653D061B654FBC244BC761A303CED0A52DA2068115CE8D", (byte)8, (short)7, FieldCodec.get());
   public static final FieldDescriptor retriesField = new FieldDescriptor("BE65C6E853333805480B4A3D036BA267", (byte)8, (short)8, FieldCodec.get());
   public static final FieldDescriptor priorityField = new FieldDescriptor("B515DA203B868D22F1B5D7ACBA3391B784D09BC695A221D44A6D96F3FD52E2D0", (byte)8, (short)9, FieldCodec.get());
   public static final FieldDescriptor labelField = new FieldDescriptor("441D667CE9DDFC4AD4037B34EDF453AF98BBDF8506924D0934EFB445DA52795F", (byte)11, (short)10, FieldCodec.get());
   public static final FieldDescriptor titleField = new FieldDescriptor("441D667CE9DDFC4AD4037B34EDF453AF4F1E9C60F0ECC67899B3A456131133AA", (byte)11, (short)11, FieldCodec.get());
   public static final FieldDescriptor summaryField = new FieldDescriptor("08C9EE517AADA3D44430807F691265A9", (byte)11, (short)12, FieldCodec.get());
   public static final FieldDescriptor countField = new FieldDescriptor("6A768A82AD9E4E1EB84177ED2A5DF02C", (byte)8, (short)13, FieldCodec.get());
   public static final FieldDescriptor maxCountField = new FieldDescriptor("98EA749320C537F69CE6661D54EB58432E43D371725CE84F637D89B24E089F84", (byte)8, (short)14, FieldCodec.get());
   public static final FieldDescriptor delayField = new FieldDescriptor("9C9852D98297FF98CA3EC861AA3E6CED5238F33FB84D1A85528849BE7A29AC50", (byte)8, (short)15, FieldCodec.get());
   public static final FieldDescriptor portField = new FieldDescriptor("CF6CD30F56F35B82DECDE0821F11F12F", (byte)8, (short)16, FieldCodec.get());
   public static final FieldDescriptor modeField = new FieldDescriptor("43F2B5BF1CE6CA7247AF6CB7C2C1C784", (byte)8, (short)17, FieldCodec.get());
   public static final FieldDescriptor flaggedField = new FieldDescriptor("CD87A0F3CF4F83526659A8AB7ED8F1F4", (byte)2, (short)18, FieldCodec.get());
   public static final FieldDescriptor noteField = new FieldDescriptor("B91F96BF78B493A82881E76B621194DD", (byte)11, (short)19, FieldCodec.get());
   public static final FieldDescriptor weightField = new FieldDescriptor("ADFEF337CC46D0104A8D01470AE23780872A8B935DC52EA39E7E3899119FCB81", (byte)8, (short)20, FieldCodec.get());
   public static final FieldDescriptor alertOnField = new FieldDescriptor("E3DF3F2D953222ECBF15BC1E8C6C8209", (byte)2, (short)21, FieldCodec.get());
   public static final FieldDescriptor silentField = new FieldDescriptor("F2A13D65B2839E0385253CB407E61748", (byte)2, (short)22, FieldCodec.get());
   public static final FieldDescriptor vibrateField = new FieldDescriptor("5EFD6E7720523344C7869DE80229C1881218C09AB2D82DA3822B40DD4550C25A", (byte)2, (short)23, FieldCodec.get());
   public static final FieldDescriptor persistentField = new FieldDescriptor("5812E664A98267FF95FB887A04EFC824E335267B130435E4F80F6B42EB4A9565", (byte)2, (short)24, FieldCodec.get());
   // Records which primitive fields have been assigned.
   private boolean[] setFlags;
   /**
    * Each of the seven booleans and thirteen ints below owns one setFlags slot; the four String
    * fields own none.
    */
   private boolean enabled;
   private boolean active;
   private int level;
   private int interval;
   private int threshold;
   private int limit;
   private int timeout;
   private int retries;
   private int priority;
   /**
    * For label, title, summary and note, null stands for absent: write and writeJson omit them and
    * isSameAs treats two nulls as equal.
    */
   private String label;
   private String title;
   private String summary;
   private int count;
   private int maxCount;
   private int delay;
   private int port;
   private int mode;
   private boolean flagged;
   private String note;
   private int weight;
   private boolean alertOn;
   private boolean silent;
   private boolean vibrate;
   private boolean persistent;

   /**
    * Sizes setFlags to 20, one slot per primitive, so every primitive starts at 0 or false with
    * its flag cleared and every string starts null.
    */
   public LockConfig() {
      this.setFlags = new boolean[20];
   }

   /**
    * other must not be null, because other.setFlags is read first. The arraycopy length is
    * other.setFlags.length, which every constructor here sets to 20, so it fits the new array.
    * Strings are shared by reference; String is immutable, so neither copy can change the other's
    * text, and a null string in other leaves this one null, the same result as copying it.
    */
   public LockConfig(LockConfig other) {
      this.setFlags = new boolean[20];
      System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
      this.enabled = other.enabled;
      this.active = other.active;
      this.level = other.level;
      this.interval = other.interval;
      this.threshold = other.threshold;
      this.limit = other.limit;
      this.timeout = other.timeout;
      this.retries = other.retries;
      this.priority = other.priority;
      if (other.hasLabel()) {
          this.label = other.label;
      }

      if (other.hasTitle()) {
          this.title = other.title;
      }

      if (other.hasSummary()) {
          this.summary = other.summary;
      }

      this.count = other.count;
      this.maxCount = other.maxCount;
      this.delay = other.delay;
      this.port = other.port;
      this.mode = other.mode;
      this.flagged = other.flagged;
      if (other.hasNote()) {
          this.note = other.note;
      }

      this.weight = other.weight;
      this.alertOn = other.alertOn;
      this.silent = other.silent;
      this.vibrate = other.vibrate;
      this.persistent = other.persistent;
   }

   /**
    * Assigns all 24 fields and marks all 20 primitives set; strings are stored as given, so
    * passing null leaves that string absent for write, writeJson and the has* methods.
    */
   public LockConfig(boolean enabled, boolean active, int level, int interval, int threshold, int limit, int timeout, int retries, int priority, String label, String title, String summary, int count, int maxCount, int delay, int port, int mode, boolean flagged, String note, int weight, boolean alertOn, boolean silent, boolean vibrate, boolean persistent) {
      // this() must run first so that setFlags exists before the mark calls below write into it;
      // without it, the first markEnabledSet would throw NullPointerException.
      this();
      this.enabled = enabled;
      this.markEnabledSet(true);
      this.active = active;
      this.markActiveSet(true);
      this.level = level;
      this.markLevelSet(true);
      this.interval = interval;
      this.markIntervalSet(true);
      this.threshold = threshold;
      this.markThresholdSet(true);
      this.limit = limit;
      this.markLimitSet(true);
      this.timeout = timeout;
      this.markTimeoutSet(true);
      this.retries = retries;
      this.markRetriesSet(true);
      this.priority = priority;
      this.markPrioritySet(true);
      this.label = label;
      this.title = title;
      this.summary = summary;
      this.count = count;
      this.markCountSet(true);
      this.maxCount = maxCount;
      this.markMaxCountSet(true);
      this.delay = delay;
      this.markDelaySet(true);
      this.port = port;
      this.markPortSet(true);
      this.mode = mode;
      this.markModeSet(true);
      this.flagged = flagged;
      this.markFlaggedSet(true);
      this.note = note;
      this.weight = weight;
      this.markWeightSet(true);
      this.alertOn = alertOn;
      this.markAlertOnSet(true);
      this.silent = silent;
      this.markSilentSet(true);
      this.vibrate = vibrate;
      this.markVibrateSet(true);
      this.persistent = persistent;
      this.markPersistentSet(true);
   }

   /**
    * Reads fields until the STOP marker, then validates. A known id is accepted only with its
    * declared type; a wrong type or an unknown id is skipped with TProtocolUtil.skip, so
    * unexpected fields do not stop parsing. Fields that do not arrive keep their current values
    * and flags, because nothing is reset first. Example: id 3 arriving as a string is skipped, and
    * level and slot 2 stay unchanged.
    */
   @Override
   public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();

      while(true) {
         TField fieldInfo = iprot.readFieldBegin();
         // Type 0 is TType.STOP, the end of the struct. readStructEnd comes before validate so the
         // protocol is positioned past this struct even if validate throws.
         if (fieldInfo.type == 0) {
            iprot.readStructEnd();
            this.validate();
            return;
         }

         // The switch is keyed by id, so fields may arrive in any order, and a repeated id simply
         // overwrites the earlier value.
         switch(fieldInfo.id) {
         case 1:
            if (fieldInfo.type == 2) {
               this.enabled = iprot.readBool();
               this.markEnabledSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 2:
            if (fieldInfo.type == 2) {
               this.active = iprot.readBool();
               this.markActiveSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 3:
            if (fieldInfo.type == 8) {
               // readI32 yields a signed 32-bit value that is stored as is; no range check applies
               // here or in the other int cases.
               this.level = iprot.readI32();
               this.markLevelSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 4:
            if (fieldInfo.type == 8) {
               this.interval = iprot.readI32();
               this.markIntervalSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 5:
            if (fieldInfo.type == 8) {
               this.threshold = iprot.readI32();
               this.markThresholdSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 6:
            if (fieldInfo.type == 8) {
               this.limit = iprot.readI32();
               this.markLimitSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 7:
            if (fieldInfo.type == 8) {
               this.timeout = iprot.readI32();
               this.markTimeoutSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 8:
            if (fieldInfo.type == 8) {
               this.retries = iprot.readI32();
               this.markRetriesSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 9:
            if (fieldInfo.type == 8) {
               this.priority = iprot.readI32();
               this.markPrioritySet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 10:
            // String cases mark no flag; presence of label is judged only by its being non-null.
            if (fieldInfo.type == 11) {
               this.label = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 11:
            if (fieldInfo.type == 11) {
               this.title = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 12:
            if (fieldInfo.type == 11) {
               this.summary = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 13:
            if (fieldInfo.type == 8) {
               this.count = iprot.readI32();
               this.markCountSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 14:
            if (fieldInfo.type == 8) {
               this.maxCount = iprot.readI32();
               this.markMaxCountSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 15:
            if (fieldInfo.type == 8) {
               this.delay = iprot.readI32();
               this.markDelaySet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 16:
            if (fieldInfo.type == 8) {
               this.port = iprot.readI32();
               this.markPortSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 17:
            if (fieldInfo.type == 8) {
               this.mode = iprot.readI32();
               this.markModeSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 18:
            if (fieldInfo.type == 2) {
               this.flagged = iprot.readBool();
               this.markFlaggedSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 19:
            if (fieldInfo.type == 11) {
               this.note = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 20:
            if (fieldInfo.type == 8) {
               this.weight = iprot.readI32();
               this.markWeightSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 21:
            if (fieldInfo.type == 2) {
               this.alertOn = iprot.readBool();
               this.markAlertOnSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 22:
            if (fieldInfo.type == 2) {
               this.silent = iprot.readBool();
               this.markSilentSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 23:
            if (fieldInfo.type == 2) {
               this.vibrate = iprot.readBool();
               this.markVibrateSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         case 24:
            if (fieldInfo.type == 2) {
               this.persistent = iprot.readBool();
               this.markPersistentSet(true);
            } else {
               TProtocolUtil.skip(iprot, fieldInfo.type);
            }
            break;
         // Unknown ids, such as 0 or 25, are skipped whatever their type.
         default:
            TProtocolUtil.skip(iprot, fieldInfo.type);
         }

         // readFieldEnd runs after every field, including skipped ones, which keeps the read
         // sequence paired for the protocol.
         iprot.readFieldEnd();
      }
   }

   /**
    * Fills fields from keys named by each descriptor's getName(); a missing key leaves its field
    * and flag as they were. validate runs before anything is parsed, not after. The opt* calls
    * coerce loosely: a key holding the text "7" gives level 7, and a value that cannot be
    * converted gives 0 or false without failing, yet the flag is still marked. A null obj fails at
    * the first has call and surfaces as a TException.
    */
   @Override
   public void readJson(JSONObject obj) throws TException {
      this.validate();

      try {
         if (obj.has(enabledField.getName())) {
            this.enabled = obj.optBoolean(enabledField.getName());
            this.markEnabledSet(true);
         }

         if (obj.has(activeField.getName())) {
            this.active = obj.optBoolean(activeField.getName());
            this.markActiveSet(true);
         }

         if (obj.has(levelField.getName())) {
            this.level = obj.optInt(levelField.getName());
            this.markLevelSet(true);
         }

         if (obj.has(intervalField.getName())) {
            this.interval = obj.optInt(intervalField.getName());
            this.markIntervalSet(true);
         }

         if (obj.has(thresholdField.getName())) {
            this.threshold = obj.optInt(thresholdField.getName());
            this.markThresholdSet(true);
         }

         if (obj.has(limitField.getName())) {
            this.limit = obj.optInt(limitField.getName());
            this.markLimitSet(true);
         }

         if (obj.has(timeoutField.getName())) {
            this.timeout = obj.optInt(timeoutField.getName());
            this.markTimeoutSet(true);
         }

         if (obj.has(retriesField.getName())) {
            this.retries = obj.optInt(retriesField.getName());
            this.markRetriesSet(true);
         }

         if (obj.has(priorityField.getName())) {
            this.priority = obj.optInt(priorityField.getName());
            this.markPrioritySet(true);
         }

         if (obj.has(labelField.getName())) {
            // optString on a present key stores the value's text form, so a number 5 under this
            // key becomes "5" rather than being rejected.
            this.label = obj.optString(labelField.getName());
         }

         if (obj.has(titleField.getName())) {
            this.title = obj.optString(titleField.getName());
         }

         if (obj.has(summaryField.getName())) {
            this.summary = obj.optString(summaryField.getName());
         }

         if (obj.has(countField.getName())) {
            this.count = obj.optInt(countField.getName());
            this.markCountSet(true);
         }

         if (obj.has(maxCountField.getName())) {
            this.maxCount = obj.optInt(maxCountField.getName());
            this.markMaxCountSet(true);
         }

         if (obj.has(delayField.getName())) {
            this.delay = obj.optInt(delayField.getName());
            this.markDelaySet(true);
         }

         if (obj.has(portField.getName())) {
            this.port = obj.optInt(portField.getName());
            this.markPortSet(true);
         }

         if (obj.has(modeField.getName())) {
            this.mode = obj.optInt(modeField.getName());
            this.markModeSet(true);
         }

         if (obj.has(flaggedField.getName())) {
            this.flagged = obj.optBoolean(flaggedField.getName());
            this.markFlaggedSet(true);
         }

         if (obj.has(noteField.getName())) {
            this.note = obj.optString(noteField.getName());
         }

         if (obj.has(weightField.getName())) {
            this.weight = obj.optInt(weightField.getName());
            this.markWeightSet(true);
         }

         if (obj.has(alertOnField.getName())) {
            this.alertOn = obj.optBoolean(alertOnField.getName());
            this.markAlertOnSet(true);
         }

         if (obj.has(silentField.getName())) {
            this.silent = obj.optBoolean(silentField.getName());
            this.markSilentSet(true);
         }

         if (obj.has(vibrateField.getName())) {
            this.vibrate = obj.optBoolean(vibrateField.getName());
            this.markVibrateSet(true);
         }

         if (obj.has(persistentField.getName())) {
            this.persistent = obj.optBoolean(persistentField.getName());
            this.markPersistentSet(true);
         }
      } catch (Exception e) {
         throw new TException(e);
      }
   }

   /**
    * Slot 0. Slots follow the declaration order of the primitives and skip the strings, so slot =
    * id − 1 − (number of string ids below it); for example count, id 13, uses 13 − 1 − 3 = 9.
    */
   public void markEnabledSet(boolean set) {
      this.setFlags[0] = set;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Compares primitives with == and strings by presence and then equals. A null other gives
    * false. setFlags are not compared, so an instance whose level was read as 0 equals a fresh one
    * whose level was never set. Example: label "a" against a null label returns false at the label
    * check even when every primitive matches.
    */
   public boolean isSameAs(LockConfig other) {
       if (other == null)
           return false;

       if ((this.enabled == other.enabled &&
               this.active == other.active &&
               this.level == other.level &&
               this.interval == other.interval &&
               this.threshold == other.threshold &&
               this.limit == other.limit &&
               this.timeout == other.timeout &&
               this.retries == other.retries &&
               this.priority == other.priority)) {
           // The outer test admits the check only when either side has a label; inside, the
           // presence tests keep equals from being called on a null label.
           if (this.hasLabel() || other.hasLabel()) {
               if (!this.hasLabel() || !other.hasLabel() || !this.label.equals(other.label))
                   return false;
           }
           if (this.hasTitle() || other.hasTitle()) {
               if (!this.hasTitle() || !other.hasTitle() || !this.title.equals(other.title))
                   return false;
           }
           if (this.hasSummary() || other.hasSummary()) {
               if (!this.hasSummary() || !other.hasSummary() || !this.summary.equals(other.summary))
                   return false;
           }

           if ((this.count == other.count &&
                   this.maxCount == other.maxCount &&
                   this.delay == other.delay &&
                   this.port == other.port &&
                   this.mode == other.mode &&
                   this.flagged == other.flagged)) {
               if (this.hasNote() || other.hasNote()) {
                   if (!this.hasNote() || !other.hasNote() || !this.note.equals(other.note))
                       return false;
               }
               if ((this.weight == other.weight &&
                       this.alertOn == other.alertOn &&
                       this.silent == other.silent &&
                       this.vibrate == other.vibrate &&
                       this.persistent == other.persistent)) {
                   return true;
               } else {
                   return false;
               }
           } else {
               return false;
           }
       } else {
           return false;
       }
   }

   @Override
   public boolean equals(Object that) {
      if (that == null) {
         return false;
      } else {
         // A subclass instance passes instanceof and is compared through isSameAs on the
         // LockConfig fields alone.
         return that instanceof LockConfig ? this.isSameAs((LockConfig)that) : false;
      }
   }

   @Override
   public int hashCode() {
      // A constant keeps hashCode consistent with equals for every pair, since equal objects must
      // share a hash; as a result, every instance lands in the same bucket of a hash-based
      // collection.
      return 0;
   }

   /**
    * Writes fields in id order 1 to 24. Every primitive is written whether or not its flag is set,
    * so a fresh instance sends 20 zero or false values. Strings are written only when non-null, so
    * a reader sees null ones as absent. writeFieldStop emits the type-0 marker that ends read's
    * loop.
    */
   @Override
   public void write(TProtocol oprot) throws TException {
      this.validate();
      oprot.writeStructBegin(structDesc);
      oprot.writeFieldBegin(enabledField);
      oprot.writeBool(this.enabled);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(activeField);
      oprot.writeBool(this.active);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(levelField);
      oprot.writeI32(this.level);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(intervalField);
      oprot.writeI32(this.interval);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(thresholdField);
      oprot.writeI32(this.threshold);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(limitField);
      oprot.writeI32(this.limit);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(timeoutField);
      oprot.writeI32(this.timeout);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(retriesField);
      oprot.writeI32(this.retries);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(priorityField);
      oprot.writeI32(this.priority);
      oprot.writeFieldEnd();
      if (this.label != null) {
         oprot.writeFieldBegin(labelField);
         oprot.writeString(this.label);
         oprot.writeFieldEnd();
      }

      if (this.title != null) {
         oprot.writeFieldBegin(titleField);
         oprot.writeString(this.title);
         oprot.writeFieldEnd();
      }

      if (this.summary != null) {
         oprot.writeFieldBegin(summaryField);
         oprot.writeString(this.summary);
         oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(countField);
      oprot.writeI32(this.count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(maxCountField);
      oprot.writeI32(this.maxCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(delayField);
      oprot.writeI32(this.delay);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(portField);
      oprot.writeI32(this.port);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(modeField);
      oprot.writeI32(this.mode);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(flaggedField);
      oprot.writeBool(this.flagged);
      oprot.writeFieldEnd();
      if (this.note != null) {
         oprot.writeFieldBegin(noteField);
         oprot.writeString(this.note);
         oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(weightField);
      oprot.writeI32(this.weight);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(alertOnField);
      oprot.writeBool(this.alertOn);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(silentField);
      oprot.writeBool(this.silent);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(vibrateField);
      oprot.writeBool(this.vibrate);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(persistentField);
      oprot.writeBool(this.persistent);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   /**
    * Puts every primitive, boxed as Boolean or Integer, and each non-null string under its
    * descriptor name. Existing keys with the same names are overwritten and other keys are left
    * alone. Passing the result to readJson restores all 24 values and marks all 20 flags, except
    * that a null string here leaves the target's string as it was.
    */
   @Override
   public void writeJson(JSONObject obj) throws TException {
      this.validate();

      try {
         Boolean boolValue = this.enabled;
         obj.put(enabledField.getName(), boolValue);
         boolValue = this.active;
         obj.put(activeField.getName(), boolValue);
         Integer intValue = this.level;
         obj.put(levelField.getName(), intValue);
         intValue = this.interval;
         obj.put(intervalField.getName(), intValue);
         intValue = this.threshold;
         obj.put(thresholdField.getName(), intValue);
         intValue = this.limit;
         obj.put(limitField.getName(), intValue);
         intValue = this.timeout;
         obj.put(timeoutField.getName(), intValue);
         intValue = this.retries;
         obj.put(retriesField.getName(), intValue);
         intValue = this.priority;
         obj.put(priorityField.getName(), intValue);
         if (this.label != null) {
            String labelValue = this.label;
            obj.put(labelField.getName(), labelValue);
         }

         if (this.title != null) {
            String titleValue = this.title;
            obj.put(titleField.getName(), titleValue);
         }

         if (this.summary != null) {
            String summaryValue = this.summary;
            obj.put(summaryField.getName(), summaryValue);
         }

         intValue = this.count;
         obj.put(countField.getName(), intValue);
         intValue = this.maxCount;
         obj.put(maxCountField.getName(), intValue);
         intValue = this.delay;
         obj.put(delayField.getName(), intValue);
         intValue = this.port;
         obj.put(portField.getName(), intValue);
         intValue = this.mode;
         obj.put(modeField.getName(), intValue);
         boolValue = this.flagged;
         obj.put(flaggedField.getName(), boolValue);
         if (this.note != null) {
            String noteValue = this.note;
            obj.put(noteField.getName(), noteValue);
         }

         intValue = this.weight;
         obj.put(weightField.getName(), intValue);
         boolValue = this.alertOn;
         obj.put(alertOnField.getName(), boolValue);
         boolValue = this.silent;
         obj.put(silentField.getName(), boolValue);
         boolValue = this.vibrate;
         obj.put(vibrateField.getName(), boolValue);
         boolValue = this.persistent;
         obj.put(persistentField.getName(), boolValue);
      } catch (Exception e) {
         throw new TException(e);
      }
   }

   public void markActiveSet(boolean set) {
      this.setFlags[1] = set;
   }

   public boolean isActive() {
      return this.active;
   }

   public int getLevel() {
      return this.level;
   }

   public void markLevelSet(boolean set) {
      this.setFlags[2] = set;
   }

   public int getInterval() {
      return this.interval;
   }

   public void markIntervalSet(boolean set) {
      this.setFlags[3] = set;
   }

   public int getLimit() {
      return this.limit;
   }

   /**
    * Slot 4. Method order in this class differs from field order, but slots always follow field
    * order.
    */
   public void markThresholdSet(boolean set) {
      this.setFlags[4] = set;
   }

   public int getTimeout() {
      return this.timeout;
   }

   public void markLimitSet(boolean set) {
      this.setFlags[5] = set;
   }

   public int getRetries() {
      return this.retries;
   }

   public void markTimeoutSet(boolean set) {
      this.setFlags[6] = set;
   }

   public int getPriority() {
      return this.priority;
   }

   public void markRetriesSet(boolean set) {
      this.setFlags[7] = set;
   }

   public void markPrioritySet(boolean set) {
      this.setFlags[8] = set;
   }

   /**
    * Presence test used by the copy constructor and isSameAs; write and writeJson test label !=
    * null directly, with the same result.
    */
   public boolean hasLabel() {
      return this.label != null;
   }

   /**
    * Slot 9: the first primitive after the three strings, although count has field id 13.
    */
   public void markCountSet(boolean set) {
      this.setFlags[9] = set;
   }

   public boolean hasTitle() {
      return this.title != null;
   }

   public void markMaxCountSet(boolean set) {
      this.setFlags[10] = set;
   }

   public boolean hasSummary() {
      return this.summary != null;
   }

   public int getPort() {
      return this.port;
   }

   public void markDelaySet(boolean set) {
      this.setFlags[11] = set;
   }

   public int getMode() {
      return this.mode;
   }

   public void markPortSet(boolean set) {
      this.setFlags[12] = set;
   }

   public String getNote() {
      return this.note;
   }

   public void markModeSet(boolean set) {
      this.setFlags[13] = set;
   }

   /**
    * Slot 14 for flagged, id 18: 18 − 1 − 3 strings below it.
    */
   public void markFlaggedSet(boolean set) {
      this.setFlags[14] = set;
   }

   public boolean hasNote() {
      return this.note != null;
   }

   public int getWeight() {
      return this.weight;
   }

   /**
    * Slot 15 for weight, id 20: 20 − 1 − 4 strings below it.
    */
   public void markWeightSet(boolean set) {
      this.setFlags[15] = set;
   }

   public void markAlertOnSet(boolean set) {
      this.setFlags[16] = set;
   }

   public boolean isAlertOn() {
      return this.alertOn;
   }

   public void markSilentSet(boolean set) {
      this.setFlags[17] = set;
   }

   public boolean isSilent() {
      return this.silent;
   }

   public void markVibrateSet(boolean set) {
      this.setFlags[18] = set;
   }

   public boolean isVibrate() {
      return this.vibrate;
   }

   /**
    * Slot 19, the last index of the 20-slot array; adding a primitive field means enlarging the
    * array in both the default and copy constructors.
    */
   public void markPersistentSet(boolean set) {
      this.setFlags[19] = set;
   }

   public boolean isPersistent() {
      return this.persistent;
   }

   /**
    * read, readJson, write and writeJson all call this method, so any rule added here runs on
    * every conversion: before parsing in readJson, after parsing in read, and before any output in
    * the write methods.
    */
   public void validate() throws TException {
   }
}
