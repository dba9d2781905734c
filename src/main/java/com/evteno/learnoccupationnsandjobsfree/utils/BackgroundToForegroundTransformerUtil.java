package com.evteno.learnoccupationnsandjobsfree.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The leaving page slides away in front, while the next page stays in place behind it and grows
 * from its centre to full size.
 */
public class BackgroundToForegroundTransformerUtil implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? 1f : Math.max(0f, 1f - position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
