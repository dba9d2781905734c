package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * The project's own ViewPager whose scroll animation lasts setScrollDurationFactor times as long
 * as the pager's own. It lives in ViewPager's package, where the layouts name it.
 */
public class ViewPagerCustomDuration extends ViewPager {
    private ScrollerCustomDuration mScroller;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager keeps its Scroller private, so it is swapped for one that stretches the
        // duration, with the pager's own interpolator.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            mScroller = new ScrollerCustomDuration(context, (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        mScroller.scrollFactor = scrollFactor;
    }

    private static class ScrollerCustomDuration extends Scroller {
        double scrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
