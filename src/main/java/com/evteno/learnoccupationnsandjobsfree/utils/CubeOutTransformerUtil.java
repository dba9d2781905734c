package com.evteno.learnoccupationnsandjobsfree.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Turns the pages like the outer faces of a cube, each rotating about its shared edge.
 */
public class CubeOutTransformerUtil implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
