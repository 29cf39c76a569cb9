/*
 * Turns a Retrofit ResponseBody into the endpoint's type. The whole body is read into a String and
 * logged, then parsed by the Gson TypeAdapter through a JsonReader created by the shared Gson, and
 * the body is closed in a finally block after parsing.
 */
package com.galvodor.converter;

import com.galvodor.util.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter{

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public Object convert(Object obj) throws IOException {
        return fromResponseBody((ResponseBody) obj);
    }

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        // string() loads the entire body into memory at once, so a large response is held in full
        // before parsing starts.
        String jsonStr = value.string();
        Logger.log("converter","收到数据"+ jsonStr);
        return readJson(value, jsonStr);
    }

    private T readJson(ResponseBody responseBody, String jsonStr) throws IOException {
        // Stays null and is returned as null when jsonStr is null.
        T resp = null;
        if (jsonStr != null) {
            // The string is re-encoded as UTF-8 bytes and read back as UTF-8.
            JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream(jsonStr.getBytes("UTF-8")), "UTF-8"));
            try {
                // If read throws, the exception reaches Retrofit after the finally block has
                // closed the body.
                resp = adapter.read(jsonReader);
            } finally {
                responseBody.close();
            }
        }
        return resp;
    }
}
