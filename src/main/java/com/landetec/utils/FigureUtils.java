/*
 * Holds a static copy of a figure list so screens can find a figure by id and change its comment
 * and like counts in place. Also offers bitmap cropping helpers and an extension guess for an
 * image URI. setFigureList copies the list but not the Figure objects, so count changes are seen
 * by anyone holding those same figures. Lookups stop at the first id match.
 */
package com.landetec.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;

import com.landetec.models.Figure;
import com.landetec.models.ImageCropInfo;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class FigureUtils {

    private static List<Figure> figureList;

    public static List<Figure> getFigureList() {
        return figureList;
    }

    public static void setFigureList(List<Figure> figureList) {
        FigureUtils.figureList = new ArrayList<>(figureList);
    }

    public static void updateCommentCount(String figureId) {
        // Does nothing while no list has been set.
        if (figureList != null) {
            for (Figure figure : figureList) {
                if (figure.getId().equals(figureId)) {
                    figure.setCommentCount(figure.getCommentCount() + 1);
                    break;
                }
            }
        }
    }

    public static void decreaseCommentCount(String figureId) {
        if (figureList != null) {
            for (Figure figure : figureList) {
                if (figure.getId().equals(figureId)) {
                    figure.setCommentCount(figure.getCommentCount() - 1);
                    break;
                }
            }
        }
    }

    public static void updateLike(String figureId, boolean liked) {
        for (Figure figure : figureList) {
            if (figure.getId().equals(figureId)) {
                figure.setLikedByAuthenticatedUser(liked);
                // The like flag and the count move together: liking adds one and unliking
                // subtracts one.
                if (liked) {
                    figure.setLikeCount(figure.getLikeCount() + 1);
                } else {
                    figure.setLikeCount(figure.getLikeCount() - 1);
                }
                break;
            }
        }
    }

    public static Figure getFigure(String figureId) {
        for (Figure figure : figureList) {
            if (figure.getId().equals(figureId)) {
                return figure;
            }
        }
        return null;
    }

    public static Bitmap getCroppedBitmap(Bitmap original, ImageCropInfo imageCropInfo) {
        int x1 = (int) imageCropInfo.getX();
        int y1 = (int) imageCropInfo.getY();
        int w = (int) imageCropInfo.getWidth();
        int h = (int) imageCropInfo.getHeight();

        // Clamps negative offsets to 0. A size larger than the bitmap shrinks to fit and resets
        // its offset, then the offset is pulled back so the crop stays inside. Example: a 100x80
        // bitmap with x=-10, y=20, w=50, h=100 gives a 50x80 crop at 0,0.
        int x2 = Math.max(x1, 0);
        int y2 = Math.max(y1, 0);
        if (w > original.getWidth()) {
            w = original.getWidth();
            x2 = 0;
        }
        if (h > original.getHeight()) {
            h = original.getHeight();
            y2 = 0;
        }
        x2 = Math.min(x2, original.getWidth() - w);
        y2 = Math.min(y2, original.getHeight() - h);
        return Bitmap.createBitmap(original, x2, y2, w, h);
    }

    public static RectF calculateCropData(PhotoView photoView) {
        Matrix matrix = new Matrix();
        photoView.getDisplayMatrix(matrix);
        RectF displayRect = new RectF();
        displayRect.set(0, 0, photoView.getDrawable().getIntrinsicWidth(),
                photoView.getDrawable().getIntrinsicHeight());
        matrix.mapRect(displayRect);

        // Negates the display rectangle's offsets and divides them by zoom, so zoom 2 with top
        // -100 gives 50. A negative result takes bottom or right from the rectangle's edge;
        // otherwise it comes from the view size.
        RectF roi = new RectF();
        float curZoom = photoView.getScale();
        RectF displayRect2 = photoView.getDisplayRect();
        roi.top = displayRect2.top / curZoom * -1;
        roi.left = displayRect2.left / curZoom * -1;
        if (roi.top < 0) {
            roi.bottom = displayRect2.bottom / curZoom;
        } else {
            roi.bottom = photoView.getHeight() / curZoom;
        }
        if (roi.left < 0) {
            roi.right = displayRect2.right / curZoom;
        } else {
            roi.right = photoView.getWidth() / curZoom;
        }
        return roi;
    }

    public static String getExtensionFromUri(Uri figureImageUri) {
        // Tests substrings of the whole URI string: png first, then jpeg, and anything else is
        // treated as jpg.
        if (figureImageUri.toString().contains("png")) {
            return "png";
        }

        if (figureImageUri.toString().contains("jpeg")) {
            return "jpeg";
        }

        return "jpg";
    }
}
