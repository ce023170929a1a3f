package eightbitlab.com.blurview;

import android.content.Context;

/** Stand-in for eightbitlab.com.blurview.RenderScriptBlur (BlurView, not served here): no blur is computed. */
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
