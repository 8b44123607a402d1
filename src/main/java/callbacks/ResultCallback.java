package callbacks;

import java.util.Map;

/**
 * The outcome of a purchase verification: whether it passed, the server's code and its payload.
 */
public interface ResultCallback {
    /**
     * Callers get the raw Map, so its key and value types are not checked here.
     */
    void onResult(boolean ok, int code, Map payload);
}
