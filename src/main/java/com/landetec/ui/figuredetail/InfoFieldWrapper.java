/*
 * Holds one of a category, a field or a figure attribute, depending on which static factory built
 * it; the factory fills that slot and leaves the other two null. Readers tell the kind apart by
 * checking which getter returns non-null.
 */
package com.landetec.ui.figuredetail;

import com.landetec.models.Category;
import com.landetec.models.Field;
import com.landetec.models.FigureAttribute;

public class InfoFieldWrapper  {
    private Field field;
    private final Category category;
    private final FigureAttribute figureAttribute;
    private boolean isDateField = false;

    /**
     * Private, so instances come only from the three factories.
     */
    private InfoFieldWrapper(Field field, Category category, FigureAttribute figureAttribute) {
        super();
        this.field = field;
        this.category = category;
        this.figureAttribute = figureAttribute;
    }

    public static InfoFieldWrapper category(Category category) {
        return new InfoFieldWrapper(null, category, null);
    }

    public static InfoFieldWrapper figureInfo(Field field) {
        return new InfoFieldWrapper(field, null, null);
    }

    public static InfoFieldWrapper figureAttribute(FigureAttribute figureAttribute) {
        return new InfoFieldWrapper(null, null, figureAttribute);
    }

    public Category getCategory() {
        return category;
    }

    public Field getField() {
        return field;
    }

    public FigureAttribute getFigureAttribute() {
        return figureAttribute;
    }

    public void setDateField(boolean dateField) {
        isDateField = dateField;
    }
}
