/*
 * Shows a list of OccupationModel rows, each a name with an optional drawable, in a RecyclerView,
 * and reports taps through an ItemClickListener. getItemCount and getItemViewType agree that a
 * null or empty list becomes one placeholder row. For that row onCreateViewHolder inflates
 * item_no_data, and for real rows it inflates item. onBindViewHolder fills only ItemViewHolder
 * rows, reading the model at the bound position. The list and Context are kept by reference from
 * the constructor. setClickListener can be called at any time, because each click reads the
 * listener field when it fires.
 */
package com.evteno.learnoccupationnsandjobsfree.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;

import java.util.ArrayList;

public class JobAdapter extends RecyclerView.Adapter {
    private static final int TYPE_FOOTER = 0;  //Declaring Variable to Understand which View is being worked on
    private static final int TYPE_WALL = 1;
    private static final int TYPE_FACEBOOK = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_NO_ITEM = 4;
    ArrayList<OccupationModel> jobModelList;
    Context ctx;
    ItemClickListener mItemClickListener;

    /**
     * The list is not copied, so later changes the caller makes to it appear here once the adapter
     * is notified of them.
     */
    public JobAdapter(ArrayList<OccupationModel> models, Context _ctx) {
        jobModelList = models;
        ctx = _ctx;
    }

    @Override
    public int getItemViewType(int position) {

        // Matches getItemCount: with a null or empty list, position 0 is the placeholder row.
        if (jobModelList == null || jobModelList.size() == 0) {
            return TYPE_NO_ITEM;
        }
        // Both branches return TYPE_WALL, so every row of a non-empty list uses the item layout.
        if (jobModelList.get(position).equals(OccupationModel.class)) {
            return TYPE_WALL;
        } else {
            return TYPE_WALL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Verify the viewType
        switch (viewType) {

            case TYPE_NO_ITEM:
                View viewNoItem = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_no_data, viewGroup, false);
                holder = new NoItemViewHolder(viewNoItem);
                break;
            case TYPE_FACEBOOK:
            case TYPE_WALL:
            // TYPE_FACEBOOK and any other type fall through to the item layout as well, so holder
            // is never left null here.
            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item, viewGroup, false);
                holder = new ItemViewHolder(view);
                break;

        }

        // return the right viewholder
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A null or empty list has one row, the no-data layout, which shows no model.
        if (holder instanceof NoItemViewHolder) {
            return;
        }
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.textView.setText(jobModelList.get(position).Name);

        // Setting null when DrawableIdImage is 0 clears any image a recycled holder still shows
        // from an earlier row.
        Drawable drawable = null;
        if (jobModelList.get(position).DrawableIdImage != 0) {
            drawable = ctx.getResources().getDrawable(jobModelList.get(position).DrawableIdImage);
        }
        vh.imageView.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        // Reports 1 for a null or empty list so the placeholder row is drawn; with three models it
        // reports 3.
        return jobModelList == null || jobModelList.size() == 0 ? 1 : jobModelList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    // Callback for item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.data_thumb_image);
            textView = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Does nothing until setClickListener has supplied a listener; getAdapterPosition
            // gives the row's current position, which can be RecyclerView.NO_POSITION while an
            // update is pending.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    class NoItemViewHolder extends RecyclerView.ViewHolder {

        public NoItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
