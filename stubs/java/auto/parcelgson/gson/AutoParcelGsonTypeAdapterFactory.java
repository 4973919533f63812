package auto.parcelgson.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import auto.parcelgson.AutoParcelGson;

/**
 * Stand-in for auto-parcel-gson's Gson factory (the library is not served here). For a type
 * annotated with {@link AutoParcelGson} it hands Gson the generated class
 * {@code <package>.AutoParcelGson_<Name>} (nested types: {@code Outer_Inner}), whose fields carry
 * the wire names; other types are left to Gson.
 */
public class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!raw.isAnnotationPresent(AutoParcelGson.class)) {
            return null;
        }
        String pkg = raw.getPackageName().isEmpty() ? "" : raw.getPackageName() + ".";
        String name = raw.getName().substring(pkg.length()).replace('$', '_');
        try {
            Class<?> generated = Class.forName(pkg + "AutoParcelGson_" + name, true, raw.getClassLoader());
            return (TypeAdapter<T>) gson.getAdapter(generated);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No AutoParcelGson class for " + raw.getName(), e);
        }
    }
}
