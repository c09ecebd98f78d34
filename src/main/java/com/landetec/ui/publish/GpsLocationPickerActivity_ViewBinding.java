/*
 * Connects the activity's layout to its fields and handlers. It looks up each required view by id,
 * casts it into the matching field, and attaches text watchers and click listeners that call back
 * into the activity. Both coordinate fields forward every text change to onCoordinatesChanged, and
 * the four clickable views use DebouncingOnClickListener. unbind reverses this by nulling the
 * fields and detaching each listener, and it may be called only once.
 */
package com.landetec.ui.publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class GpsLocationPickerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private GpsLocationPickerActivity target;

  /**
   * Each view that has a listener is kept here so unbind can detach the listener after the
   * activity's fields are cleared.
   */
  private View latitudeView;

  private TextWatcher latitudeTextWatcher;

  private View longitudeView;

  private TextWatcher longitudeTextWatcher;

  private View geotagLayoutView;

  private View setCoordinatesView;

  private View closeButtonView;

  private View useCurrentLocationView;

  public GpsLocationPickerActivity_ViewBinding(final GpsLocationPickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and the method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.gpslocationpicker_edittext_latitude, "field 'latitudeEditText' and method 'onCoordinatesChanged'");
    target.latitudeEditText = Utils.castView(view, R.id.gpslocationpicker_edittext_latitude, "field 'latitudeEditText'", EditText.class);
    latitudeView = view;
    // Only onTextChanged acts; the other two callbacks are required by TextWatcher and do nothing.
    latitudeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCoordinatesChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(latitudeTextWatcher);
    view = Utils.findRequiredView(source, R.id.gpslocationpicker_edittext_longitude, "field 'longitudeEditText' and method 'onCoordinatesChanged'");
    target.longitudeEditText = Utils.castView(view, R.id.gpslocationpicker_edittext_longitude, "field 'longitudeEditText'", EditText.class);
    longitudeView = view;
    // Uses the same routing as latitude, so editing either field re-validates both.
    longitudeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCoordinatesChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(longitudeTextWatcher);
    view = Utils.findRequiredView(source, R.id.gpslocationpicker_layout_geotag, "field 'geotagLayout' and method 'onGeotagLayoutClick'");
    target.geotagLayout = Utils.castView(view, R.id.gpslocationpicker_layout_geotag, "field 'geotagLayout'", LinearLayout.class);
    geotagLayoutView = view;
    // Debounced, so a quick second tap does not call the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeotagLayoutClick();
      }
    });
    // The coordinates text view only displays values, so it gets no listener.
    target.geotagCoordinatesTextView = Utils.findRequiredViewAsType(source, R.id.gpslocationpicker_textview_geotagcoordinates, "field 'geotagCoordinatesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gpslocationpicker_imagebutton_setcoordinates, "field 'setCoordinatesButton' and method 'onSetCoordinatesButtonClick'");
    target.setCoordinatesButton = Utils.castView(view, R.id.gpslocationpicker_imagebutton_setcoordinates, "field 'setCoordinatesButton'", ImageButton.class);
    setCoordinatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetCoordinatesButtonClick();
      }
    });
    // The close and current-location views are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.gpslocationpicker_imagebutton_close, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gpslocationpicker_textview_usecurrentlocation, "method 'onUseCurrentLocationClick'");
    useCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCurrentLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    GpsLocationPickerActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; listener removal below uses this binding's own saved view
    // references, so the order does not matter.
    target.latitudeEditText = null;
    target.longitudeEditText = null;
    target.geotagLayout = null;
    target.geotagCoordinatesTextView = null;
    target.setCoordinatesButton = null;

    ((TextView) latitudeView).removeTextChangedListener(latitudeTextWatcher);
    latitudeTextWatcher = null;
    latitudeView = null;
    ((TextView) longitudeView).removeTextChangedListener(longitudeTextWatcher);
    longitudeTextWatcher = null;
    longitudeView = null;
    // Clearing the click listeners drops their references to the activity.
    geotagLayoutView.setOnClickListener(null);
    geotagLayoutView = null;
    setCoordinatesView.setOnClickListener(null);
    setCoordinatesView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    useCurrentLocationView.setOnClickListener(null);
    useCurrentLocationView = null;
  }
}
