/*
 * Binds the views of the location picker layout to fields of a LocationPickerActivity and sends
 * clicks on seven views to its handler methods through debouncing listeners. The constructor looks
 * up each required view under the given root and fails at once if an id is missing or the view has
 * the wrong type. unbind later clears the activity's fields and detaches every listener. Views
 * that carry a click handler are also kept in this binding's own fields so that unbind can still
 * reach them.
 */
package com.landetec.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class LocationPickerActivity_ViewBinding implements Unbinder {

  /**
   * Stays set until unbind. Once it is null, the binding counts as cleared and a second unbind
   * throws.
   */
  private LocationPickerActivity target;

  /**
   * This field and the six view fields below keep the clickable views here, apart from the
   * activity. unbind nulls the activity's fields first and still needs these references to remove
   * the listeners.
   */
  private View transparentMapLayerView;

  private View coordinatesClearButtonView;

  private View placesLayoutView;

  private View placeClearButtonView;

  private View closeButtonView;

  private View doneButtonView;

  private View coordinatesLayoutView;

  @UiThread
  public LocationPickerActivity_ViewBinding(LocationPickerActivity target, View view) {
    this.target = target;

    // Throws if the id is not in the layout or the view is not a RelativeLayout. The quoted text
    // names the field in that error.
    target.mapLayout = Utils.findRequiredViewAsType(view, R.id.locationpicker_layout_map, "field 'mapLayout'", RelativeLayout.class);
    // Looked up untyped because the view is stored both on the activity and here, and it gets a
    // click listener.
    View transparentLayer = Utils.findRequiredView(view, R.id.locationpicker_view_transparentlayer, "field 'transparentMapLayerView' and method 'onMapClick'");
    target.transparentMapLayerView = transparentLayer;
    transparentMapLayerView = transparentLayer;
    // A DebouncingOnClickListener ignores a click that comes while an earlier click is still being
    // debounced, so a quick double tap runs onMapClick once.
    transparentLayer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.belowMapLayout = Utils.findRequiredViewAsType(view, R.id.locationpicker_layout_belowmap, "field 'belowMapLayout'", CoordinatorLayout.class);
    target.coordinatesTextView = Utils.findRequiredViewAsType(view, R.id.locationpicker_textview_coordinates, "field 'coordinatesTextView'", TextView.class);
    target.coordinatesInfoTextView = Utils.findRequiredViewAsType(view, R.id.locationpicker_textview_coordinatesinfo, "field 'coordinatesInfoTextView'", TextView.class);
    // findRequiredView followed by castView keeps the plain View for the listener and stores the
    // ImageButton-typed view on the activity's field.
    View coordinatesClear = Utils.findRequiredView(view, R.id.locationpicker_imagebutton_coordinatesclear, "field 'coordinatesClearButton' and method 'onClearCoordinatesClick'");
    target.coordinatesClearButton = Utils.castView(coordinatesClear, R.id.locationpicker_imagebutton_coordinatesclear, "field 'coordinatesClearButton'", ImageButton.class);
    coordinatesClearButtonView = coordinatesClear;
    coordinatesClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCoordinatesClick();
      }
    });
    View places = Utils.findRequiredView(view, R.id.locationpicker_layout_places, "field 'placesLayout' and method 'onPlacesLayoutClick'");
    target.placesLayout = Utils.castView(places, R.id.locationpicker_layout_places, "field 'placesLayout'", LinearLayout.class);
    placesLayoutView = places;
    places.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlacesLayoutClick();
      }
    });
    target.placeEditText = Utils.findRequiredViewAsType(view, R.id.locationpicker_edittext_place, "field 'placeEditText'", EditText.class);
    target.placeInfoTextView = Utils.findRequiredViewAsType(view, R.id.locationpicker_textview_placeinfo, "field 'placeInfoTextView'", TextView.class);
    View placeClear = Utils.findRequiredView(view, R.id.locationpicker_imagebutton_placeclear, "field 'placeClearButton' and method 'onClearPlaceClick'");
    target.placeClearButton = Utils.castView(placeClear, R.id.locationpicker_imagebutton_placeclear, "field 'placeClearButton'", ImageButton.class);
    placeClearButtonView = placeClear;
    placeClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPlaceClick();
      }
    });
    target.placeRecyclerView = Utils.findRequiredViewAsType(view, R.id.locationpicker_recyclerview_places, "field 'placeRecyclerView'", RecyclerView.class);
    // The close, done and coordinates-layout views are bound only for their clicks. The activity
    // gets no field for them, and only this binding keeps a reference.
    View close = Utils.findRequiredView(view, R.id.locationpicker_imagebutton_close, "method 'onCloseClick'");
    closeButtonView = close;
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    View done = Utils.findRequiredView(view, R.id.locationpicker_imagebutton_done, "method 'onDoneButtonClick'");
    doneButtonView = done;
    done.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick();
      }
    });
    View coordinatesLayout = Utils.findRequiredView(view, R.id.locationpicker_coordinates_layout, "method 'onCoordinatesLayoutClick'");
    coordinatesLayoutView = coordinatesLayout;
    coordinatesLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoordinatesLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPickerActivity target = this.target;
    // unbind may run only once per binding. A second call fails because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets them be collected with the layout while the
    // activity object lives on.
    target.mapLayout = null;
    target.transparentMapLayerView = null;
    target.belowMapLayout = null;
    target.coordinatesTextView = null;
    target.coordinatesInfoTextView = null;
    target.coordinatesClearButton = null;
    target.placesLayout = null;
    target.placeEditText = null;
    target.placeInfoTextView = null;
    target.placeClearButton = null;
    target.placeRecyclerView = null;

    // The anonymous listeners hold the binding's target, so each one is detached before its view
    // reference is dropped.
    transparentMapLayerView.setOnClickListener(null);
    transparentMapLayerView = null;
    coordinatesClearButtonView.setOnClickListener(null);
    coordinatesClearButtonView = null;
    placesLayoutView.setOnClickListener(null);
    placesLayoutView = null;
    placeClearButtonView.setOnClickListener(null);
    placeClearButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    coordinatesLayoutView.setOnClickListener(null);
    coordinatesLayoutView = null;
  }
}
