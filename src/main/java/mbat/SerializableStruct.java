package mbat;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

/**
 * A config struct that reads and writes itself through a Thrift protocol and as JSON.
 */
public interface SerializableStruct {

    void read(TProtocol protocol) throws TException;

    void write(TProtocol protocol) throws TException;

    void readJson(JSONObject json) throws TException;

    void writeJson(JSONObject json) throws TException;
}
