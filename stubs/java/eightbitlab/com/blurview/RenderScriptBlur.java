// Stand-in of the BlurView library (not served): the RenderScript blur, which blurs nothing here.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
