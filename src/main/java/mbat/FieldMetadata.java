package mbat;

/**
 * The field name codec under another name; FieldCodec does the work.
 */
public class FieldMetadata {

    public static FieldCodec defaults() {
        return FieldCodec.get();
    }
}
