package links;

import org.json.JSONObject;

import deeplink.DeepLinkSdk;

/** Stand-in for the deep-link SDK's public entry (Branch): the latest link parameters. */
public final class LinkData {
    public static final LinkData current = new LinkData();

    private LinkData() {
    }

    public JSONObject latestParams() {
        DeepLinkSdk sdk = DeepLinkSdk.instance;
        return sdk != null ? sdk.getLatestParams() : new JSONObject();
    }
}
