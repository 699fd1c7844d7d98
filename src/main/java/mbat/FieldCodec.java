package mbat;

/**
 * The name codec of the field descriptors: hands the stored name back as it is.
 */
public class FieldCodec {

    private static final FieldCodec INSTANCE = new FieldCodec();

    public static FieldCodec get() {
        return INSTANCE;
    }

    public String nameOf(String storedName) {
        return storedName;
    }
}
