package com.evteno.learnoccupationnsandjobsfree.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Folds the pages like an accordion: each page shrinks in width towards the edge it leaves by.
 */
public class AccordionTransformerUtil implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
