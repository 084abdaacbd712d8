/*
 * Clips this FrameLayout and everything drawn in it to a rounded rectangle whose 7 dp corner
 * radius is turned into pixels once, when the view is built.
 */
package fr.zenberel.modules.common.tile;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import fr.zenberel.modules.common.utils.DimensUtils;

/**
 * A tile whose content is clipped to rounded corners.
 */
public class RoundedTileLayout extends FrameLayout {

    private static final float RADIUS_DP = 7.0F;

    public RoundedTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = DimensUtils.convertDpToPx(context, RADIUS_DP);
        // The outline is computed from the view's current width and height each time it is asked
        // for, so the rounding follows size changes while the radius stays fixed.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow, and children would still draw over
        // the corners.
        setClipToOutline(true);
    }
}
