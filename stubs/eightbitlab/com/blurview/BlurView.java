/*
 * Stand-in for BlurView 1.6 (com.eightbitlab:blurview is not served here, and its blur runs on
 * RenderScript, which is native): a FrameLayout that, once set up with a root view, draws a
 * translucent white layer under its children instead of a blurred copy of the root; the blur
 * settings are accepted and ignored.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final int OVERLAY_COLOR = 0xCCFFFFFF;

    private boolean setUp;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        setUp = true;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (setUp) {
            canvas.drawColor(OVERLAY_COLOR);
        }
        super.onDraw(canvas);
    }
}
