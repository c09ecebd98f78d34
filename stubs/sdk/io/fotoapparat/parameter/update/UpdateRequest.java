package io.fotoapparat.parameter.update;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.selector.SelectorFunction;

import java.util.Collection;

/** Stand-in for Fotoapparat's UpdateRequest: a change to the running camera's flash. */
public class UpdateRequest {

    public final SelectorFunction<Collection<Flash>, Flash> flash;

    private UpdateRequest(SelectorFunction<Collection<Flash>, Flash> flash) {
        this.flash = flash;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private SelectorFunction<Collection<Flash>, Flash> flash;

        public Builder flash(SelectorFunction<Collection<Flash>, Flash> selector) {
            flash = selector;
            return this;
        }

        public UpdateRequest build() {
            return new UpdateRequest(flash);
        }
    }
}
