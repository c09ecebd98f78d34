package com.landetec.ui.streams.streamsettings;

import com.landetec.models.network.StreamDetail;
import com.landetec.mvp.MvpView;

/** Holds the view interface used by the StreamSettingsPresenter. */
public interface StreamSettingsContract {

  /**
   * The presenter calls this once an update succeeds.
   */
  interface View extends MvpView {

    void onStreamSettingsUpdated(StreamDetail stream);
  }
}
