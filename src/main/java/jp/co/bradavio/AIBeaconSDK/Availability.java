/*
 * Declares a runtime-retained, documented marker for fields, methods and constructors that
 * records, as a required string, when the member became available.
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
@interface Availability {
    String since();
}
