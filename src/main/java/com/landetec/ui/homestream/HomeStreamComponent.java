/*
 * Component interface whose inject method fills a HomeStreamFragment's injected members.
 */
package com.landetec.ui.homestream;

interface HomeStreamComponent {

    void inject(HomeStreamFragment fragment);

}
