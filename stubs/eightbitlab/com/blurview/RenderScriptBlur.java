/*
 * Stand-in for BlurView 1.6 (not served here; RenderScript is native): names the algorithm the
 * app asks for; BlurView does not blur with it.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
