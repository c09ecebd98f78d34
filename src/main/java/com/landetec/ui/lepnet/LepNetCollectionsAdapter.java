/*
 * RecyclerView adapter that shows one row per LepNet collection with its name. It starts with an
 * empty list, so it reports zero rows until data is set. setLepNetCollections replaces the list
 * and redraws every row. A tapped row passes the collection at the holder's current position to
 * the listener.
 */
package com.landetec.ui.lepnet;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.lepnet.LepNetCollection;

import java.util.ArrayList;
import java.util.List;

public class LepNetCollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LepNetCollectionsAdapterListener listener;
    /**
     * Holds the caller's list by reference; a null passed to the setter would make getItemCount
     * fail.
     */
    private List<LepNetCollection> lepNetCollections;

    public LepNetCollectionsAdapter(LepNetCollectionsAdapterListener listener) {
        this.listener = listener;
        lepNetCollections = new ArrayList<>();
    }

    public void setLepNetCollections(List<LepNetCollection> lepNetCollections) {
        // Stores the given list itself rather than a copy, so later changes by the caller show up
        // on the next refresh.
        this.lepNetCollections = lepNetCollections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lepNetCollections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View searchUserItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lep_net_collection, parent, false);
        LepNetCollectionViewHolder holder = new LepNetCollectionViewHolder(searchUserItem);
        // The listener is set once per holder and reads the position at click time, so a recycled
        // holder reports its current row.
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION taps, such as during a pending layout update, and a null listener are
            // ignored.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onCollectionClick(lepNetCollections.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSearchUser((LepNetCollectionViewHolder) holder, lepNetCollections.get(position));
    }

    private void bindSearchUser(LepNetCollectionViewHolder holder, LepNetCollection lepNetCollection) {
        holder.nameTextView.setText(lepNetCollection.getCollectionName());
    }

    public class LepNetCollectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lepnetcollection_textview_name) TextView nameTextView;

        public LepNetCollectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by LepNetCollectionsActivity to react to a tapped collection.
     */
    public interface LepNetCollectionsAdapterListener {
        void onCollectionClick(LepNetCollection lepNetCollection);
    }
}
