/*
 * Pages through OccupationModel items in a ViewPager, each page showing a thumbnail above the
 * model's name. The thumbnail pulses between zoom-in and zoom-out animations. mCount holds the
 * page count: 1 when the constructor gets a null or empty list, otherwise the list size, and
 * setDataSource appends models and refreshes it. instantiateItem builds a page view, fills it from
 * getItem, adds it and returns the view itself as the page key. isViewFromObject compares that key
 * by identity, and destroyItem removes it.
 */
package com.evteno.learnoccupationnsandjobsfree.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;
import com.evteno.learnoccupationnsandjobsfree.utils.BitmapUtil;

import java.util.ArrayList;

public class JobPlayPagerAdapter extends PagerAdapter {
    Context ctx;
    ArrayList<OccupationModel> models;

    /**
     * Starts at 1 so an empty pager still shows one blank page; getItem returns null for it and
     * instantiateItem leaves the views unfilled.
     */
    private int mCount = 1;
    private static final int pageSize = 100;

    public JobPlayPagerAdapter(Context ctx, ArrayList<OccupationModel> models) {
        this.ctx = ctx;
        this.models = models;

        if (models != null && models.size() > 0) {
            mCount = models.size();
        }
    }

    @Override
    public int getCount() {
        return mCount;
    }

    /**
     * Appends to the list given to the constructor rather than replacing it: with 5 models held
     * and 3 passed, mCount becomes 8 before the pager is notified.
     */
    public void setDataSource(ArrayList<OccupationModel> models) {
        this.models.addAll(models);
        mCount = this.models.size();
        notifyDataSetChanged();
    }

    /**
     * Returns null only for a null or empty list; otherwise position must lie inside the list.
     */
    public OccupationModel getItem(int position) {
        OccupationModel model = null;

        if (models != null && models.size() > 0) {
            model = models.get(position);
        }
        return model;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = container;
        PagerViewHolder vh = (PagerViewHolder) v.getTag();
        // When the container carries no PagerViewHolder tag, a fresh item_view_pager layout is
        // inflated, and its holder is stored as that view's tag.
        if (vh == null) {
            vh = new PagerViewHolder();
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(
                    R.layout.item_view_pager, container, false);

            vh.ImageThumb = v.findViewById(R.id.imageView);
            vh.TextName = v.findViewById(R.id.txtName);

            v.setTag(vh);
        }

        OccupationModel model = getItem(position);
        if (model != null) {
            // Asks BitmapUtil for the model's drawable with a requested size of 350 by 350 and
            // shows the result.
            vh.ImageThumb.setImageBitmap(BitmapUtil.decodeSampledBitmapFromResource(ctx.getResources(), model.DrawableIdImage, 350, 350));

            final Animation animationZoomIn = AnimationUtils.loadAnimation(ctx, R.anim.zoom_in);
            final Animation animationZoomOut = AnimationUtils.loadAnimation(ctx, R.anim.zoom_out);
            // A final copy of vh lets the anonymous listeners below reach the thumbnail.
            final PagerViewHolder finalVh = vh;

            // Each animation's end starts the other, so the thumbnail zooms in and out in an
            // endless loop for as long as the view keeps running them.
            animationZoomIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finalVh.ImageThumb.startAnimation(animationZoomOut);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finalVh.ImageThumb.startAnimation(animationZoomIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            vh.ImageThumb.startAnimation(animationZoomIn);
            vh.TextName.setText(model.Name);
        }

        // The page must be added to the container here and the same view returned, because
        // destroyItem later receives that object and removes it as a View.
        container.addView(v);
        return v;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private class PagerViewHolder {
        public ImageView ImageThumb;
        public TextView TextName;
    }
}
