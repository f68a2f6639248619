/*
 * Shows poll options as rows, each with a title and a progress bar scaled to the poll total, and,
 * once results are shown, a percentage. Before results are shown, tapping a row passes the
 * option's pid, together with the eid and nid given at construction, to a
 * VoteOptionAdapterPresenterImpl that is created in the constructor with this adapter as its view.
 * showVoteProgress and hideVoteProgress implement that view interface. They post partial-update
 * payloads, and the payload-aware onBindViewHolder handles these by only starting or stopping a
 * spinning icon. updateShowResult switches between voting and result mode and rebinds every row.
 */
package com.quarovex.sdk.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.sdk.R;
import com.quarovex.sdk.model.bean.VoteOptionBean;
import com.quarovex.sdk.presenter.impl.VoteOptionAdapterPresenterImpl;
import com.quarovex.sdk.view.VoteOptionAdapterView;

import java.util.List;
import java.util.Locale;

public class VoteOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VoteOptionAdapterView {
    private Context mContext; // 上下文
    /**
     * Sets the maximum of every row's progress bar and is the divisor for percentages; it is fixed
     * at construction.
     */
    private int totalCount; // 投票总数
    private List<VoteOptionBean> mVoteOptionList; // 投票选项列表
    private String mEid = "";
    private String mNid = "";
    /**
     * Compared with each option's pid during binding; the matching row's bar gets the
     * vote_selected tint.
     */
    private String mVotedOption = ""; // 用户所选的投票选项
    private boolean mShowResult = false; // 是否显示投票结果
    /**
     * Payload tokens passed to notifyItemChanged, so a row can start or stop its spinner without
     * rebinding its title, bar or percentage.
     */
    private static final String VIEW_SHOW_VOTE_PROGRESS = "ShowVoteProgress"; // 显示投票进度视图
    private static final String VIEW_HIDE_VOTE_PROGRESS = "HideVoteProgress"; // 隐藏投票进度视图
    private VoteOptionAdapterPresenterImpl presenterImpl; // 展示器

    // 构造方法
    public VoteOptionAdapter(Context context, String eid, String nid, int totalCount, List<VoteOptionBean> voteOptionList, boolean isShowRes, String votedOption) {
        mContext = context;
        mEid = eid;
        mNid = nid;
        this.totalCount = totalCount;
        mVoteOptionList = voteOptionList;
        mShowResult = isShowRes;
        mVotedOption = votedOption;

        // The presenter is given this adapter, so it holds a reference through which it can call
        // showVoteProgress and hideVoteProgress.
        presenterImpl = new VoteOptionAdapterPresenterImpl(this,mContext);
    }

    // 定义 ViewHolder 类
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView percentTv;
        public RelativeLayout optionRl;
        public ProgressBar pb;
        public ImageView voteProgressIv;
        /**
         * The bar tint as inflated from the layout, saved so that a reused holder bound to a
         * non-selected option can drop the selected colour.
         */
        public ColorStateList defaultProgressTint;

        // ViewHolder 构造方法
        public MyViewHolder(View itemView) {
            super(itemView);

            // 初始化视图组件
            titleTv = itemView.findViewById(R.id.item_vote_option_title_tv);
            percentTv = itemView.findViewById(R.id.item_vote_option_percent_tv);
            optionRl = itemView.findViewById(R.id.item_vote_option_rl);
            pb = itemView.findViewById(R.id.item_vote_option_pb);
            voteProgressIv = itemView.findViewById(R.id.item_vote_option_progress_iv);
            defaultProgressTint = pb.getProgressTintList();
        }
    }

    // 所有项使用同一布局类型
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    // 获取项数
    @Override
    public int getItemCount() {
        return mVoteOptionList.size();
    }

    // 隐藏投票进度
    @Override
    public void hideVoteProgress(int position) {
        // A partial update: RecyclerView delivers the payload to the three-argument
        // onBindViewHolder instead of doing a full bind.
        notifyItemChanged(position, VIEW_HIDE_VOTE_PROGRESS);
    }

    // 处理局部更新事件
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof MyViewHolder) {
            // An empty payload list means a full bind is needed, so it falls through to the
            // two-argument version.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                MyViewHolder voteOptionMyViewHolder = (MyViewHolder) holder;

                // Payloads only touch the spinner. If both tokens arrive together, show runs first
                // and hide second, so the spinner ends up hidden.
                if (payloads.contains(VIEW_SHOW_VOTE_PROGRESS)) {
                    voteOptionMyViewHolder.voteProgressIv.setVisibility(View.VISIBLE);

                    // 创建动画
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    // A linear interpolator keeps the rotation speed constant instead of easing in
                    // and out.
                    animation.setInterpolator(lin);

                    // 开始动画
                    voteOptionMyViewHolder.voteProgressIv.startAnimation(animation);
                }

                if (payloads.contains(VIEW_HIDE_VOTE_PROGRESS)) {
                    // 隐藏投票进度视图
                    // 停止旋转动画
                    voteOptionMyViewHolder.voteProgressIv.clearAnimation();
                    voteOptionMyViewHolder.voteProgressIv.setVisibility(View.GONE);
                }
            }
        }
    }

    // 创建 ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_option_view, parent, false);

        return new MyViewHolder(view);
    }

    // 显示投票进度
    @Override
    public void showVoteProgress(int position) {
        notifyItemChanged(position, VIEW_SHOW_VOTE_PROGRESS);
    }

    // 更新是否显示结果
    public void updateShowResult(boolean isShowResult) {
        mShowResult = isShowResult;
        // A full rebind is needed because every row gains or loses its click handler and
        // percentage text.
        notifyDataSetChanged();
    }

    // 绑定数据到 ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // 获取当前位置
            int safePosition = holder.getAdapterPosition();

            // 绑定 ViewHolder
            MyViewHolder viewHolder = (MyViewHolder) holder;
            String pid = mVoteOptionList.get(safePosition).getPid();
            String optionName = mVoteOptionList.get(safePosition).getDesc(); // 选项名字
            int voteCount = mVoteOptionList.get(safePosition).getCount(); // 选项投票数

            // 绑定数据
            viewHolder.pb.setMax(totalCount); // 设置进度条的最大值为投票总和

            // The tint is set in both branches because holders are reused for different options.
            if (mVotedOption.equals(pid)) {
                viewHolder.pb.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.vote_selected))); // 用户所选的投票选项获得特殊颜色
            } else {
                viewHolder.pb.setProgressTintList(viewHolder.defaultProgressTint);
            }

            // Clicks are live only while results are hidden; in result mode the listener is
            // cleared so that a recycled row cannot post a vote.
            if (!mShowResult) {
                // 设置点击事件监听器，只有在不显示结果时才监听点击事件
                viewHolder.optionRl.setOnClickListener(view -> postVoteClick(safePosition, pid, view));
            } else {
                viewHolder.optionRl.setOnClickListener(null);
                // 显示投票结果进度
                viewHolder.pb.setProgress(voteCount);

                // 更新投票百分比
                // 计算占比 如果是0
                String percent;

                // 0 votes gives "0" without dividing, which also covers a totalCount of 0. A count
                // equal to the total gives "100" rather than "100.00". Otherwise 3 of 8 gives 3 ×
                // 100 / 8 = 37.5, formatted as "37.50"; Locale.ENGLISH keeps the dot as the
                // decimal separator.
                if (voteCount == 0) {
                    percent = "0";
                } else if (voteCount == totalCount) {
                    percent = "100";
                } else {
                    percent = String.format(Locale.ENGLISH, "%.2f", voteCount * 100.0F / totalCount);
                }

                // "%%" emits a literal percent sign, so "37.50" is shown as "37.50%".
                String percentStr = String.format(Locale.ENGLISH, "%s%%", percent);
                viewHolder.percentTv.setText(percentStr);
            }
            viewHolder.titleTv.setText(optionName);
        }
    }

    private void postVoteClick(int safePosition, String pid, View view) {
        // Passes the bind-time row position, along with the construction-time eid and nid and this
        // option's pid, to the presenter.
        presenterImpl.postVote(safePosition, mEid, mNid, pid); // 发送投票事件
    }
}
