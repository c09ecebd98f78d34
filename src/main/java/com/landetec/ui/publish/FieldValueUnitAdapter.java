/*
 * Lists unit strings and keeps exactly one of them selected, starting with the first. A tap moves
 * the selection and redraws the old and new rows, and getSelectedUnit returns the chosen string.
 * The choice is shown only through the text view's selected state, so its look comes from the
 * row's drawables and colors.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;

import java.util.List;

public class FieldValueUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<String> unitOptions;
    /**
     * Starts at 0 rather than -1, so a unit is always chosen. With an empty list, getSelectedUnit
     * throws IndexOutOfBoundsException.
     */
    private int selectedIndex = 0;


    public FieldValueUnitAdapter(List<String> unitOptions)
    {
        this.unitOptions = unitOptions;
    }


    public String getSelectedUnit()
    {
        return unitOptions.get(selectedIndex);
    }


    @Override
    public int getItemCount()
    {
        return unitOptions.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeIndex)
    {
        View optionView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_unit_option, viewGroup, false);

        UnitOptionViewHolder viewHolder = new UnitOptionViewHolder(optionView);

        viewHolder.itemView.setOnClickListener(view ->
        {
            int clickedOptionIndex = viewHolder.getAdapterPosition();
            boolean invalidClick = clickedOptionIndex == RecyclerView.NO_POSITION;
            if (invalidClick)
                return;

            // Example: with 0 selected, tapping 3 redraws rows 0 and 3. Tapping the row that is
            // already selected redraws it and changes nothing.
            int previousSelectedOptionIndex = selectedIndex;
            selectedIndex = clickedOptionIndex;
            notifyItemChanged(previousSelectedOptionIndex);
            notifyItemChanged(selectedIndex);
        });

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        UnitOptionViewHolder unitOptionHolder = (UnitOptionViewHolder) holder;
        bindUnitOption(unitOptionHolder, position);
    }


    private void bindUnitOption(UnitOptionViewHolder optionHolder, int position)
    {
        // The selected flag lets a state list in the row layout style the chosen unit.
        optionHolder.nameTextView.setSelected(selectedIndex == position);
        optionHolder.nameTextView.setText(unitOptions.get(position));
    }


    public class UnitOptionViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.fieldoption_textview_unit)
        TextView nameTextView;


        public UnitOptionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
