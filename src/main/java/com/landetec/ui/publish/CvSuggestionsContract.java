/*
 * Declares the callbacks the CV suggestions screen receives from its presenter: suggestion results
 * or failure, a connected account, a catalog number, and lost state.
 */
package com.landetec.ui.publish;

import com.landetec.models.Category;
import com.landetec.models.LastCatalogNumber;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.mvp.MvpView;

import java.util.List;

public class CvSuggestionsContract {
    interface View extends MvpView {
        void onCategoryCvSuggestionsLoaded(List<Category> categories);

        void onCategoryCvSuggestionsFailed();

        void onLepNetAccountConnected(ConnectedAccountsResponse connectedAccountsResponse);

        /**
         * The presenter passes null here when the fetch fails.
         */
        void onLastCatalogNumberFetched(LastCatalogNumber lastCatalogNumber);

        void onAppKilledByTheSystem();
    }
}
