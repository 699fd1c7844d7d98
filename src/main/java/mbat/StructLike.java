package mbat;

/**
 * SerializableStruct under another name.
 */
public interface StructLike extends SerializableStruct {
}
