package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.FocusMode;

import java.util.Collection;

/** Stand-in for Fotoapparat's FocusModeSelectors: each picks its FocusMode if the camera offers it. */
public class FocusModeSelectors {

    public static SelectorFunction<Collection<FocusMode>, FocusMode> continuousFocus() {
        return available -> available.contains(FocusMode.CONTINUOUS_FOCUS) ? FocusMode.CONTINUOUS_FOCUS : null;
    }

    public static SelectorFunction<Collection<FocusMode>, FocusMode> autoFocus() {
        return available -> available.contains(FocusMode.AUTO) ? FocusMode.AUTO : null;
    }

    public static SelectorFunction<Collection<FocusMode>, FocusMode> fixed() {
        return available -> available.contains(FocusMode.FIXED) ? FocusMode.FIXED : null;
    }
}
