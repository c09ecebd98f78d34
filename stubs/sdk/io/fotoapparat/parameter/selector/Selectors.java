package io.fotoapparat.parameter.selector;

/** Stand-in for Fotoapparat's Selectors. */
public class Selectors {

    /** The first selector that finds something wins. */
    @SafeVarargs
    public static <Input, Output> SelectorFunction<Input, Output> firstAvailable(
            SelectorFunction<Input, Output> first, SelectorFunction<Input, Output>... others) {
        return input -> {
            Output output = first.select(input);
            for (int i = 0; output == null && i < others.length; i++) {
                output = others[i].select(input);
            }
            return output;
        };
    }
}
