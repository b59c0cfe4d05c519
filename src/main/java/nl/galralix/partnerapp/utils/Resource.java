/*
 * Immutable holder that pairs a status with optional data and error texts. The factories set the
 * status and leave both error texts null except in error.
 */
package nl.galralix.partnerapp.utils;

import javax.annotation.Nullable;

/**
 * Wraps data together with its loading status and optional error details.
 */
public class Resource<T> {

    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String errorTitle;

    @Nullable
    public final String errorMessage;

    public Resource(Status status, @Nullable T data, @Nullable String errorTitle, @Nullable String errorMessage) {
        this.status = status;
        this.data = data;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    /**
     * Data may be passed along with the error texts.
     */
    public static <T> Resource<T> error(String errorTitle, String errorMessage, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, errorTitle, errorMessage);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }

    /**
     * Returns an empty string instead of null, so success and loading instances give "" here; the
     * public field itself can still be null.
     */
    @Nullable
    public String getErrorTitle() {
        return errorTitle == null ? "" : errorTitle;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage == null ? "" : errorMessage;
    }

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
