/*
 * Fills a fixed grid of four image cells for a quiz from a list of OccupationModel items, sizing
 * each cell to half the parent's measured height. getItemViewType picks the placeholder type when
 * the list is null or empty. onCreateViewHolder inflates item_no_data or item_quiz_game to match.
 * onBindViewHolder sets each quiz cell's image from the model at the same position. Cell taps go
 * to the JobAdapter.ItemClickListener given to setClickListener, together with the tapped cell's
 * adapter position.
 */
package com.evteno.learnoccupationnsandjobsfree.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;

import java.util.ArrayList;

public class QuizGameAdapter extends RecyclerView.Adapter {

    /**
     * The grid always has exactly four cells. A null or empty list shows the no-data layout in
     * each; any other list must hold at least four models, or binding throws
     * IndexOutOfBoundsException.
     */
    private static final int NUMB_OF_ITEMS = 4;
    private static final int TYPE_FOOTER = 0;  //Declaring Variable to Understand which View is being worked on
    private static final int TYPE_WALL = 1;
    private static final int TYPE_FACEBOOK = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_NO_ITEM = 4;
    ArrayList<OccupationModel> occupationModelArrayList;
    Context ctx;
    JobAdapter.ItemClickListener mItemClickListener;

    /**
     * The list is kept by reference, and only the models at positions 0 to 3 are ever shown.
     */
    public QuizGameAdapter(ArrayList<OccupationModel> models, Context _ctx) {
        occupationModelArrayList = models;
        ctx = _ctx;
    }

    @Override
    public int getItemViewType(int position) {

        // A null or empty list makes every one of the four cells a placeholder.
        if (occupationModelArrayList == null || occupationModelArrayList.size() == 0) {
            return TYPE_NO_ITEM;
        }
        // Both branches give TYPE_WALL, so a non-empty list gets only quiz cells.
        if (occupationModelArrayList.get(position).equals(OccupationModel.class)) {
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
            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_quiz_game, viewGroup, false);
                // Two rows of items fill the parent's height
                int h = viewGroup.getMeasuredHeight() / 2;
                // Example: a parent measured at 900 pixels gives cells 450 tall; a parent not yet
                // measured reports 0 and yields zero-height cells.
                view.getLayoutParams().height = h;
                holder = new ItemViewHolder(view);
                break;

        }

        // return the right viewholder
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NoItemViewHolder) {
            return;
        }
        ItemViewHolder vh = (ItemViewHolder) holder;
        // Passes DrawableIdImage straight to setImageResource with no check for 0, unlike
        // JobAdapter.
        vh.imageView.setImageResource(occupationModelArrayList.get(position).DrawableIdImage);
    }

    @Override
    public int getItemCount() {
        // Fixed at four regardless of list size, so a longer list shows only its first four
        // models.
        return NUMB_OF_ITEMS;
    }

    public void setClickListener(JobAdapter.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    // Callback for item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.thumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards the tap only when a listener is set, passing getAdapterPosition, which can
            // be RecyclerView.NO_POSITION while an update is pending.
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
