package com.ant.cozum.izle.RelatedVideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ant.cozum.izle.R;

import java.util.List;

/**
 * Rows of the related videos list: each shows the video's name and icon.
 */
public class RecyclerViewAdapterForRelatedVideo extends RecyclerView.Adapter<RecyclerViewAdapterForRelatedVideo.MyViewHolder> {

    private final Context mContext;
    private final List<RelatedVideo> mData;

    public RecyclerViewAdapterForRelatedVideo(Context mContext, List<RelatedVideo> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item_related_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.relatedVideoTitle.setText(mData.get(position).getName());
        holder.relatedVideoImage.setImageResource(mData.get(position).getThumbnail());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView relatedVideoTitle;
        ImageView relatedVideoImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            relatedVideoTitle = itemView.findViewById(R.id.relatedVideoTitle);
            relatedVideoImage = itemView.findViewById(R.id.relatedVideoImage);
        }
    }
}
