package mbat;

import org.apache.thrift.protocol.TField;

/**
 * One field of a config struct: its stored name (the JSON key), Thrift type code and id.
 */
public class FieldDescriptor extends TField {

    private final FieldCodec codec;

    public FieldDescriptor(String name, byte type, short id, FieldCodec codec) {
        super(name, type, id);
        this.codec = codec;
    }

    public String getName() {
        return codec.nameOf(name);
    }
}
