/*
 * Dagger module created in UploadService.onCreate, holding that service instance.
 */
package com.landetec.ui.publish;

import dagger.Module;

@Module
public class UploadServiceModule {

  private final UploadService uploadService;

  UploadServiceModule(UploadService uploadService) {
    this.uploadService = uploadService;
  }

}
