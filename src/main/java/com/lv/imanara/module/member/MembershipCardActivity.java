package com.lv.imanara.module.member;

import android.os.Bundle;
import android.view.View;

import com.dortalor.R;
import com.dortalor.databinding.RowdataBenefitItemBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.benefits.BenefitsSettings;

import java.util.HashMap;

/**
 * 会員証画面.
 * 会員証（アプリ内ID）はキーワード INSTALL_ID、会員属性は親クラスが {"member_attribute": …} としてHTMLへ渡す.
 * 会員属性が未登録の時は、HTMLの上に登録の案内（need_register_view）を出す.
 */
public class MembershipCardActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "会員証";

    private RowdataBenefitItemBinding mRegisterGuide;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(getStr("header_membership_card"));
        setToolbarVisible(true);

        // The guide reuses the benefit row layout. Only its no-benefit part is shown, with the
        // card's own texts and button.
        mRegisterGuide = RowdataBenefitItemBinding.bind(findViewById(R.id.need_register_view));
        mRegisterGuide.benefitItemCard.setVisibility(View.GONE);
        mRegisterGuide.noBenefitItem.setVisibility(View.VISIBLE);
        mRegisterGuide.noBenefitTitle.setText(BenefitsSettings.getRegisterGuideTextForCard());
        mRegisterGuide.noBenefitText.setText(BenefitsSettings.getRegisterAdditionalTextForCard());
        mRegisterGuide.noDetailBtn.setText(BenefitsSettings.getRegisterBtnTextForCard());
        // Opens the attribute editor with an empty parameter map.
        mRegisterGuide.noDetailBtn.setOnClickListener(v -> new Logic(this).transMemberAttributeEditor(new HashMap<>()));
    }

    @Override
    protected void onAddingKeywords() {
        // The install id is what the HTML shows as the card's id.
        addKeyword("INSTALL_ID", PreferencesManager.getInstallId());
    }

    @Override
    protected void onResume() {
        // The guide's visibility is re-read from User on every resume. It stays shown until the
        // attributes are registered.
        super.onResume();
        // 登録画面から戻った時に案内を消す
        mRegisterGuide.getRoot().setVisibility(User.getInstance().isMemberAttributeRegister() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
