package com.lv.imanara.module.pushbox;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.databinding.RowdataPushBoxItemBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.entity.PushHistory;

import org.joda.time.DateTime;

import java.util.List;

/**
 * プッシュ履歴の一覧. 行（rowdata_push_box_item）のタップで選ばれた履歴をリスナーに渡す.
 */
public class PushBoxRecyclerViewAdapter extends RecyclerView.Adapter<PushBoxRecyclerViewAdapter.ViewHolder> {

    private final MAActivity mMAActivity;
    private List<PushHistory> mPushHistoryList;
    private final PushBoxItemClickListener mListener;

    public PushBoxRecyclerViewAdapter(MAActivity activity, List<PushHistory> pushHistoryList, PushBoxItemClickListener listener) {
        mMAActivity = activity;
        mPushHistoryList = pushHistoryList;
        mListener = listener;
    }

    /**
     * Replacing the list does not notify the RecyclerView, so the caller must call
     * notifyDataSetChanged() afterwards, or the old item count and rows stay in use.
     */
    public void setPushHistoryList(List<PushHistory> pushHistoryList) {
        mPushHistoryList = pushHistoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowdataPushBoxItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions come from getItemCount(), which is 0 for a null list, so the list is non-null
        // here.
        PushHistory item = mPushHistoryList.get(position);
        RowdataPushBoxItemBinding binding = holder.binding;

        // Holders are recycled, so every bind sets every view property, including colors and
        // visibility, and no state carries over from the previous row.
        binding.pushBoxItem.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        binding.pushBoxBoundaryTop.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));
        binding.pushBoxPushTitle.setText(item.pushTitle);
        binding.pushBoxPushTitle.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));

        // 配信日
        DateTime sendDate = TextUtils.isEmpty(item.sendDate) ? null : MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(item.sendDate);
        // An empty or unparsed send date clears the text rather than leaving a recycled row's
        // date.
        binding.releaseDay.setText(sendDate != null ? MADateTimeUtil.convertToJSTPresentationDateTimeString(sendDate) : "");
        binding.releaseDay.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));

        // 遷移先がある履歴だけ詳細ボタンを出す
        binding.detailLabelArea.setVisibility(TextUtils.isEmpty(item.trans) ? View.GONE : View.VISIBLE);
        binding.detailButton.setVisibility(TextUtils.isEmpty(item.trans) ? View.GONE : View.VISIBLE);
        binding.detailButton.setText(mMAActivity.getStr("see_detail"));
        // The image frame is hidden for every row.
        binding.imageFrame.setVisibility(View.GONE);

        // The click handler captures this row's item. With no listener, taps do nothing.
        View.OnClickListener onClick = v -> {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        };
        // The card, the detail button and the row root share one handler, so a tap anywhere in the
        // row reports the same item.
        binding.pushBoxItemCard.setOnClickListener(onClick);
        binding.detailButton.setOnClickListener(onClick);
        binding.getRoot().setOnClickListener(onClick);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return mPushHistoryList == null ? 0 : mPushHistoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowdataPushBoxItemBinding binding;

        ViewHolder(RowdataPushBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface PushBoxItemClickListener {
        void onItemClick(PushHistory item);
    }
}
