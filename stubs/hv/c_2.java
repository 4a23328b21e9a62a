// Stands in for the obfuscated serialized-name annotation hv.c_2 (the role of Gson's SerializedName). Its
// values are hidden empty strings, so the Gson stand-in ignores it and uses field names.
package hv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String value();
}
