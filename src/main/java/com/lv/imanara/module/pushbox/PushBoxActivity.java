/*
 * Hosts the push-history list screen. On creation it sets the layout, toolbar title colour, tab
 * bar and toolbar title, and each onStart reports a screen view to Google Analytics. When the list
 * fragment reports a tapped item, it logs the tap, starts an OpenPushMessageSender for that push,
 * sends an Amplitude "View Push Detail" event and passes the item's trans value to Logic. The most
 * recently started sender is kept in a field so that onStop can stop it.
 */
package com.lv.imanara.module.pushbox;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.OpenPushMessageSender;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.result.entity.PushHistory;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.dortalor.R;

public class PushBoxActivity extends MAActivity implements PushBoxFragment.PushBoxFragmentInteractionListener {
	private static final String SCREEN_NAME = "プッシュBOX一覧";

	private OpenPushMessageSender openPushMessageSender;

	@Override
	protected void onCreateCalled(Bundle savedInstanceState) {
		setContentView(R.layout.activity_push_box);

		setToolbarTitleTextColor();
		addTabBar();
		Toolbar toolbar = findViewById(R.id.tool_bar);
		toolbar.setTitle(getStr("header_pushbox"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
	}

	@Override
	public void onPushHistorySelected(PushHistory item) {
		// The event label joins pushId and trans with an underscore: pushId "12" with trans "abc"
		// gives "12_abc".
		GoogleAnalyticsUtil.send(
				getApplicationContext(),
				"TAPPED_PUSHBOX_LIST_ITEM",
				item.pushId + "_" + item.trans
		);
		// Each tap replaces the reference, so onStop stops only the sender from the latest tap.
		openPushMessageSender = new OpenPushMessageSender(
				item.pushId,
				item.pushIdType,
				"2",
				MemberAttributeManager.getValue("attribute_manage_code"),
				User.getInstance().getCurrentLocation(),
				getWindowId(),
				getUserAgent()
		);
		openPushMessageSender.start();

		// amplitudeのイベント用処理
		sendAmplitudePushDetailEvent(item);

		// This runs after the open report and both analytics events have been issued, so they are
		// sent before whatever the translated command does.
		new Logic(this).gcmCommandTranslate(
				item.trans,
				true,
				false
		);
	}

	@Override
	protected void onStop() {
		// The field stays null until the first tap, so the check covers a screen that is left
		// without any selection.
		if (openPushMessageSender != null) {
			openPushMessageSender.stop();
		}
		super.onStop();
	}

	//amplitude
	private void sendAmplitudePushDetailEvent(PushHistory item) {
		EventProperty eventProperty = new EventProperty();
		eventProperty.addEventProperty("Push_ID", item.pushId);
		AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("View Push Detail", eventProperty));
	}
}
