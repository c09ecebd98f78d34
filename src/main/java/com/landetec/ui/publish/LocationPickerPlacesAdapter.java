/*
 * Feeds a RecyclerView from three lists. Recent places are listed only while both search lists are
 * empty. Otherwise the rows show the places that have coordinates, followed by the Google
 * predictions. setChromaPlaces and setGooglePlaces do not refresh the list, so updateResults must
 * follow them, while setRecentPlaces refreshes at once. Clicks map the row position back through
 * the same branching used for binding and report a Place or a prediction to the listener.
 */
package com.landetec.ui.publish;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landetec.lepsnap.R;
import com.landetec.models.Place;
import com.landetec.ui.search.SearchPlaceViewHolder;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter to show recent places, or found places followed by Google place predictions.
 */
public class LocationPickerPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * All three lists start empty and are replaced whole by their setters. They must not be null,
   * because the counts and the click handler call size() on them.
   */
  private List<Place> recentPlaces = new ArrayList<>();
  private List<Place> chromaPlaces = new ArrayList<>();
  private List<AutocompletePrediction> googlePlaces = new ArrayList<>();

  private LocationPickerPlacesAdapterListener listener;

  public LocationPickerPlacesAdapter(LocationPickerPlacesAdapterListener listener) {
    this.listener = listener;
  }

  public void setRecentPlaces(List<Place> places) {
    this.recentPlaces = places;
    notifyDataSetChanged();
  }

  /**
   * Keeps a place only when its coordinate list exists and its first two entries are non-null. For
   * example, of places with null coordinates, [12.5, null] and [12.5, 3.1], only the third is
   * kept.
   */
  public void setChromaPlaces(List<Place> places) {
    List<Place> placesWithCoordinates = new ArrayList<>();
    for (Place place: places) {
      List<Double> coordinates = place.getCoordinates();
      if (coordinates != null && coordinates.get(0) != null && coordinates.get(1) != null) {
        placesWithCoordinates.add(place);
      }
    }
    // No refresh is done here. updateResults must be called for the new rows to appear.
    this.chromaPlaces = placesWithCoordinates;
  }

  public void setGooglePlaces(List<AutocompletePrediction> googlePlaces) {
    this.googlePlaces = googlePlaces;
  }

  public void updateResults() {
    notifyDataSetChanged();
  }

  /**
   * As soon as either search list has one item, the recent places are hidden, even if that list is
   * not empty.
   */
  private boolean isRecentPlacesListing() {
    return chromaPlaces.size() == 0 && googlePlaces.size() == 0;
  }

  @Override
  public int getItemCount() {
    if (isRecentPlacesListing()) {
      return recentPlaces.size();
    }
    // For example, 3 places and 2 predictions give 5 rows. Positions 0 to 2 are places, and
    // positions 3 and 4 are predictions 0 and 1.
    return chromaPlaces.size() + googlePlaces.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_search_place, parent, false);
    final SearchPlaceViewHolder holder = new SearchPlaceViewHolder(itemView);
    // The position is read at click time, not at bind time, because rows move after
    // notifyDataSetChanged. The position is NO_POSITION while a layout update is pending, and such
    // clicks are dropped.
    holder.itemView.setOnClickListener(view -> {
      int adapterPosition = holder.getAdapterPosition();
      if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
        return;
      }
      // Mirrors the branching in bindPlace, so a click reports the item shown in that row. For
      // example, position 4 with 3 places reports prediction 1.
      if (isRecentPlacesListing() && adapterPosition < recentPlaces.size()) {
        listener.onPlaceSelected(recentPlaces.get(adapterPosition));
      } else if (adapterPosition < chromaPlaces.size()) {
        listener.onPlaceSelected(chromaPlaces.get(adapterPosition));
      } else {
        listener.onPredictionSelected(googlePlaces.get(adapterPosition - chromaPlaces.size()));
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    bindPlace((SearchPlaceViewHolder) viewHolder, position);
  }

  private void bindPlace(SearchPlaceViewHolder viewHolder, int position) {
    Place place = null;
    AutocompletePrediction prediction = null;

    if (isRecentPlacesListing()) {
      place = recentPlaces.get(position);
    } else if (position < chromaPlaces.size()) {
      place = chromaPlaces.get(position);
    } else {
      prediction = googlePlaces.get(position - chromaPlaces.size());
    }

    if (place != null) {
      viewHolder.nameTextView.setText(place.getPlaceName());
      List<String> parentNames = place.getParentNames();
      // The text size is set on every bind so that reused holders all show the small font.
      viewHolder.infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.fontSizeSmall));
      if (parentNames != null && parentNames.size() != 0) {
        viewHolder.infoTextView.setVisibility(View.VISIBLE);
        // The parent names are joined from last to first. For example, ["A", "B", "C"] gives "C,
        // B, A".
        String infoText = parentNames.get(parentNames.size() - 1);
        for (int i = parentNames.size() - 2; i >= 0; i--) {
          infoText = infoText + ", " + parentNames.get(i);
        }
        viewHolder.infoTextView.setText(infoText);
      } else {
        // With no parent names, the info line is hidden so the row shows only the name.
        viewHolder.infoTextView.setVisibility(View.GONE);
      }
    } else if (prediction != null) {
      // Passing null as the style returns the prediction text without style spans.
      viewHolder.nameTextView.setText(prediction.getPrimaryText(null).toString());
      String infoText = prediction.getSecondaryText(null).toString();
      if (TextUtils.isEmpty(infoText)) {
        viewHolder.infoTextView.setVisibility(View.GONE);
      } else {
        viewHolder.infoTextView.setVisibility(View.VISIBLE);
        viewHolder.infoTextView.setText(infoText);
      }
    }
  }

  public interface LocationPickerPlacesAdapterListener {
    public void onPlaceSelected(Place place);
    public void onPredictionSelected(AutocompletePrediction prediction);
  }
}
