/*
 * Connects the figure detail view to its data sources. The repository supplies figure details and
 * like/unlike calls, and ChromaApi supplies a figure for editing. Results go back through
 * FigureDetailContract.View methods. fetchFigureForEdit shows a loading dialog first and dismisses
 * it on either outcome, passing the error along on failure.
 */
package com.landetec.ui.figuredetail;

import com.landetec.core.BasePresenter;
import com.landetec.models.Figure;
import com.landetec.models.network.GetFigureDetailsResponse;
import com.landetec.network.ChromaApi;
import com.landetec.repo.FiguresRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class FigureDetailPresenter extends BasePresenter {

    private FigureDetailContract.View view;
    private FiguresRepository figuresRepository;
    private ChromaApi chromaApi;

    FigureDetailPresenter(FigureDetailContract.View view, FiguresRepository figuresRepository, ChromaApi chromaApi) {
        this.view = view;
        this.figuresRepository = figuresRepository;
        this.chromaApi = chromaApi;
    }

    /**
     * No schedulers are set here, so threading depends on what the repository returns. Failures
     * reach figureDetailFailed, which shows the error.
     */
    public void fetchFigureDetail(String reference) {
        figuresRepository
                .getFigureDetails(reference)
                .subscribe(this::figureDetailFetched, this::figureDetailFailed);
    }

    private void figureDetailFetched(Figure figureDetail) {
        view.setFigureDetail(figureDetail);
    }

    public void fetchFigureForEdit(String reference) {
        view.showLoadingDialog();

        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // where the view callbacks run.
        chromaApi.getFigureForEdit(reference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFigureFetched, this::onFailedToFetchFigure);
    }

    private void onFigureFetched(GetFigureDetailsResponse figureResponse) {
        // The dialog is dismissed before the figure is handed over, so onFigureFetched runs with
        // the dialog already closed.
        view.dismissLoadingDialog();

        view.onFigureFetched(figureResponse.getFigure());
    }

    private void onFailedToFetchFigure(Throwable error) {
        view.dismissLoadingDialog(error);
    }

    void like(String figureReference) {
        // Both the result and any error are ignored, and the subscription is not kept, so the view
        // is never told whether the like was stored.
        figuresRepository.postLike(figureReference).subscribe(response -> { }, error -> { });
    }

    void unLike(String figureReference) {
        // Ignores the outcome just as like does.
        figuresRepository.deleteLike(figureReference).subscribe(response -> { }, error -> { });
    }

    /**
     * Detail-fetch errors go through dismissLoadingDialog(error), the same view method that
     * handles edit-fetch failures.
     */
    private void figureDetailFailed(Throwable error) {
        view.dismissLoadingDialog(error);
    }
}
