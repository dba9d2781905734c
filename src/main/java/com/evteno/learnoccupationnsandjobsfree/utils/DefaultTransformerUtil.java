package com.evteno.learnoccupationnsandjobsfree.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Leaves every page as the pager lays it out: a plain slide.
 */
public class DefaultTransformerUtil implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
