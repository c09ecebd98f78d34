/*
 * Drives the list on the publish screen for one draft figure. Position 0 is a header with caption,
 * category, catalog number and author. Position 1 is an inat cross-post switch only after
 * setInatPublishedBefore(true), and every later row comes from figureInfoList. updateFields fills
 * that list from PublishUtil.getDraftFigure(). The caption watcher, setLocation, updateAuthor and
 * clearInfoFieldItem write into that same shared draft. Adapter positions and list indices differ
 * by itemCountNotInTheList, which each conversion subtracts or adds. The constructor leaves the
 * list empty, so no field rows appear until updateFields runs.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.FigureAttribute;
import com.landetec.models.Option;
import com.landetec.models.Place;
import com.landetec.models.User;
import com.landetec.ui.figuredetail.InfoFieldWrapper;
import com.landetec.utils.AuthManager;
import com.landetec.utils.DateUtils;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.adapter.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishInfoFieldsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other value would make onCreateViewHolder return null.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_INFOFIELD = 2;
    private static final int TYPE_LOCATION = 3;
    private static final int TYPE_INAT_CROSSPOST = 4;
    private static final int TYPE_EDITABLE_INFOFIELD = 5;
    /**
     * When true, position 1 is the inat row and itemCountNotInTheList is 2; only
     * setInatPublishedBefore changes it.
     */
    private boolean isInatPublishedBefore = false;
    /**
     * Remembers the inat switch choice across rebinds. It starts true, so a figure not yet shared
     * shows the switch on until the user or setWillPublishedToInat turns it off.
     */
    private boolean willPublishedToInat = true;
    private Context context;
    private List<InfoFieldWrapper> figureInfoList;
    private PublishInfoFieldsAdapterListener listener;
    /**
     * Selects how bindHeader shows the catalog number: 0 shows it whole, any other value shows the
     * part after the first '&'.
     */
    private int flow;
    /**
     * List index of the observation date row, set when updateFields inserts it and again whenever
     * the read-only binder binds it. It is passed with every field click and used there to shift
     * indices.
     */
    private int datePosition;
    /**
     * Text last shown in the catalog view, or empty when the view is hidden. It stays null until
     * the header has been bound once.
     */
    private String catalog;
    /**
     * Number of rows shown above the list items: 1 for the header, 2 with the inat row. Example:
     * with the inat row, adapter position 5 is list index 3.
     */
    private int itemCountNotInTheList = 1;

    /**
     * Creates an adapter with empty figure info array.
     */
    public PublishInfoFieldsAdapter(int flow, Context context) {
        this.flow = flow;
        this.context = context;
        // With an empty list getItemCount returns only the fixed top rows.
        figureInfoList = new ArrayList<>();
    }

    /**
     * Keeps itemCountNotInTheList in step with the flag; the two must always change together. No
     * notify call is made, so rows already shown keep the old offset until the adapter is
     * refreshed, for example by updateFields.
     */
    public void setInatPublishedBefore(boolean inatPublishedBefore) {
        isInatPublishedBefore = inatPublishedBefore;
        if (inatPublishedBefore) {
            itemCountNotInTheList = 2;
        } else {
            itemCountNotInTheList = 1;
        }
    }

    /**
     * Sets the listener that handles clicks.
     *
     * @param listener {@link PublishInfoFieldsAdapterListener} instance to handle clicks
     */
    public void setListener(PublishInfoFieldsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the chosen coordinates and place on the draft. placeId is written only for a non-null
     * place, so passing null keeps the earlier placeId. The method then redraws the location row
     * alone.
     */
    public void setLocation(List<Double> coordinates, Place place) {
        Figure draftFigure = PublishUtil.getDraftFigure();
        draftFigure.setCoordinates(coordinates);
        draftFigure.setPlace(place);
        if (place != null) {
            draftFigure.setPlaceId(place.getId());
        }

        // Scans the list for the first location-type field and converts its index to an adapter
        // position by adding the offset. Example: location at index 3 with the inat row redraws
        // position 5. The break stops after that first match.
        for (int i = 0; i < figureInfoList.size(); i++) {
            Field fig = figureInfoList.get(i).getField();
            if (fig != null) {
                if (fig.getFieldType().equalsIgnoreCase("location")) {
                    //info fields start after header view
                    notifyItemChanged(i + itemCountNotInTheList);
                    break;
                }
            }
        }
    }

    /**
     * Returns what bindHeader last put in the catalog view, so it reflects the draft only after
     * the header has been bound.
     */
    public String getCatalog() {
        return catalog;
    }

    /**
     * Updates the author in a view.
     * @param user Author.
     */
    public void updateAuthor(User user) {
        // The header always sits at position 0, so only that row is redrawn to show the new
        // author.
        Figure draftFigure = PublishUtil.getDraftFigure();
        draftFigure.setUser(user);
        notifyItemChanged(0);
    }

    /**
     * Rebuilds the figure info list from the draft figure's fields.
     */
    public void updateFields(){
        // A fresh list replaces the old one, so nothing from an earlier call survives; wrappers
        // and attribute objects are rebuilt each time.
        figureInfoList = new ArrayList<>();
        List<Field> fields = PublishUtil.getDraftFigure().getFields();
        int lastNonNonInherent = 0;
        if(fields != null){
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                // Marks each draft field that already holds a value as updated before it is
                // wrapped for display.
                fieldUpdated(f);
                figureInfoList.add(InfoFieldWrapper.figureInfo(f));
                String name = fields.get(i).getName();
                if(name.equalsIgnoreCase("Scientific name") || name.equalsIgnoreCase("Common name") || name.equalsIgnoreCase("Described by")){
                    lastNonNonInherent = i+1;
                }
            }
        }

        // Inserts the date and location rows at lastNonNonInherent; this also sets datePosition to
        // that index.
        addObservationDateAndLocationFields(context, figureInfoList, lastNonNonInherent);

        /*
            Add attributes for publishing/editing.
         */

        FigureAttribute photoCopyrightAttribute = new FigureAttribute.Builder()
                .attributeType("photo_copyright")
                .title(context.getString(R.string.photo_copyright_capital))
                .titleLowerCase(context.getString(R.string.copyright_title))
                .placeholder(context.getString(R.string.copyright_owner))
                .build();

        FigureAttribute weblinkAttribute = new FigureAttribute.Builder()
                .attributeType("weblink")
                .title(context.getString(R.string.weblink_capital))
                .titleLowerCase(context.getString(R.string.weblink))
                .placeholder(context.getString(R.string.weblink))
                .build();

        //init fields if editing figure
        Figure draftFigure = PublishUtil.getDraftFigure();

        if (draftFigure != null) {
            if (!TextUtils.isEmpty(draftFigure.getCopyright())) {
                photoCopyrightAttribute.setValue(draftFigure.getCopyright());
            }
            if (!TextUtils.isEmpty(draftFigure.getWeblink())) {
                weblinkAttribute.setValue(draftFigure.getWeblink());
            }
        }
        figureInfoList.add(InfoFieldWrapper.figureAttribute(photoCopyrightAttribute));
        figureInfoList.add(InfoFieldWrapper.figureAttribute(weblinkAttribute));

        // A full refresh is needed because the whole list object was replaced and the row count
        // may have changed.
        notifyDataSetChanged();
    }

    /**
     * Sets the updated flag when a field of a known type holds a value: a non-empty string or
     * number, a non-empty list, or a non-null choice. It never clears the flag, and other field
     * types are left alone.
     */
    private void fieldUpdated(Field f){
        switch (f.getFieldType()){
            case "string":
                if(!TextUtils.isEmpty(f.getStringValue())){
                    f.setUpdated(true);
                }
                break;
            case "number":
                if(!TextUtils.isEmpty(f.getNumberValue())){
                    f.setUpdated(true);
                }
                break;
            case "multi_string":
                if(!f.getMultiStringValues().isEmpty()){
                    f.setUpdated(true);
                }
                break;
            case "choice":
                if(f.getChoiceValue()!=null){
                    f.setUpdated(true);
                }
                break;
            case "multi_choice":
                if(!f.getMultiChoiceValues().isEmpty()){
                    f.setUpdated(true);
                }
                break;
        }
    }

    /**
     * Builds two synthetic rows. One is a date_observed attribute holding the draft's capture date
     * (null when there is no draft), flagged as a date field. The other is a bare Field of type
     * location that carries nothing but that type and serves as the location row's marker. Both
     * are inserted at pos and pos + 1, pushing later entries down by two. Example: pos 2 puts date
     * at 2 and location at 3, and datePosition becomes 2.
     */
    private void addObservationDateAndLocationFields(Context context, List<InfoFieldWrapper> figureInfoList, int pos){
        Figure draftFigure = PublishUtil.getDraftFigure();

        /*
            Add "observation date" and "location" attributes to the figure info list for publishing.
         */
        String observationDate = null;

        if(draftFigure != null) {
            observationDate = draftFigure.getCaptureDate();
        }

        InfoFieldWrapper observationDateWrapper = InfoFieldWrapper.figureAttribute(new FigureAttribute.Builder()
                .attributeType("date_observed")
                .title(context.getString(R.string.date_observed_capital))
                .titleLowerCase(context.getString(R.string.date_observed))
                .placeholder(context.getString(R.string.when_found_observed))
                .value(observationDate)
                .build());
        observationDateWrapper.setDateField(true);

        Field locationPlusObservationDate = new Field();
        locationPlusObservationDate.setFieldType("location");
        InfoFieldWrapper locationWrapper = InfoFieldWrapper.figureInfo(locationPlusObservationDate);

        datePosition = pos;
        figureInfoList.add(pos , observationDateWrapper);
        figureInfoList.add(pos + 1, locationWrapper);
    }

    /**
     * Checks are ordered: position 0 is the header and position 1 is inat only with the flag.
     * Otherwise the list entry decides. A location field gets the location type before any
     * editability check, so it never becomes an editable row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if(position == 1 && isInatPublishedBefore){
            return TYPE_INAT_CROSSPOST;}
        else if (figureInfoList.get(position - itemCountNotInTheList).getField() != null
                && "location".equalsIgnoreCase(figureInfoList
                .get(position - itemCountNotInTheList)
                .getField().getFieldType())) {
            return TYPE_LOCATION;
        } else if (figureInfoList.get(position - itemCountNotInTheList).getField() != null
                    && figureInfoList.get(position - itemCountNotInTheList).getField().isValueEditable()
              || figureInfoList.get(position - itemCountNotInTheList).getFigureAttribute() != null){

          if(figureInfoList.get(position - itemCountNotInTheList).getField() != null
                  && figureInfoList.get(position - itemCountNotInTheList).getField().isNonInherent()){
              // A non-inherent editable field is editable only for a superuser; other users get
              // the read-only type. The authenticated user is fetched on every call, so changing
              // that user changes the type on the next layout pass.
              User user = AuthManager.getAuthenticatedUser(context);
              boolean su = user.getSuperuser();
              if (su) {
                return TYPE_EDITABLE_INFOFIELD;}
              else {
                return TYPE_INFOFIELD;}}
            else {
            return TYPE_EDITABLE_INFOFIELD;
          }
        } else {
            return TYPE_INFOFIELD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                View encapsulatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_info_fields_header, parent, false);

                final HeaderViewHolder headerViewHolder = new HeaderViewHolder(encapsulatedView);
                // listener is checked when the click happens, not when the holder is made, so a
                // listener set later still receives clicks.
                headerViewHolder.catalogTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCatalogClick();
                        }
                    }
                });
                headerViewHolder.categoryTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Passes the draft's current category, read at click time.
                            listener.onCategoryClick(PublishUtil.getDraftFigure().getCategory());
                        }
                    }
                });
                // Each change to the caption is written straight into the draft description.
                // bindHeader's setText also fires this watcher, which writes back the same text it
                // just loaded.
                headerViewHolder.captionEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        PublishUtil.getDraftFigure().setDescription(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                headerViewHolder.authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAuthorClick();
                        }
                    }
                });
                return headerViewHolder;
            }

            case TYPE_INFOFIELD: {
                View encapsulatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_figure_detail_info_field, parent, false);
                return new InfoFieldViewHolder(encapsulatedView);
            }

            case TYPE_EDITABLE_INFOFIELD: {
                // Uses the same layout as the read-only row; what makes it editable is the click
                // listener added below.
                View encapsulatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_figure_detail_info_field, parent, false);
                final EditableInfoFieldViewHolder editableInfoFieldViewHolder = new EditableInfoFieldViewHolder(encapsulatedView);
                editableInfoFieldViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converts the holder's current adapter position to a list index.
                        // getAdapterPosition gives -1 when the holder has no position, which makes
                        // this negative so the check below skips the click.
                        int clickedFieldPosition = editableInfoFieldViewHolder.getAdapterPosition() - itemCountNotInTheList;

                        if(listener != null && clickedFieldPosition >= 0) {
                            InfoFieldWrapper infoFieldWrapper = figureInfoList.get(clickedFieldPosition);

                                   // Repeats the editable test from getItemViewType without the
                                   // superuser rule, so only fields with editable values and
                                   // attribute rows report clicks.
                                   if(infoFieldWrapper.getField() != null && infoFieldWrapper.getField().isValueEditable()
                                    || infoFieldWrapper.getFigureAttribute() != null){
                                   //if Field(not date) is above Date Field, -1 because user sees one more item(datefield) but when he select date, list does not contain datefield so we subtracting -1
                                   if(clickedFieldPosition>datePosition+1){
                                       // Example with date at 2 and location at 3: index 4 is
                                       // greater than 3 and is sent as 3. Indices up to 3,
                                       // including the date row itself, are sent unchanged.
                                       clickedFieldPosition-=1;
                                   }
                                    // datePosition is passed alongside so the listener can tell
                                    // whether the date row was clicked.
                                    listener.onFieldClick(clickedFieldPosition, datePosition);
                            }
                        }
                    }
                });
                return editableInfoFieldViewHolder;
            }

            case TYPE_LOCATION: {
                View encapsulatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_figure_detail_location, parent, false);
                final LocationViewHolder locationViewHolder = new LocationViewHolder(encapsulatedView);
                locationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Figure draftFigure = PublishUtil.getDraftFigure();
                            if (draftFigure != null) {
                                // Hands over the draft's current coordinates and place, read when
                                // clicked, so a picker can open on the saved location; with no
                                // draft both are null.
                                listener.onLocationClick(draftFigure.getCoordinates(), draftFigure.getPlace());
                            } else {
                                listener.onLocationClick(null, null);
                            }
                        }
                    }
                });
                return locationViewHolder;
            }
            case TYPE_INAT_CROSSPOST: {
                View encapsulatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_figure_detail_inat, parent, false);
                final InatCrossPublishViewHolder inatCrossPublishViewHolder = new InatCrossPublishViewHolder(encapsulatedView);
                // CompoundButton also calls this listener when bindInat changes the checked state
                // with setChecked, so binding can report inatOptionClick too. With no listener
                // set, neither willPublishedToInat nor the text colour changes.
                inatCrossPublishViewHolder.inatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (listener != null) {
                            if (b) {
                                listener.inatOptionClick(true);
                                willPublishedToInat = true;
                                inatCrossPublishViewHolder.inatTextView.setTextColor(ContextCompat.getColor(inatCrossPublishViewHolder.itemView.getContext(), R.color.black));
                            } else {
                                listener.inatOptionClick(false);
                                willPublishedToInat = false;
                                inatCrossPublishViewHolder.inatTextView.setTextColor(ContextCompat.getColor(inatCrossPublishViewHolder.itemView.getContext(), R.color.warm_grey));

                            }
                        }
                    }
                });
                return inatCrossPublishViewHolder;
            }
            default: {
                // Reached only for a type id not listed above.
                return null;
            }
        }
    }

    /**
     * No notify call is made; the new choice shows the next time the inat row is bound.
     */
    public void setWillPublishedToInat(boolean willPublishedToInat) {
        this.willPublishedToInat = willPublishedToInat;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is worked out from the real adapter position, while the field binders get the
        // list index after the offset is subtracted. Example: position 4 with the inat row binds
        // list index 2. Header and inat binders ignore the index, so its negative value at the top
        // rows is never used.
        int originalPosition = position;

        position -= itemCountNotInTheList;
        switch (getItemViewType(originalPosition)) {
            case TYPE_HEADER:
                bindHeader((HeaderViewHolder) holder);
                break;
            case TYPE_INFOFIELD:
                bindInfoField((InfoFieldViewHolder) holder, position);
                break;
            case TYPE_EDITABLE_INFOFIELD:
                bindInfoField((EditableInfoFieldViewHolder) holder, position);
                break;
            case TYPE_LOCATION:
                bindLocation((LocationViewHolder) holder);
                break;
            case TYPE_INAT_CROSSPOST:
                bindInat((InatCrossPublishViewHolder) holder);
                break;
        }
    }

    /**
     * Row visibility depends on isInatPublishedBefore at bind time, not only on which holder type
     * was created.
     */
    private void bindInat(InatCrossPublishViewHolder holder) {
        if(isInatPublishedBefore) {
            //show inat
            holder.itemView.setVisibility(View.VISIBLE);

            // A figure already holding an inat observation id shows the switch locked on. Its
            // label colour is left as it was, and willPublishedToInat is not consulted.
            if(PublishUtil.getDraftFigure().getInatObservationId() != null) {
                //this image is already shared to inat
                holder.inatSwitch.setChecked(true);
                holder.inatSwitch.setClickable(false);

            } else {
                //this image is not shared to inat yet, reflect the chosen option
                if (willPublishedToInat) {
                    // For an unshared figure the switch and label follow willPublishedToInat:
                    // black with switch on, warm grey with switch off.
                    holder.inatTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                    holder.inatSwitch.setChecked(true);
                } else {
                    holder.inatSwitch.setChecked(false);
                    holder.inatTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.warm_grey));
                }
            }
        } else {
            //hide inat
            holder.itemView.setVisibility(View.GONE);
        }
    }

    private void bindHeader(HeaderViewHolder holder) {
        Figure draftFigure = PublishUtil.getDraftFigure();

        // Runs before the null check on the next line, so a draft must exist by the time the
        // header binds.
        holder.captionEditText.setText(draftFigure.getDescription());

        if (draftFigure != null && !TextUtils.isEmpty(draftFigure.getCatalogNumber())) {
            if(flow == 0) {
                holder.catalogTextView.setText(draftFigure.getCatalogNumber());
            } else {
                // Keeps only the segment after the first '&'. Example: "A12&B7" shows "B7".
                String catalogNo = draftFigure.getCatalogNumber().split("&")[1];
                holder.catalogTextView.setText(catalogNo);
            }
            holder.catalogTextView.setVisibility(View.VISIBLE);
            // catalog is read back from the view, so it holds exactly what is displayed, including
            // the split form.
            catalog = holder.catalogTextView.getText().toString();
        } else {
            catalog = "";
            holder.catalogTextView.setVisibility(View.GONE);
        }

        // A non-empty parent list wins and its last entry is shown as the parent. An empty or null
        // list falls back to parentName, and with no parent name the category name stands alone.
        Category category = draftFigure.getCategory();
        if (category != null) {
            List<Category> parentList = category.getParentCategoryList();

            if (parentList == null || parentList.size() == 0) {
                if (TextUtils.isEmpty(category.getParentName())) {
                    holder.categoryTextView.setText(category.getName());
                } else {
                    holder.categoryTextView.setText(String.format(holder.itemView.getContext()
                            .getString(R.string.figure_detail_category_text), category.getName(), category.getParentName()));
                }
            } else {
                holder.categoryTextView.setText(String.format(holder.itemView.getContext()
                        .getString(R.string.figure_detail_category_text), category.getName(), parentList.get(parentList.size() - 1).getName()));
            }
        } else {
            // No category on the draft shows the placeholder text rather than leaving the previous
            // row's text.
            holder.categoryTextView.setText(holder.categoryTextView.getResources().getString(R.string.no_category_found));
        }

        // Fills the author line with the user's name and username.
        holder.authorTextView.setText(String.format(holder.itemView.getResources().getString(R.string.author_value), draftFigure.getUser().getName(), draftFigure.getUser().getUsername()));
    }

    /**
     * Shows a hint when the draft has neither a place nor any coordinates. Otherwise it shows the
     * place name as the title and a subtitle built from the parent names and the coordinate pair.
     * Every branch sets visibility explicitly because recycled holders keep the settings of their
     * last bind.
     */
    private void bindLocation(LocationViewHolder holder) {
        Figure draftFigure = PublishUtil.getDraftFigure();

        if (draftFigure.getPlace() == null
                && (draftFigure.getCoordinates() == null || draftFigure.getCoordinates().size() == 0)) {
            holder.locationTitleTextView.setVisibility(View.VISIBLE);
            holder.locationTitleTextView.setText(null);
            holder.locationTitleTextView.setHint(R.string.where_found_observed);

            holder.locationSubtitleTextView.setVisibility(View.GONE);
        } else {
            Place place = draftFigure.getPlace();
            List<Double> coordinates = draftFigure.getCoordinates();

            // Accumulates the subtitle; it stays empty when there are neither parent names nor
            // exactly two coordinates.
            String locationDescription = "";

            if (place != null) {
                holder.locationTitleTextView.setVisibility(View.VISIBLE);
                holder.locationTitleTextView.setText(place.getPlaceName());

                List<String> parentNames = place.getParentNames();
                if(parentNames != null) {
                    String details = "";
                    // Walks the parent names from last to first, each followed by ", ". Example:
                    // [A, B, C] gives "C, B, A, " before trimming.
                    for (int i = parentNames.size() - 1; i >= 0; i--) {
                        details += parentNames.get(i) + ", ";
                    }
                    // drop the trailing ", "
                    if (details.length() >= 2) {
                        details = details.substring(0, details.length() - 2);
                    }
                    locationDescription += details;
                    holder.locationSubtitleTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.locationSubtitleTextView.setVisibility(View.GONE);
                }
            } else {
                holder.locationTitleTextView.setVisibility(View.GONE);
            }

            // Coordinates are shown only when there are exactly two, joined by a space. They go on
            // their own line after the parent names, or alone. Example: [1.5, 2.5] with no parent
            // names gives "1.5 2.5".
            if (coordinates != null && coordinates.size() == 2) {
                if(locationDescription.isEmpty()) {
                    locationDescription += coordinates.get(0) + " " + coordinates.get(1);
                } else {
                    locationDescription = locationDescription + "\n" + coordinates.get(0) + " " + coordinates.get(1);
                }
                holder.locationSubtitleTextView.setVisibility(View.VISIBLE);
            }

            holder.locationSubtitleTextView.setText(locationDescription);
        }
    }

    /**
     * Fills a read-only row from either a Field or a FigureAttribute. If a wrapper held both, the
     * attribute block runs second and its title and text win.
     */
    private void bindInfoField(InfoFieldViewHolder holder, int position) {

        InfoFieldWrapper infoField = figureInfoList.get(position);
        Field field = infoField.getField();
        if (field != null) {
            holder.title.setText(field.getName());

            String option = "";
            int num = -1;
            // Maps the type string to a small code. Types outside these five keep -1, and the
            // description is then left as the recycled view had it.
            switch (field.getFieldType()) {
                case "string":
                    num = 0;
                    break;
                case "multi_string":
                    num = 1;
                    break;
                case "choice":
                    num = 2;
                    break;
                case "multi_choice":
                    num = 3;
                    break;
                case "number":
                    num = 4;
                    break;
            }
            switch (num) {
                case 0:
                    //str val
                    if (field.getStringValue() == null) {
                        // An empty value clears the text and shows the field placeholder as a
                        // hint.
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        holder.description.setText(field.getStringValue());
                    }
                    break;
                case 1:
                    //multi string
                    if (field.getMultiStringValues().size() == 0) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        List<String> values = field.getMultiStringValues();
                        for (String value : values) {
                            // Each value is followed by a space, so ["a", "b"] shows "a b " with a
                            // trailing space.
                            option += value + " ";
                        }
                        holder.description.setText(option);
                    }
                    break;
                case 2:
                    //choice
                    if (field.getChoiceValue() == null) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        Option optionChosen;
                        int choiceID = field.getChoiceValue();
                        // The stored choice is an option id, shown through the option's text. An
                        // id with no matching option shows blank text with no hint.
                        optionChosen = findOptionofChoice(field.getOptions(), choiceID);
                        if (optionChosen != null) {
                            option = optionChosen.getOption();
                            holder.description.setText(option);
                        } else {
                            holder.description.setText("");
                        }
                    }
                    break;
                case 3:
                    //multi choice
                    if (field.getMultiChoiceValues().size() == 0) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        List<Integer> choices = field.getMultiChoiceValues();
                        Option optionChosen;
                        List<Option> allPossibles = field.getOptions();

                        for (Integer id : choices) {
                            optionChosen = findOptionofChoice(allPossibles, id);
                            if (optionChosen != null) {
                                // Each found option is preceded by a space, so ids for Red and
                                // Blue show " Red Blue"; ids without a matching option are
                                // skipped.
                                option += " " + optionChosen.getOption();
                            }
                        }
                        holder.description.setText(option);
                    }
                    break;
                case 4:
                    //num value
                    if (field.getNumberValue() == null) {
                        holder.description.setText("");
                        String hint = holder.itemView.getResources().getString(R.string.sth_unit);
                        holder.description.setHint(String.format(hint, field.getPlaceholder()));
                    } else {
                        // Number and units are joined by one space, for example "12" and "mm" give
                        // "12 mm".
                        holder.description.setText(field.getNumberValue() + " " + field.getUnits());
                    }
                    break;
                default:
                    break;
            }
        }

        if (infoField.getFigureAttribute() != null) {
            FigureAttribute figureAttribute = infoField.getFigureAttribute();
            holder.title.setText(figureAttribute.getTitle());
            holder.description.setHint(figureAttribute.getPlaceholder());
            // date_observed values are stored as yyyy-MM-dd and shown as d MMMM yyyy. A null value
            // sets null text, so the placeholder hint shows.
            if (figureAttribute.getAttributeType().equalsIgnoreCase("date_observed")) {
                String _figureDate = figureAttribute.getValue();
                if (_figureDate != null) {
                    _figureDate = DateUtils.getFormattedDate(_figureDate, "yyyy-MM-dd", "d MMMM yyyy" );}
                // Records this row's list index as datePosition, which later click handlers use to
                // shift indices.
                datePosition = position;
                holder.description.setText(_figureDate);
            } else {
                holder.description.setText(figureAttribute.getValue());
            }
        }
    }

    /**
     * Renders exactly like the read-only binder for this holder type. The only difference is that
     * the date branch leaves datePosition unchanged.
     */
    private void bindInfoField(EditableInfoFieldViewHolder holder, int position) {

        InfoFieldWrapper infoField = figureInfoList.get(position);
                Field field = infoField.getField();
        if (field != null) {
            holder.title.setText(field.getName());

            String option = "";
            int num = -1;
            switch (field.getFieldType()) {
                case "string":
                    num = 0;
                    break;
                case "multi_string":
                    num = 1;
                    break;
                case "choice":
                    num = 2;
                    break;
                case "multi_choice":
                    num = 3;
                    break;
                case "number":
                    num = 4;
                    break;
            }
            switch (num) {
                case 0:
                    //str val
                    if (field.getStringValue() == null) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        holder.description.setText(field.getStringValue());
                    }
                    break;
                case 1:
                    //multi string
                    if (field.getMultiStringValues().size() == 0) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        List<String> values = field.getMultiStringValues();
                        for (String value : values) {
                            option += value + " ";
                        }
                        holder.description.setText(option);
                    }
                    break;
                case 2:
                    //choice
                    if (field.getChoiceValue() == null) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        Option optionChosen;
                        int choiceID = field.getChoiceValue();
                        optionChosen = findOptionofChoice(field.getOptions(), choiceID);
                        if (optionChosen != null) {
                            option = optionChosen.getOption();
                            holder.description.setText(option);
                        } else {
                            holder.description.setText("");
                        }
                    }
                    break;
                case 3:
                    //multi choice
                    if (field.getMultiChoiceValues().size() == 0) {
                        holder.description.setText("");
                        holder.description.setHint(field.getPlaceholder());
                    } else {
                        List<Integer> choices = field.getMultiChoiceValues();
                        Option optionChosen;
                        List<Option> allPossibles = field.getOptions();

                        for (Integer id : choices) {
                            optionChosen = findOptionofChoice(allPossibles, id);
                            if (optionChosen != null) {
                                option += " " + optionChosen.getOption();
                            }
                        }
                        holder.description.setText(option);
                    }
                    break;
                case 4:
                    //num value
                    if (field.getNumberValue() == null) {
                        holder.description.setText("");
                        String hint = holder.itemView.getResources().getString(R.string.sth_unit);
                        holder.description.setHint(String.format(hint, field.getPlaceholder()));
                    } else {
                        holder.description.setText(field.getNumberValue() + " " + field.getUnits());
                    }
                    break;
                default:
                    break;
            }
        }

        if (infoField.getFigureAttribute() != null) {
            FigureAttribute figureAttribute = infoField.getFigureAttribute();
            holder.title.setText(figureAttribute.getTitle());
            holder.description.setHint(figureAttribute.getPlaceholder());
            if (figureAttribute.getAttributeType().equalsIgnoreCase("date_observed")) {
                String _figureDate = figureAttribute.getValue();
                if (_figureDate != null) {
                    _figureDate = DateUtils.getFormattedDate(_figureDate, "yyyy-MM-dd", "d MMMM yyyy" );}

                holder.description.setText(_figureDate);
            } else {
                holder.description.setText(figureAttribute.getValue());
            }
        }
    }
    public void clearInfoFieldItem(int position) {
        // position is an adapter position; subtracting the offset gives the list entry to clear.
        InfoFieldWrapper updatedField = figureInfoList.get( position - itemCountNotInTheList );
        Field infoField = updatedField.getField();
        FigureAttribute figureAttribute = updatedField.getFigureAttribute();
        if (infoField != null) {
            // The extra 2 skips the date and location rows inserted into the list but absent from
            // the draft's field list. So this lines up only for fields placed after those two
            // rows. Example: offset 1, position 6 gives list index 5 and draft field 3.
            Field infoFieldToSave = PublishUtil.getDraftFigure().getFields().get(position - itemCountNotInTheList -2 );

            int nonInherentTypes = 0;
            switch (infoField.getFieldType()) {
                case "string":
                    nonInherentTypes = 0;
                    break;
                case "multi_string":
                    nonInherentTypes = 1;
                    break;
                case "choice":
                    nonInherentTypes = 2;
                    break;
                case "multi_choice":
                    nonInherentTypes = 3;
                    break;
                case "number":
                    nonInherentTypes = 4;
                    break;
                default:
                    nonInherentTypes = -1;
                    break;
            }
            // Clears the value in both the displayed list field and the draft field. The draft
            // field is marked updated, so the cleared value counts as a change to save; unknown
            // field types are left alone.
            switch (nonInherentTypes) {
                case 0:
                    infoField.setStringValue(null);
                    infoFieldToSave.setStringValue(null);
                    infoFieldToSave.setUpdated(true);
                    break;
                case 1:
                    infoField.setMultiStringValues(null);
                    infoFieldToSave.setMultiStringValues(null);
                    infoFieldToSave.setUpdated(true);
                    break;
                case 2:
                    infoField.setChoiceValue(null);
                    infoFieldToSave.setChoiceValue(null);
                    infoFieldToSave.setUpdated(true);
                    break;
                case 3:
                    infoField.setMultiChoiceValues(null);
                    infoFieldToSave.setMultiChoiceValues(null);
                    infoFieldToSave.setUpdated(true);
                    break;
                case 4:
                    infoField.setNumberValue(null);
                    infoFieldToSave.setNumberValue(null);
                    infoFieldToSave.setUpdated(true);
                    break;
                default:
                    break;
            }
        } else if (figureAttribute != null) {
            // For an attribute row, the displayed value is cleared first, then the matching draft
            // property by type. Other attribute types clear only the display.
            figureAttribute.setValue(null);

            int linkId = 0;
            switch (figureAttribute.getAttributeType()) {
                case "weblink":
                    linkId = 0;
                    break;
                case "photo_copyright":
                    linkId = 1;
                    break;
                case "date_observed":
                    linkId = 2;
                    break;
                default:
                    linkId = -1;
                    break;
            }
            switch (linkId) {
                case 0:
                    PublishUtil.getDraftFigure().setWeblink( null );
                    break;
                case 1:
                    PublishUtil.getDraftFigure().setCopyright( null );
                    break;
                case 2:
                    PublishUtil.getDraftFigure().setCaptureDate( null );
                    break;
            }
        }
        // Redraws using the adapter position the caller passed, not the list index.
        notifyItemChanged(position);
    }


    /**
     * Linear search for the first option whose id equals choiceID; returns null when none matches.
     */
    private Option findOptionofChoice(List<Option> options, int choiceID) {
        for (Option o : options) {
            if (o.getId() == choiceID) {
                return o;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // List size plus the fixed rows above it. Example: 7 list entries with the inat row give
        // 9.
        return figureInfoList.size() + itemCountNotInTheList;
    }

    public interface PublishInfoFieldsAdapterListener {
        /**
         * position is the list index, already shifted down by one for rows after the location row;
         * datePosition is the date row's list index.
         */
        void onFieldClick( int position , int datePosition);
        void onCatalogClick();
        void onCategoryClick(Category category);
        void onAuthorClick();
        void onLocationClick(List<Double> coordinates, Place place);
        void inatOptionClick(boolean b);
    }

    /**
     * Read-only field row. The title and description fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class InfoFieldViewHolder extends SimpleViewHolder<InfoFieldWrapper> {

        @BindView(R.id.figuredetail_textview_infotitle)
        TextView title;
        @BindView(R.id.figuredetail_textview_infodescription)
        TextView description;

        InfoFieldViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same layout and ids as the read-only holder. It is a separate class so onCreateViewHolder
     * can attach the click handler and onBindViewHolder can pick the binder by type.
     */
    public class EditableInfoFieldViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        @BindView(R.id.figuredetail_textview_infotitle)
        TextView title;
        @BindView(R.id.figuredetail_textview_infodescription)
        TextView description;

        EditableInfoFieldViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the inat switch and its label, whose colour follows the switch state.
     */
    public class InatCrossPublishViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        @BindView(R.id.figuredetail_switch_inat)
        Switch inatSwitch;
        @BindView(R.id.figuredetail_textview_inat)
        TextView inatTextView;

        InatCrossPublishViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Extends RecyclerView.ViewHolder directly, unlike the other holders, and keeps the views that
     * the header listeners and bindHeader use.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.publishinfofields_edittext_caption)
        EditText captionEditText;

        @BindView(R.id.publishinfofields_textivew_category)
        TextView categoryTextView;

        @BindView(R.id.publishinfofields_textivew_catalog)
        TextView catalogTextView;

        @BindView(R.id.publishinfofields_textivew_author)
        TextView authorTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the title for the place name and the subtitle for parent names and coordinates that
     * bindLocation fills.
     */
    public class LocationViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        @BindView(R.id.figuredetaillocation_textview_locationtitle)
        TextView locationTitleTextView;
        @BindView(R.id.figuredetaillocation_textview_locationsubtitle)
        TextView locationSubtitleTextView;

        LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
