/*
 * Builds one shop coupon card view per Shop for a list adapter, filling image, name, address or
 * distance, business hours, discount, remaining count and a live countdown to the coupon's end.
 * initCell inflates the layout chosen for the window type and caches its child views in a
 * ViewHolder built by initHolder. It then applies the shop's data according to the shop module
 * settings. Each holder keeps one CountDownTimer, started by initCouponTime and cancelled when the
 * card detaches from the window; the attach listener restarts it from the shop stored in the
 * holder.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lv.imanara.core.base.manager.IfLiteral;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.TimeUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.custom.shop.CustomShopUtil;
import com.lv.imanara.yume.core.FavoriteShop;
import com.lv.imanara.yume.info.CustomInfo;
import com.dortalor.R;
import com.squareup.picasso.Picasso;

public class ShopCouponAdapter extends ArrayAdapter<Shop> implements IfLiteral {
    /**
     * Window type values: 0 for the favorite list, 1 for My Coupon, which hides the
     * remaining-count text and its icon on each card.
     */
    static final int WINDOW_FAVORITE = 0;
    private static final int WINDOW_MY_COUPON = 1;
    int windowType;
    /**
     * Per-window settings looked up once in the constructor; only its card layout id is used in
     * this class.
     */
    private final AdapterTypeValue value;
    private final LayoutInflater inflater;
    /**
     * Passed to initCell as the view to reuse; it is not assigned anywhere in this class, so each
     * call inflates a new card and holder.
     */
    private View shopView;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    ShopCouponAdapter(Context context, int windowType) {
        // Resource id 0 is passed because cards are inflated here rather than by ArrayAdapter's
        // default getView.
        super(context, 0);
        this.windowType = windowType;
        this.value = new AdapterTypeManager().getAdapterValue(windowType);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not passed on; the card is built by getContentView from the item at this
        // position.
        return getContentView(getItem(position));
    }

    /**
     * Builds a card for a single shop without going through a list position.
     */
    View getContentView(Shop shop) {
        return initCell(shopView, shop);
    }

    private View initCell(View convertView, Shop shop) {
        // Shop module settings decide which optional rows appear: business hours, business name,
        // and address or distance.
        ModuleSettingData settings = ModuleSettingManager.getInstance().getShop();
        final ViewHolder holder;
        View view = convertView;
        // A view without a holder is inflated and gets its holder stored as the tag, so a reused
        // view takes the holder back from getTag.
        if (view == null) {
            view = inflater.inflate(value.getCardViewLayoutId(), null);

            holder = initHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null shop returns the view with no data bound.
        if (shop != null) {
            if (!TextUtils.isEmpty(shop.businessName)) {
                LogUtil.d("[地図ピン] shop.businessName: " + shop.businessName);
            }
            // Brand image for the business name, used as Picasso's error image when a shop image
            // URL exists and as the image itself when it does not.
            Integer resId = CustomShopUtil.INSTANCE.getBrandImage(shop.businessName);
            if (shop.getShopImageS() != null && !"".equals(shop.getShopImageS())) {
                holder.imgBase.setVisibility(View.VISIBLE);
                Picasso.with(getContext())
                        .load(shop.getShopImageS())
                        .error(resId)
                        .into(holder.img);
            } else {
                Picasso.with(getContext())
                        .load(resId)
                        .into(holder.img);
            }

            // The favorite badge is shown only when the shop id equals the stored favorite shop's
            // id; layouts without the badge skip this.
            if ((holder.yumeCouponIcon != null) && (shop.shopId != null)) {
                FavoriteShop favoriteShop = CustomInfo.Companion.getInstance(getContext()).getFavoriteShop();
                if ((favoriteShop != null) && shop.shopId.equals(favoriteShop.getShopId())) {
                    holder.yumeCouponIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.yumeCouponIcon.setVisibility(View.GONE);
                }
            }

            holder.shopName.setText(shop.getCompanyName());
            if (holder.businessHours != null) {
                // Hours appear only when the shop has an open time and banner_show_business_hours
                // is on; the limited-coupon step below may hide them again.
                if (!TextUtils.isEmpty(shop.getOpenTime()) && settings.getBoolean("banner_show_business_hours")) {
                    holder.businessHours.setVisibility(View.VISIBLE);
                    holder.businessHours.setText(shop.getOpenTime());
                } else {
                    holder.businessHours.setVisibility(View.GONE);
                }
            }

            holder.distance.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            // banner_show_shop_address picks the line: "distance" shows the distance and falls
            // back to the address when the distance text is empty, "address" shows only the
            // address, and any other value hides distance, address and icon.
            if ("distance".equals(settings.getString("banner_show_shop_address"))) {
                if (!TextUtils.isEmpty(shop.getDistanceForPresentation())) {
                    holder.distance.setVisibility(View.VISIBLE);
                    holder.distance.setText(shop.getDistanceForPresentation());
                    holder.addressIcon.setVisibility(View.VISIBLE);
                    holder.address.setVisibility(View.GONE);
                } else {
                    holder.distance.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(shop.getAddress())) {
                        holder.address.setVisibility(View.VISIBLE);
                        holder.address.setText(shop.getAddress());
                        holder.addressIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.address.setVisibility(View.GONE);
                        holder.addressIcon.setVisibility(View.GONE);
                    }
                }
            } else if ("address".equals(settings.getString("banner_show_shop_address"))) {
                holder.distance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shop.getAddress())) {
                    holder.address.setVisibility(View.VISIBLE);
                    holder.address.setText(shop.getAddress());
                    holder.addressIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.address.setVisibility(View.GONE);
                    holder.addressIcon.setVisibility(View.GONE);
                }
            } else {
                holder.distance.setVisibility(View.GONE);
                holder.address.setVisibility(View.GONE);
                holder.addressIcon.setVisibility(View.GONE);
            }

            if (holder.businessName != null) {
                // Turning the business name off also hides the address icon, overriding what the
                // address step set because this step runs later.
                if (settings.getBoolean("banner_show_business_name")) {
                    holder.businessName.setVisibility(View.VISIBLE);
                    holder.businessName.setText(shop.getBusinessName());
                } else {
                    holder.businessName.setVisibility(View.GONE);
                    holder.addressIcon.setVisibility(View.GONE);
                }
            }

            if (holder.discountWordText != null) {
                holder.discountWordText.setText(shop.getDiscountValue());
                holder.discountWordText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
            }
            // タイマーをセットする
            initCouponTime(shop, holder);

            // On My Coupon windows the remaining count and its icon are hidden; other windows show
            // the text from getLastSheet.
            if (holder.couponRemainText != null) {
                if (windowType == WINDOW_MY_COUPON) { //マイクーポン
                    holder.couponRemainText.setVisibility(View.GONE);
                    holder.couponLimitIcon.setVisibility(View.GONE);
                } else {
                    holder.couponRemainText.setText(getLastSheet(shop));
                }
            }
            // A limited-time coupon shows the coupon block, keeps the name to one line and hides
            // business hours; otherwise the name may take two lines, the coupon block is hidden
            // and hours visibility is worked out with the same rule as above.
            if (shop.hasLimitedCoupon()) { // 期間限定あり
                holder.shopName.setMaxLines(1);
                holder.couponBlock.setVisibility(View.VISIBLE);
                holder.businessHours.setVisibility(View.GONE);
            } else {
                holder.shopName.setMaxLines(2);
                if (!TextUtils.isEmpty(shop.getOpenTime()) && settings.getBoolean("banner_show_business_hours")) {
                    holder.businessHours.setVisibility(View.VISIBLE);
                } else {
                    holder.businessHours.setVisibility(View.GONE);
                }
                holder.couponBlock.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * 「残数」
     *
     * @return 残数
     */
    private String getLastSheet(Shop shop) {
        // Remaining is the issued count minus the used count, e.g. 100 issued and 37 used gives "残
        // 63", and 5 and 7 give "残 -2". If either value cannot be converted, the exception is
        // swallowed and "-" is returned.
        String lastAmount = "-";

        try {
            Integer maxSheet = Integer.valueOf(shop.getMaxSheet());        // 枚数(発行枚数)

            Integer dCount = Integer.valueOf(shop.getdCount());            // 利用枚数

            lastAmount = "残 " + Integer.valueOf(maxSheet - dCount).toString();
        } catch (Exception e) {
        }
        return lastAmount;
    }

    private void initCouponTime(final Shop shop, final ViewHolder holder) {
        // Cancelling first keeps a reused holder from running two timers that write to the same
        // text view.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Stored so the attach listener in initHolder can restart the countdown for this shop
        // after the card was detached.
        holder.timerShop = shop;
        // Time left until the coupon's end; when this is zero or less, CountDownTimer.start calls
        // onFinish at once and the expired literal is shown.
        long millis = TimeUtil.getRemainTimeMillis(shop.getCouponTo());

        // 上記の時刻(CountDownの終了時刻)までカウントダウン
        holder.countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks come about once per second. Once the coupon start time is no longer in the
                // future, the formatted time left is shown; before that, the shop's own limit
                // text.
                if (!MADateTimeUtil.isFutureDateTime(MADateTimeUtil.convertFromJSTyyyyMMddHHmm(shop.getCouponFrom()))) {
                    holder.limitTimeText.setText(TimeUtil.getLimitTimeOut(millisUntilFinished));
                } else {
                    holder.limitTimeText.setText(shop.getLimitTimeText());
                }
            }

            // Replaces the countdown with the banner_limit_out literal when the end time is
            // reached.
            @Override
            public void onFinish() {
                // 終了時の処理
                holder.limitTimeText.setText(LiteralManager.getInstance().getStr("banner_limit_out"));
            }
        }.start(); // ここでカウントダウンスタート
    }

    /**
     * ViewHolderセット
     */
    private ViewHolder initHolder(View v) {
        // A null view gives a null holder.
        if (v == null) {
            return null;
        }
        ViewHolder holder = new ViewHolder();
        // Layouts differ by window type, so any of these lookups may return null; the null checks
        // below and several in initCell depend on that.
        holder.img = v.findViewById(R.id.img);
        holder.yumeCouponIcon = v.findViewById(R.id.custom_yume_icon_layout);
        holder.shopName = v.findViewById(R.id.shop_name);
        holder.businessName = v.findViewById(R.id.business_name);
        holder.limitTimeText = v.findViewById(R.id.limit_time);
        holder.couponRemainText = v.findViewById(R.id.coupon_limit);
        holder.discountWordText = v.findViewById(R.id.discount_word);
        holder.address = v.findViewById(R.id.shopAddress);
        holder.businessHours = v.findViewById(R.id.businessHours);
        holder.shopBlock = v.findViewById(R.id.shop_layout);
        holder.couponBlock = v.findViewById(R.id.coupon_layout);
        holder.imgBase = v.findViewById(R.id.img_base);
        holder.cardView = v.findViewById(R.id.cardview);
        holder.distance = v.findViewById(R.id.distance);
        holder.addressIcon = v.findViewById(R.id.distance_icon);
        holder.couponLimitIcon = v.findViewById(R.id.coupon_limit_icon);

        // Colors from the module settings are applied once, when the holder is created, not on
        // every bind.
        if (holder.shopName != null) {
            holder.shopName.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        }
        if (holder.businessName != null) {
            holder.businessName.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        }
        if (holder.businessHours != null) {
            holder.businessHours.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        }
        if (holder.address != null) {
            holder.address.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        }
        if (holder.discountWordText != null) {
            holder.discountWordText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        }
        if (holder.cardView != null) {
            // A CardView takes its color through the card background; a plain frame takes a normal
            // background color.
            if (holder.cardView instanceof CardView) {
                ((CardView) holder.cardView).setCardBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
            } else {
                holder.cardView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
            }
        }
        if (holder.limitTimeText != null) {
            holder.limitTimeText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        }
        if (holder.couponRemainText != null) {
            holder.couponRemainText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        }
        if (holder.addressIcon != null) {
            // The place icon is wrapped so that tinting it with the sub text color in SRC_IN mode
            // recolors its shape.
            Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.ic_place_black_18dp));
            DrawableCompat.setTint(d, CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);
            holder.addressIcon.setImageDrawable(d);
        }

        // Timers run only while the card is attached: detaching cancels and clears the timer, and
        // attaching starts a new one for the stored shop if none exists.
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // The null check keeps a second timer from starting when initCouponTime already
                // ran for this bind before the view was attached.
                if (holder.countDownTimer == null && holder.timerShop != null) {
                    initCouponTime(holder.timerShop, holder);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                    holder.countDownTimer = null;
                }
            }
        });

        return holder;
    }

    /**
     * Cached child views of one card plus its timer and the shop that timer counts down for;
     * optional views stay null when the layout lacks them.
     */
    class ViewHolder {
        ImageView img;
        TextView shopName;
        TextView businessName;
        TextView address;
        TextView businessHours;
        TextView limitTimeText;
        TextView discountWordText;
        TextView couponRemainText;
        ImageView addressIcon;
        ImageView couponLimitIcon;
        LinearLayout shopBlock;
        LinearLayout couponBlock;
        FrameLayout yumeCouponIcon;
        FrameLayout imgBase;
        FrameLayout cardView;
        TextView distance;
        CountDownTimer countDownTimer;
        Shop timerShop;
    }
}
