package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map that Google Play services draws (Robolectric has no Play services, so a
 * SupportMapFragment never becomes ready). create() returns a real GoogleMap over a delegate that
 * draws nothing but keeps what the app does with it: the camera (moveCamera with the updates of
 * CameraUpdateFactory.newLatLngZoom / newLatLngBounds, getCameraPosition, the visible region of
 * getProjection), the markers (addMarker, position, title, snippet, tag, remove, clear) and the
 * camera-idle listener, which is told after each camera move. Bound to play-services-maps 18.0.x:
 * the marker delegate's method names are those of that version.
 */
public final class StandInMap {
    // 地図の表示幅（ズーム0で 256px が経度360度）
    private static final double VIEW_WIDTH_PX = 1024;
    private static boolean sFactoriesReady = false;

    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private final List<Object> mMarkers = new ArrayList<>();
    private Object mIdleListener;
    private Class<?> mIdleListenerType;
    private int mMarkerCount = 0;

    private StandInMap() {
    }

    public static GoogleMap create() {
        initFactories();
        StandInMap map = new StandInMap();
        return new GoogleMap(proxy(IGoogleMapDelegate.class, map::onMapCall));
    }

    /** The markers on the map now. */
    public int markerCount() {
        return mMarkers.size();
    }

    private static synchronized void initFactories() {
        if (sFactoriesReady) return;
        // CameraUpdateFactory and BitmapDescriptorFactory take their delegates through one static
        // method each with a single interface parameter
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Method m : factory.getMethods()) {
                if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInterface() && m.getReturnType() == void.class) {
                    try {
                        m.invoke(null, proxy(m.getParameterTypes()[0], StandInMap::onFactoryCall));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        sFactoriesReady = true;
    }

    private static Object onFactoryCall(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "newLatLngZoom":
                return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0));
            case "newCameraPosition":
                return ObjectWrapper.wrap(args[0]);
            // Any padding given with the bounds is ignored here; the real map leaves that margin
            // around them.
            case "newLatLngBounds":
                return ObjectWrapper.wrap(fit((LatLngBounds) args[0]));
            default:
                // BitmapDescriptorFactory: the descriptor keeps what it was made from
                return method.getReturnType() == IObjectWrapper.class
                        ? ObjectWrapper.wrap(args == null || args.length == 0 ? method.getName() : args[0]) : defaultValue(method);
        }
    }

    private static CameraPosition fit(LatLngBounds bounds) {
        double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                bounds.northeast.latitude - bounds.southwest.latitude);
        float zoom = (float) (Math.log(360 * VIEW_WIDTH_PX / 256 / Math.max(span, 1e-6)) / Math.log(2));
        return new CameraPosition(bounds.getCenter(), Math.max(2f, Math.min(21f, zoom)), 0, 0);
    }

    private Object onMapCall(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "moveCamera":
            // animateCamera jumps at once here, like moveCamera. The real map moves over time and
            // reports idle when the move ends.
            case "animateCamera":
                mCamera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (mIdleListener != null) {
                    final Object listener = mIdleListener;
                    final Class<?> type = mIdleListenerType;
                    // The idle call is posted, so it runs only when the main looper is idled, as
                    // waitFor does.
                    new Handler(Looper.getMainLooper()).post(() -> callSingleMethod(type, listener));
                }
                return null;
            case "getCameraPosition":
                return mCamera;
            case "getProjection":
                return proxy(method.getReturnType(), (p, m, a) -> "getVisibleRegion".equals(m.getName()) ? visibleRegion() : defaultValue(m));
            case "setOnCameraIdleListener":
                mIdleListener = args[0];
                mIdleListenerType = method.getParameterTypes()[0];
                return null;
            case "addMarker":
                return marker(method.getReturnType(), (MarkerOptions) args[0]);
            case "clear":
                mMarkers.clear();
                return null;
            default:
                // 描画・UI設定・他のリスナーは何もしない
                return method.getReturnType().isInterface() ? proxy(method.getReturnType(), (p, m, a) -> defaultValue(m)) : defaultValue(method);
        }
    }

    private VisibleRegion visibleRegion() {
        // The region is a square of equal degrees around the target, with no Mercator stretch of
        // latitude, unlike the real map. At zoom 2 the span is 360·1024/256/4 = 360 degrees.
        double span = 360 * VIEW_WIDTH_PX / 256 / Math.pow(2, mCamera.zoom);
        LatLng c = mCamera.target;
        LatLng sw = new LatLng(c.latitude - span / 2, c.longitude - span / 2);
        LatLng ne = new LatLng(c.latitude + span / 2, c.longitude + span / 2);
        return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
    }

    private Object marker(Class<?> type, MarkerOptions options) {
        final String id = "m" + (mMarkerCount++);
        final LatLng[] position = {options.getPosition()};
        final String[] texts = {options.getTitle(), options.getSnippet()};
        final Object[] tag = {null};
        final Object[] marker = new Object[1];
        marker[0] = proxy(type, (p, m, a) -> {
            switch (m.getName()) {
                case "zzi": return position[0];
                case "zzu": position[0] = (LatLng) a[0]; return null;
                case "zzl": return texts[0];
                case "zzy": texts[0] = (String) a[0]; return null;
                case "zzk": return texts[1];
                case "zzw": texts[1] = (String) a[0]; return null;
                case "zzj": return id;
                case "zzh": return ObjectWrapper.wrap(tag[0]);
                case "zzx": tag[0] = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzn": mMarkers.remove(marker[0]); return null;
                case "zzC": return p == a[0];
                case "zzg": return id.hashCode();
                case "zzG": return mMarkers.contains(marker[0]);
                default: return defaultValue(m);
            }
        });
        mMarkers.add(marker[0]);
        return marker[0];
    }

    // リスナーの型の唯一の引数なしメソッド（onCameraIdle にあたる）を呼ぶ
    private static void callSingleMethod(Class<?> type, Object listener) {
        for (Method m : type.getMethods()) {
            if (m.getParameterCount() == 0 && m.getReturnType() == void.class) {
                try {
                    m.invoke(listener);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private interface Call {
        Object call(Object self, Method method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Call call) {
        InvocationHandler handler = (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return "StandInMap:" + type.getSimpleName();
                }
            }
            return call.call(self, method, args);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object defaultValue(Method method) {
        Class<?> t = method.getReturnType();
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        return null;
    }
}
