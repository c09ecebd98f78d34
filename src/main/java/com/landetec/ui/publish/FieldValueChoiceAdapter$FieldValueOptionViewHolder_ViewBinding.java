/*
 * Fills a FieldValueOptionViewHolder from its inflated row. The constructor looks up the value
 * text view and the selection image view by id, and throws if either is missing or has the wrong
 * type. It also reads three colors from the row's context into int fields on the holder. unbind
 * clears only the two view references; the color ints stay on the holder.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;
import com.landetec.ui.publish.FieldValueChoiceAdapter.FieldValueOptionViewHolder;

public class FieldValueChoiceAdapter$FieldValueOptionViewHolder_ViewBinding implements Unbinder
{
    private FieldValueOptionViewHolder target;


    @UiThread
    public FieldValueChoiceAdapter$FieldValueOptionViewHolder_ViewBinding(
        FieldValueOptionViewHolder target, View source)
    {
        this.target = target;

        // The description string is only used in the error message when the id is missing or the
        // view has the wrong class.
        target.nameTextView = Utils.findRequiredViewAsType(source,
            R.id.fieldoption_textview_value, "field 'nameTextView'", TextView.class);
        target.selectedImageView = Utils.findRequiredViewAsType(source,
            R.id.fieldoption_imageview_selected, "field 'selectedImageView'", ImageView.class);

        // The colors are resolved once per holder here, so binding a row only reads plain ints and
        // never looks them up again.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context, R.color.black);
        target.selectedOptionBackgroundColor = ContextCompat.getColor(context,
            R.color.selected_option_background_color);
        target.warmGreyColor = ContextCompat.getColor(context, R.color.warm_grey);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        FieldValueOptionViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the views, so a second unbind call hits the null check
        // above and throws instead of running again.
        this.target = null;

        target.nameTextView = null;
        target.selectedImageView = null;
    }
}
