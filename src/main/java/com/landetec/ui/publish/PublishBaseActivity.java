/*
 * Base for the publish screens. While resumed, it listens for local "upload_done" broadcasts,
 * starts the next queued image upload on each one, and hands the boolean result to the subclass's
 * oneUploadFinished. It also handles the category picker's result (request 1008): it clears all
 * publish state and finishes with the chosen category.
 */
package com.landetec.ui.publish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.landetec.core.BaseActivity;
import com.landetec.models.Category;
import com.landetec.utils.PublishUtil;

public abstract class PublishBaseActivity extends BaseActivity {

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            oneUploadFinished(PublishUtil.uploadImageFromQueue(PublishBaseActivity.this));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered in onResume and removed in onPause, so upload broadcasts are
        // not delivered while the screen is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("upload_done"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    protected abstract void oneUploadFinished(boolean isFinished);

    private void returnSuggestedCategory(Category category) {
        // Publish state is cleared even when no category came back, but the screen only closes
        // with a result when one did.
        PublishUtil.removeEverything();
        if (category == null) {
            return;
        }
        // The launching intent is reused as the result, so its existing extras are returned too.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("category_selection_extra", category);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1008:
                if (data == null) {
                    return;
                }
                Category category = data.getParcelableExtra("category_selection_extra");
                returnSuggestedCategory(category);
                break;
            default:
                break;
        }
    }
}
