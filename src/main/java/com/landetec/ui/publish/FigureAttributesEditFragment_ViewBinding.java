/*
 * Binds the edit fragment's value text view, edit text and date picker by id, and routes clicks on
 * the text view to onSelectedValueClicked. Lookups throw if a view is missing or has the wrong
 * type. unbind clears the three references and the click listener it set, and throws if called a
 * second time.
 */
package com.landetec.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FigureAttributesEditFragment_ViewBinding implements Unbinder
{
    private FigureAttributesEditFragment target;

    private View valueTextViewView;


    @UiThread
    public FigureAttributesEditFragment_ViewBinding(FigureAttributesEditFragment target,
        View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source,
            R.id.figureattributes_textview_value, "field 'valueTextView' and method 'onSelectedValueClicked'");
        target.valueTextView = Utils.castView(view,
            R.id.figureattributes_textview_value, "field 'valueTextView'", TextView.class);
        // The view is kept so unbind can remove the click listener it set.
        valueTextViewView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap toggles once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onSelectedValueClicked();
            }
        });

        target.valueEditText = Utils.findRequiredViewAsType(source,
            R.id.figureattributes_edittext_value, "field 'valueEditText'", EditText.class);
        target.datePicker = Utils.findRequiredViewAsType(source,
            R.id.figureattributes_datepicker, "field 'datePicker'", DatePicker.class);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        FigureAttributesEditFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.valueTextView = null;
        target.valueEditText = null;
        target.datePicker = null;

        // Removing the listener stops the view from calling the fragment after the bindings are
        // cleared.
        valueTextViewView.setOnClickListener(null);
        valueTextViewView = null;
    }
}
