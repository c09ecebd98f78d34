/*
 * Shows and edits the value of one Field passed in as a parcelable argument, with a layout that
 * depends on the field type. string and number fields show their current value in a text view
 * above an edit box. number fields also restrict input to numbers and may add a horizontal list of
 * unit options. multi_string fields show each value as a selectable item view. Focusing the edit
 * box hides the text view and copies its text into the box. The done action writes the entry back
 * to the Field and marks it updated, and onPause does the same if editing is still active.
 */
package com.landetec.ui.publish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Field;
import com.landetec.utils.AuthManager;

import java.util.ArrayList;
import java.util.List;

public class FieldEditFragment extends BaseFragment implements View.OnFocusChangeListener,
    TextView.OnEditorActionListener {

  /**
   * Assigned by FieldEditFragment_ViewBinding, which also routes valueTextView clicks to
   * onSelectedValueClicked.
   */
  LinearLayout multiStringLayout;
  TextView valueTextView;
  EditText valueEditText;
  RecyclerView unitOptionsRecyclerView;

  private Field field;
  /**
   * Stays null for non-number fields and for number fields whose unit list is null.
   */
  private FieldValueUnitAdapter fieldValueUnitAdapter;
  /**
   * Created only for multi_string fields, so addMultiStringItem and the item click listener rely
   * on that type.
   */
  private List<MultipleStringItemView> multipleStringItemViewList;
  private List<String> multiStringList;

  @Override protected int getRootLayoutId() {
    return R.layout.activity_field_edit;
  }

  /**
   * The Field is stored under the key "field", which onCreatedAndBound reads back.
   */
  public static Fragment newInstance(Field field) {
    Fragment fragment = new FieldEditFragment();
    Bundle args = new Bundle();
    args.putParcelable("field", field);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void onCreatedAndBound(Bundle bundle) {
    // The fragment is attached and view is bound from this point
    field = getArguments().getParcelable("field");
    valueEditText.setHint(field.getPlaceholder());

    valueEditText.setOnFocusChangeListener(this);
    valueEditText.setOnEditorActionListener(this);
    valueTextView.setVisibility(View.VISIBLE);

    // Types other than these three set no text and no input type here.
    switch (field.getFieldType()) {
      case "number":
        valueTextView.setText(field.getNumberValue());
        valueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitOptionsAdapter();
        break;

      case "string":
        valueTextView.setText(field.getStringValue());
        break;

      case "multi_string":
        valueTextView.setVisibility(View.GONE);
        multipleStringItemViewList = new ArrayList<>();
        multiStringList = field.getMultiStringValues();
        for (int i = 0; i < multiStringList.size(); i++) {
          addMultiStringItem(multiStringList.get(i));
        }
        break;
    }

    // do not show non-filled text views
    if (TextUtils.isEmpty(valueTextView.getText())) {
      valueTextView.setVisibility(View.GONE);
    }
    // Runs after the type switch, so a non-editable field hides the box whatever its type.
    if (!field.isValueEditable()) {
      valueEditText.setVisibility(View.GONE);
    }

    // superusers can edit non-inherent attributes if they are empty
    if (field.isNonInherent() && AuthManager.getAuthenticatedUser(getContext()).getSuperuser()) {
      // This can override the editability check above. For a superuser, a non-inherent field shows
      // the box when its value is empty, even if isValueEditable() is false, and hides it
      // otherwise.
      if (TextUtils.isEmpty(valueTextView.getText())) {
        valueEditText.setVisibility(View.VISIBLE);
      } else {
        valueEditText.setVisibility(View.GONE);
      }
    }
  }

  private void addMultiStringItem(String string) {
    MultipleStringItemView multipleStringItemView = new MultipleStringItemView(getContext());
    // Every item is tagged with the layout's id, which the click listener compares against the
    // clicked view's tag.
    multipleStringItemView.setTag(multiStringLayout.getId());
    multipleStringItemView.setValue(string);
    multipleStringItemView.setOnClickListener(multStringItemClickListener);
    multipleStringItemViewList.add(multipleStringItemView);
    multiStringLayout.addView(multipleStringItemView);
  }

  private void setupUnitOptionsAdapter() {
    List<String> units = field.getUnitsOptions();
    // With a null unit list the recycler view is left as it was and no adapter is created.
    if (units != null) {
      unitOptionsRecyclerView.setVisibility(View.VISIBLE);
      RecyclerView.LayoutManager layoutManager =
          new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
      unitOptionsRecyclerView.setLayoutManager(layoutManager);

      fieldValueUnitAdapter = new FieldValueUnitAdapter(units);

      unitOptionsRecyclerView.setAdapter(fieldValueUnitAdapter);
    }
  }

  void onSelectedValueClicked() {
    // if field is editable
    if (field.isValueEditable()) {
      // but it is not non-inherent
      if (!field.isNonInherent()) {
        // Only string and number act here. Index 2 of the compound drawables is the right-hand
        // drawable: it is hidden with alpha 0 when the value is cleared and shown with 255 when
        // the shown text is stored.
        switch (field.getFieldType()) {
          case "string":
            // Works as a toggle: a non-empty value is cleared, and an empty one is filled from the
            // text view.
            if (!TextUtils.isEmpty(field.getStringValue())) {
              valueTextView.getCompoundDrawables()[2].setAlpha(0);
              field.setStringValue(null);
            } else {
              valueTextView.getCompoundDrawables()[2].setAlpha(255);
              field.setStringValue(valueTextView.getText().toString());
            }
            break;

          case "number":
            if (!TextUtils.isEmpty(field.getNumberValue())) {
              valueTextView.getCompoundDrawables()[2].setAlpha(0);
              field.setNumberValue(null);
            } else {
              valueTextView.getCompoundDrawables()[2].setAlpha(255);
              field.setNumberValue(valueTextView.getText().toString());
            }
            break;
        }
      }
    }
  }

  @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      // For multi_string the entered text becomes a new item view and is appended to
      // multiStringList; the single-value branches are skipped.
      if (field.getFieldType().equalsIgnoreCase("multi_string")) {
        addMultiStringItem(valueEditText.getText().toString());
        multiStringList.add(valueEditText.getText().toString());
      } else if (!TextUtils.isEmpty(valueEditText.getText())) {
        valueTextView.setVisibility(View.VISIBLE);
        valueTextView.requestFocus();
        valueTextView.setText(valueEditText.getText());
        if (field.getFieldType().equalsIgnoreCase("string")) {
          field.setStringValue(valueEditText.getText().toString());
          field.setUpdated(true);
        } else if (field.getFieldType().equalsIgnoreCase("number")) {
          field.setNumberValue(valueEditText.getText().toString());
          // the unit adapter only exists when the field has unit options
          field.setUnits(fieldValueUnitAdapter != null ? fieldValueUnitAdapter.getSelectedUnit() : null);
          field.setUpdated(true);
        }
      } else {
        // An empty entry clears the string value, number value and units together, and still marks
        // the field updated.
        valueTextView.setVisibility(View.GONE);
        valueTextView.setText(null);
        field.setStringValue(null);
        field.setNumberValue(null);
        field.setUnits(null);
        field.setUpdated(true);
      }
      // Runs after every done action, whichever branch was taken.
      valueEditText.setText(null);
    }
    // Returns false in every case, so the action is never consumed and default IME handling still
    // runs.
    return false;
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {
    // only open edit for editable fields
    if (hasFocus) {
      // Non-multi_string types always take this path. The shown value moves into the box with the
      // cursor at its end, so editing continues from the current value.
      if (!field.getFieldType().equalsIgnoreCase("multi_string") || field.isValueEditable()) {
        valueTextView.setVisibility(View.GONE);
        valueEditText.setText(valueTextView.getText().toString());
        valueEditText.setSelection(valueEditText.getText().length());
      }
    }
  }

  View.OnClickListener multStringItemClickListener = new View.OnClickListener() {
    @Override public void onClick(final View v) {
      // Toggles selection on each item whose tag is the same object as the clicked view's tag. A
      // selected item's value is added to the field's multi-string values, and a deselected one is
      // removed.
      for (MultipleStringItemView view : multipleStringItemViewList) {
        if (view.getTag() == v.getTag()) {
          view.setSelected(!view.isSelected());
          if (view.isSelected()) {
            field.getMultiStringValues().add(view.getValue());
          } else {
            field.getMultiStringValues().remove(view.getValue());
          }
        }
      }
    }
  };

  @Override public void onPause() {
    if (valueEditText.hasFocus()) {
      // Commits an entry still in progress before pausing. onEditorAction never reads its view
      // argument, so valueTextView is only a placeholder there.
      onEditorAction(valueTextView, EditorInfo.IME_ACTION_DONE, null);
    }
    super.onPause();
  }
}
