/*
 * Declares injection of dependencies into a StreamDetailFragment instance.
 */
package com.landetec.ui.streams;

public interface StreamDetailComponent {
    void inject(StreamDetailFragment detailFragment);
}
