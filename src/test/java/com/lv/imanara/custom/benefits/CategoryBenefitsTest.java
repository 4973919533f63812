package com.lv.imanara.custom.benefits;

import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.module.benefits.BenefitsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The point card's benefit sections: topics (new), athlete channel and health navigation, and a topic's detail. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBenefitsTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void pointCardShowsTheCategoryBenefitsAndOpensATopic() throws Exception {
        // Set before the card opens, so the benefits are requested for this member.
        PreferencesManager.setInstallId("t-benefits");
        PointCardActivity card = pointCard();
        TextView athlete = card.findViewById(R.id.custom_point_card_athlete_text);
        TextView health = card.findViewById(R.id.custom_point_card_health_text);
        RecyclerView topics = card.findViewById(R.id.topics_benefit_list);
        // Waits until all three sections are filled. The topics list must hold exactly one row.
        waitFor(() -> "毎月20日はポイント2倍".contentEquals(athlete.getText())
                && "お誕生月はポイント5倍".contentEquals(health.getText()) && topics.getChildCount() == 1);

        // The click goes to the row's base view, which carries the listener.
        topics.getChildAt(0).findViewById(R.id.custom_benefit_base).performClick();
        Intent detail = AppUser.awaitStarted(10);
        assertEquals(BenefitsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The selected benefit is stored on the User singleton before the detail starts, so it can
        // be checked without opening the detail.
        assertEquals("新商品入荷のお知らせ", User.getInstance().getSelectedBenefitData(card).benefitTitle);
    }
}
