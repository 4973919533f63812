/*
 * Declares a runtime-retained, documented marker for public fields, methods and constructors,
 * recording when each appeared and an optional deprecation note.
 */
package jp.co.bradavio.AIBeaconSDK;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({
        ElementType.FIELD,
        ElementType.METHOD,
        ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@interface PublicAPI {
    String since();
    // Defaults to an empty string, so an unmarked member carries no deprecation note.
    String deprecated() default "";
}
