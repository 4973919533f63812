/*
 * Builds rows for a ListView of shop search conditions, mixing section header rows with selectable
 * condition rows drawn from SearchShopMultiConditionModel items. getView picks a layout by
 * isSection and reuses views through holders stored in the view tag. For condition rows it loads
 * an optional icon with Picasso and mirrors each item's checked flag into both its CheckBox and
 * the enclosing ListView. Tapping a condition row flips the model's flag and then forwards the tap
 * to the list as an ordinary item click. The parent passed to getView must be a ListView, since it
 * is cast to one.
 */
package com.lv.imanara.custom.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lv.imanara.custom.shop.model.view.SearchShopMultiConditionModel;
import com.dortalor.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectShopSearchMultiConditionAdapter extends ArrayAdapter<SearchShopMultiConditionModel> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * When false, condition rows hide their CheckBox, but the checked state is still kept on the
     * model and on the ListView.
     */
    private boolean mAllowsMultipleSelection;

    public SelectShopSearchMultiConditionAdapter(Context context, List<SearchShopMultiConditionModel> objects, boolean allowsMultipleSelection) {
        super(context, 0, objects);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContext = context;
        mAllowsMultipleSelection = allowsMultipleSelection;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 1 and conditions type 0, so the list only hands back a recycled view of
        // the same kind, which keeps the holder casts in getView valid.
        return getItem(position).isSection() ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay greater than the largest value getItemViewType returns, or recycled views of
        // the wrong layout could reach getView.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SearchShopMultiConditionModel item = getItem(position);

        if (item.isSection()) {
            final CustomViewHolderSection holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.custom_rowdata_show_search_condtion_section, parent, false);
                holder = new CustomViewHolderSection(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CustomViewHolderSection) convertView.getTag();
            }

            holder.title.setText(item.getTitle());

        } else {
            final CustomViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.custom_rowdata_shop_search_condition, parent, false);
                holder = new CustomViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CustomViewHolder) convertView.getTag();
            }

            holder.title.setText(item.getTitle());

            // A null or empty URL collapses the icon; a failed load shows the item's placeholder
            // drawable instead.
            if (!TextUtils.isEmpty(item.getUrl())) {
                holder.icon.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(item.getUrl()).error(item.getPlaceHolder()).into(holder.icon);
            } else {
                holder.icon.setVisibility(View.GONE);
            }

            holder.checkBox.setChecked(item.isChecked());
            holder.checkBox.setVisibility(mAllowsMultipleSelection ? View.VISIBLE : View.GONE);

            ((ListView)parent).setItemChecked(position, item.isChecked());

            // The listener is replaced on every bind, so a recycled row always toggles the item
            // and position it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox was just set from the item, so negating it flips the flag; for
                    // example, an unchecked row becomes checked.
                    item.setChecked(!holder.checkBox.isChecked());
                    holder.checkBox.setChecked(item.isChecked());

                    final ListView listView = ((ListView)parent);
                    listView.setItemChecked(position, item.isChecked());
                    // Runs the list's item-click handling after the new state is stored on the
                    // item and the ListView.
                    listView.performItemClick(v, position, getItemId(position));
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the child views of a condition row so reused rows skip the findViewById lookups.
     */
    private static class CustomViewHolder {
        private final TextView title;
        private final CheckBox checkBox;
        private final ImageView icon;

        CustomViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.title_text);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            icon = (ImageView) view.findViewById(R.id.icon_image);
        }
    }

    private static class CustomViewHolderSection {
        private final TextView title;
        CustomViewHolderSection(View view) {
            title = (TextView) view.findViewById(R.id.title_text);
        }
    }
}
