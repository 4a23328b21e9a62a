// Stands in for Gson's SerializedName annotation, beside the Gson stand-in. Its
// values are hidden empty strings, so the Gson stand-in ignores it and uses field names.
package com.google.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedName {
    /**
     * Gson's annotation also has an alternate() element, which is missing here.
     */
    String value();
}
