package mbat;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * The read/write calls the config structs make, each handed on to a libthrift TProtocol
 * (e.g. a TBinaryProtocol over a TMemoryBuffer), which does the wire work.
 */
public class Protocol {

    final TProtocol protocol;

    public Protocol(TProtocol protocol) {
        this.protocol = protocol;
    }

    public StructDescriptor readStructBegin() throws TException {
        return new StructDescriptor(protocol.readStructBegin().name);
    }

    public void readStructEnd() throws TException {
        protocol.readStructEnd();
    }

    public FieldDescriptor readFieldBegin() throws TException {
        TField field = protocol.readFieldBegin();
        return new FieldDescriptor(field.name, field.type, field.id, FieldCodec.get());
    }

    public void readFieldEnd() throws TException {
        protocol.readFieldEnd();
    }

    public ListDescriptor readListBegin() throws TException {
        TList list = protocol.readListBegin();
        return new ListDescriptor(list.elemType, list.size);
    }

    public void readListEnd() throws TException {
        protocol.readListEnd();
    }

    public boolean readBool() throws TException {
        return protocol.readBool();
    }

    public int readI32() throws TException {
        return protocol.readI32();
    }

    public String readString() throws TException {
        return protocol.readString();
    }

    public void writeStructBegin(StructDescriptor struct) throws TException {
        protocol.writeStructBegin(new TStruct(struct.name));
    }

    public void writeStructEnd() throws TException {
        protocol.writeStructEnd();
    }

    public void writeFieldBegin(FieldDescriptor field) throws TException {
        protocol.writeFieldBegin(field);
    }

    public void writeFieldEnd() throws TException {
        protocol.writeFieldEnd();
    }

    public void writeFieldStop() throws TException {
        protocol.writeFieldStop();
    }

    public void writeListBegin(ListDescriptor list) throws TException {
        protocol.writeListBegin(new TList(list.elemType, list.size));
    }

    public void writeListEnd() throws TException {
        protocol.writeListEnd();
    }

    public void writeBool(boolean value) throws TException {
        protocol.writeBool(value);
    }

    public void writeI32(int value) throws TException {
        protocol.writeI32(value);
    }

    public void writeString(String value) throws TException {
        protocol.writeString(value);
    }
}
