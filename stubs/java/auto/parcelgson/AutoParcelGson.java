package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for auto-parcel-gson's annotation (the library is not served here). No annotation
 * processor runs: the generated AutoParcelGson_* classes are in the tree. Runtime retention, so
 * that AutoParcelGsonTypeAdapterFactory can find annotated types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {

    /** Marks the abstract builder nested in an annotated type. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Builder {
    }
}
