/*
 * Unlike Branch, which resolves links through its server and does session work in the started and
 * resumed callbacks, this takes parameters only from intents given to readIntent, and every
 * callback but onActivityCreated does nothing.
 */
package deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the deep-link SDK's activity callbacks: when an activity is created or receives an
 * intent that carries link parameters (query parameters of its data URI and its string extras), they
 * become the SDK's latest parameters.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        readIntent(activity.getIntent());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    static void readIntent(Intent intent) {
        DeepLinkSdk sdk = DeepLinkSdk.instance;
        if (sdk == null || intent == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            Uri data = intent.getData();
            if (data != null && data.isHierarchical()) {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String name : extras.keySet()) {
                    Object value = extras.get(name);
                    if (value instanceof String) {
                        params.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
            return;
        }
        if (params.length() > 0) {
            sdk.setLatestParams(params);
        }
    }
}
