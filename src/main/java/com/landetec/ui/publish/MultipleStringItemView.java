/*
 * Shows one string value as a row with a tick mark. Its look follows its selected state: selected
 * rows show the tick, black text and a highlight background, while unselected rows hide the tick
 * and use grey text on a transparent background. The layout is inflated into the view itself, and
 * its children are bound during construction.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;

public class MultipleStringItemView extends LinearLayout {

    @BindView(R.id.fieldoption_textview_value)
    TextView valueTextView;
    @BindView(R.id.fieldoption_imageview_selected)
    ImageView tickImageView;

    /**
     * isSelected reads this field, not the View's built-in selected state, since the override
     * below never calls super.
     */
    private boolean isSelected;

    public MultipleStringItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflated with this view as the parent, so the bound children are found under this view.
        View view = inflate(getContext(), R.layout.item_field_value_option, this);
        ButterKnife.bind(this, view);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
        // Setting a value also marks the row selected. Call setSelected(false) afterwards to show
        // it unselected.
        setSelected(true);
    }

    public String getValue() {
        return valueTextView.getText().toString();
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (isSelected) {
            tickImageView.setVisibility(VISIBLE);
            valueTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selected_option_background_color));
        } else {
            tickImageView.setVisibility(GONE);
            valueTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.warm_grey_two));
            setBackgroundColor(Color.TRANSPARENT);
        }
    }


    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
