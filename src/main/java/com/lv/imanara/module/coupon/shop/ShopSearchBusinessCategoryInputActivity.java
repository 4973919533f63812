/*
 * Lists the shop categories from the "shop_categories" module setting for the user to pick one. A
 * tap writes the category id and value into the temporary shop search condition and closes the
 * screen with result code 5. If the caller asks, a finish-parent result is set when the screen
 * opens. Leaving without a choice then returns that code to the caller.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingListItem;
import com.lv.imanara.core.module.data.ShopSearchCondition;
import com.dortalor.R;

import java.util.ArrayList;

/**
 * 業態選択画面アクティビティ
 */
public class ShopSearchBusinessCategoryInputActivity extends MAActivity implements AdapterView.OnItemClickListener {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "業態選択";

    /**
     * 親アクティビティのリザルト（業態選択完了）
     */
    private static final int ACTIVITY_RESULT_CODE_BUSINESS_CATEGORY_DETERMINED = 5;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_shop_search_business_category_input);
        this.setToolbarTitleTextColor();
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        toolbar.setTitle(this.getStr("search_default_category"));

        // リストの作成
        ArrayList<ModuleSettingListItem> list = ModuleSettingManager.getList("shop_categories");
        ListView listView = (ListView) this.findViewById(R.id.category_list);
        listView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        listView.setDivider(new ColorDrawable(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER)));
        listView.setDividerHeight(1);
        // The rows are the module setting items in their given order; each row shows its value.
        listView.setAdapter(new ShopCategoryListAdapter(this, list));
        listView.setOnItemClickListener(this);

        // A flag is stored in User as soon as this screen opens.
        User.getInstance().setSavedCurrentStateOfShopSearchConditionView(true);

        if (this.getIntent() != null) {
            // 入力キャンセル時に親Activityも終了させる指定がある場合、その旨のリザルトを設定する
            if (this.getIntent().getBooleanExtra(CouponMainActivity.FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, false)) {
                // This result is only the default; a category tap replaces it with code 5, so the
                // finish-parent code is returned only when the screen closes without a choice.
                this.setResult(CouponMainActivity.ACTIVITY_RESULT_CODE_FINISH_PARENT_ACTIVITY);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Google Analytics 画面遷移情報送信
        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        ModuleSettingListItem item = (ModuleSettingListItem) listView.getItemAtPosition(position);
        // The temporary condition is read, changed and written back, so its other search fields
        // keep their values.
        ShopSearchCondition shopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        shopSearchCondition.setBusinessCategory(item.getId(), item.getValue());
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(shopSearchCondition);
        // An empty Intent goes with the result, because the choice itself travels through the
        // temporary condition.
        this.setResult(ACTIVITY_RESULT_CODE_BUSINESS_CATEGORY_DETERMINED, new Intent());
        this.finish();
    }

    /**
     * Caches each row's TextView in the view tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        private final TextView categoryText;

        ViewHolder(TextView categoryText) {
            this.categoryText = categoryText;
        }

        TextView getCategoryText() {
            return this.categoryText;
        }

    }

    private class ShopCategoryListAdapter extends ArrayAdapter<ModuleSettingListItem>{
        private final LayoutInflater inflater;

        ShopCategoryListAdapter(Context context, ArrayList<ModuleSettingListItem> objects) {
            // Resource id 0 is passed because getView inflates rowdata_category itself.
            super(context, 0, objects);
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // A row is inflated only when there is no recycled view; a recycled row already
            // carries its holder in its tag.
            if (convertView == null) {
                view = this.inflater.inflate(R.layout.rowdata_category, null);
                holder = new ViewHolder((TextView) view.findViewById(R.id.category_text));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ModuleSettingListItem item = this.getItem(position);
            holder.getCategoryText().setText(item.getValue());
            // The text colour is set again on every bind, so recycled rows also take the module's
            // normal text colour.
            holder.categoryText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));

            return view;
        }
    }
}
