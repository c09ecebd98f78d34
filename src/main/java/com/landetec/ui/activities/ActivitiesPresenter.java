/*
 * Runs the screen's three server calls: fetching activities, changing a figure's category, and
 * marking activities read. Each call runs on the IO scheduler and reports back on the Android main
 * thread, successes to the view and errors to onFailed. Only fetchActivities shows and dismisses
 * the loading dialog and uses the inherited isThereActiveRequest flag. That flag is set before
 * subscribing and cleared when activities arrive.
 */
package com.landetec.ui.activities;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.CategoryIDUpdatePayload;
import com.landetec.models.network.FigureCategoryIDUpdateRequest;
import com.landetec.models.network.GetActivitiesResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class ActivitiesPresenter extends BasePresenter {
    private ActivitiesContract.View view;
    private ChromaApi chromaApi;

    @Inject
    ActivitiesPresenter(ActivitiesContract.View view,
        ChromaApi chromaApi) {
        this.view = view;
        this.chromaApi = chromaApi;
    }

    public void fetchActivities() {
        // A fetch already in flight makes further calls return without showing the dialog or
        // starting another request.
        if (isThereActiveRequest) {
            return;
        }

        view.showLoadingDialog();
        isThereActiveRequest = true;
        chromaApi.getActivities(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onActivitiesFetched,
                this::onFailed);
    }

    @Override
    protected void onFailed(Throwable throwable) {
        super.onFailed(throwable);
        view.dismissLoadingDialog();
    }

    private void onActivitiesFetched(GetActivitiesResponse response) {
        // Cleared before notifying the view, so a fetch started from the view callback is not
        // skipped.
        isThereActiveRequest = false;
        view.dismissLoadingDialog();
        view.onActivitiesFetched(response.getActivities());
    }

    public void updateCategoryId(final String currentFigureId, final String suggestedCategoryId) {
        CategoryIDUpdatePayload cidu = new CategoryIDUpdatePayload(suggestedCategoryId);
        FigureCategoryIDUpdateRequest fciduRequest = new FigureCategoryIDUpdateRequest(cidu);
        // On success the response body is ignored. The view gets the suggested category id first
        // and the figure id second, the reverse of this method's parameters.
        chromaApi.updateFigureCategoryId(currentFigureId, fciduRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> categoryIdUpdated(suggestedCategoryId, currentFigureId),
                this::onFailed);

    }

    private void categoryIdUpdated(String suggestedCategoryId, String currentFigureId) {
        view.onFigureCategoryUpdated(suggestedCategoryId, currentFigureId);
    }

    public void markActivitiesRead() {
        chromaApi.markActivitiesRead()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onActivitiesRead,
                this::onFailed);
    }

    /**
     * The response is ignored; only errors from this call take effect, through onFailed.
     */
    private void onActivitiesRead(Response<Void> r) {
    }
}
