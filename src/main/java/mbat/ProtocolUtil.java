package mbat;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public class ProtocolUtil {

    /**
     * Consumes one value of the given Thrift type (nested structs and lists included), so the
     * next readFieldBegin starts on a field boundary.
     */
    public static void skip(Protocol protocol, byte type) throws TException {
        TProtocolUtil.skip(protocol.protocol, type);
    }
}
