package mj;

import android.app.Activity;

import org.json.JSONObject;

import deeplink.DeepLinkSdk;
import errors.DeepLinkError;

/**
 * Minified name of the deep-link SDK's entry (Branch); h_2 is its session builder. Stand-in: the
 * session's parameters are the SDK's latest ones (see deeplink.ActivityCallbacks).
 */
public final class c_2 {
    private c_2() {
    }

    /** Session start listener. */
    public interface InitListener {
        void onInitFinished(JSONObject referringParams, DeepLinkError error);
    }

    public static h_2 h_2(Activity activity, Object data) {
        return new h_2();
    }

    public static final class h_2 {
        public m_2 a;

        public void a() {
            DeepLinkSdk sdk = DeepLinkSdk.instance;
            if (a == null) {
                return;
            }
            if (sdk == null) {
                a.listener.onInitFinished(null, new DeepLinkError("Deep-link SDK not started", -104));
            } else {
                a.listener.onInitFinished(sdk.getLatestParams(), null);
            }
        }
    }
}
