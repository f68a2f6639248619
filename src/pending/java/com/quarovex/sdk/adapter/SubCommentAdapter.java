/*
 * Binds the replies under one parent comment into RecyclerView rows, each showing an avatar, a
 * name, a creation time, a text or image body, and like and dislike counts. The parent comment's
 * position and its expected reply total are fixed at construction. The list itself can be swapped
 * through updateSubCommentsData, which redraws every row. Like and dislike taps go through
 * handleLikeClick or handleDislikeClick, which check for a stored login token and then call the
 * ItemClickListener set through setOnItemClickListener with the parent position, the reply id and
 * the reply position. The adapter never changes like state or counts itself.
 */
package com.quarovex.sdk.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.sdk.Constants;
import com.quarovex.sdk.R;
import com.quarovex.sdk.model.bean.SubCmtBean;
import com.quarovex.sdk.utils.LiveBlogDTUtils;
import com.quarovex.sdk.utils.LiveBlogSPUtils;

import java.util.List;

import l4.m_2;

public class SubCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SubCmtBean> mSubCmtList;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, onBindViewHolder
     * attaches no tap handlers, so the like and dislike icons do nothing.
     */
    private ItemClickListener mItemClickListener; // 定义接口变量
    /**
     * Position of the parent comment in the outer list, passed unchanged as the first argument of
     * every vote callback so the host can tell whose replies were tapped.
     */
    private int mCmtPosition;
    /**
     * Reply total the parent comment is expected to have; onBindViewHolder compares it with the
     * list size to decide whether the last row hides its decoration view.
     */
    private int mSubCmtCount;
    /**
     * Either "now", which shows a relative time span, or a pattern handed to
     * LiveBlogDTUtils.timeStampToString.
     */
    private String timeFormat; // 时间格式

    // 定义 ItemClickListener 接口
    public interface ItemClickListener {
        void onSubCmtLikeClick(int cmtPosition, String cid, int subCmtPosition);

        void onSubCmtDeleteLikeClick(int cmtPosition, String cid, int subCmtPosition);

        void onSubCmtDislikeClick(int cmtPosition, String cid, int subCmtPosition);

        void onSubCmtDeleteDislikeClick(int cmtPosition, String cid, int subCmtPosition);

        /**
         * Called instead of any of the four vote callbacks when no login token is stored.
         */
        void onSubCmtTokenRequired();
    }

    public SubCommentAdapter(Context context, List<SubCmtBean> subCmtList, int cmtPosition, int subCmtCount, String timeFormat) {
        mContext = context;
        mSubCmtList = subCmtList;
        mCmtPosition = cmtPosition;
        mSubCmtCount = subCmtCount;
        this.timeFormat = timeFormat;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is inflated from the same item_sub_comment layout, so one view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        // 根据实际保存的评论数据返回数量
        return mSubCmtList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 根据不同的 ViewHolder 类型绑定不同的数据
        if (holder instanceof MyViewHolder) {
            // 获取当前位置
            int safePosition = holder.getAdapterPosition();

            // 绑定 ViewHolder 的数据
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // 更新点赞与点踩信息
            String subCmtId = mSubCmtList.get(safePosition).getCid(); // 评论id
            boolean subLiked = mSubCmtList.get(safePosition).getIsLiked(); // 是否点赞过
            boolean subsDisliked = mSubCmtList.get(safePosition).getIsDisliked(); // 是否点踩过

            // 设置点赞和点踩的点击事件
            if (mItemClickListener != null) {
                // Like and dislike exclude each other: an already disliked reply gets an
                // unclickable like icon, and an already liked one an unclickable dislike icon;
                // tapping the active icon again leads to the matching delete callback.
                if (!subsDisliked) {
                    // The lambda captures subLiked and safePosition at bind time, so the host must
                    // refresh the data after handling a tap for the next tap to pick the opposite
                    // callback.
                    viewHolder.likeIv.setOnClickListener(view -> handleLikeClick(subLiked, subCmtId, safePosition, view));
                } else {
                    // Making the view unclickable also blocks a listener left on this recycled
                    // view by an earlier bind; a later bind that calls setOnClickListener makes it
                    // clickable again.
                    viewHolder.likeIv.setClickable(false); // 如果已经点踩，禁用点赞功能
                }

                if (!subLiked) {
                    viewHolder.dislikeIv.setOnClickListener(view -> handleDislikeClick(subsDisliked, subCmtId, safePosition, view));
                } else {
                    viewHolder.dislikeIv.setClickable(false); // 如果已经点赞，禁用点踩功能
                }
            }

            // 更新点赞与点踩的图标
            if (subLiked) {
                // Icons are set in both branches because recycled rows keep whatever image the
                // previous reply had.
                viewHolder.likeIv.setImageResource(R.mipmap.ic_like_blue); // 点赞
            } else {
                viewHolder.likeIv.setImageResource(R.mipmap.ic_like);
            }

            if (subsDisliked) {
                viewHolder.dislikeIv.setImageResource(R.mipmap.ic_dislike_blue); // 点踩
            } else {
                viewHolder.dislikeIv.setImageResource(R.mipmap.ic_dislike);
            }

            // 显示用户名，设置 TextView 的文本
            String uname = mSubCmtList.get(safePosition).getUname();
            viewHolder.unameTv.setText(uname);

            // 显示用户头像，使用 Glide 加载网络图片
            String avatar = mSubCmtList.get(safePosition).getAvatar();
            // Loading through the application context keeps the request independent of any
            // Activity; the small avatar placeholder shows until the image arrives.
            com.bumptech.glide.Glide.with(mContext.getApplicationContext())
                    .load(avatar)
                    .centerCrop()
                    .diskCacheStrategy(e4.d_2.d)
                    .transform(new l4.f_2(),
                            new m_2(100))
                    .placeholder(R.mipmap.ic_avatar_small)
                    .into(viewHolder.avatarIv);

            // 将时间戳转换为可读的日期格式，并显示在对应的 TextView 上
            int createdTimestamp = mSubCmtList.get(safePosition).getCreated();
            String createdTime_afterFormat;
            if (timeFormat.equals("now")) {
                // getCreated is in seconds, and multiplying by 1000L converts it to milliseconds
                // in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without int
                // overflow; a minimum resolution of 0 lets very recent replies be expressed in
                // seconds.
                createdTime_afterFormat = DateUtils.getRelativeTimeSpanString(createdTimestamp * 1000L, System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
            } else {
                createdTime_afterFormat = LiveBlogDTUtils.timeStampToString(createdTimestamp, timeFormat);
            }
            viewHolder.createdTv.setText(createdTime_afterFormat);

            // 根据评论类型设置内容显示
            int cmtType = mSubCmtList.get(safePosition).getCmtType(); // 评论类型

            // 评论内容
            String content = mSubCmtList.get(safePosition).getContent();

            // 根据评论类型设置内容显示：0 为文本，1 为图片
            if (cmtType == 0) {
                // Type 0 is plain text, so the image view is hidden; type 1 below swaps the two
                // and loads content as an image through Glide. Both visibilities are set each time
                // because rows are recycled.
                viewHolder.contentTv.setVisibility(View.VISIBLE);
                viewHolder.contentIv.setVisibility(View.GONE);
                viewHolder.contentTv.setText(content); // 设置纯文本评论内容
            } else if (cmtType == 1) {
                viewHolder.contentTv.setVisibility(View.GONE);
                viewHolder.contentIv.setVisibility(View.VISIBLE);
                // 加载图片评论内容到 contentIv
                com.bumptech.glide.Glide.with(mContext.getApplicationContext())
                        .load(content)
                        .diskCacheStrategy(e4.d_2.d)
                        .transform(new l4.g_2())
                        .into(viewHolder.contentIv);
            }

            // These counts come straight from the bean and change only after the host updates the
            // list.
            int like = mSubCmtList.get(safePosition).getLike(); // 点赞数
            int dislike = mSubCmtList.get(safePosition).getDislike(); // 点踩数

            // 修改并更新点赞和点踩的数量显示
            viewHolder.likeCountTv.setText(String.valueOf(like));
            viewHolder.dislikeCountTv.setText(String.valueOf(dislike));

            // 如果当前子评论数量等于最大值，并且位置是最后一个子评论
            if (mSubCmtList.size() == mSubCmtCount && safePosition == mSubCmtList.size() - 1) {
                // 隐藏装饰视图
                viewHolder.decorationView.setVisibility(View.GONE);
            } else {
                // Only the final row of a fully loaded list hides the decoration: with
                // mSubCmtCount 5 and five items, position 4 hides it, but with three of five
                // loaded, position 2 keeps it visible.
                viewHolder.decorationView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建子评论的 ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_comment, parent, false);
        // The holder looks up each view once, when the row is inflated, so binding avoids repeated
        // findViewById calls.
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarIv;
        public TextView unameTv;
        public TextView createdTv;
        public TextView contentTv;
        public ImageView contentIv;
        public ImageView likeIv;
        public TextView likeCountTv;
        public ImageView dislikeIv;
        public TextView dislikeCountTv;
        public View decorationView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // 初始化 ViewHolder 中的 UI 组件
            avatarIv = itemView.findViewById(R.id.item_sub_cmt_avatar_iv);
            unameTv = itemView.findViewById(R.id.item_sub_cmt_uname_tv);
            createdTv = itemView.findViewById(R.id.item_sub_cmt_created_tv);
            contentTv = itemView.findViewById(R.id.item_sub_cmt_content_tv);
            contentIv = itemView.findViewById(R.id.item_sub_cmt_content_iv);
            likeIv = itemView.findViewById(R.id.item_sub_cmt_like_iv);
            likeCountTv = itemView.findViewById(R.id.item_sub_cmt_like_count_tv);
            dislikeIv = itemView.findViewById(R.id.item_sub_cmt_dislike_iv);
            dislikeCountTv = itemView.findViewById(R.id.item_sub_cmt_dislike_count_tv);
            decorationView = itemView.findViewById(R.id.item_sub_cmt_decoration_view);
        }
    }

    public void setOnItemClickListener(ItemClickListener dataModel) {
        // Tap handlers are attached only in onBindViewHolder, so rows bound before this call get
        // the listener only when they are bound again.
        mItemClickListener = dataModel;
    }

    /**
     * Replaces the list reference used by every later size and get call, and rebinds all rows;
     * mCmtPosition and mSubCmtCount stay as they were set at construction.
     */
    public void updateSubCommentsData(List<SubCmtBean> subCmtList) {
        // 在这里更新适配器的数据
        mSubCmtList = subCmtList;
        // 通知适配器数据已更改，可以触发界面更新
        notifyDataSetChanged();
    }

    // 处理点赞点击事件
    private void handleLikeClick(boolean isLiked, String cmtId, int position, View view) {
        // 如果令牌为空，提示登录并避免继续操作
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        // The token is read through LiveBlogSPUtils on every tap, so a login or logout takes
        // effect at once; a missing value defaults to "", which stops the vote and asks the host
        // to handle login.
        if (token.isEmpty()) {
            mItemClickListener.onSubCmtTokenRequired(); // 调用未登录事件
        } else if (isLiked) {
            // 如果当前已经点赞了，则取消点赞
            mItemClickListener.onSubCmtDeleteLikeClick(mCmtPosition, cmtId, position);
        } else {
            // 如果当前未点赞，则直接点赞
            mItemClickListener.onSubCmtLikeClick(mCmtPosition, cmtId, position);
        }
    }

    // 处理点踩点击事件
    private void handleDislikeClick(boolean isDisliked, String cmtId, int position, View view) {
        // 如果令牌为空，提示登录并避免继续操作
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        // Same token check as handleLikeClick; isDisliked is the state at bind time, so a disliked
        // reply sends the delete callback and any other reply sends onSubCmtDislikeClick.
        if (token.isEmpty()) {
            mItemClickListener.onSubCmtTokenRequired(); // 调用未登录事件
        } else if (isDisliked) {
            // 如果当前已经点踩了，则取消点踩
            mItemClickListener.onSubCmtDeleteDislikeClick(mCmtPosition, cmtId, position);
        } else {
            // 如果当前未点踩，则直接点踩
            mItemClickListener.onSubCmtDislikeClick(mCmtPosition, cmtId, position);
        }
    }
}
