/*
 * Sets the fragment's recycler view from the inflated root by id, and throws if it is missing or
 * is not a RecyclerView. unbind drops that reference, and a second call throws.
 */
package com.landetec.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landetec.lepsnap.R;

public class FieldValueChoiceFragment_ViewBinding implements Unbinder
{
    private FieldValueChoiceFragment target;


    @UiThread
    public FieldValueChoiceFragment_ViewBinding(FieldValueChoiceFragment target, View source)
    {
        this.target = target;

        target.fieldValueChoiceRecyclerView = Utils.findRequiredViewAsType(source,
            R.id.fieldvaluechoice_recyclerview, "field 'fieldValueChoiceRecyclerView'",
            RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        FieldValueChoiceFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first is what makes a repeated unbind fail at the null check.
        this.target = null;

        target.fieldValueChoiceRecyclerView = null;
    }
}
