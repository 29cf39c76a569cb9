package com.galvodor.converter;

import com.galvodor.util.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Builds request bodies as JSON-typed text; the Gson and adapter fields are held but not used for
 * writing.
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
        // The body is whatever toString() returns, so the value's class must render itself as JSON
        // text; a null value throws before this point, in the log concatenation.
        return RequestBody.create(JSON_MEDIA_TYPE, value.toString());
    }
}
