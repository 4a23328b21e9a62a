// Stands in for com.google.gson.Gson, which lacks the static init(String, boolean) that the app calls. Only
// the members the app calls are here; the JSON work is handed to Jackson databind, reading and writing fields
// by name (any visibility; no getters or setters), like Gson: unknown keys are skipped, null fields are left
// out, an object without fields is "{}", and null or blank JSON reads as null. Annotations such as
// SerializedName are not read. Bad JSON throws IllegalArgumentException. init only logs its arguments under
// the tag "Gson".
package com.google.gson;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

public final class Gson {
    private final ObjectMapper mapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

    public static void init(String key, boolean flag) {
        Log.i("Gson", "init " + key + " " + flag);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null || json.isBlank()) {
            return null;
        }
        try {
            return mapper.readValue(json, classOfT);
        } catch (JsonProcessingException e) {
            // Gson itself throws JsonSyntaxException on bad JSON, so code that catches only that
            // type will not catch this exception.
            throw new IllegalArgumentException(e.getOriginalMessage(), e);
        }
    }

    public String toJson(Object src) {
        try {
            return mapper.writeValueAsString(src);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getOriginalMessage(), e);
        }
    }
}
