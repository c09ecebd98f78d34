/*
 * Shows a field's options as rows and tracks which ones are chosen. Single choice uses one index,
 * and multiple choice uses a flag per option. A row looks selected when its position equals
 * selectedIndex or its flag is set, so both modes share one look. A tap changes that state,
 * reports it to the listener and redraws the changed rows. For a non-inherent field that already
 * has a value, rows get no tap handler and are display-only.
 */
package com.landetec.ui.publish;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.Field;
import com.landetec.models.Option;

import java.util.List;

public class FieldValueChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<Option> valueOptions;
    private boolean isMultipleChoice;
    private FieldValueChoiceAdapterListener listener;
    private Field field;
    /**
     * Flags are indexed by adapter position. Any array passed to setIsOptionSelectedList must be
     * at least as long as valueOptions, because binding reads it at every position.
     */
    private boolean[] isOptionSelectedList;
    /**
     * -1 means no option is chosen. In multiple choice it stays -1 unless setSelectedIndex is
     * called.
     */
    private int selectedIndex = -1;
    /**
     * Computed once in the constructor and never recomputed, even after a value is later chosen.
     */
    private boolean isEditableByAdmin;


    public FieldValueChoiceAdapter(List<Option> valueOptions, boolean isMultipleChoice,
        FieldValueChoiceAdapterListener listener, Field field)
    {
        this.valueOptions = valueOptions;
        this.isMultipleChoice = isMultipleChoice;
        this.isOptionSelectedList = new boolean[valueOptions.size()];
        this.listener = listener;
        this.field = field;
        // This must run after isMultipleChoice and field are assigned, since it reads both.
        checkIfNonInherentEditableByAdmin();
    }


    public void setSelectedIndex(int selectedOptionIndex)
    {
        this.selectedIndex = selectedOptionIndex;
        // Only the new position is redrawn here. The fragment calls this before the adapter is
        // attached, so the first layout shows it anyway.
        notifyItemChanged(selectedOptionIndex);
    }


    public void setIsOptionSelectedList(boolean[] isOptionSelectedList)
    {
        this.isOptionSelectedList = isOptionSelectedList;
        // The whole list is redrawn because any number of flags may have changed.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount()
    {
        return valueOptions.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeIndex)
    {
        View optionView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_field_value_option, viewGroup, false);

        FieldValueOptionViewHolder optionViewHolder = new FieldValueOptionViewHolder(optionView);

        // Inherent fields always get the click handler, and their taps are filtered later by
        // isValueEditable.
        if (field.isNonInherent() && !isEditableByAdmin)
            return optionViewHolder;

        optionViewHolder.itemView.setOnClickListener(view ->
        {
            // This is -1 when the holder no longer maps to a position, for example while it is
            // being removed.
            int clickedOptionIndex = optionViewHolder.getAdapterPosition();
            boolean invalidClick = clickedOptionIndex == -1 || listener == null ||
                !field.isValueEditable();
            if (invalidClick)
                return;

            if (isMultipleChoice)
                selectMultipleOption(clickedOptionIndex);
            else
                selectOneOption(clickedOptionIndex);

            // Redraws the tapped row. In single choice, selectOneOption has already redrawn the
            // previously chosen row.
            notifyItemChanged(clickedOptionIndex);
        });

        return optionViewHolder;
    }


    // A non-inherent field stays editable only while it has no value yet
    private void checkIfNonInherentEditableByAdmin()
    {
        if (!isMultipleChoice && field.getChoiceValue() == null)
            isEditableByAdmin = true;

        else if (isMultipleChoice && field.getMultiChoiceValues() == null)
            isEditableByAdmin = true;
    }


    private void selectMultipleOption(int clickedOptionIndex)
    {
        // Toggles one flag in the shared array. For example, [false,true,false] with a tap on 0
        // becomes [true,true,false], and that same array instance goes to the listener.
        isOptionSelectedList[clickedOptionIndex] = !isOptionSelectedList[clickedOptionIndex];
        listener.onOptionsSelected(isOptionSelectedList);
    }


    private void selectOneOption(int clickedOptionIndex)
    {
        int previousSelectedOptionIndex = this.selectedIndex;

        // Tapping the chosen row clears the choice. Example: with selectedIndex 2, tapping 2
        // reports -1, while tapping 1 reports 1 and redraws row 2.
        if (previousSelectedOptionIndex == clickedOptionIndex)
            selectedIndex = -1;
        else
            selectedIndex = clickedOptionIndex;

        listener.onSingleOptionSelected(selectedIndex);
        notifyItemChanged(previousSelectedOptionIndex);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        FieldValueOptionViewHolder fieldValueOptionHolder = (FieldValueOptionViewHolder) holder;

        bindUnitOption(fieldValueOptionHolder, position);
    }


    private void bindUnitOption(FieldValueOptionViewHolder optionHolder, int position)
    {
        // Either check marks the row, so a row flagged in the array looks selected even when
        // selectedIndex points elsewhere.
        if (selectedIndex == position || isOptionSelectedList[position])
        {
            optionHolder.selectedImageView.setVisibility(View.VISIBLE);
            optionHolder.nameTextView.setTextColor(optionHolder.blackColor);
            optionHolder.itemView.setBackgroundColor(optionHolder.selectedOptionBackgroundColor);
        }
        else
        {
            optionHolder.selectedImageView.setVisibility(View.GONE);
            optionHolder.nameTextView.setTextColor(optionHolder.warmGreyColor);
            optionHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        optionHolder.nameTextView.setText(valueOptions.get(position).getOption());

    }


    public interface FieldValueChoiceAdapterListener
    {
        /**
         * Receives the adapter's own flag array, not a copy, so it reflects later toggles too.
         */
        void onOptionsSelected(boolean[] isOptionSelectedList);

        /**
         * Receives a position, or -1 when the choice was cleared.
         */
        void onSingleOptionSelected(int selectedOptionIndex);
    }


    /**
     * Filled by the generated binding class through ButterKnife.bind; the three color fields are
     * set there, not here.
     */
    public class FieldValueOptionViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.fieldoption_textview_value)
        TextView nameTextView;

        @BindView(R.id.fieldoption_imageview_selected)
        ImageView selectedImageView;

        int warmGreyColor;
        int selectedOptionBackgroundColor;
        int blackColor;


        public FieldValueOptionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
