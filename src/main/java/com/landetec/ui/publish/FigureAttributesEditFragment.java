/*
 * Edits the value of one FigureAttribute from the arguments and writes every change straight onto
 * it. The type "date_observed" gets a date picker capped at today, and its dates are stored as
 * API-formatted strings. Any other type gets a text box; its Done action copies the text into a
 * text view and onto the attribute. Tapping that text view toggles the value off and on. The
 * picker waits for its first layout pass, then scales itself to the screen width.
 */
package com.landetec.ui.publish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.FigureAttribute;
import com.landetec.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FigureAttributesEditFragment extends BaseFragment
    implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener
{
    @BindView(R.id.figureattributes_textview_value)
    TextView valueTextView;

    @BindView(R.id.figureattributes_edittext_value)
    EditText valueEditText;

    @BindView(R.id.figureattributes_datepicker)
    DatePicker datePicker;

    private FigureAttribute figureAttribute;


    static public Fragment newInstance(FigureAttribute figureAttribute)
    {
        Fragment fragment = new FigureAttributesEditFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("figure_attribute", figureAttribute);
        fragment.setArguments(arguments);

        return fragment;
    }


    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState)
    {
        figureAttribute = getArguments().getParcelable("figure_attribute");

        valueEditText.setOnEditorActionListener(this);

        // The literal is the receiver, so a null attribute type counts as a non-date type.
        boolean noDateFieldInput = !"date_observed".equalsIgnoreCase(figureAttribute.getAttributeType());

        if (noDateFieldInput)
        {
            valueEditText.setHint(figureAttribute.getPlaceholder());

            if (!TextUtils.isEmpty(figureAttribute.getValue()))
            {
                valueTextView.setVisibility(View.VISIBLE);
                valueTextView.setText(figureAttribute.getValue());
            }
        }
        else
        {
            valueEditText.setVisibility(View.GONE);
            datePicker.setVisibility(View.VISIBLE);
            // Sizes are only known after layout, so the scaling waits for this callback.
            datePicker.getViewTreeObserver().addOnGlobalLayoutListener(this);
            Calendar calendar = Calendar.getInstance();
            if (figureAttribute.getValue() != null)
            {
                try
                {
                    Date date = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH).parse(figureAttribute.getValue());
                    calendar.setTimeInMillis(date.getTime());
                    datePicker.updateDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }
            } else
            {
                // With no stored value, today's date is written at once, so on this path the
                // attribute does not stay null.
                String dateString = DateUtils.getDateInApiFormat(calendar.getTime());
                figureAttribute.setValue(dateString);
            }
            datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
            // The lambda reuses the same calendar. Months are zero-based in both the picker and
            // Calendar, so they pass through unchanged.
            datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) ->
                {
                    calendar.set(year, month, day);
                    String dateString = DateUtils.getDateInApiFormat(calendar.getTime());
                    figureAttribute.setValue(dateString);
                });
        }
    }

    @OnClick(R.id.figureattributes_textview_value)
    void onSelectedValueClicked()
    {
        // The value is toggled while the text stays on the view, so a second tap restores it.
        // Index 2 of getCompoundDrawables is the right drawable, which is hidden by setting its
        // alpha to 0.
        if (!TextUtils.isEmpty(figureAttribute.getValue()))
        {
            valueTextView.getCompoundDrawables()[2].setAlpha(0);
            figureAttribute.setValue(null);
        }
        else
        {
            valueTextView.getCompoundDrawables()[2].setAlpha(255);
            figureAttribute.setValue(valueTextView.getText().toString());
        }
    }

    @Override
    protected int getRootLayoutId()
    {
        return R.layout.activity_figure_attributes_edit;
    }


    // Scales the picker to the screen width and shifts it down by half the added height
    private void makeDatePickerFullWidth()
    {
        float deviceWidth = getResources().getDisplayMetrics().widthPixels;
        float datePickerWidth = datePicker.getWidth();
        // Example: a screen width of 1080 and a picker width of 720 give 1.5. A height of 400
        // becomes 600, and the top margin is (600-400)/2 = 100. Scaling around the view's center
        // grows it 100 px upward, and the margin shifts it back down. The layout params cast
        // requires the picker's parent to be a LinearLayout.
        float fullWidthScaleFactor = deviceWidth / datePickerWidth;

        int beforeHeight = datePicker.getHeight();
        int afterHeight = (int) (datePicker.getHeight() * fullWidthScaleFactor);

        datePicker.setScaleX(fullWidthScaleFactor);
        datePicker.setScaleY(fullWidthScaleFactor);

        LinearLayout.LayoutParams updatedLayoutParams = (LinearLayout.LayoutParams) datePicker.getLayoutParams();
        updatedLayoutParams.setMargins(0, (afterHeight - beforeHeight) / 2, 0, 0);
        datePicker.setLayoutParams(updatedLayoutParams);
    }


    @Override
    public void onGlobalLayout()
    {
        // The listener is removed before scaling, so the new layout params do not trigger another
        // scale pass.
        datePicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        makeDatePickerFullWidth();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the Done action is handled. Empty input hides the text view and clears the value.
        // The edit box is emptied in both cases, and returning false lets the default editor
        // action run as well.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            boolean validInput = !TextUtils.isEmpty(valueEditText.getText());
            if (validInput)
            {
                String text = valueEditText.getText().toString();
                valueTextView.setVisibility(View.VISIBLE);
                valueTextView.requestFocus();
                valueTextView.setText(text);

                figureAttribute.setValue(text);
            }

            else
            {
                valueTextView.setVisibility(View.GONE);
                figureAttribute.setValue(null);
            }

            valueEditText.setText(null);
        }

        return false;
    }
}
