/*
 * Binds benefit records to RecyclerView rows inflated from one layout that holds both a content
 * card and a "no benefit" panel; each bind shows one and hides the other. When the list is null or
 * empty, getItemCount still reports one row, and onBindViewHolder binds it with no item so a
 * placeholder appears. For a shop category with no registered favorites, that placeholder becomes
 * a prompt to add favorites instead of the plain no-item message. Taps on a content row or its
 * detail button call the listener's onSeeDetail with the bound item. setBenefitDataList only swaps
 * the list reference, so the caller has to trigger a RecyclerView refresh after it.
 */
package com.lv.imanara.module.benefits;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter whose behaviour depends on the category (shop or app), the list, an optional listener,
 * and whether the placeholder may show its action button.
 */
public class BenefitsListRecyclerViewAdapter extends RecyclerView.Adapter<BenefitsListRecyclerViewAdapter.ViewHolder> {

    private List<BenefitData> mBenefitDataList;
    private final BenefitCategory mBenefitCategory;
    private final BenefitsListFragment.OnListFragmentInteractionListener mOnListFragmentInteractionListener;
    /**
     * Decides whether the no-favorite placeholder shows its search-and-add button.
     */
    private final boolean showNoItemButtons;

    public BenefitsListRecyclerViewAdapter(BenefitCategory category,
                                           List<BenefitData> items,
                                           BenefitsListFragment.OnListFragmentInteractionListener listener,
                                           boolean showNoItemButtons) {
        mBenefitCategory = category;
        mBenefitDataList = items;
        mOnListFragmentInteractionListener = listener;
        this.showNoItemButtons = showNoItemButtons;
        // items must be non-null here because size() is called on it, even though binding later
        // tolerates a null list set through the setter.
        LogUtil.d("BenefitsListRecyclerViewAdapter const:" + items.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowdata_benefit_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null or empty list only happens with the single placeholder row from getItemCount, so
        // position 0 is bound with no item.
        if (mBenefitDataList == null || mBenefitDataList.size() == 0) {
            holder.mItem = null;
        } else {
            holder.mItem = mBenefitDataList.get(position);
        }

        // Entries with either dummy benefit id are treated exactly like a missing item and get the
        // placeholder instead of a card.
        if (holder.mItem == null ||
                "dummyAppBenefit".equals(holder.mItem.benefitId) || "dummyShopBenefit".equals(holder.mItem.benefitId)) {
            // Clears any listener left from an earlier bind of this recycled row, so the
            // placeholder row does nothing when tapped.
            holder.mView.setOnClickListener(null);
            // 店舗特典でお気に入り店舗が未登録の場合
            if (mBenefitCategory.isShopBenefitCategory() && !User.getInstance().isRegisteringFavorites(holder.mView.getContext())) {
                setNoFavoriteView(holder);    // お気に入り登録がない場合は表示を変更する
                // Returning here keeps setEmptyView from overwriting the no-favorite title set
                // just above.
                return;
            }

            setEmptyView(holder);    // カードは非表示とする。データをロードした時の特別なコンポーネントとして表示する

        } else {
            // The listener reads holder.mItem when tapped, so it reports whatever item the holder
            // is bound to at that moment, not the one from this bind.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnListFragmentInteractionListener) {
                        mOnListFragmentInteractionListener.onSeeDetail(holder.mItem);
                    }
                }
            });

            // A recycled holder may have had its card hidden by a placeholder bind, so visibility
            // is restored on every content bind.
            holder.mCardView.setVisibility(View.VISIBLE);

            // カードの基本設定
            ((CardView) holder.mCardView).setCardBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

            // 画像の設定
            if (!TextUtils.isEmpty(holder.mItem.benefitImage)) {
                holder.mImageFrame.setVisibility(View.VISIBLE);
                holder.mImageView.setVisibility(View.VISIBLE);
                // Clears the previous bitmap so a recycled row does not briefly show another
                // benefit's image while Picasso loads.
                holder.mImageView.setImageDrawable(null);

                // The aspect-ratio string must parse as a float whenever an image URL is present;
                // Float.parseFloat throws on null or non-numeric text.
                holder.mImageFrame.setAspectRate(Float.parseFloat(holder.mItem.benefitImageAspectRatio));
                // Picasso loads asynchronously into the ImageView and falls back to the
                // no_image_benefit drawable if the load fails.
                Picasso.with(holder.mImageView.getContext())
                        .load(holder.mItem.benefitImage)
                        .error(R.drawable.no_image_benefit)
                        .into(holder.mImageView);
            } else {
                // Without an image URL both the frame and the image are removed from layout, so
                // the card collapses to its text.
                holder.mImageFrame.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.GONE);
            }

            // 個別特典アイコン
            if (holder.mItem.isIndividualBenefit()) {
                // The icon marks benefits whose isIndividualBenefit() is true; it is hidden
                // otherwise so recycled rows don't keep it.
                holder.mIconImage.setVisibility(View.VISIBLE);
            } else {
                holder.mIconImage.setVisibility(View.GONE);
            }

            // タイトルの設定
            if (!TextUtils.isEmpty(holder.mItem.benefitTitle)) {
                holder.mTitleTextView.setVisibility(View.VISIBLE);
                holder.mTitleTextView.setText(holder.mItem.benefitTitle);
            } else {
                holder.mTitleTextView.setVisibility(View.GONE);
            }

            // 提供企業
            if (!TextUtils.isEmpty(holder.mItem.companyName)) {
                holder.mPublisherText.setVisibility(View.VISIBLE);
                holder.mPublisherText.setText(holder.mItem.companyName);
                holder.mPublisherText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            } else {
                holder.mPublisherText.setVisibility(View.GONE);
            }

            // 公開日
            String releaseDate = MADateTimeUtil.convertToJSTPresentationDateString(holder.mItem.getReleaseDayAsDateTime());
            LogUtil.d("releaseDate: " + releaseDate + " " + holder.mItem.releaseDay);
            // The date shows only when formatting produced a non-empty string and the module
            // setting enables release days.
            if (!TextUtils.isEmpty(releaseDate) && BenefitsSettings.isShowReleaseDay()) {
                holder.mReleaseDateText.setVisibility(View.VISIBLE);
                holder.mReleaseDateText.setText(releaseDate);
                holder.mReleaseDateText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            } else {
                holder.mReleaseDateText.setVisibility(View.GONE);
            }

            // テキストの設定
            if (!TextUtils.isEmpty(holder.mItem.benefitText) && BenefitsSettings.getMaxTextSize() > 0) {
                // A max length of 0 or less from settings hides the description entirely.
                holder.mDescriptionTextView.setVisibility(View.VISIBLE);
                // 本文は一定の長さ以上の場合「...」を付ける
                String text = holder.mItem.benefitText;
                // Example with a max of 100: a 150-character text becomes its first 100 characters
                // plus "...", 103 in all; a text of exactly 100 stays unchanged.
                text = text.length() > BenefitsSettings.getMaxTextSize() ?
                        text.substring(0, BenefitsSettings.getMaxTextSize()) + "..." :
                        text;
                holder.mDescriptionTextView.setText(text);
                holder.mDescriptionTextView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
            } else {
                holder.mDescriptionTextView.setVisibility(View.GONE);
            }

            // 特典ありにより、特典なし用のViewは常時非表示とする
            holder.mNoBenefitContent.setVisibility(View.GONE);
            // Text and colour are set on every bind so the button always reads as the detail
            // button regardless of earlier binds.
            holder.mDetailButton.setText(holder.mDetailButton.getContext().getString(R.string.custom_benefits_detail_button));
            holder.mDetailButton.setTextColor(ContextCompat.getColor(holder.mDetailButton.getContext(),
                    R.color.custom_light_blue));

            // The detail button triggers the same onSeeDetail callback as tapping the row itself.
            holder.mDetailButton.setOnClickListener((v) -> {
                if (null != mOnListFragmentInteractionListener) {
                    mOnListFragmentInteractionListener.onSeeDetail(holder.mItem);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // 特典がない場合は、空のViewを１件表示する
        if (mBenefitDataList == null) {
            // Null and empty lists both yield one row, the placeholder described in
            // onBindViewHolder.
            return 1;
        } else if (mBenefitDataList.size() == 0) {
            return 1;
        } else {
            return mBenefitDataList.size();
        }
    }

    /**
     * Hides the card and shows the no-benefit panel with the category's no-item title; the panel's
     * button stays hidden in this view.
     */
    private void setEmptyView(final ViewHolder holder) {
        holder.mCardView.setVisibility(View.GONE);

        holder.mNoBenefitContent.setVisibility(View.VISIBLE);

        holder.mNoBenefitContent.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        // BenefitsSettings picks the shop or app no-item literal from the category.
        holder.mNoBenefitTitle.setText(BenefitsSettings.getNoItemTitle(mBenefitCategory));
        holder.mNoBenefitTitle.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        if (showNoItemButtons) {
            holder.mNoBenefitDetailButton.setVisibility(View.GONE);
        } else {
            holder.mNoBenefitDetailButton.setVisibility(View.GONE);
        }
    }

    /**
     * Placeholder for a shop category when the user has no favorite shops: fixed literals, a
     * dedicated image, and optionally a button to go find shops.
     */
    private void setNoFavoriteView(final ViewHolder holder) {
        holder.mCardView.setVisibility(View.GONE);

        holder.mNoBenefitContent.setVisibility(View.VISIBLE);

        holder.mNoBenefitContent.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        // タイトル
        holder.mNoBenefitTitle.setText(LiteralManager.getInstance().getStr("shop_benefits_list_no_favorite_title"));
        holder.mNoBenefitTitle.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        // 画像
        holder.mNoBenefitImage.setImageResource(R.drawable.no_item_shop_favorite_for_benefit);

        // テキスト
        holder.mNoBenefitDescription.setText(LiteralManager.getInstance().getStr("shop_benefits_list_no_favorite_text"));
        holder.mNoBenefitDescription.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        // The button is shown only when the adapter was built with showNoItemButtons; tapping it
        // calls onSearchShopAndAddToFavoriteButtonClick on the listener if one exists.
        if (showNoItemButtons) {
            holder.mNoBenefitDetailButton.setVisibility(View.VISIBLE);
            holder.mNoBenefitDetailButton.setText(
                    LiteralManager.getInstance().getStr("shop_benefits_list_no_favorite_button_text"));
            holder.mNoBenefitDetailButton.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT_OPPOSITE));
            holder.mNoBenefitDetailButton.setBackgroundTintList(holder.mNoBenefitDetailButton.getBackgroundTintList());

            holder.mNoBenefitDetailButton.setOnClickListener((l) -> {
                if (null != mOnListFragmentInteractionListener) {
                    mOnListFragmentInteractionListener.onSearchShopAndAddToFavoriteButtonClick();
                }
            });
        } else {
            holder.mNoBenefitDetailButton.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list reference only; no notify call is made here, so item count and rows change
     * only after the caller refreshes the RecyclerView.
     */
    public void setBenefitDataList(List<BenefitData> benefitDataList) {
        mBenefitDataList = benefitDataList;
    }


    /**
     * Looks up every child view once per inflated row; mItem is the only mutable field, reassigned
     * on each bind and null for placeholder rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final CardView mCardView;

        public final FixedAspectRateFrameLayout mImageFrame;
        final TextView mTitleTextView;
        final TextView mDescriptionTextView;
        final ImageView mImageView;
        final ImageView mIconImage;
        final TextView mPublisherText;
        final TextView mReleaseDateText;
        BenefitData mItem;

        final LinearLayout mNoBenefitContent;
        final ImageView mNoBenefitImage;
        final TextView mNoBenefitTitle;
        final TextView mNoBenefitDescription;
        final AppCompatButton mNoBenefitDetailButton;
        final AppCompatButton mDetailButton;

        ViewHolder(View view) {
            super(view);
            mView = view;
            mCardView = (CardView) view.findViewById(R.id.benefit_item_card);
            mImageFrame = (FixedAspectRateFrameLayout) view.findViewById(R.id.benefit_image_frame);
            mImageView = (ImageView) view.findViewById(R.id.benefit_image);
            mIconImage = (ImageView) view.findViewById(R.id.benefit_individual_icon);
            mTitleTextView = (TextView) view.findViewById(R.id.benefit_title);
            mPublisherText = (TextView) view.findViewById(R.id.company_name);
            mReleaseDateText = (TextView) view.findViewById(R.id.release_day);
            mDescriptionTextView = (TextView) view.findViewById(R.id.benefit_text);

            mNoBenefitContent = (LinearLayout) view.findViewById(R.id.no_benefit_item);
            mNoBenefitImage = (ImageView) view.findViewById(R.id.no_benefit_image);
            mNoBenefitTitle = (TextView) view.findViewById(R.id.no_benefit_title);
            mNoBenefitDescription = (TextView) view.findViewById(R.id.no_benefit_text);
            mNoBenefitDetailButton = (AppCompatButton) view.findViewById(R.id.no_detail_btn);
            mDetailButton = (AppCompatButton) view.findViewById(R.id.detail_button);
        }

        @Override
        public String toString() {
            // Adds the current description text to the default holder string, useful when logging
            // holders.
            return super.toString() + " '" + mDescriptionTextView.getText() + "'";
        }
    }
}
