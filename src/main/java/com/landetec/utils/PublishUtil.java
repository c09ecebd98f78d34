/*
 * Holds the publish flow's state in static fields shared by every caller: the draft figure, its
 * photo list with per-photo upload states, an editing copy of that list, category suggestions, a
 * LepNet collection and a saved Parcelable list state. Photos enter through initPhotoList,
 * addFirstImageUri or setDraftFigure. Each call to uploadImageFromQueue starts at most one
 * UploadService job by list index, so the queue advances only when it is called again, and
 * allUploadsAreFinished reports completion. removeEverything resets all of it.
 */
package com.landetec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcelable;

import com.landetec.models.Category;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.PhotoSet;
import com.landetec.models.PhotoSetImage;
import com.landetec.models.PublishPhoto;
import com.landetec.models.lepnet.LepNetCollection;
import com.landetec.ui.publish.UploadService;

import java.util.ArrayList;
import java.util.List;

public class PublishUtil {

  private static boolean cvSuggestionsLoaded;
  private static Figure draftFigure;
  private static List<PublishPhoto> publishPhotoList;
  private static List<Category> latestCategories;
  private static List<PublishPhoto> newPhotoList;
  private static List<Category> cvSuggestions;
  private static LepNetCollection lepNetCollection;
  private static Parcelable photoListState;

  // Upload states: 0 ready, 1 uploading, 2 finished, 3 failed
  public static boolean uploadImageFromQueue(Context context) {
    // The scan runs in list order. The first photo with a bitmap or Uri in state 0 or 3 gets
    // UploadService with its index, but reaching a photo in state 1 first returns true without
    // starting anything. For states [2, 1, 0] nothing starts; for [2, 3, 0] the photo at index 1
    // is retried. False means no photo is uploading or pending with an image.
    if (publishPhotoList != null) {
      for (int i = 0; i < publishPhotoList.size(); i++) {
        PublishPhoto publishPhoto = publishPhotoList.get(i);

        // A photo with no bitmap yet (never on screen in PhotoCrop or a photo strip) is uploaded
        // from its Uri.
        if ((publishPhoto.getImageToUpload() != null || publishPhoto.getImageUri() != null)
            && (publishPhoto.getUploadState() == 0 || publishPhoto.getUploadState() == 3)) {

          String extension = FigureUtils.getExtensionFromUri(publishPhoto.getImageUri());
          context.startService(UploadService.getIntent(context, extension, i));

          return true;
        }

        if (publishPhoto.getUploadState() == 1) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * A null or empty list counts as finished, and so does a list that came from setDraftFigure,
   * whose photos start in state 2.
   */
  public static boolean allUploadsAreFinished() {
    if (publishPhotoList != null) {
      for (PublishPhoto publishPhoto : publishPhotoList) {
        if (publishPhoto.getUploadState() != 2) {
          return false;
        }
      }
    }

    return true;
  }

  public static Figure getDraftFigure() {
    if (draftFigure == null) {
      draftFigure = new Figure();
    }
    return draftFigure;
  }

  /**
   * The list starts with one empty placeholder, the slot at index 0 that addFirstImageUri fills.
   */
  public static void initPhotoList() {
    publishPhotoList = new ArrayList<>();
    publishPhotoList.add(new PublishPhoto());
  }

  public static List<PublishPhoto> getNewPhotoList() {
    return newPhotoList;
  }

  public static void setPublishPhotoList(List<PublishPhoto> publishPhotoList) {
    PublishUtil.publishPhotoList = publishPhotoList;
  }

  /**
   * The list must exist and position must be in range, or the get call throws.
   */
  public static void addImageToUploadListToPosition(Bitmap imageToUpload, int position) {
    publishPhotoList.get(position).setImageToUpload(imageToUpload);
  }

  public static void addFirstImageUri(Uri imageUri) {
    if (publishPhotoList == null) initPhotoList();
    publishPhotoList.get(0).setImageUri(imageUri);
  }

  public static void setDisplayMatrixToPosition(Matrix displayMatrix, int position) {
    publishPhotoList.get(position).setDisplayMatrix(displayMatrix);
  }

  /**
   * Replaces the photo list with one entry per image of the first photo set, each marked finished
   * (state 2) so that the upload queue skips them. If the figure has no photo sets, no first set
   * or no images, the previous photo list is kept.
   */
  public static void setDraftFigure(Figure figure) {
    draftFigure = figure;

    if (draftFigure.getPhotoSets() != null) {
      PhotoSet photoSet = draftFigure.getPhotoSets().get(0);

      if (photoSet != null) {
        List<PhotoSetImage> photoSetImageList = photoSet.getPhotoSetImages();

        if (photoSetImageList != null) {
          publishPhotoList = new ArrayList<>();

          for (PhotoSetImage photoSetImage : photoSetImageList) {
            PublishPhoto publishPhoto = new PublishPhoto();
            publishPhoto.setPhotoSetImage(photoSetImage);
            publishPhoto.setImageCropInfo(photoSetImage.getCropInfo());
            publishPhoto.setUploadState(2);
            publishPhotoList.add(publishPhoto);
          }
        }
      }
    }
  }

  /**
   * Requires a non-null photo list, since getCopyOfPublishPhotoList iterates it directly.
   */
  public static void setCopyOfPublishPhotoListForEdit() {
    newPhotoList = getCopyOfPublishPhotoList();
  }

  /**
   * Reads draftFigure directly rather than through getDraftFigure, so a draft must already exist.
   */
  public static void updateDraftFigureFields() {
    List<Field> fields = draftFigure.getFields();

    if (fields != null) {
      for (Field field : fields) {
        field.setNonInherent(true);
      }
    }
  }

  /**
   * Fields are merged in the new category's order. A figure field the draft already has with the
   * same id keeps the draft's instance and its values; any other category field is taken from the
   * category, and draft fields the category lacks are dropped. A draft with no fields takes the
   * category's list as is, and a category with no fields leaves the draft's fields alone.
   */
  public static void updateCategory(Category category) {
    draftFigure = getDraftFigure();
    draftFigure.setCategoryId(category.getId());
    draftFigure.setCategory(category);

    if (category.getFields() != null) {
      List<Field> selectedFields = new ArrayList<>();

      if (draftFigure.getFields() != null) {
        // draftFigure.getCategory() is the category set just above, so this loop walks the new
        // category's fields.
        for (Field field : draftFigure.getCategory().getFields()) {
          boolean isSelected = false;

          if (field.isFigureField()) {
            for (Field selectedField : draftFigure.getFields()) {
              if (field.getId().equals(selectedField.getId())) {
                selectedFields.add(selectedField);
                isSelected = true;
                break;
              }
            }
          }

          if (!isSelected) {
            selectedFields.add(field);
          }
        }

        draftFigure.setFields(selectedFields);
      } else {
        draftFigure.setFields(category.getFields());
      }
    }
  }

  public static void setImageCropInfoToPosition(ImageCropInfo imageCropInfo, int position) {
    // Guards against a missing list and a null entry, but position must still be in range.
    if (publishPhotoList != null && publishPhotoList.get(position) != null) {
      publishPhotoList.get(position).setImageCropInfo(imageCropInfo);
    }
  }

  public static List<PublishPhoto> getPublishPhotoList() {
    return publishPhotoList;
  }

  /**
   * Builds a new list of getCopy results from the static list, which the local variable of the
   * same name shadows.
   */
  public static List<PublishPhoto> getCopyOfPublishPhotoList() {
    List<PublishPhoto> publishPhotoList = new ArrayList<>();

    for (PublishPhoto publishPhoto : PublishUtil.publishPhotoList) {
      publishPhotoList.add(publishPhoto.getCopy());
    }

    return publishPhotoList;
  }

  public static List<Category> getLatestCategories() {
    return latestCategories;
  }

  public static void setLatestCategories(List<Category> latestCategories) {
    PublishUtil.latestCategories = latestCategories;
  }

  public static List<Category> getCvSuggestions() {
    return cvSuggestions;
  }

  public static void setCvSuggestions(List<Category> cvSuggestions) {
    PublishUtil.cvSuggestions = cvSuggestions;
  }

  public static boolean isCvSuggestionsLoaded() {
    return cvSuggestionsLoaded;
  }

  public static void setCvSuggestionsLoaded(boolean cvSuggestionsLoaded) {
    PublishUtil.cvSuggestionsLoaded = cvSuggestionsLoaded;
  }

  public static LepNetCollection getLepNetCollection() {
    return lepNetCollection;
  }

  public static void setLepNetCollection(LepNetCollection lepNetCollection) {
    PublishUtil.lepNetCollection = lepNetCollection;
  }

  public static Parcelable getPhotoListState() {
    return photoListState;
  }

  public static void setPhotoListState(Parcelable photoListState) {
    PublishUtil.photoListState = photoListState;
  }

  public static void removeEverything() {
    draftFigure = null;
    publishPhotoList = null;
    newPhotoList = null;
    latestCategories = null;
    cvSuggestions = null;
    cvSuggestionsLoaded = false;
    lepNetCollection = null;
    photoListState = null;
  }
}
