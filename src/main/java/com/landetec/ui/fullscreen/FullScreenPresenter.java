/*
 * Requests one figure from the repository and forwards the result to the view through
 * setFigureDetail, or forwards the error to dismissLoadingDialog.
 */
package com.landetec.ui.fullscreen;

import com.landetec.core.BasePresenter;
import com.landetec.models.Figure;
import com.landetec.repo.FiguresRepository;

import javax.inject.Inject;

/**
 * Loads one figure's detail for the fragment. A failure is shown by the view.
 */
public class FullScreenPresenter extends BasePresenter {

    private FullScreenContract.View view;
    private FiguresRepository figuresRepository;

    @Inject
    FullScreenPresenter(FullScreenContract.View view, FiguresRepository figuresRepository) {
        this.view = view;
        this.figuresRepository = figuresRepository;
    }

    /**
     * No schedulers are applied here, so the callbacks run on whatever thread the repository's
     * stream emits on; the subscription is not kept.
     */
    public void fetchFigureDetail(String figureId) {
        figuresRepository.getFigureDetails(figureId)
                .subscribe(this::figureDetailFetched, this::figureDetailFailed);
    }

    private void figureDetailFetched(Figure figure) {
        view.setFigureDetail(figure);
    }

    private void figureDetailFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
    }
}
