package mbat;

/**
 * SerializableStruct under another name.
 */
public interface ProtocolStruct extends SerializableStruct {
}
