package mbat;

/**
 * FieldDescriptor under another name.
 */
public class FieldInfo extends FieldDescriptor {

    public FieldInfo(String name, byte type, short id, FieldCodec codec) {
        super(name, type, id, codec);
    }
}
