package com.galvodor.model;

/**
 * Reply envelope of every API call: code 0 means success and data holds the payload, any other
 * code comes with a message to show.
 */
public class AbsResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Only data has a setter. Code and message keep the values they were parsed with.
     */
    public void setData(T data) {
        this.data = data;
    }
}
