package com.landetec.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.landetec.lepsnap.R;
import com.landetec.models.Field;
import com.landetec.models.FigureAttribute;
import com.landetec.utils.PublishUtil;

import java.util.ArrayList;

public class FieldEditPagedActivity extends PublishBaseActivity implements ViewPager.OnPageChangeListener {

  ViewPager viewPager;
  TextView titleTextView;

  private FieldEditPagedViewPagerAdapter fieldEditPagedViewPagerAdapter;
  private int openingPageNumber = 0;
  private int datePosition = 0;
  private ArrayList<Field> fields;
  private FigureAttribute dateAttribute;
  private FigureAttribute copyrightAttribute;
  private FigureAttribute webLinkAttribute;

  @Override protected int getRootLayoutId() {
    return R.layout.activity_field_paged;
  }

  /**
   * The extra keys must match those read in onCreatedAndBound. DATE_POSITION and PAGE default to 0
   * when absent.
   */
  public static Intent newIntent(Context packageContext, ArrayList<Field> fields, String webLink,
                                 String copyright, String captureDate, int datePosition,
                                 int openingPageNumber) {
    Intent intent = new Intent(packageContext, FieldEditPagedActivity.class);
    intent.putParcelableArrayListExtra("FIELD_LIST", fields);
    intent.putExtra("DATE_POSITION", datePosition);
    intent.putExtra("WEBLINK", webLink);
    intent.putExtra("COPYRIGHT", copyright);
    intent.putExtra("DATE", captureDate);
    intent.putExtra("PAGE", openingPageNumber);
    return intent;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override protected void oneUploadFinished(boolean success) {
    // ignore
  }

  @Override protected void onCreatedAndBound(Bundle savedInstanceState) {

    fields = getIntent().getParcelableArrayListExtra("FIELD_LIST");

    String weblink = getIntent().getStringExtra("WEBLINK");
    String copyright = getIntent().getStringExtra("COPYRIGHT");
    String captureDate = getIntent().getStringExtra("DATE");
    this.openingPageNumber = getIntent().getIntExtra("PAGE", 0);
    this.datePosition = getIntent().getIntExtra("DATE_POSITION", 0);

    // The three attributes are kept as fields, so onDoneClick reads its values from these same
    // objects.
    copyrightAttribute = new FigureAttribute.Builder()
            .attributeType("photo_copyright")
            .title(getString(R.string.photo_copyright_capital))
            .titleLowerCase(getString(R.string.copyright_title))
            .placeholder(getString(R.string.copyright_owner))
            .value(copyright)
            .build();

    webLinkAttribute = new FigureAttribute.Builder()
            .attributeType("weblink")
            .title(getString(R.string.weblink_capital))
            .titleLowerCase(getString(R.string.weblink))
            .placeholder(getString(R.string.weblink))
            .value(weblink)
            .build();

    dateAttribute = new FigureAttribute.Builder()
            .attributeType("date_observed")
            .title(getString(R.string.date_observed_capital))
            .titleLowerCase(getString(R.string.date_observed))
            .placeholder(getString(R.string.when_found_observed))
            .value(captureDate)
            .build();

    setupViewPager();
  }

  private void setupViewPager() {

    fieldEditPagedViewPagerAdapter = new FieldEditPagedViewPagerAdapter(getSupportFragmentManager(),
        fields, dateAttribute, copyrightAttribute, webLinkAttribute, datePosition);

    viewPager.setAdapter(fieldEditPagedViewPagerAdapter);
    viewPager.addOnPageChangeListener(this);
    viewPager.setCurrentItem(openingPageNumber);
    // Called directly because setCurrentItem reports no selection when the page does not change,
    // as with openingPageNumber 0, which would leave the title unset.
    onPageSelected(viewPager.getCurrentItem());
  }

  void onCloseClick() {
    // Finishes without touching the draft or setting a result, so the caller receives
    // RESULT_CANCELED.
    finish();
  }

  void onDoneClick() {
    PublishUtil.getDraftFigure().setFields(fields);
    PublishUtil.getDraftFigure().setCopyright(copyrightAttribute.getValue());
    PublishUtil.getDraftFigure().setWeblink(webLinkAttribute.getValue());
    PublishUtil.getDraftFigure().setCaptureDate(dateAttribute.getValue());

    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override public void onPageSelected(int position) {
    if (position == datePosition) {
      titleTextView.setText(dateAttribute.getTitleLowerCase());
    } else if (fieldEditPagedViewPagerAdapter.getCount() - 1 == position) {
      titleTextView.setText(webLinkAttribute.getTitleLowerCase());
    } else if (fieldEditPagedViewPagerAdapter.getCount() - 2 == position) {
      titleTextView.setText(copyrightAttribute.getTitleLowerCase());
    }
    else if (position > datePosition) {
      titleTextView.setText(fields.get(position - 1).getName());
    } else {
      titleTextView.setText(fields.get(position).getName());
    }
  }
}
