package mbat;

/**
 * StructDescriptor under another name.
 */
public class StructDesc extends StructDescriptor {

    public StructDesc(String name) {
        super(name);
    }
}
