package hlogicscratch;

import static org.junit.Assert.*;

import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StandInMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HLogicScratchMapTest {
    @Test
    public void map() {
        GoogleMap map = StandInMap.create();
        final int[] idle = {0};
        map.setOnCameraIdleListener(() -> idle[0]++);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setMinZoomPreference(4f);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(35.6, 139.7), 14f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, idle[0]);
        assertEquals(35.6, map.getCameraPosition().target.latitude, 1e-9);
        LatLngBounds b = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(b.northeast.latitude > b.southwest.latitude);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(35, 139), new LatLng(36, 140)), 50));
        assertEquals(35.5, map.getCameraPosition().target.latitude, 1e-6);
        List<Marker> list = new ArrayList<>();
        Marker m = map.addMarker(new MarkerOptions().position(new LatLng(1, 2)).title("t").snippet("s").icon(BitmapDescriptorFactory.fromResource(5)));
        m.setTag(7);
        list.add(m);
        Marker m2 = map.addMarker(new MarkerOptions().position(m.getPosition()).title(m.getTitle()).snippet(m.getSnippet()).icon(BitmapDescriptorFactory.fromResource(6)));
        assertEquals(1, list.indexOf(m) + 1);
        assertEquals(-1, list.indexOf(m2));
        assertEquals(7, m.getTag());
        assertEquals("t", m2.getTitle());
        assertEquals("s", m2.getSnippet());
        m.remove();
        map.setMyLocationEnabled(true);
        map.clear();
    }
}
