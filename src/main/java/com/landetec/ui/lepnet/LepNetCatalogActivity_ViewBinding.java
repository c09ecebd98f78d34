/*
 * Binds the catalog activity's views and callbacks. The constructor finds the toolbar, catalog
 * number field and done button in the source view and assigns them to the activity's fields. It
 * also attaches a text watcher and a click listener. The field, watcher and button are kept here
 * so that unbind can detach exactly those listeners and clear the activity's references.
 */
package com.landetec.ui.lepnet;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.intercom.android.sdk.R;

public class LepNetCatalogActivity_ViewBinding implements Unbinder {
  private LepNetCatalogActivity target;

  private View catalogNumberView;
  private TextWatcher catalogNumberTextWatcher;
  private View doneButtonView;

  public LepNetCatalogActivity_ViewBinding(LepNetCatalogActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);
    // findRequiredView throws if the id is absent, and this description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.lepnetcatalog_edittext_catalognumber,"field 'catalogNumberEditText' and method 'onCatalogNumberChanged'");
    target.catalogNumberEditText = Utils.castView(view, com.landetec.lepsnap.R.id.lepnetcatalog_edittext_catalognumber,"field 'catalogNumberEditText'",EditText.class);
    catalogNumberView = view;
    // Only onTextChanged forwards; each edit passes the field's full current text, so deleting the
    // last character delivers a length of 0.
    catalogNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text,int start,int before,int count) {
        target.onCatalogNumberChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text,int start,int count,int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(catalogNumberTextWatcher);
    view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.lepnetcatalog_imagebutton_done,"field 'doneImageButton' and method 'onDoneButtonClick'");
    target.doneImageButton = Utils.castView(view, com.landetec.lepsnap.R.id.lepnetcatalog_imagebutton_done,"field 'doneImageButton'",ImageButton.class);
    doneButtonView = view;
    // The debouncing listener ignores clicks that arrive before the current click's reset has run,
    // so a rapid double tap starts one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LepNetCatalogActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.catalogNumberEditText = null;
    target.doneImageButton = null;

    ((TextView) catalogNumberView).removeTextChangedListener(catalogNumberTextWatcher);
    // The watcher was removed just above using these references, which is why they are cleared
    // only afterwards.
    catalogNumberTextWatcher = null;
    catalogNumberView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
