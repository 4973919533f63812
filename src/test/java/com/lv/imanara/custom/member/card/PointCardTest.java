package com.lv.imanara.custom.member.card;

import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dortalor.AppUser;
import com.dortalor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubserver.StubServer;

/** J1: a logged-in member's top is the point card screen with the points and rank the server holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PointCardTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void pointCardShowsThePointsAndRank() throws Exception {
        PointCardActivity card = pointCard();
        TextView points = card.findViewById(R.id.custom_point_card_point);
        waitFor(() -> points.getText().toString().contains("4,210") || points.getText().toString().contains("4210"));
        TextView rankup = card.findViewById(R.id.custom_point_card_rankup_information_text);
        assertEquals("プラチナ会員まであと58000円", rankup.getText().toString());
        assertEquals("2000000000000017", ((TextView) card.findViewById(R.id.custom_point_card_barcode_text)).getText().toString());
    }
}
