/*
 * Lays out the streams side list in one RecyclerView. It holds a streams headline, the Following,
 * Everything and You rows, one row per Stream, then a guides headline and one row per guide code
 * if guides are set, and finally two info links. getItemCount and getItemViewType turn each
 * position into a type code from 0 to 6. onCreateViewHolder inflates a holder for each type and
 * attaches a click listener that reports to FragmentStreamsAdapterListener, and onBindViewHolder
 * fills the row from its position. Stream and guide indices are found by subtracting the rows
 * before them, and selectedPosition marks the one highlighted row.
 */
package com.landetec.ui.streams;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.Stream;

import java.util.ArrayList;
import java.util.List;

public class FragmentStreamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The listener may be null. Every click handler checks it first and does nothing without it,
     * and that includes not moving the highlight.
     */
    private FragmentStreamsAdapterListener listener;
    /**
     * Starts empty so getItemCount works before setStreams. setStreams replaces the reference, so
     * a null list would make getItemCount throw.
     */
    private List<Stream> streamList = new ArrayList<>();
    /**
     * Guide type codes in display order. While this is null, no guides headline or guide rows
     * exist.
     */
    private int[] guidesArray;
    /**
     * An adapter position, not a stream index. It starts at 1, so Following is highlighted until
     * another row is clicked.
     */
    private int selectedPosition = 1;

    public interface FragmentStreamsAdapterListener {
        void onYouClick();

        void onFollowingClick();

        void onEverythingClick();

        void onGuideClick(int guideType);

        void onStreamClick(String streamId, String streamName);

        void onTermsAndPrivacyClick();

        void onGettingStartedClick();
    }

    public FragmentStreamsAdapter(FragmentStreamsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the array. getItemCount, bindGuide and the guide click handler read it each time
     * they run.
     */
    public void setGuides(int[] array) {
        this.guidesArray = array;
    }

    /**
     * Both the old and the new row are notified, so the old row is drawn unhighlighted and the new
     * one highlighted. Example: going from 1 to 5 rebinds rows 1 and 5.
     */
    private void changeSelectedPosition(int position) {
        int last = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(last);
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * notifyDataSetChanged rebinds every row, because the stream count moves the guide and
     * info-link positions too.
     */
    public void setStreams(List<Stream> streams) {
        streamList = streams;
        notifyDataSetChanged();
    }

    /**
     * The info-link check runs first, so the last two positions are type 6 whatever the rules
     * below say. Example: 3 streams and 2 guides give 12 rows. Positions 10 and 11 are type 6, the
     * guides headline is at 7 (3 + 4) and positions 8 and 9 are guide rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= this.getItemCount() - 2) return 6;
        if (position == 0) return 0;
        if (position == 1) return 1;
        if (position == 2) return 2;
        if (position == 3) return 3;
        // Stream rows fill positions 4 up to size + 3. With 3 streams they are positions 4, 5 and
        // 6.
        if (position < streamList.size() + 4) return 4;
        // This is reached only when guides are set. Without guides, every position from size + 4
        // on is caught by the info-link check.
        if (position == streamList.size() + 4) return 0;
        else return 5;
    }

    /**
     * Listeners are attached once, when a holder is created. Holders are reused, so handlers that
     * depend on position read getAdapterPosition at click time instead of capturing a position
     * here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream_headline, parent, false);
                return new StreamHeadlineViewHolder(view);
            case 1:
                //following
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
                final StreamItemViewHolder follHolder = new StreamItemViewHolder(view);
                follHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onFollowingClick();
                        // The listener is told first and then the highlight moves. Rows 1 and 2
                        // always sit at these positions, so the constants are fixed.
                        changeSelectedPosition(1);
                    }
                });
                return follHolder;
            case 2:
                //everything
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
                final StreamItemViewHolder everyHolder = new StreamItemViewHolder(view);
                everyHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEverythingClick();
                        changeSelectedPosition(2);
                    }
                });
                return everyHolder;
            case 3:
                //you
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
                final StreamItemViewHolder stmYouHolder = new StreamItemViewHolder(view);
                // The You row reports its click but leaves selectedPosition unchanged, so the
                // highlight stays where it was.
                stmYouHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onYouClick();
                    }
                });
                return stmYouHolder;
            case 4:
                //stream
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
                final StreamItemViewHolder stmHolder = new StreamItemViewHolder(view);
                stmHolder.itemView.setOnClickListener(v -> {
                    // getAdapterPosition returns NO_POSITION while a data change is still pending,
                    // and the check below ignores clicks in that state.
                    int position = stmHolder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // Subtracting the 4 fixed rows gives the stream index. Example: position 6
                        // gives index 2.
                        Stream s = streamList.get(position - 4);
                        listener.onStreamClick(s.getId(), s.getName());
                        changeSelectedPosition(position);
                    }
                });
                return stmHolder;
            case 5:
                //guide
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
                final GuideItemViewHolder guideHolder = new GuideItemViewHolder(view);
                guideHolder.itemView.setOnClickListener(v -> {
                    int position = guideHolder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // Subtracts the 4 fixed rows, the streams and the guides headline.
                        // Example: with 3 streams, position 8 gives index 8 - 4 - 3 - 1 = 0, and
                        // position 9 gives index 1.
                        int guideType = guidesArray[position - 4 - streamList.size() - 1];
                        listener.onGuideClick(guideType);
                    }
                });
                return guideHolder;
            case 6:
                //info link
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_link, parent, false);
                final InfoLinkViewHolder infoLinkViewHolder = new InfoLinkViewHolder(view);
                // Only the link text is clickable, not the whole row. The last row opens terms and
                // privacy and the row before it opens getting started.
                infoLinkViewHolder.infoLinkTextView.setOnClickListener(v -> {
                    int position = infoLinkViewHolder.getAdapterPosition();
                    if(listener != null && position != RecyclerView.NO_POSITION) {
                        if(position == this.getItemCount() - 1) {
                            listener.onTermsAndPrivacyClick();
                        } else if (position == this.getItemCount() - 2) {
                            listener.onGettingStartedClick();
                        }
                    }
                });
                return infoLinkViewHolder;
            // getItemViewType returns only codes 0 to 6, so this branch never runs for rows of
            // this adapter.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
                return new StreamItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StreamHeadlineViewHolder headerHolder;
        StreamItemViewHolder itemHolder;
        GuideItemViewHolder guideHolder;
        InfoLinkViewHolder infoLinkViewHolder;
        // The holder's type was fixed by getItemViewType for the row it was created for, so each
        // cast below matches the holder class made for that type.
        switch (holder.getItemViewType()) {
            case 0:
                headerHolder = (StreamHeadlineViewHolder) holder;
                bindHeadlineText(position, headerHolder);
                break;
            case 1:
            // Types 1 to 4 share StreamItemViewHolder and differ only in the text chosen by
            // bindText.
            case 2:
            case 3:
            case 4:
                itemHolder = (StreamItemViewHolder) holder;
                bindTextAppearance(position, itemHolder);
                bindText(position, itemHolder);
                break;
            case 5:
                guideHolder = (GuideItemViewHolder) holder;
                bindGuide(position, guideHolder);
                break;
            case 6:
                infoLinkViewHolder = (InfoLinkViewHolder) holder;
                bindInfoLink(position, infoLinkViewHolder);
            default:
                break;
        }
    }

    /**
     * The same holder type serves both links, so each bind sets the text and the Space visibility
     * again. Getting started shows the spacer above it, and terms and privacy hides it.
     */
    private void bindInfoLink(int position, InfoLinkViewHolder holder) {
        if(position == this.getItemCount() - 2) {
            holder.infoLinkHeaderSpace.setVisibility(View.VISIBLE);
            holder.infoLinkTextView.setText(R.string.getting_started);
        } else if(position == this.getItemCount() - 1) {
            holder.infoLinkHeaderSpace.setVisibility(View.GONE);
            holder.infoLinkTextView.setText(R.string.terms_privacy);
        }
    }

    private void bindGuide(int position, GuideItemViewHolder holder) {
        // Uses the same offset as the guide click handler: a guide row at position p shows
        // guidesArray[p - 5 - size].
        int guideType = guidesArray[position - (4 + 1 + streamList.size())];
        switch (guideType) {
            case 0:
                holder.guideNameTextView.setText(R.string.guide_fieldguide_name);
                holder.guideInfoTextView.setText(R.string.guide_fieldguide_info);
                break;
            case 1:
                holder.guideNameTextView.setText(R.string.guide_leps_name);
                holder.guideInfoTextView.setText(R.string.guide_leps_info);
                break;
            case 3:
                holder.guideNameTextView.setText(R.string.guide_odes_name);
                holder.guideInfoTextView.setText(R.string.guide_odes_info);
                break;
            case 2:
                holder.guideNameTextView.setText(R.string.guide_birds_name);
                // Code 2 has a name but no info text, so the info view is cleared.
                holder.guideInfoTextView.setText("");
                break;
            case 4:
                holder.guideNameTextView.setText(R.string.guide_fungi_name);
                holder.guideInfoTextView.setText(R.string.guide_fung_info);
                break;
            case 5:
                holder.guideNameTextView.setText(R.string.guide_plants_name);
                holder.guideInfoTextView.setText(R.string.guide_plants_info);
                break;
            // An unknown code blanks both views, so a reused row does not keep text from an
            // earlier guide.
            default:
                holder.guideNameTextView.setText("");
                holder.guideInfoTextView.setText("");
                break;
        }
    }

    /**
     * Position 0 is the streams headline, and any other type 0 row is the guides headline. The
     * root of item_stream_headline is cast to TextView, so it must be one.
     */
    private void bindHeadlineText(int position, StreamHeadlineViewHolder holder) {
        if (position == 0) {
            ((TextView) holder.itemView).setText(R.string.streams);
        } else {
            ((TextView) holder.itemView).setText(R.string.guides);
        }
    }

    /**
     * Both branches set the background and the text color. A reused holder that was highlighted
     * before is therefore reset whenever it binds an unselected row.
     */
    private void bindTextAppearance(int position, StreamItemViewHolder itemHolder) {
        if (position == selectedPosition) {
            itemHolder.streamNameTextView.setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.black_bg));
            itemHolder.streamNameTextView.setTextColor(itemHolder.itemView.getResources().getColor(R.color.white));
        } else {
            itemHolder.streamNameTextView.setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.background));
            itemHolder.streamNameTextView.setTextColor(itemHolder.itemView.getResources().getColor(R.color.warm_grey_two));
        }
    }

    /**
     * Positions 1 to 3 take fixed strings from resources. Every other row of types 1 to 4 is a
     * stream, and its index is the position minus 4.
     */
    private void bindText(int position, StreamItemViewHolder itemHolder) {
        String text;
        if (position == 1) {
            text = (itemHolder.itemView.getResources().getString(R.string.following));
        } else if (position == 2) {
            text = (itemHolder.itemView.getResources().getString(R.string.everything));
        } else if (position == 3) {
            text = (itemHolder.itemView.getResources().getString(R.string.you_with_capital));
        } else {
            text = streamList.get(position - 4).getName();
        }
        itemHolder.streamNameTextView.setText(text);
    }

    /**
     * Counts 4 fixed rows and the streams, plus a headline and one row per guide when guides are
     * set, plus the 2 info links. Example: 3 streams and 2 guides give 3 + 4 + 3 + 2 = 12. With no
     * guides, 3 streams give 9.
     */
    @Override
    public int getItemCount() {
        // The 4 fixed rows, the streams, the guide rows plus their headline, and the 2 info links.
        // With a null streamList this line throws.
        return streamList.size() + 4 + (guidesArray != null ? guidesArray.length + 1 : 0) + 2;
    }

    /**
     * ButterKnife.bind fills streamNameTextView from the layout. Holders of types 1 to 4 and the
     * fallback case all use this class.
     */
    class StreamItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemstream_textview_name)
        TextView streamNameTextView;

        private StreamItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields. bindHeadlineText casts itemView itself to TextView.
     */
    private class StreamHeadlineViewHolder extends RecyclerView.ViewHolder {
        private StreamHeadlineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the spacer and the link text that bindInfoLink sets for the last two rows.
     */
    class InfoLinkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolink_header_space)
        Space infoLinkHeaderSpace;

        @BindView(R.id.infolink_textview)
        TextView infoLinkTextView;

        private InfoLinkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the name and the info text for one guide code.
     */
    class GuideItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.guide_textview_name)
        TextView guideNameTextView;

        @BindView(R.id.guide_textview_info)
        TextView guideInfoTextView;

        private GuideItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
