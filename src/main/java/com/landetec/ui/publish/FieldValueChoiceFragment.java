/*
 * Lets the user pick values for one Field passed in the arguments, and writes each choice straight
 * back into that Field object. A field type of "choice" in any case means single choice; every
 * other type means multiple choice. Before the adapter is attached, the field's stored option ids
 * are turned into list positions and pushed into it. On each tap, the adapter's positions are
 * turned back into option ids, stored on the field, and the field is marked updated.
 */
package com.landetec.ui.publish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Field;
import com.landetec.models.Option;
import com.landetec.ui.publish.FieldValueChoiceAdapter.FieldValueChoiceAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class FieldValueChoiceFragment extends BaseFragment
    implements FieldValueChoiceAdapterListener
{
    @BindView(R.id.fieldvaluechoice_recyclerview)
    RecyclerView fieldValueChoiceRecyclerView;

    private FieldValueChoiceAdapter fieldValueChoiceAdapter;
    private Field field;


    static public Fragment newInstance(Field field)
    {
        Fragment fragment = new FieldValueChoiceFragment();

        Bundle arguments = new Bundle();
        // The field is stored as a Parcelable under the key "field", which onCreatedAndBound reads
        // back.
        arguments.putParcelable("field", field);
        fragment.setArguments(arguments);

        return fragment;
    }


    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState)
    {
        // Every later callback changes this Field instance.
        field = getArguments().getParcelable("field");

        setupUsing(field);
    }


    private void setupUsing(Field field)
    {
        fieldValueChoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
        boolean isMultipleChoice = !field.getFieldType().equalsIgnoreCase("choice");

        if (isMultipleChoice)
            fieldValueChoiceAdapter = new FieldValueChoiceAdapter(field.getOptions(), true, this,
                field);

        else
            fieldValueChoiceAdapter = new FieldValueChoiceAdapter(field.getOptions(), false, this,
                field);

        // This runs before setAdapter, so the first layout already shows the stored selections.
        setSelectedIndex(field);

        fieldValueChoiceRecyclerView.setAdapter(fieldValueChoiceAdapter);
    }


    private void setSelectedIndex(Field field)
    {
        boolean onlyOneOptionSelected = field.getChoiceValue() != null;
        int selectedOptionId;
        if (onlyOneOptionSelected)
        {
            List<Option> options = field.getOptions();
            selectedOptionId = field.getChoiceValue();
            // Linear search that stops at the first option with a matching id. If no option
            // matches, nothing is selected.
            for (int index = 0; index < options.size(); index++)
                if (selectedOptionId == options.get(index).getId())
                {
                    fieldValueChoiceAdapter.setSelectedIndex(index);
                    break;
                }
        }

        // Both kinds of stored value are applied whatever the mode, so a multi-choice list is
        // applied whenever it is non-null.
        if (field.getMultiChoiceValues() == null)
            return;

        boolean[] isOptionSelectedList;
        List<Integer> multiChoiceValuesIds = field.getMultiChoiceValues();
        List<Option> options = field.getOptions();

        // The array is sized to the options so it lines up with adapter positions, and ids that
        // match no option are ignored. Example: option ids [10,20,30] and values [30,10] give
        // [true,false,true].
        isOptionSelectedList = new boolean[options.size()];
        for (int selectedOptionId2 : multiChoiceValuesIds)
            for (int optionIndex = 0; optionIndex < options.size(); optionIndex++)
                if (selectedOptionId2 == options.get(optionIndex).getId())
                {
                    isOptionSelectedList[optionIndex] = true;
                    break;
                }
        fieldValueChoiceAdapter.setIsOptionSelectedList(isOptionSelectedList);
    }


    @Override
    public void onOptionsSelected(boolean[] isOptionSelectedList)
    {
        // The full id list is rebuilt from all flags on every tap, in option order rather than tap
        // order.
        List<Integer> selectedOptionsIdsList = getSelectedOptionsIdList(isOptionSelectedList);
        field.setMultiChoiceValues(selectedOptionsIdsList);
        field.setUpdated(true);
    }


    @Override
    public void onSingleOptionSelected(int selectedOptionIndex)
    {
        // -1 from the adapter means the choice was cleared, and that is stored as a null choice
        // value.
        final boolean fieldSelected = selectedOptionIndex != -1;
        if (fieldSelected)
        {
            int selectedOptionId = getSelectedOptionId(selectedOptionIndex);
            field.setChoiceValue(selectedOptionId);
        }

        else
            field.setChoiceValue(null);

        // The field is marked updated even when the choice was cleared.
        field.setUpdated(true);
    }


    public List<Integer> getSelectedOptionsIdList(boolean[] isOptionSelectedList)
    {
        List<Integer> selectedOptionsIdsList = new ArrayList<Integer>();
        List<Option> options = field.getOptions();

        // Walks the flag array and reads options at the same positions, so both must have the same
        // order.
        for (int optionIndex = 0; optionIndex < isOptionSelectedList.length; optionIndex++)
            if (isOptionSelectedList[optionIndex])
            {
                Option selectedOption = options.get(optionIndex);
                selectedOptionsIdsList.add(selectedOption.getId());
            }

        return selectedOptionsIdsList;
    }


    public int getSelectedOptionId(int selectedOptionIndex)
    {
        List<Option> options = field.getOptions();
        Option selectedOption = options.get(selectedOptionIndex);
        return selectedOption.getId();
    }


    @Override
    protected int getRootLayoutId()
    {
        return R.layout.activity_field_value_choice;
    }


}
