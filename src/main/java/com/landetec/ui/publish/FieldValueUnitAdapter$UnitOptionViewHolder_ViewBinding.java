/*
 * Sets the unit holder's text view from its row by id, and throws if it is missing or is not a
 * TextView. unbind clears that reference once, and a second call throws an IllegalStateException.
 */
package com.landetec.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;
import com.landetec.ui.publish.FieldValueUnitAdapter.UnitOptionViewHolder;

public class FieldValueUnitAdapter$UnitOptionViewHolder_ViewBinding implements Unbinder
{
    private UnitOptionViewHolder target;


    @UiThread
    public FieldValueUnitAdapter$UnitOptionViewHolder_ViewBinding(UnitOptionViewHolder target,
        View source)
    {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source,
            R.id.fieldoption_textview_unit, "field 'nameTextView'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        UnitOptionViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so a repeated unbind is caught by the check above.
        this.target = null;

        target.nameTextView = null;
    }
}
