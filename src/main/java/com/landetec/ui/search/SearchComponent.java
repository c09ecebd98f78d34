/*
 * Dagger component that injects a SearchActivity from what SearchModule provides.
 */
package com.landetec.ui.search;

import dagger.Component;

@Component(modules = {SearchModule.class})
interface SearchComponent {
    void inject(SearchActivity searchActivity);
}
