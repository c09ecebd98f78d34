package io.fotoapparat;

import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.view.CameraRenderer;

import java.util.Arrays;
import java.util.Collection;

/**
 * Stand-in for Fotoapparat's builder. The stand-in camera offers photo sizes 640x480 and
 * 1600x1200; the size selector picks among them.
 */
public class FotoapparatBuilder {

    private SelectorFunction<Collection<Size>, Size> photoSizeSelector;

    FotoapparatBuilder() {
    }

    public FotoapparatBuilder into(CameraRenderer renderer) {
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        return this;
    }

    public FotoapparatBuilder photoSize(SelectorFunction<Collection<Size>, Size> selector) {
        photoSizeSelector = selector;
        return this;
    }

    public FotoapparatBuilder lensPosition(SelectorFunction<Collection<LensPosition>, LensPosition> selector) {
        return this;
    }

    public FotoapparatBuilder focusMode(SelectorFunction<Collection<FocusMode>, FocusMode> selector) {
        return this;
    }

    /**
     * A missing photoSize selector throws NullPointerException here, and a missing renderer is
     * accepted, while Fotoapparat defaults to the biggest size and demands a renderer.
     */
    public Fotoapparat build() {
        return new Fotoapparat(photoSizeSelector.select(Arrays.asList(new Size(640, 480), new Size(1600, 1200))));
    }
}
