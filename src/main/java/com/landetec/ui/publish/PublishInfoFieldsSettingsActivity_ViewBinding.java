/*
 * Connects PublishInfoFieldsSettingsActivity to its layout. The constructor looks up each required
 * view, stores it in the activity's fields and attaches listeners. These listeners forward switch
 * checked-state changes and close/accept clicks to the activity's handler methods. The binding
 * keeps its own reference to every view that got a listener, so unbind can detach them later.
 * unbind clears the activity's fields and those listeners, and calling it a second time throws.
 */
package com.landetec.ui.publish;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class PublishInfoFieldsSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private PublishInfoFieldsSettingsActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after it has
   * nulled target.dateSwitch; the other view fields below work the same way.
   */
  private View dateSwitch;

  private View locationSwitch;

  private View inaturalistSwitch;

  private View previousEntrySwitch;

  private View publishinfofieldssettings_imagebutton_close;

  private View publishinfofieldssettings_imagebutton_accept;

  public PublishInfoFieldsSettingsActivity_ViewBinding(PublishInfoFieldsSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. A layout
    // missing any of these views therefore fails construction instead of leaving a null field.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofieldssettings_textview_date, "field 'dateTextView'", TextView.class);
    // The view is fetched once as a plain View, then cast for the activity field and also kept
    // untyped for listener cleanup; the description string names both uses so an error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.publishinfofieldssettings_switch_date, "field 'dateSwitch' and method 'onDateSwitchClick'");
    target.dateSwitch = Utils.castView(view, R.id.publishinfofieldssettings_switch_date, "field 'dateSwitch'", Switch.class);
    dateSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded. An OnCheckedChangeListener also fires when the
        // state is changed in code with setChecked, not just on a user tap.
        target.onDateSwitchClick(p1);
      }
    });
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofieldssettings_textview_location, "field 'locationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publishinfofieldssettings_switch_location, "field 'locationSwitch' and method 'onLocationSwitchClick'");
    target.locationSwitch = Utils.castView(view, R.id.publishinfofieldssettings_switch_location, "field 'locationSwitch'", Switch.class);
    locationSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onLocationSwitchClick(p1);
      }
    });
    target.inatTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofieldssettings_textview_inaturalist, "field 'inatTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publishinfofieldssettings_switch_inaturalist, "field 'inaturalistSwitch' and method 'onInaturalistSwitchClick'");
    target.inaturalistSwitch = Utils.castView(view, R.id.publishinfofieldssettings_switch_inaturalist, "field 'inaturalistSwitch'", Switch.class);
    inaturalistSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onInaturalistSwitchClick(p1);
      }
    });
    target.previousEntryTextView = Utils.findRequiredViewAsType(source, R.id.publishinfofieldssettings_textview_previousentry, "field 'previousEntryTextView'", TextView.class);
    // The activity field is previousSwitch while this binding's own reference is
    // previousEntrySwitch; both point at the same view.
    view = Utils.findRequiredView(source, R.id.publishinfofieldssettings_switch_previousentry, "field 'previousSwitch' and method 'onPreviousEntrySwitchClick'");
    target.previousSwitch = Utils.castView(view, R.id.publishinfofieldssettings_switch_previousentry, "field 'previousSwitch'", Switch.class);
    previousEntrySwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPreviousEntrySwitchClick(p1);
      }
    });
    target.autoFillSectionLayout = Utils.findRequiredViewAsType(source, R.id.publishinfofieldssettings_layout_autofill, "field 'autoFillSectionLayout'", LinearLayout.class);
    // The close and accept buttons are only wired to methods and are not stored on the activity,
    // so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.publishinfofieldssettings_imagebutton_close, "method 'onCloseButtonClicked'");
    publishinfofieldssettings_imagebutton_close = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap normally reaches
    // onCloseButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.publishinfofieldssettings_imagebutton_accept, "method 'onAcceptButtonClicked'");
    publishinfofieldssettings_imagebutton_accept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishInfoFieldsSettingsActivity target = this.target;
    // Copying target to a local lets this.target be cleared before the fields; a second unbind
    // sees null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.dateSwitch = null;
    target.locationTextView = null;
    target.locationSwitch = null;
    target.inatTextView = null;
    target.inaturalistSwitch = null;
    target.previousEntryTextView = null;
    target.previousSwitch = null;
    target.autoFillSectionLayout = null;

    ((CompoundButton) dateSwitch).setOnCheckedChangeListener(null);
    // Each listener is removed before its reference is dropped, so later switch changes or clicks
    // no longer call into the activity.
    dateSwitch = null;
    ((CompoundButton) locationSwitch).setOnCheckedChangeListener(null);
    locationSwitch = null;
    ((CompoundButton) inaturalistSwitch).setOnCheckedChangeListener(null);
    inaturalistSwitch = null;
    ((CompoundButton) previousEntrySwitch).setOnCheckedChangeListener(null);
    previousEntrySwitch = null;
    publishinfofieldssettings_imagebutton_close.setOnClickListener(null);
    publishinfofieldssettings_imagebutton_close = null;
    publishinfofieldssettings_imagebutton_accept.setOnClickListener(null);
    publishinfofieldssettings_imagebutton_accept = null;
  }
}
