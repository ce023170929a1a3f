package deeplink;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the deep-link SDK (Branch) that TacterApp starts (see README): no server; the link
 * parameters are the ones carried by the intent that opened the app (see ActivityCallbacks).
 */
public final class DeepLinkSdk {
    public static DeepLinkSdk instance;

    public Context context;
    public final Prefs prefs = new Prefs();
    public final Map<String, JSONObject> cache = new HashMap<>();
    public final RequestQueue requestQueue = new RequestQueue();
    public Application.ActivityLifecycleCallbacks activityCallbacks;
    private JSONObject latestParams = new JSONObject();

    public DeepLinkSdk(Context context) {
        this.context = context;
    }

    public synchronized JSONObject getLatestParams() {
        return latestParams;
    }

    synchronized void setLatestParams(JSONObject params) {
        latestParams = params;
    }

    /** The SDK key store. */
    public static final class Prefs {
        private String key;

        /** Stores the key; true when it differs from the stored one. */
        public synchronized boolean updateKey(String newKey) {
            boolean changed = key == null || !key.equals(newKey);
            key = newKey;
            return changed;
        }

        public synchronized String getKey() {
            return key;
        }
    }

    /** Requests waiting for the SDK server; this stand-in has none to send. */
    public static final class RequestQueue {
        private final List<Object> requests = new ArrayList<>();

        public synchronized void clearAll() {
            requests.clear();
        }
    }
}
