package com.galvodor.converter;

import com.galvodor.util.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Builds JSON request bodies with the endpoint's adapter; a String is sent as it is.
 */
public class GsonRequestBodyConverter<T> implements Converter{

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final MediaType OCTET_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private final Gson gson;
    private final TypeAdapter<T> adapter;


    @Override
    public Object convert(Object obj) throws IOException {
        // Unchecked cast: Retrofit hands over the argument declared for the endpoint's body
        // parameter.
        return toRequestBody((T) obj);
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Logger.log("converter","value："+ value);
        // A String part (the upload's auth_token) goes out unquoted, as the server reads it.
        return RequestBody.create(JSON_MEDIA_TYPE, value instanceof String ? (String) value : adapter.toJson(value));
    }
}
