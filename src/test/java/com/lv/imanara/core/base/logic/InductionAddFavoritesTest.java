package com.lv.imanara.core.base.logic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.manager.PreferencesManager;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** The favourite-shop suggestion at the start (module setting opening.show_favorite_induction), against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the user's favourites stay in the process's User, so the favourite is kept last
public class InductionAddFavoritesTest {

    @Test
    public void theSuggestedShopIsKeptAsFavouriteAtThePlatform() throws Exception {
        // Each test starts the servers and a new process of its own, because the Application is
        // loaded lazily per test.
        StubServer.start();
        Application app = AppUser.newProcess();
        // a returning user, standing at the Shinjuku shop, who lets the app know where they are
        PreferencesManager.setIsIntroductionAlreadyDisplayed(true);
        PreferencesManager.setAgreeToTerms(true);
        // Both permissions are granted and a location fix is given before launch, so the first tab
        // finds the location without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.689487);
        here.setLongitude(139.691706);
        shadowOf(locations).simulateLocation(here);

        AppUser.launch();
        // A returning user skips the introduction and terms, so the first screen started is the
        // tab.
        Activity tab = AppUser.open(AppUser.awaitStarted(30));
        // Waits for both the suggestion's title and the shop row, because the list can fill after
        // the dialog shows.
        AppUser.await("the suggestion of the nearest shops", () -> AppUser.seen(tab).contains("お気に入り店舗の登録") && AppUser.seen(tab).contains("サンプルドラッグ 新宿店"));
        RecyclerView shops = null;
        // The suggestion is found by its list view, because other dialogs may be showing at the
        // same time.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.induction_add_favorite_recycler) != null) shops = dialog.findViewById(R.id.induction_add_favorite_recycler);
        }

        // Taps the first row of the suggested shops.
        shops.getChildAt(0).findViewById(R.id.nearest_shop_layout).performClick();
        // The confirmation is then taken to be the latest dialog shown.
        AppUser.await("the confirmation", () -> AppUser.seen(tab).contains("お気に入りに登録しました。"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The platform's record for this install must hold exactly the shop tapped, and nothing
        // else.
        assertEquals(List.of("1002"), PlatformApiHandler.current().member(PreferencesManager.getInstallId()).favoriteShops);
    }

    @Test
    public void aUserWhoGivesOnlyTheirApproximateLocationIsOfferedTheMap() throws Exception {
        StubServer.start();
        Application app = AppUser.newProcess();
        PreferencesManager.setIsIntroductionAlreadyDisplayed(true);
        PreferencesManager.setAgreeToTerms(true);
        // Only approximate location is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);

        AppUser.launch();
        // The permission answer below is handed to the tab directly; no system dialog is answered
        // under Robolectric.
        Activity tab = AppUser.open(AppUser.awaitStarted(30));
        // the system's answer: precise location refused, approximate kept
        tab.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AppUser.await("the suggestion to pick from the map", () -> AppUser.seen(tab).contains("お気に入り店舗の登録") && AppUser.seen(tab).contains("地図から選ぶ"));
    }
}
