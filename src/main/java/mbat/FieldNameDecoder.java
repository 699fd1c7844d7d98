package mbat;

/**
 * The field name codec under another name; FieldCodec does the work.
 */
public class FieldNameDecoder {

    public static FieldCodec getInstance() {
        return FieldCodec.get();
    }
}
