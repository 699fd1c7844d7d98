package mbat;

/**
 * A list header: element type code and element count.
 */
public class ListDescriptor {

    public final byte elemType;
    public final int size;

    public ListDescriptor(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
