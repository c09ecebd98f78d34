package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.Size;

import java.util.Collection;

/** Stand-in for Fotoapparat's SizeSelectors. */
public class SizeSelectors {

    /** The size with the most pixels. */
    public static SelectorFunction<Collection<Size>, Size> biggestSize() {
        return sizes -> {
            Size biggest = null;
            for (Size size : sizes) {
                if (biggest == null || size.width * size.height > biggest.width * biggest.height) {
                    biggest = size;
                }
            }
            return biggest;
        };
    }
}
