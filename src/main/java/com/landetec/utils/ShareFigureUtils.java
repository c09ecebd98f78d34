/*
 * Builds share text for a figure and sends it either as an ACTION_SEND intent or to the clipboard.
 * Links are formatted from string resources with a share base derived from BaseUrlUtils. For the
 * share intent, isPublic picks the figure detail link and falls back to the category link. Every
 * clipboard method returns false when the clipboard service is unavailable and true after setting
 * the clip.
 */
package com.landetec.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landetec.lepsnap.R;
import com.landetec.models.Figure;

public class ShareFigureUtils {

    /**
     * Every "lepsnap" in the base URL is replaced with "leps"; the result feeds both link formats
     * below.
     */
    private static String getBaseShareUrl() {
        return BaseUrlUtils.getBaseUrl().replace("lepsnap", "leps");
    }

    private static String getFigureDetailLink(Context context, Figure figure) {
        return context.getString(R.string.figure_detail_link, getBaseShareUrl(), figure.getId());
    }

    private static String getCategoryLink(Context context, Figure figure) {
        return context.getString(R.string.category_link, getBaseShareUrl(), figure.getCategoryId());
    }

    public static boolean isPublic(Figure figure) {
        // A null user makes the figure non-public, while a user whose private flag is null counts
        // as public.
        return !figure.isPrivate() && figure.getUser() != null && (figure.getUser().isPrivate() == null || !figure.getUser().isPrivate());
    }

    public static Intent getShareIntent(Context context, Figure figure) {
        String titleSubtitle = context.getString(R.string.title_subtitle_share_format, figure.getTitle(), figure.getSubtitle());
        // The subject is the title/subtitle line; the text appends the detail link for public
        // figures and the category link otherwise.
        String shareMessage = context.getString(R.string.copy_text_format, titleSubtitle, isPublic(figure) ? getFigureDetailLink(context, figure) : getCategoryLink(context, figure));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, titleSubtitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        return shareIntent;
    }

    /**
     * Always uses the category link, whether or not the figure is public.
     */
    public static boolean copyCategoryLink(Context context, Figure figure) {
        String titleSubtitle = context.getString(R.string.title_subtitle_share_format, figure.getTitle(), figure.getSubtitle());
        String shareMessage = context.getString(R.string.copy_text_format, titleSubtitle, getCategoryLink(context, figure));

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "simple text" is only the clip's label; the copied content is shareMessage.
        ClipData clipData = ClipData.newPlainText("simple text", shareMessage);

        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            return true;
        }

        return false;
    }

    /**
     * Always uses the detail link, whatever isPublic returns. Place, date and user parts are added
     * only when present. The date must be "EEE, dd MMM yyyy HH:mm:ss Z" and is rendered as "d MMMM yyyy".
     */
    public static boolean copyFigureLink(Context context, Figure figure) {
        String figureTextToCopy = context.getString(R.string.title_subtitle_share_format, figure.getTitle(), figure.getSubtitle());

        if (figure.getPlace() != null && !TextUtils.isEmpty(figure.getPlace().getPlaceName())) {
            figureTextToCopy += context.getString(R.string.location_share_format, figure.getPlace().getPlaceName());
        }

        if (!TextUtils.isEmpty(figure.getCreationDate())) {
            figureTextToCopy += context.getString(R.string.date_share_format,
                    DateUtils.getFormattedDate(figure.getCreationDate(), "EEE, dd MMM yyyy HH:mm:ss Z", "d MMMM yyyy"));
        }

        if (figure.getUser() != null) {
            figureTextToCopy += context.getString(R.string.user_share_format, figure.getUser().getName());
        }

        // The assembled text and the detail link are joined by the same copy_text_format that the
        // other share methods use.
        String shareMessage = context.getString(R.string.copy_text_format, figureTextToCopy, getFigureDetailLink(context, figure));

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", shareMessage);

        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            return true;
        }

        return false;
    }

    /**
     * Copies the URL unchanged, with no message formatting.
     */
    public static boolean copyPhotoLink(Context context, String imageUrl) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", imageUrl);

        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            return true;
        }

        return false;
    }
}
