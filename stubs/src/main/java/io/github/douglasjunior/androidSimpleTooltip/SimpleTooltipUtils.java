// Stand-in for Android Simple Tooltip (io.github.douglasjunior.androidSimpleTooltip): the app only
// uses its helper that converts dp to pixels with the display density.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.res.Resources;

public final class SimpleTooltipUtils {

    private SimpleTooltipUtils() {
    }

    public static float pxFromDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
