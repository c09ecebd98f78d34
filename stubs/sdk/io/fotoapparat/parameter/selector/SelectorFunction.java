package io.fotoapparat.parameter.selector;

/** Stand-in for Fotoapparat's SelectorFunction: picks an output (or null) from what is offered. */
public interface SelectorFunction<Input, Output> {
    Output select(Input input);
}
