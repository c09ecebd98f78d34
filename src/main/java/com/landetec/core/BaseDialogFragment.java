/*
 * Passes each dialog dismissal on to the host activity after the normal fragment dismissal has
 * run, but only when that activity implements DialogInterface.OnDismissListener.
 */
package com.landetec.core;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener)activity).onDismiss(dialog);
        }
    }
}
