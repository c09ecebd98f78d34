/*
 * Bottom sheet that renders a menu resource as a column of tappable text rows. newInstance stores
 * the menu id in the arguments. setupDialog inflates the layout, binds it, hooks up the sheet
 * behavior and turns each menu item into a TextView. A tap reports the item id to the optional
 * OptionsListener and then hides the sheet, which the base class turns into a dismissal.
 */
package com.landetec.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;

public class OptionsBottomSheet extends BaseBottomSheetDialogFragment {

    public static final String TAG = OptionsBottomSheet.class.getSimpleName();

    private OptionsListener optionsListener;
    @BindView(R.id.optionsLayout) LinearLayout optionsLayout;

    /**
     * Stores the menu resource under "options". setupDialog reads the arguments without a null
     * check, so instances must come from here.
     */
    public static OptionsBottomSheet newInstance(@MenuRes int options) {
        OptionsBottomSheet fragment = new OptionsBottomSheet();

        Bundle args = new Bundle();
        args.putInt("options", options);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Each row's id equals its menu item's id, so v.getId() is the chosen item. The sheet closes
     * even when no listener is set.
     */
    View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (optionsListener != null) {
                optionsListener.onOptionSelected(v.getId());
            }

            closeBottomSheet();
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_options, null);
        dialog.setContentView(contentView);

        ButterKnife.bind(this, contentView);

        // Must follow setContentView, because initBehavior reads the parent the dialog gave this
        // view.
        initBehavior(contentView);

        Bundle args = getArguments();
        int optionMenu = args.getInt("options");
        // The PopupMenu is never shown; it only supplies an empty Menu for the activity's menu
        // inflater to fill from the resource.
        PopupMenu popupMenu = new PopupMenu(getContext(), null);
        Menu menu = popupMenu.getMenu();
        getActivity().getMenuInflater().inflate(optionMenu, menu);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // One text row per menu item; items in the "red" group are tinted
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // Inflated without a parent, so the layout_ attributes on the row's root are ignored
            // and addView applies the container's default params.
            TextView option = (TextView) inflater.inflate(R.layout.menu_item, null);
            option.setId(menuItem.getItemId());
            option.setText(menuItem.getTitle());
            if (menuItem.getGroupId() == R.id.red) {
                option.setTextColor(ContextCompat.getColor(getContext(), R.color.pale_red));
            }
            option.setOnClickListener(optionClickListener);

            optionsLayout.addView(option);
        }
    }

    public interface OptionsListener {
        void onOptionSelected(int id);
    }

    public void setOptionsListener(OptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }
}
