package com.landetec.ui.publish;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landetec.models.Field;
import com.landetec.models.FigureAttribute;

import java.util.List;

public class FieldEditPagedViewPagerAdapter extends FragmentPagerAdapter {

  private List<Field> fieldList;
  private int datePosition;
  /**
   * Set by checkIfLocationPassed on each getItem call before it is read: 1 once the page lies past
   * the date page, otherwise 0.
   */
  private int locationPassed;
  private FigureAttribute dateFigureAttribute;
  private FigureAttribute copyrightFigureAttribute;
  private FigureAttribute weblinkFigureAttribute;


  FieldEditPagedViewPagerAdapter(FragmentManager fragmentManager, List<Field> fieldList,
                                 FigureAttribute dateFigureAttribute, FigureAttribute copyrightFigureAttribute,
                                 FigureAttribute weblinkFigureAttribute, int datePosition) {
    super(fragmentManager);
    this.fieldList = fieldList;
    this.dateFigureAttribute = dateFigureAttribute;
    this.copyrightFigureAttribute = copyrightFigureAttribute;
    this.weblinkFigureAttribute = weblinkFigureAttribute;
    this.datePosition = datePosition;
  }

  @Override public Fragment getItem(final int position) {

    // Order matters: if datePosition equals one of the last two positions, the date page wins.
    if (position == datePosition) {
      return FigureAttributesEditFragment.newInstance(dateFigureAttribute);
    } else if (getCount() - 1 == position) {
      return FigureAttributesEditFragment.newInstance(weblinkFigureAttribute);
    } else if (getCount() - 2 == position) {
      return FigureAttributesEditFragment.newInstance(copyrightFigureAttribute);
    }

    checkIfLocationPassed(position);

    // Example with 4 fields and datePosition 2: page 1 maps to field 1, page 3 to field 2 and page
    // 4 to field 3.
    switch (fieldList.get(position - locationPassed).getFieldType()) {
      case "string":
        return FieldEditFragment.newInstance(fieldList.get(position - locationPassed));
      case "number":
        return FieldEditFragment.newInstance(fieldList.get(position - locationPassed));
      case "multi_string":
        return FieldEditFragment.newInstance(fieldList.get(position - locationPassed));
      case "choice":
        return FieldValueChoiceFragment.newInstance(fieldList.get(position - locationPassed));
      case "multi_choice":
        return FieldValueChoiceFragment.newInstance(fieldList.get(position - locationPassed));
      default:
        return FieldValueChoiceFragment.newInstance(fieldList.get(position - locationPassed));
    }
  }

  private void checkIfLocationPassed(int position) {
    if (position > datePosition) {
      locationPassed = 1;
    } else {
      locationPassed = 0;
    }
  }

  @Override public int getCount() {
    return fieldList.size() + 3;
  }
}
