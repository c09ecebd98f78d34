package io.fotoapparat.view;

/** Stand-in for Fotoapparat's CameraRenderer: where the preview is drawn. */
public interface CameraRenderer {
}
