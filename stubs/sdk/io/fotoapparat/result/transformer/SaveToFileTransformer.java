package io.fotoapparat.result.transformer;

/** Stand-in for Fotoapparat's SaveToFileTransformer; only its exception is used. */
public class SaveToFileTransformer {

    public static class FileSaveException extends RuntimeException {

        public FileSaveException(Throwable cause) {
            super(cause);
        }
    }
}
