package mbat;

import org.apache.thrift.TException;
import org.json.JSONObject;

/**
 * A config struct that reads and writes itself through a Protocol and as JSON.
 */
public interface SerializableStruct {

    void read(Protocol protocol) throws TException;

    void write(Protocol protocol) throws TException;

    void readJson(JSONObject json) throws TException;

    void writeJson(JSONObject json) throws TException;
}
