/*
 * Shows a live feed of posts in a RecyclerView, one card per NewsBean, with a different section
 * per post type: audio, video, poll, question form, answer, slideshow, email or link widget, or an
 * HTML body. Claps, comments and an inline login panel sit beneath. Card actions go to
 * NewsAdapterPresenterImpl, which reports back through the NewsAdapterView callbacks near the end.
 * Those callbacks update mNewsList where needed and call notifyItemChanged with a string payload,
 * so the payload-aware onBindViewHolder patches only the affected views. An optional pinned post
 * lives at index 0, and an empty list still shows one placeholder row.
 */
package com.quarovex.sdk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.quarovex.sdk.Constants;
import com.quarovex.sdk.R;
import com.quarovex.sdk.model.bean.CommentBean;
import com.quarovex.sdk.model.bean.DeleteCmtBean;
import com.quarovex.sdk.model.bean.NewsBean;
import com.quarovex.sdk.model.bean.SubCmtBean;
import com.quarovex.sdk.model.bean.VisitorVoteBean;
import com.quarovex.sdk.model.bean.VoteOptionBean;
import com.quarovex.sdk.model.bean.WidgetBean;
import com.quarovex.sdk.presenter.impl.NewsAdapterPresenterImpl;
import com.quarovex.sdk.utils.HtmlUtil;
import com.quarovex.sdk.utils.LiveBlogDTUtils;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.utils.sound.IMAudioManager;
import com.quarovex.sdk.view.NewsAdapterView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import e4.d_2;

import l4.f_2;
import l4.m_2;

/**
 * The class is both the list adapter and the NewsAdapterView the presenter reports to. Every
 * presenter result therefore arrives as one of the overriding callbacks further down and becomes a
 * notify call on this adapter.
 */
@SuppressWarnings("ALL")
public class  NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewsAdapterView {

    /**
     * Returned by getItemViewType: every position is VIEW_TYPE_EMPTY while mNewsList is empty, and
     * VIEW_TYPE_ITEM otherwise. onCreateViewHolder picks the layout from this value.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_EMPTY = 0;

    /**
     * Payload keys passed to notifyItemChanged by the callbacks below. The payload overload of
     * onBindViewHolder checks each key with contains. When several keys are queued for one row,
     * all of them apply, in the order of the if blocks there rather than the order they were
     * posted.
     */
    private static final String VIEW_CLAP = "Clap";
    private static final String VIEW_START_SEND_QUESTION = "StartSendQuestion";
    private static final String VIEW_FINISH_SEND_QUESTION = "FinishSendQuestion";
    private static final String VIEW_FINISH_SEND_WIDGET_EMAIL = "FinishSendWidgetEmail";
    private static final String VIEW_FINISH_ADD_CMT = "FinishAddComment";
    private static final String VIEW_FINISH_ADD_CMT_WITH_HINT = "FinishAddCmtWithHint";
    private static final String VIEW_SHOW_CMT_PROGRESS = "ShowCmtProgress";
    private static final String VIEW_HIDE_CMT_PROGRESS = "HideCmtProgress";
    private static final String VIEW_SHOW_CMT_LOAD_MORE_PROGRESS = "ShowCmtLoadMoreProgress";
    private static final String VIEW_HIDE_CMT_LOAD_MORE_PROGRESS = "HideCmtLoadMoreProgress";
    private static final String VIEW_UPDATE_CMT_LIST = "UpdateCmtList";
    private static final String VIEW_UPDATE_CMT = "UpdateComment";
    private static final String VIEW_FINISH_LOGIN = "FinishLogin";
    private Context mContext;
    private List<NewsBean> mNewsList;
    /**
     * Event id sent with every presenter request and handed to each CommentAdapter and
     * VoteOptionAdapter at bind time. It stays empty until updateEid is called.
     */
    private String mEid = "";
    /**
     * The pinned post, or null. While it is set, the same object is kept at index 0 of mNewsList,
     * and the list-replacing methods put it back there after swapping lists.
     */
    private NewsBean mTopNews = null;

    private NewsAdapterPresenterImpl presenterImpl;
    /**
     * Pattern for a post's created time. The literal value "now" switches to a relative span from
     * DateUtils instead of a formatted date.
     */
    private String mTimeFormat = "MMM dd, HH:mm";
    /**
     * Feature switches set by updateDetails. Clap and comments count as on only when exactly 1.
     * Anonymous and live-blog login count as on for any non-zero value.
     */
    private int mClapEnable = 1;
    private int mCommentEnable = 1;
    private int mAnonymousEnable = 1;
    private int mLiveBlogEnable = 1;

    /**
     * Initialises the shared audio manager with the context before any audio card can call
     * playSound. Builds the presenter with this adapter as its view, so results come back through
     * the callbacks below. The list is kept by reference.
     */
    public NewsAdapter(Context context, List<NewsBean> list) {
        this.mContext = context;
        this.mNewsList = list;
        IMAudioManager.instance().init(context);
        presenterImpl = new NewsAdapterPresenterImpl(this, mContext);
    }

    /**
     * Replaces all display switches at once and rebinds every row, because the switches decide
     * which clap, comment and login controls each card shows.
     */
    public void updateDetails(String timeFormat, int clapEnable, int commentEnable, int anonymousEnable, int liveBlogEnable) {
        mTimeFormat = timeFormat;
        mClapEnable = clapEnable;
        mCommentEnable = commentEnable;
        mAnonymousEnable = anonymousEnable;
        mLiveBlogEnable = liveBlogEnable;

        notifyDataSetChanged();
    }

    /**
     * Only stores the id. Rows already bound keep adapters built with the previous value until
     * they are bound again.
     */
    public void updateEid(String eid) {
        mEid = eid;
    }

    /**
     * Reports one row for an empty list so the placeholder layout appears; otherwise one row per
     * post, the pinned post included.
     */
    @Override
    public int getItemCount() {
        if (mNewsList.size() == 0) {
            return 1;
        }
        return mNewsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mNewsList.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * The empty row gets an anonymous ViewHolder with no fields. That is why both bind methods
     * return early unless the holder is a MyViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list_empty, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Partial rebind. With no payloads it falls through to the full bind. Otherwise it reads fresh
     * values from mNewsList at the holder's current adapter position and changes only the views
     * each payload key names.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int layoutPosition = holder.getAdapterPosition();
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            if (payloads.contains(VIEW_CLAP)) {
                int likes = mNewsList.get(layoutPosition).getLikes();
                myViewHolder.clapCountTv.setText(String.valueOf(likes));
            }
            // Swaps the send icon for a spinning progress icon. The animation runs until
            // VIEW_FINISH_SEND_QUESTION clears it.
            if (payloads.contains(VIEW_START_SEND_QUESTION)) {
                myViewHolder.qaHintSendIv.setImageResource(R.mipmap.ic_progressing);
                Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnim.setInterpolator(lin);
                myViewHolder.qaHintSendIv.startAnimation(rotateAnim);
            }
            // Restores the send icon, clears only the question text (the name field is kept) and
            // shows the success note. onSendQuestionClicked hides that note again on the next
            // attempt.
            if (payloads.contains(VIEW_FINISH_SEND_QUESTION)) {
                myViewHolder.qaHintSendIv.clearAnimation();
                myViewHolder.qaHintSendIv.setImageResource(R.mipmap.ic_send);
                myViewHolder.qaHintQuestionEt.setText("");
                myViewHolder.qaHintSuccessTv.setVisibility(View.VISIBLE);
            }
            // After a successful email subscription, the input, confirm row and content text are
            // hidden and only the subscribed message remains.
            if (payloads.contains(VIEW_FINISH_SEND_WIDGET_EMAIL)) {
                myViewHolder.widgetInputLl.setVisibility(View.GONE);
                myViewHolder.widgetConfirmLl.setVisibility(View.GONE);
                myViewHolder.widgetContentTv.setVisibility(View.GONE);
                myViewHolder.widgetSubscriptionTv.setVisibility(View.VISIBLE);
                myViewHolder.widgetInputEt.setText("");
            }
            // Shows getTotalCmtCount plus one without changing the bean; a total of 7 displays 8.
            // Then resets the input for a new top-level comment by clearing the reply target and
            // setting level back to 1.
            if (payloads.contains(VIEW_FINISH_ADD_CMT)) {
                int cmtsCount = mNewsList.get(layoutPosition).getTotalCmtCount();
                myViewHolder.cmtCountTv.setText(String.valueOf(cmtsCount + 1));
                myViewHolder.commentsInputEt.setText("");
                myViewHolder.commentsInputEt.setHint(R.string.write_something);
                myViewHolder.replyCid = "";
                myViewHolder.replyUname = "";
                myViewHolder.level = 1;
            }
            // Shows the comment hint and hides it after 5000 ms. onTick is empty because only the
            // finish matters.
            if (payloads.contains(VIEW_FINISH_ADD_CMT_WITH_HINT)) {
                myViewHolder.cmtHintTv.setVisibility(View.VISIBLE);
                new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        myViewHolder.cmtHintTv.setVisibility(View.GONE);
                    }
                }.start();
            }
            // Starts the spinner beside the comment input. VIEW_HIDE_CMT_PROGRESS stops it and
            // clears the typed text.
            if (payloads.contains(VIEW_SHOW_CMT_PROGRESS)) {
                myViewHolder.cmtProgressIv.setVisibility(View.VISIBLE);
                Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnim.setInterpolator(lin);
                myViewHolder.cmtProgressIv.startAnimation(rotateAnim);
            }
            if (payloads.contains(VIEW_HIDE_CMT_PROGRESS)) {
                myViewHolder.cmtProgressIv.clearAnimation();
                myViewHolder.cmtProgressIv.setVisibility(View.GONE);
                myViewHolder.commentsInputEt.setText("");
            }
            // Turns the load-more icon into a spinning loading icon while the next page of
            // comments is fetched.
            if (payloads.contains(VIEW_SHOW_CMT_LOAD_MORE_PROGRESS)) {
                myViewHolder.cmtMoreIv.setImageResource(R.mipmap.ic_loading_gray);
                myViewHolder.cmtMoreIv.setVisibility(View.VISIBLE);
                Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnim.setInterpolator(lin);
                myViewHolder.cmtMoreIv.startAnimation(rotateAnim);
            }
            // Restores the load-more icon and hides it, then shows it again only while fewer
            // comments are loaded than getCmtsCount reports. For example, 10 loaded of 25 keeps it
            // visible and 25 of 25 hides it. A null list leaves it hidden.
            if (payloads.contains(VIEW_HIDE_CMT_LOAD_MORE_PROGRESS)) {
                myViewHolder.cmtMoreIv.clearAnimation();
                myViewHolder.cmtMoreIv.setImageResource(R.mipmap.ic_load_more);
                myViewHolder.cmtMoreIv.setVisibility(View.GONE);
                List<CommentBean> hideBeans = mNewsList.get(layoutPosition).getComments();
                if (hideBeans != null && hideBeans.size() < mNewsList.get(layoutPosition).getCmtsCount()) {
                    myViewHolder.cmtMoreIv.setVisibility(View.VISIBLE);
                }
            }
            // Sent after a page of comments arrives. Stops the load-more spinner and pushes the
            // current list and total into the existing CommentAdapter. Shows the load-more icon
            // only while the loaded list is shorter than the total.
            if (payloads.contains(VIEW_UPDATE_CMT_LIST)) {
                myViewHolder.cmtMoreIv.clearAnimation();
                myViewHolder.cmtMoreIv.setImageResource(R.mipmap.ic_load_more);
                myViewHolder.cmtMoreIv.setVisibility(View.GONE);
                List<CommentBean> commentBeans = mNewsList.get(layoutPosition).getComments();
                int cmtsCount = mNewsList.get(layoutPosition).getCmtsCount();
                myViewHolder.mCmtAdapter.updateCommentsData(commentBeans, cmtsCount);
                if (commentBeans != null) {
                    if (commentBeans.size() < mNewsList.get(layoutPosition).getCmtsCount()) {
                        myViewHolder.cmtMoreIv.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.cmtMoreIv.setVisibility(View.GONE);
                    }
                }
            }
            // Used after a pushed comment insert or delete. Refreshes the comment list and the
            // count label from the bean and leaves the load-more icon as it is.
            if (payloads.contains(VIEW_UPDATE_CMT)) {
                List<CommentBean> commentBeans = mNewsList.get(layoutPosition).getComments();
                int cmtsCount = mNewsList.get(layoutPosition).getCmtsCount();
                myViewHolder.mCmtAdapter.updateCommentsData(commentBeans, cmtsCount);
                myViewHolder.cmtCountTv.setText(String.valueOf(mNewsList.get(layoutPosition).getCmtsCount()));
            }
            // After login the auth panel gives way to the comment panel and focus moves to the
            // input. The token is already saved by then, so the focus listener does not reopen the
            // auth panel.
            if (payloads.contains(VIEW_FINISH_LOGIN)) {
                myViewHolder.authLl.setVisibility(View.GONE);
                myViewHolder.commentsLl.setVisibility(View.VISIBLE);
                myViewHolder.commentsInputEt.requestFocus();
            }
        }
    }

    /**
     * Full bind. Every view that an earlier post may have changed is set again here, because
     * holders are recycled between posts of different types. Click handlers capture layoutPosition
     * and nid from this bind.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        // Uses the adapter position rather than the position argument. This captured value is what
        // later listeners pass to the presenter.
        final int layoutPosition = holder.getAdapterPosition();
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        NewsBean bean = mNewsList.get(layoutPosition);
        // Stops any poll countdown left by the post this holder showed before; otherwise its
        // onTick would keep writing into this card.
        if (myViewHolder.mCountDownTimer != null) {
            myViewHolder.mCountDownTimer.cancel();
        }
        // A missing or empty background means white. Any other value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or parsing throws IllegalArgumentException.
        String mBackground = bean.getBackground();
        if (mBackground == null || mBackground.isEmpty()) {
            myViewHolder.itemLl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            myViewHolder.contentsWv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            myViewHolder.itemLl.setBackgroundColor(Color.parseColor(mBackground));
            myViewHolder.contentsWv.setBackgroundColor(Color.parseColor(mBackground));
        }

        // A post with the pinned post's nid that is not flagged as top news is the ordinary copy
        // lower in the list. It is hidden and given zero size so the pinned post is not shown
        // twice, and the early return skips the rest of the bind.
        if (mTopNews != null && bean.getNid().equals(mTopNews.getNid()) && !bean.getIsTopNews()) {
            myViewHolder.itemView.setVisibility(View.GONE);
            myViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        } else {
            // Visible rows need new layout params because a recycled holder may still carry the
            // zero-size params set above. The top margin is 28 pixels.
            myViewHolder.itemView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams mParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mParams.topMargin = 28;
            myViewHolder.itemView.setLayoutParams(mParams);
        }

        String nid = bean.getNid();
        String title = bean.getNewsTitle();
        int newsType = bean.getNewsType();
        List<String> options = new ArrayList<>();
        String contents;
        // Post type 14 carries a collection of image URLs in contents. Every other type carries a
        // string, which the cast below assumes.
        if (newsType == 14) {
            options = new ArrayList<>((Collection<String>) bean.getContents());
            contents = "";
        } else {
            contents = (String) bean.getContents();
        }

        // The pin icon marks only row 0, and only while a pinned post exists.
        if (layoutPosition == 0 && mTopNews != null) {
            myViewHolder.topIv.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.topIv.setVisibility(View.GONE);
        }

        // The team row and the player row each need both a name and an image. A missing or empty
        // value hides that row.
        if (bean.getActionInfo() != null) {
            String teamName = bean.getActionInfo().getTeamName();
            String teamLogo = bean.getActionInfo().getTeamLogo();
            if (teamName == null || teamLogo == null || teamName.isEmpty() || teamLogo.isEmpty()) {
                myViewHolder.actionTeamLl.setVisibility(View.GONE);
            } else {
                myViewHolder.actionTeamLl.setVisibility(View.VISIBLE);
                myViewHolder.actionTeamNameTv.setText(teamName);
                Glide.with(mContext.getApplicationContext())
                        .load(teamLogo)
                        .centerCrop()
                        .diskCacheStrategy(d_2.d)
                        .transform(
                                new f_2(),
                                new m_2(100))
                        .placeholder(R.mipmap.ic_default_team_logo)
                        .into(myViewHolder.actionTeamLogoIv);
            }
            String playerName = bean.getActionInfo().getPlayerName();
            String playerAvatar = bean.getActionInfo().getPlayerAvatar();
            String playerPosition = bean.getActionInfo().getPlayerPosition();
            if (playerName == null || playerAvatar == null || playerName.isEmpty() || playerAvatar.isEmpty()) {
                myViewHolder.actionPlayerLl.setVisibility(View.GONE);
            } else {
                myViewHolder.actionPlayerLl.setVisibility(View.VISIBLE);
                myViewHolder.actionPlayerNameTv.setText(playerName);
                // The position is wrapped in parentheses, so "GK" becomes "(GK)".
                if (playerPosition != null && !playerPosition.isEmpty()) {
                    myViewHolder.actionPlayerPositionTv.setText(String.format(Locale.ENGLISH, "(%s)", playerPosition));
                }
                Glide.with(mContext.getApplicationContext())
                        .load(playerAvatar)
                        .centerCrop()
                        .diskCacheStrategy(d_2.d)
                        .transform(
                                new f_2(),
                                new m_2(100))
                        .placeholder(R.mipmap.ic_avatar_small)
                        .into(myViewHolder.actionPlayerAvatarIv);
            }
            String actionImgStr = bean.getActionInfo().getActionImg();
            String actionPeriod = bean.getActionInfo().getActionPeriod();
            int actionMin = bean.getActionInfo().getActionMin();
            int actionSec = bean.getActionInfo().getActionSec();
            // Without a period the card shows the creation time instead of the action row. created
            // is in seconds, hence the multiplication by 1000 for DateUtils.
            if (actionPeriod == null || actionPeriod.isEmpty()) {
                myViewHolder.actionLl.setVisibility(View.GONE);
                myViewHolder.createdTv.setVisibility(View.VISIBLE);
                int mCreated = bean.getCreated();
                String mCreatedStr;
                if (mTimeFormat.equals("now")) {
                    CharSequence ago_time = DateUtils.getRelativeTimeSpanString(mCreated * 1000L, System.currentTimeMillis(), 0,
                            DateUtils.FORMAT_ABBREV_ALL);
                    mCreatedStr = ago_time.toString();
                } else {
                    mCreatedStr = LiveBlogDTUtils.timeStampToString(mCreated, mTimeFormat);
                }
                myViewHolder.createdTv.setText(mCreatedStr);
            } else {
                myViewHolder.actionLl.setVisibility(View.VISIBLE);
                myViewHolder.createdTv.setVisibility(View.GONE);
                // Builds the match clock from minute and second. Period "2H" with 45 and 30 gives
                // 2H 45'30", and 45 with 0 gives 2H 45'. A zero minute shows the period alone,
                // even when seconds are set.
                if (actionMin != 0) {
                    if (actionSec != 0) {
                        actionPeriod = String.format(Locale.ENGLISH, "%s %d'%d\"", actionPeriod, actionMin, actionSec);
                    } else {
                        actionPeriod = String.format(Locale.ENGLISH, "%s %d'", actionPeriod, actionMin);
                    }
                }
                myViewHolder.actionPeriodTv.setText(actionPeriod);
                // isEmpty is called directly, so actionImgStr must be non-null here. An empty
                // string hides the action image.
                if (!actionImgStr.isEmpty()) {
                    myViewHolder.actionImageIv.setVisibility(View.VISIBLE);
                    Glide.with(mContext.getApplicationContext())
                            .load(actionImgStr)
                            .centerCrop()
                            .diskCacheStrategy(d_2.d)
                            .transform(
                                    new f_2())
                            .into(myViewHolder.actionImageIv);
                } else {
                    myViewHolder.actionImageIv.setVisibility(View.GONE);
                }
            }
        } else {
            myViewHolder.actionTeamLl.setVisibility(View.GONE);
        }

        if (title == null || title.isEmpty()) {
            myViewHolder.titleTv.setVisibility(View.GONE);
        } else {
            myViewHolder.titleTv.setText(title);
            myViewHolder.titleTv.setVisibility(View.VISIBLE);
        }

        // getEditorName is an int flag: 0 hides the author name and avatar, and any other value
        // shows them from uname and avatarUrl.
        if (bean.getEditorName() == 0) {
            myViewHolder.unameTv.setVisibility(View.GONE);
            myViewHolder.avatarIv.setVisibility(View.GONE);
        } else {
            myViewHolder.unameTv.setVisibility(View.VISIBLE);
            myViewHolder.avatarIv.setVisibility(View.VISIBLE);
            String uname = bean.getUname();
            myViewHolder.unameTv.setText(uname);
            String avatarUrl = bean.getAvatarUrl();
            Glide.with(mContext.getApplicationContext())
                    .load(avatarUrl)
                    .centerCrop()
                    .diskCacheStrategy(d_2.d)
                    .transform(
                            new f_2(),
                            new m_2(100))
                    .placeholder(R.mipmap.ic_avatar_small)
                    .into(myViewHolder.avatarIv);
        }

        // Counts are set on every full bind. The VIEW_CLAP and VIEW_UPDATE_CMT payloads later
        // update the same labels in place.
        int likes = bean.getLikes();
        myViewHolder.clapCountTv.setText(String.valueOf(likes));
        int cmtsCount = bean.getCmtsCount();
        myViewHolder.cmtCountTv.setText(String.valueOf(cmtsCount));

        // Type 9 posts never get a clap button. A click sends nid to the presenter, whose
        // finishLikeNews callback raises the count.
        if (mClapEnable == 1 && newsType != 9) {
            myViewHolder.clapLl.setVisibility(View.VISIBLE);
            myViewHolder.clapLl.setOnClickListener(view -> {
                onLikeClicked(nid, view);
            });
            // With 0 or 1 switches, this matches exactly the case where the comment button below
            // is hidden. The clap button then moves to the parent end with no end margin.
            if (mCommentEnable == 0 || (mAnonymousEnable == 0 && mLiveBlogEnable == 0)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.clapLl.getLayoutParams();
                layoutParams.setMarginEnd(0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                myViewHolder.clapLl.setLayoutParams(layoutParams);
            }
        } else {
            myViewHolder.clapLl.setVisibility(View.GONE);
        }

        // Both panels start collapsed on every bind. The comment button, the focus listener or a
        // CommentAdapter callback opens one of them.
        myViewHolder.commentsLl.setVisibility(View.GONE);
        myViewHolder.authLl.setVisibility(View.GONE);
        // Commenting needs the switch on, a type other than 9, and at least one login mode.
        if (mCommentEnable == 1 && newsType != 9 && (mAnonymousEnable != 0 || mLiveBlogEnable != 0)) {
            myViewHolder.cmtLl.setVisibility(View.VISIBLE);
            myViewHolder.cmtLl.setOnClickListener(view -> {
                onCommentsToggled(myViewHolder, view);
            });
            myViewHolder.commentsInputEt.setOnFocusChangeListener((view, isFocus) -> {
                onCommentFocusChanged(myViewHolder, view, isFocus);
            });
            // Only the IME send action posts a comment. Returning true always consumes the action,
            // so an empty input is swallowed without a request. level is 1 for a new comment and 2
            // after a reply target was picked; reply_cid and reply_uname are empty for level 1.
            myViewHolder.commentsInputEt.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = myViewHolder.commentsInputEt.getText().toString();
                    if (content.isEmpty()) {
                        return true;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("content", content);
                    params.put("nid", nid);
                    params.put("c_type", String.valueOf(0));
                    params.put("level", String.valueOf(myViewHolder.level));
                    params.put("reply_cid", myViewHolder.replyCid);
                    params.put("reply_uname", myViewHolder.replyUname);
                    // Reads the adapter position at send time rather than the one captured at
                    // bind. The presenter's progress and finish callbacks then target the row's
                    // current place.
                    presenterImpl.addComments(myViewHolder.getAdapterPosition(), mEid, params);
                }
                return true;
            });
            // A new LinearLayoutManager and CommentAdapter are created on each full bind,
            // replacing those of the post the holder showed before.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            myViewHolder.cmtListRv.setLayoutManager(mLinearLayoutManager);
            myViewHolder.cmtListRv.setHasFixedSize(true);
            myViewHolder.cmtListRv.setItemAnimator(new DefaultItemAnimator());

            List<CommentBean> comments = bean.getComments();
            myViewHolder.mCmtAdapter = new CommentAdapter(mContext, mEid, comments, cmtsCount, mTimeFormat);
            // Choosing reply on a comment turns the input into a level-2 reply to it, shown as an
            // @name hint. The target stays until a successful post or closing the panel resets it.
            myViewHolder.mCmtAdapter.setOnItemClickListener(new CommentAdapter.ItemClickListener() {
                @Override
                public void onItemReplyClick(String replyCid, String replyUname) {
                    myViewHolder.replyCid = replyCid;
                    myViewHolder.replyUname = replyUname;
                    myViewHolder.level = 2;
                    myViewHolder.commentsInputEt.setHint("@" + replyUname);
                    myViewHolder.commentsInputEt.requestFocus();
                }

                // CommentAdapter asks for a token when an action needs a login, and the card swaps
                // the comment panel for the auth panel.
                @Override
                public void onCmtTokenRequired() {
                    myViewHolder.commentsLl.setVisibility(View.GONE);
                    myViewHolder.authLl.setVisibility(View.VISIBLE);
                }
            });
            myViewHolder.cmtListRv.setAdapter(myViewHolder.mCmtAdapter);
            // Load more is offered only while fewer comments are loaded than the total.
            if (comments != null) {
                if (comments.size() < cmtsCount) {
                    myViewHolder.cmtMoreIv.setVisibility(View.VISIBLE);
                    // Reads bean.getComments() at click time, so pages appended since the bind are
                    // seen. onCommentsLoadMore uses the last loaded comment as the cursor.
                    myViewHolder.cmtMoreIv.setOnClickListener(view -> {
                        onCommentsLoadMore(bean.getComments(), layoutPosition, nid, view);
                    });
                } else {
                    myViewHolder.cmtMoreIv.setVisibility(View.GONE);
                }
            }

            //LiveBlog
            if (mAnonymousEnable == 0) {
                // Hides the login choices that are switched off; the divider between them only
                // makes sense when both are on. With live-blog login off and anonymous login on,
                // the anonymous form opens directly instead of behind its button.
                myViewHolder.authAnonymousLl.setVisibility(View.GONE);
                myViewHolder.authOrLl.setVisibility(View.GONE);
            }
            if (mLiveBlogEnable == 0) {
                myViewHolder.authLiveBlogLl.setVisibility(View.GONE);
                myViewHolder.authOrLl.setVisibility(View.GONE);
                //隐藏Anonymous按钮
                if (mAnonymousEnable != 0) {
                    myViewHolder.authAnonymousBtn.setVisibility(View.GONE);
                    myViewHolder.authAnonyDetailsLl.setVisibility(View.VISIBLE);
                }
            }
            // Auth panel listeners. The button expands the anonymous form, cancel returns to the
            // comment panel, the seven avatars set the anonymous avatar, and the two submit
            // buttons validate and log in.
            myViewHolder.authAnonymousBtn.setOnClickListener(view -> {
                showAnonymousAuth(myViewHolder, view);
            });
            myViewHolder.authCancelTv.setOnClickListener(view -> {
                onAuthPanelsToggled(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar1Iv.setOnClickListener(view -> {
                onAvatar1Selected(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar2Iv.setOnClickListener(view -> {
                onAvatar2Selected(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar3Iv.setOnClickListener(view -> {
                onAvatar3Selected(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar4Iv.setOnClickListener(view -> {
                onAvatar4Selected(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar5Iv.setOnClickListener(view -> {
                onAvatar5Selected(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar6Iv.setOnClickListener(view -> {
                onAvatar6Selected(myViewHolder, view);
            });
            myViewHolder.authAnonyAvatar7Iv.setOnClickListener(view -> {
                onAvatar7Selected(myViewHolder, view);
            });
            myViewHolder.authAnonySubmitBtn.setOnClickListener(view -> {
                onAnonymousLoginClicked(myViewHolder, layoutPosition, view);
            });
            myViewHolder.authBlogSubmitBtn.setOnClickListener(view -> {
                onBlogLoginClicked(myViewHolder, layoutPosition, view);
            });
        } else {
            myViewHolder.cmtLl.setVisibility(View.GONE);
        }

        // Type 1 is audio: contents is the audio URL, and getDuration is formatted by
        // LiveBlogDTUtils. Every type branch sets all ten section containers, so no section from a
        // recycled post stays visible.
        if (newsType == 1) {
            myViewHolder.titleLl.setVisibility(View.GONE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.VISIBLE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);
            String duration = LiveBlogDTUtils.formatSeconds(bean.getDuration());
            myViewHolder.audioTimeTv.setText(duration);
            String audioUrl = contents;
            myViewHolder.audioPlayIv.setOnClickListener(view -> {
                onAudioPlayClicked(audioUrl, myViewHolder, layoutPosition, view);
            });
        } else if (newsType == 2) {
            myViewHolder.titleLl.setVisibility(View.GONE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.VISIBLE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);
            myViewHolder.videoView.y(new
                    v2.a_2(contents, ""), 0, v2.e_2.class);
            myViewHolder.videoView.W.setImageResource(R.mipmap.pic_video_thumb);
            myViewHolder.videoView.W.setScaleType(ImageView.ScaleType.CENTER_CROP);
            myViewHolder.videoView.n0.setText("");
            myViewHolder.videoView.q.setVisibility(View.GONE);
            v2.h_2.O = true;
        } else if (newsType == 8) {
            // Type 8 is a poll with a title, an option list, a vote total and an optional
            // countdown to its end.
            myViewHolder.titleLl.setVisibility(View.VISIBLE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.VISIBLE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);

            LinearLayoutManager mLLMgr = new LinearLayoutManager(mContext);
            myViewHolder.voteOptionsRv.setLayoutManager(mLLMgr);
            myViewHolder.voteOptionsRv.setHasFixedSize(true);
            List<VoteOptionBean> voteOptions = bean.getOptions();
            int votingCount = bean.getVotingCount();
            myViewHolder.voteCountTv.setText(String.valueOf(votingCount));
            int duration = bean.getDuration();
            int created = bean.getCreated();
            boolean shouldShowResult = false;
            // A duration of 0 means the poll has no end time. Otherwise it has ended once the
            // current time in seconds passes created + duration; created 1000 with duration 600
            // ends after second 1600.
            if (duration != 0) {
                if (System.currentTimeMillis() / 1000 > created + duration) {
                    //投票结束了
                    shouldShowResult = true;
                }
            }
            String optionSelected = "";
            // An option saved under this nid in SP_VOTE_INFO means this device already voted, so
            // results are shown instead of choices.
            if (!shouldShowResult) {
                LiveBlogSPUtils mVoteInfoUtils = new LiveBlogSPUtils(mContext, Constants.SP_VOTE_INFO);
                optionSelected = mVoteInfoUtils.getSP(nid, "").toString();
                if (optionSelected != null && !optionSelected.isEmpty()) {
                    shouldShowResult = true;
                }
            }
            VoteOptionAdapter mAdapter = new VoteOptionAdapter(mContext, mEid, nid,
                    votingCount, voteOptions, shouldShowResult, optionSelected);
            myViewHolder.voteOptionsRv.setAdapter(mAdapter);
            myViewHolder.voteCountDownTv.setTag(nid);
            // The countdown runs only for an open poll this device has not voted in. With duration
            // 0 the deadline equals created, so the test fails once created is in the past.
            if (!shouldShowResult && (System.currentTimeMillis() / 1000 < created + duration)) {
                myViewHolder.voteCountDownTv.setVisibility(View.VISIBLE);
                //说明需要显示倒计时
                if (myViewHolder.mCountDownTimer != null) {
                    myViewHolder.mCountDownTimer.cancel();
                }
                // Converts the remaining seconds to milliseconds; created 1000, duration 600 and
                // now 1300 give 300000 ms.
                long remainTime = (created + duration - System.currentTimeMillis() / 1000) * 1000L;
                myViewHolder.mCountDownTimer = new CountDownTimer(remainTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into hours, minutes and seconds and
                        // pads each to two digits. 3725000 ms gives "01:02:05"; 100 hours or more
                        // print without padding.
                        long hour = millisUntilFinished / (1000 * 60 * 60);
                        long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                        String time = "";
                        time += (hour < 10 ? "0" + hour : hour);
                        time = time + ":";
                        time += (minute < 10 ? "0" + minute : minute);
                        time = time + ":";
                        time += (second < 10 ? "0" + second : second);
                        time = time + "";
                        myViewHolder.voteCountDownTv.setText(time);
                    }

                    // At zero the countdown hides itself and switches the option adapter to
                    // showing results.
                    @Override
                    public void onFinish() {
                        myViewHolder.voteCountDownTv.setEnabled(true);
                        myViewHolder.voteCountDownTv.setVisibility(View.GONE);
                        mAdapter.updateShowResult(true);
                    }
                }.start();
            } else {
                myViewHolder.voteCountDownTv.setVisibility(View.GONE);
            }
        } else if (newsType == 12) {
            // Type 12 is a question form. The send icon validates name and question before the
            // presenter submits them.
            myViewHolder.titleLl.setVisibility(View.VISIBLE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.VISIBLE);
            myViewHolder.qaQuestionIv.setVisibility(View.VISIBLE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);
            myViewHolder.qaHintSendIv.setOnClickListener(view -> {
                onSendQuestionClicked(myViewHolder, layoutPosition, nid, view);
            });
        } else if (newsType == 13) {
            // Type 13 shows title and contents in the answer section instead of the normal title
            // row.
            myViewHolder.titleLl.setVisibility(View.GONE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.VISIBLE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);
            myViewHolder.qaAnswerTitleTv.setText(title);
            myViewHolder.qaAnswerContentTv.setText(contents);
        } else if (newsType == 14) {
            // Type 14 is a slideshow. The URL list copied above feeds a banner adapter that loads
            // each image with Glide.
            myViewHolder.titleLl.setVisibility(View.GONE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.VISIBLE);

            List<String> slideshowList = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                slideshowList.add(options.get(i));
            }
            myViewHolder.slideshowBanner.setAdapter(new BannerImageAdapter<String>(slideshowList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(mContext.getApplicationContext())
                            .load(slideshowList.get(position))
                            .centerCrop()
                            .diskCacheStrategy(d_2.d)
                            .placeholder(R.mipmap.pic_video_thumb)
                            .into(holder.imageView);
                }
            });
            myViewHolder.slideshowBanner.setIndicator(new CircleIndicator(mContext.getApplicationContext()));
            myViewHolder.slideshowBanner.setIndicatorGravity(1);
        } else if (newsType == 15) {
            myViewHolder.titleLl.setVisibility(View.GONE);
            myViewHolder.contentsWv.setVisibility(View.GONE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.VISIBLE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);
            WidgetBean widgetBean = bean.getWidget();
            // imgPosition picks where the background image goes: 1 none, 2 top, 3 right, 4 left.
            int widgetType = widgetBean.getImgPosition();
            String widgetBgImg = widgetBean.getBgImage();
            if (widgetType == 1) {
                myViewHolder.widgetTopImgIv.setVisibility(View.GONE);
                myViewHolder.widgetRightImgIv.setVisibility(View.GONE);
                myViewHolder.widgetLeftImgIv.setVisibility(View.GONE);
            } else if (widgetType == 2) {
                myViewHolder.widgetTopImgIv.setVisibility(View.VISIBLE);
                myViewHolder.widgetRightImgIv.setVisibility(View.GONE);
                myViewHolder.widgetLeftImgIv.setVisibility(View.GONE);
                Glide.with(mContext.getApplicationContext())
                        .load(widgetBgImg)
                        .diskCacheStrategy(d_2.d)
                        .transform(
                                new f_2(),
                                new m_2(12))
                        .into(myViewHolder.widgetTopImgIv);
            } else if (widgetType == 3) {
                myViewHolder.widgetTopImgIv.setVisibility(View.GONE);
                myViewHolder.widgetRightImgIv.setVisibility(View.VISIBLE);
                myViewHolder.widgetLeftImgIv.setVisibility(View.GONE);
                Glide.with(mContext.getApplicationContext())
                        .load(widgetBgImg)
                        .diskCacheStrategy(d_2.d)
                        .transform(
                                new f_2(),
                                new m_2(12))
                        .into(myViewHolder.widgetRightImgIv);
            } else if (widgetType == 4) {
                myViewHolder.widgetTopImgIv.setVisibility(View.GONE);
                myViewHolder.widgetRightImgIv.setVisibility(View.GONE);
                myViewHolder.widgetLeftImgIv.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext())
                        .load(widgetBgImg)
                        .diskCacheStrategy(d_2.d)
                        .transform(
                                new f_2(),
                                new m_2(12))
                        .into(myViewHolder.widgetLeftImgIv);
            }
            WidgetBean.PushContents pushContents = widgetBean.getPushContents();
            String widgetContent = pushContents.getContents();
            String ePlaceholder = pushContents.getEPlaceholder();
            String eBtn = pushContents.getEBtn();
            String subscribedMsg = pushContents.getSubscribedMsg();
            String url = pushContents.getUrl();
            // Push type 3 shows an email field, and the confirm button subscribes that address.
            // Any other type hides the field, and the button opens the widget URL, only for http
            // or https.
            if (widgetBean.getPushType() == 3) {
                myViewHolder.widgetInputLl.setVisibility(View.VISIBLE);
                myViewHolder.widgetInputEt.setHint(ePlaceholder);
                myViewHolder.widgetConfirmBtn.setOnClickListener(view -> {
                    onSendWidgetEmailClicked(myViewHolder, widgetBean, layoutPosition, view);
                });
            } else {
                myViewHolder.widgetInputLl.setVisibility(View.GONE);
                myViewHolder.widgetConfirmBtn.setOnClickListener(view -> {
                    onOpenUrlClicked(url, view);
                });
            }
            myViewHolder.widgetConfirmBtn.setText(eBtn);
            // Content and subscribed message are shown as plain text with HTML tags removed, drawn
            // with fake bold.
            myViewHolder.widgetContentTv.getPaint().setFakeBoldText(true);
            myViewHolder.widgetContentTv.setText(HtmlUtil.delHTMLTag(widgetContent));
            myViewHolder.widgetSubscriptionTv.getPaint().setFakeBoldText(true);
            myViewHolder.widgetSubscriptionTv.setText(HtmlUtil.delHTMLTag(subscribedMsg));
        } else {
            // Every other type, including 0, renders contents as HTML in the WebView.
            myViewHolder.titleLl.setVisibility(View.VISIBLE);
            myViewHolder.contentsWv.setVisibility(View.VISIBLE);
            myViewHolder.audioLl.setVisibility(View.GONE);
            myViewHolder.videoLl.setVisibility(View.GONE);
            myViewHolder.voteLl.setVisibility(View.GONE);
            myViewHolder.widgetLl.setVisibility(View.GONE);
            myViewHolder.qaHintLl.setVisibility(View.GONE);
            myViewHolder.qaQuestionIv.setVisibility(View.GONE);
            myViewHolder.qaAnswerLl.setVisibility(View.GONE);
            myViewHolder.slideshowLl.setVisibility(View.GONE);
            // Loads an empty page first so the previous post's HTML is not shown while the new one
            // loads. History is cleared so back navigation cannot reach the old page.
            myViewHolder.contentsWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清空历史记录
            myViewHolder.contentsWv.clearHistory();
            if (!contents.equals("")) {
                if (contents.contains("src=\"//")) {
                    contents = contents.replace("src=\"//", "src=\"https://");
                }
                // Prepends style blocks: 20px text that breaks anywhere, grey paragraphs, and
                // overrides that stretch embedded iframes and article cards to the WebView width.
                String css = "<style>" + "* {font-size:" + 20 + "px;word-break:break-all;}" + "p {color:" + "#9195A2" + ";}</style>";
                String mobileWidthContent = css + "<style>" + "iframe { display: block; max-width:100%;} .lb24-article {max-width: 100%!important;white-space: normal!important;width: 100%!important;} .lb24-article-image {width: 100%!important;height: 336px!important;float: none!important;} .lb24-article-text {margin-left: 0!important;padding-bottom: 48px!important;} .lb24-article-title {margin-top: 16px!important;} .lb24-article-desc {-webkit-line-clamp: 3!important;} .lb24-article-url {left: 16px!important;margin-top: 16px!important;}" + "</style>" + contents;
                // The base URL is a folder under the app's external files directory.
                String baseUrl = mContext.getExternalFilesDir(null).getPath() + File.separator + "24Live/webCache";
                myViewHolder.contentsWv.loadDataWithBaseURL(baseUrl, mobileWidthContent, "text/html", "UTF-8", null);
                WebSettings webSettings = myViewHolder.contentsWv.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // Type 0 uses a wide viewport with overview zoom and 220 percent text zoom. Every
                // other HTML type keeps a narrow layout at 80 percent.
                if (newsType == 0) {
                    webSettings.setSupportZoom(true);// 支持缩放
                    webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                    webSettings.setUseWideViewPort(true);
                    webSettings.setTextZoom(220);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                } else {
                    webSettings.setSupportZoom(false);
                    webSettings.setLoadWithOverviewMode(false);
                    webSettings.setUseWideViewPort(false);
                    webSettings.setTextZoom(80);
                }
                myViewHolder.contentsWv.setTag(contents);
                myViewHolder.contentsWv.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.contentsWv.setVisibility(View.GONE);// 如果获取的内容为空的话隐藏
            }
        }
    }

    /**
     * Only sends the request. The displayed count changes when the presenter calls finishLikeNews.
     */
    private void onLikeClicked(String nid, View view) {
        presenterImpl.likeNews(mEid, nid);
    }

    /**
     * Comment button handler. If either panel is open, it closes both and returns the auth panel
     * to its starting layout for the current switches. It also reselects the first avatar, hides
     * validation hints and drops any reply target. If both are closed, it opens the comment panel.
     */
    private void onCommentsToggled(MyViewHolder myViewHolder, View view) {
        if (myViewHolder.commentsLl.getVisibility() == View.VISIBLE || myViewHolder.authLl.getVisibility() == View.VISIBLE) {
            if (mAnonymousEnable != 0 && mLiveBlogEnable == 0) {
                myViewHolder.authAnonymousBtn.setVisibility(View.GONE);
                myViewHolder.authAnonyDetailsLl.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.authAnonymousBtn.setVisibility(View.VISIBLE);
                myViewHolder.authAnonyDetailsLl.setVisibility(View.GONE);
            }
            if (mAnonymousEnable != 0 && mLiveBlogEnable != 0) {
                myViewHolder.authOrLl.setVisibility(View.VISIBLE);
            }
            if (mLiveBlogEnable != 0) {
                myViewHolder.authLiveBlogLl.setVisibility(View.VISIBLE);
            }
            myViewHolder.commentsLl.setVisibility(View.GONE);
            myViewHolder.authLl.setVisibility(View.GONE);
            //默认用第一个头像
            resetHolderAvatar(myViewHolder, 0);

            myViewHolder.authAnonyUnameHintTv.setVisibility(View.GONE);
            myViewHolder.authBlogEmailHintTv.setVisibility(View.GONE);
            myViewHolder.authBlogPwdHintTv.setVisibility(View.GONE);
            //清除label信息
            myViewHolder.commentsInputEt.setText("");
            myViewHolder.commentsInputEt.setHint(R.string.write_something);
            myViewHolder.replyCid = "";
            myViewHolder.replyUname = "";
            myViewHolder.level = 1;
        } else {
            myViewHolder.commentsLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expands the anonymous login form and hides the divider and the live-blog form, so only one
     * login path is visible.
     */
    private static void showAnonymousAuth(MyViewHolder myViewHolder, View view) {
        myViewHolder.authAnonymousBtn.setVisibility(View.GONE);
        myViewHolder.authAnonyDetailsLl.setVisibility(View.VISIBLE);
        myViewHolder.authAnonyUnameEt.requestFocus();
        myViewHolder.authOrLl.setVisibility(View.GONE);
        myViewHolder.authLiveBlogLl.setVisibility(View.GONE);
    }

    /**
     * Cancel on the auth panel. Puts the auth sub-panels back to their starting layout for the
     * current switches and returns to the comment panel, keeping any typed comment and reply
     * target.
     */
    private void onAuthPanelsToggled(MyViewHolder myViewHolder, View view) {
        if (mAnonymousEnable != 0 && mLiveBlogEnable == 0) {
            myViewHolder.authAnonymousBtn.setVisibility(View.GONE);
            myViewHolder.authAnonyDetailsLl.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.authAnonymousBtn.setVisibility(View.VISIBLE);
            myViewHolder.authAnonyDetailsLl.setVisibility(View.GONE);
        }
        if (mAnonymousEnable != 0 && mLiveBlogEnable != 0) {
            myViewHolder.authOrLl.setVisibility(View.VISIBLE);
        }
        if (mLiveBlogEnable != 0) {
            myViewHolder.authLiveBlogLl.setVisibility(View.VISIBLE);
        }
        myViewHolder.commentsLl.setVisibility(View.VISIBLE);
        myViewHolder.authLl.setVisibility(View.GONE);

        myViewHolder.authAnonyUnameHintTv.setVisibility(View.GONE);
        myViewHolder.authBlogEmailHintTv.setVisibility(View.GONE);
        myViewHolder.authBlogPwdHintTv.setVisibility(View.GONE);
    }

    /**
     * Each of the seven avatar handlers passes its own number to resetHolderAvatar.
     */
    private void onAvatar1Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 1);
    }

    private void onAvatar2Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 2);
    }

    private void onAvatar3Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 3);
    }

    private void onAvatar4Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 4);
    }

    private void onAvatar5Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 5);
    }

    private void onAvatar6Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 6);
    }

    private void onAvatar7Selected(MyViewHolder myViewHolder, View view) {
        resetHolderAvatar(myViewHolder, 7);
    }

    /**
     * Hides all seven selection markers, then shows the one for position and stores the matching
     * avatar constant in loginAvatar. 0 selects the first avatar, as 1 does. Values outside 0 to 7
     * leave every marker hidden and loginAvatar unchanged.
     */
    private void resetHolderAvatar(MyViewHolder myViewHolder, int position) {
        myViewHolder.authAnonyAvatarSelected1View.setVisibility(View.GONE);
        myViewHolder.authAnonyAvatarSelected2View.setVisibility(View.GONE);
        myViewHolder.authAnonyAvatarSelected3View.setVisibility(View.GONE);
        myViewHolder.authAnonyAvatarSelected4View.setVisibility(View.GONE);
        myViewHolder.authAnonyAvatarSelected5View.setVisibility(View.GONE);
        myViewHolder.authAnonyAvatarSelected6View.setVisibility(View.GONE);
        myViewHolder.authAnonyAvatarSelected7View.setVisibility(View.GONE);
        switch (position) {
            case 0:
            case 1:
                myViewHolder.authAnonyAvatarSelected1View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR1;
                break;
            case 2:
                myViewHolder.authAnonyAvatarSelected2View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR2;
                break;
            case 3:
                myViewHolder.authAnonyAvatarSelected3View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR3;
                break;
            case 4:
                myViewHolder.authAnonyAvatarSelected4View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR4;
                break;
            case 5:
                myViewHolder.authAnonyAvatarSelected5View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR5;
                break;
            case 6:
                myViewHolder.authAnonyAvatarSelected6View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR6;
                break;
            case 7:
                myViewHolder.authAnonyAvatarSelected7View.setVisibility(View.VISIBLE);
                myViewHolder.loginAvatar = Constants.CMT_AVATAR7;
                break;
        }
    }

    /**
     * An empty name only shows the hint. Otherwise the presenter logs in with the name and the
     * avatar chosen through resetHolderAvatar, and success comes back through finishLogin.
     */
    private void onAnonymousLoginClicked(MyViewHolder myViewHolder, int position, View view) {
        String uname = myViewHolder.authAnonyUnameEt.getText().toString();
        if (uname.isEmpty()) {
            myViewHolder.authAnonyUnameHintTv.setVisibility(View.VISIBLE);
        } else {
            presenterImpl.loginAnonymous(position, uname, myViewHolder.loginAvatar);
        }
    }

    /**
     * An empty email or password returns without any hint. The email must match
     * Patterns.EMAIL_ADDRESS, then the password must have at least 6 characters; a 5-character
     * password shows the password hint. Each check runs only after the previous one passes.
     */
    private void onBlogLoginClicked(MyViewHolder myViewHolder, int position, View view) {
        String email = myViewHolder.authBlogEmailEt.getText().toString();
        String pwd = myViewHolder.authBlogPwdEt.getText().toString();
        if (email.isEmpty() || pwd.isEmpty()) {
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            myViewHolder.authBlogEmailHintTv.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.authBlogEmailHintTv.setVisibility(View.GONE);
            if (pwd.length() < 6) {
                myViewHolder.authBlogPwdHintTv.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.authBlogPwdHintTv.setVisibility(View.GONE);
                presenterImpl.loginLiveBlog(position, email, pwd);
            }
        }
    }

    /**
     * The audio manager receives the holder and position along with the URL.
     */
    private static void onAudioPlayClicked(String url, MyViewHolder myViewHolder, int position, View view) {
        IMAudioManager.instance().playSound(url, myViewHolder, position);
    }

    /**
     * Uses the cid of the last loaded comment as the paging cursor, so the list must hold at least
     * one comment.
     */
    private void onCommentsLoadMore(List comments, int position, String nid, View view) {
        String lastCid = ((CommentBean) comments.get(comments.size() - 1)).getCid();
        presenterImpl.getComments(position, mEid, nid, lastCid);
    }

    /**
     * Focusing the comment input with no token saved in SP_USER_INFO swaps to the auth panel.
     * finishLogin saves the token that stops this.
     */
    private void onCommentFocusChanged(MyViewHolder myViewHolder, View view, boolean isFocus) {
        //未登录时切换到登录界面
        if (isFocus && new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString()
                .isEmpty()) {
            myViewHolder.commentsLl.setVisibility(View.GONE);
            myViewHolder.authLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the previous success note, then checks name before question and shows only the first
     * missing field's hint. When both are present, the presenter sends them and reports through
     * startSendQuestion and finishSendQuestion.
     */
    private void onSendQuestionClicked(MyViewHolder myViewHolder, int position, String nid, View view) {
        myViewHolder.qaHintSuccessTv.setVisibility(View.GONE);
        String name = myViewHolder.qaHintNameEt.getText().toString();
        String question = myViewHolder.qaHintQuestionEt.getText().toString();
        if (name.isEmpty()) {
            myViewHolder.qaHintNameRequiredTv.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.qaHintNameRequiredTv.setVisibility(View.GONE);
            if (question.isEmpty()) {
                myViewHolder.qaHintQuestionRequiredTv.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.qaHintQuestionRequiredTv.setVisibility(View.GONE);
                presenterImpl.sendQuestion(position, mEid, nid, name, question);
            }
        }
    }

    /**
     * Shows a toast for an empty or malformed email. Otherwise it subscribes with the widget's wid
     * and pid, and finishSendWidgetEmail collapses the form afterwards.
     */
    private void onSendWidgetEmailClicked(MyViewHolder myViewHolder, WidgetBean widgetBean, int position, View view) {
        String email = myViewHolder.widgetInputEt.getText().toString();
        if (email.isEmpty()) {
            Toast.makeText(mContext, "Email is required.", Toast.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(mContext, "Email is invalid.", Toast.LENGTH_SHORT).show();
        } else {
            String wid = widgetBean.getWid();
            String pid = widgetBean.getPid();
            presenterImpl.sendWidgetEmail(position, wid, pid, email);
        }
    }

    /**
     * Null URLs and any scheme other than http or https are ignored. The rest open in whichever
     * app handles ACTION_VIEW.
     */
    private void onOpenUrlClicked(String url, View view) {
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (!isWebUri(uri)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    /**
     * The comparison ignores case, so HTTPS also passes. A URI with no scheme gives null and fails
     * both tests.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Holds every view of one card plus per-card state: the nested comment adapter, the poll
     * countdown, the pending reply target and the chosen anonymous avatar. As an inner class it
     * uses the adapter's mContext in the WebView link handler.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CommentAdapter mCmtAdapter;
        public CountDownTimer mCountDownTimer;

        /**
         * Reply target for the next comment. Empty strings and level 1 mean a top-level comment;
         * the parent's cid and name with level 2 mean a reply.
         */
        public String replyCid = "";
        public String replyUname = "";
        public int level = 1;
        /**
         * Avatar sent with anonymous login. resetHolderAvatar is the only place in the adapter
         * that changes it.
         */
        public String loginAvatar = Constants.CMT_AVATAR1;

        public LinearLayout itemLl;
        public ImageView topIv;
        public TextView createdTv;
        public LinearLayout titleLl;
        public ImageView qaQuestionIv;
        public TextView titleTv;
        public android.webkit.WebView contentsWv;
        public LinearLayout audioLl;
        public ImageView audioPlayIv;
        public TextView audioTimeTv;
        public ProgressBar audioPb;
        public LinearLayout videoLl;
        public JzvdStd videoView;
        public LinearLayout widgetLl;
        public ImageView widgetTopImgIv;
        public ImageView widgetLeftImgIv;
        public ImageView widgetRightImgIv;
        public TextView widgetContentTv;
        public TextView widgetSubscriptionTv;
        public LinearLayout widgetInputLl;
        public EditText widgetInputEt;
        public LinearLayout widgetConfirmLl;
        public Button widgetConfirmBtn;
        public LinearLayout voteLl;
        public RecyclerView voteOptionsRv;
        public TextView voteCountTv;
        public TextView voteCountDownTv;
        public LinearLayout qaHintLl;
        public EditText qaHintNameEt;
        public TextView qaHintNameRequiredTv;
        public EditText qaHintQuestionEt;
        public TextView qaHintQuestionRequiredTv;
        public ImageView qaHintSendIv;
        public TextView qaHintSuccessTv;
        public LinearLayout qaAnswerLl;
        public TextView qaAnswerTitleTv;
        public TextView qaAnswerContentTv;
        public LinearLayout slideshowLl;
        public Banner slideshowBanner;
        public ImageView avatarIv;
        public TextView unameTv;
        public LinearLayout clapLl;
        public TextView clapCountTv;
        public LinearLayout cmtLl;
        public TextView cmtCountTv;
        public LinearLayout actionLl;
        public ImageView actionImageIv;
        public TextView actionPeriodTv;
        public LinearLayout actionTeamLl;
        public ImageView actionTeamLogoIv;
        public TextView actionTeamNameTv;
        public LinearLayout actionPlayerLl;
        public ImageView actionPlayerAvatarIv;
        public TextView actionPlayerNameTv;
        public TextView actionPlayerPositionTv;
        public LinearLayout commentsLl;
        public EditText commentsInputEt;
        public ImageView cmtProgressIv;
        public TextView cmtHintTv;
        public RecyclerView cmtListRv;
        public ImageView cmtMoreIv;
        public LinearLayout authLl;
        public LinearLayout authAnonymousLl;
        public Button authAnonymousBtn;
        public LinearLayout authAnonyDetailsLl;
        public ImageView authAnonyAvatar1Iv;
        public ImageView authAnonyAvatar2Iv;
        public ImageView authAnonyAvatar3Iv;
        public ImageView authAnonyAvatar4Iv;
        public ImageView authAnonyAvatar5Iv;
        public ImageView authAnonyAvatar6Iv;
        public ImageView authAnonyAvatar7Iv;
        public View authAnonyAvatarSelected1View;
        public View authAnonyAvatarSelected2View;
        public View authAnonyAvatarSelected3View;
        public View authAnonyAvatarSelected4View;
        public View authAnonyAvatarSelected5View;
        public View authAnonyAvatarSelected6View;
        public View authAnonyAvatarSelected7View;
        public RelativeLayout authAnonyAvatarAddRl;
        public EditText authAnonyUnameEt;
        public TextView authAnonyUnameHintTv;
        public Button authAnonySubmitBtn;
        public LinearLayout authOrLl;
        public LinearLayout authLiveBlogLl;
        public EditText authBlogEmailEt;
        public TextView authBlogEmailHintTv;
        public EditText authBlogPwdEt;
        public TextView authBlogPwdHintTv;
        public Button authBlogSubmitBtn;
        public TextView authCancelTv;

        public MyViewHolder(View view) {
            super(view);
            itemLl = view.findViewById(R.id.item_news_list_item_ll);
            topIv = view.findViewById(R.id.item_news_list_top_iv);
            createdTv = view.findViewById(R.id.item_news_list_created_tv);
            titleLl = view.findViewById(R.id.item_news_list_title_ll);
            qaQuestionIv = view.findViewById(R.id.item_news_list_qa_question_iv);
            titleTv = view.findViewById(R.id.item_news_list_title_tv);
            contentsWv = view.findViewById(R.id.item_news_list_contents_wv);
            audioLl = view.findViewById(R.id.item_news_list_audio_ll);
            audioPlayIv = view.findViewById(R.id.item_news_list_audio_play_iv);
            audioTimeTv = view.findViewById(R.id.item_news_list_audio_time_tv);
            audioPb = view.findViewById(R.id.item_news_list_audio_pb);
            videoLl = view.findViewById(R.id.item_news_list_video_ll);
            videoView = view.findViewById(R.id.item_news_list_video_view);
            widgetLl = view.findViewById(R.id.item_news_list_widget_ll);
            widgetTopImgIv = view.findViewById(R.id.item_news_list_widget_top_img_iv);
            widgetLeftImgIv = view.findViewById(R.id.item_news_list_widget_left_img_iv);
            widgetRightImgIv = view.findViewById(R.id.item_news_list_widget_right_img_iv);
            widgetContentTv = view.findViewById(R.id.item_news_list_widget_content_tv);
            widgetSubscriptionTv = view.findViewById(R.id.item_news_list_widget_subscription_tv);
            widgetInputLl = view.findViewById(R.id.item_news_list_widget_input_ll);
            widgetInputEt = view.findViewById(R.id.item_news_list_widget_input_et);
            widgetConfirmLl = view.findViewById(R.id.item_news_list_widget_confirm_ll);
            widgetConfirmBtn = view.findViewById(R.id.item_news_list_widget_confirm_btn);
            voteLl = view.findViewById(R.id.item_news_list_vote_ll);
            voteOptionsRv = view.findViewById(R.id.item_news_list_vote_options_rv);
            voteCountTv = view.findViewById(R.id.item_news_list_vote_count_tv);
            voteCountDownTv = view.findViewById(R.id.item_news_list_vote_countdown_tv);
            qaHintLl = view.findViewById(R.id.item_news_list_qa_hint_ll);
            qaHintNameEt = view.findViewById(R.id.item_news_list_qa_hint_name_et);
            qaHintNameRequiredTv = view.findViewById(R.id.item_news_list_qa_hint_name_hint_tv);
            qaHintQuestionEt = view.findViewById(R.id.item_news_list_qa_hint_question_et);
            qaHintQuestionRequiredTv = view.findViewById(R.id.item_news_list_qa_hint_question_hint_tv);
            qaHintSendIv = view.findViewById(R.id.item_news_list_qa_hint_question_send_iv);
            qaHintSuccessTv = view.findViewById(R.id.item_news_list_qa_hint_success_tv);
            qaAnswerLl = view.findViewById(R.id.item_news_list_qa_answer_ll);
            qaAnswerTitleTv = view.findViewById(R.id.item_news_list_qa_answer_title_tv);
            qaAnswerContentTv = view.findViewById(R.id.item_news_list_qa_answer_content_tv);
            slideshowLl = view.findViewById(R.id.item_news_list_slideshow_ll);
            slideshowBanner = view.findViewById(R.id.item_news_list_slideshow_banner);
            avatarIv = view.findViewById(R.id.item_news_list_avatar_iv);
            unameTv = view.findViewById(R.id.item_news_list_uname_tv);
            clapLl = view.findViewById(R.id.item_news_list_clap_ll);
            clapCountTv = view.findViewById(R.id.item_news_list_clap_count_tv);
            cmtLl = view.findViewById(R.id.item_news_list_cmt_ll);
            cmtCountTv = view.findViewById(R.id.item_news_list_cmt_count_tv);
            actionLl = view.findViewById(R.id.item_news_list_action_ll);
            actionImageIv = view.findViewById(R.id.item_news_list_action_img_iv);
            actionPeriodTv = view.findViewById(R.id.item_news_list_action_period_tv);
            actionTeamLl = view.findViewById(R.id.item_news_list_action_team_ll);
            actionTeamLogoIv = view.findViewById(R.id.item_news_list_action_team_logo_iv);
            actionTeamNameTv = view.findViewById(R.id.item_news_list_action_team_name_tv);
            actionPlayerLl = view.findViewById(R.id.item_news_list_action_player_ll);
            actionPlayerAvatarIv = view.findViewById(R.id.item_news_list_action_player_avatar_iv);
            actionPlayerNameTv = view.findViewById(R.id.item_news_list_action_player_name_tv);
            actionPlayerPositionTv = view.findViewById(R.id.item_news_list_action_player_position_tv);
            commentsLl = view.findViewById(R.id.item_news_list_cmts_ll);
            commentsInputEt = view.findViewById(R.id.item_news_list_cmts_input_et);
            cmtProgressIv = view.findViewById(R.id.item_news_list_cmt_progress_iv);
            cmtHintTv = view.findViewById(R.id.item_news_list_cmts_hint_tv);
            cmtListRv = view.findViewById(R.id.item_news_list_cmt_list_rv);
            cmtMoreIv = view.findViewById(R.id.item_news_list_cmt_list_more_iv);
            authLl = view.findViewById(R.id.item_news_list_auth_ll);
            authAnonymousLl = view.findViewById(R.id.item_news_list_auth_anonymous_ll);
            authAnonymousBtn = view.findViewById(R.id.item_news_list_auth_anonymous_btn);
            authAnonyDetailsLl = view.findViewById(R.id.item_news_list_auth_anonymous_details_ll);
            authAnonyAvatar1Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar1_iv);
            authAnonyAvatar2Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar2_iv);
            authAnonyAvatar3Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar3_iv);
            authAnonyAvatar4Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar4_iv);
            authAnonyAvatar5Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar5_iv);
            authAnonyAvatar6Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar6_iv);
            authAnonyAvatar7Iv = view.findViewById(R.id.item_news_list_auth_anonymous_avatar7_iv);
            authAnonyAvatarSelected1View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar1_selected_view);
            authAnonyAvatarSelected2View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar2_selected_view);
            authAnonyAvatarSelected3View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar3_selected_view);
            authAnonyAvatarSelected4View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar4_selected_view);
            authAnonyAvatarSelected5View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar5_selected_view);
            authAnonyAvatarSelected6View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar6_selected_view);
            authAnonyAvatarSelected7View = view.findViewById(R.id.item_news_list_auth_anonymous_avatar7_selected_view);
            authAnonyAvatarAddRl = view.findViewById(R.id.item_news_list_auth_anonymous_avatar_add_rl);
            authAnonyUnameEt = view.findViewById(R.id.item_news_list_auth_anonymous_uname_et);
            authAnonyUnameHintTv = view.findViewById(R.id.item_news_list_auth_anony_uname_hint_tv);
            authAnonySubmitBtn = view.findViewById(R.id.item_news_list_auth_anonymous_submit_btn);
            authOrLl = view.findViewById(R.id.item_news_list_auth_or_ll);
            authLiveBlogLl = view.findViewById(R.id.item_news_list_auth_blog_ll);
            authBlogEmailEt = view.findViewById(R.id.item_news_list_auth_blog_email_et);
            authBlogEmailHintTv = view.findViewById(R.id.item_news_list_auth_blog_email_hint_tv);
            authBlogPwdEt = view.findViewById(R.id.item_news_list_auth_blog_pwd_et);
            authBlogPwdHintTv = view.findViewById(R.id.item_news_list_auth_blog_pwd_hint_tv);
            authBlogSubmitBtn = view.findViewById(R.id.item_news_list_auth_blog_btn);
            authCancelTv = view.findViewById(R.id.item_news_list_auth_cancel_tv);

            // Settings that do not depend on the post are set once here; JavaScript and zoom are
            // set per post in onBindViewHolder. File and content access are turned off, including
            // access from file URLs.
            contentsWv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            contentsWv.getSettings().setAppCacheEnabled(true);
            contentsWv.getSettings().setAllowFileAccess(false);
            contentsWv.getSettings().setAllowContentAccess(false);
            contentsWv.getSettings().setAllowFileAccessFromFileURLs(false);
            contentsWv.getSettings().setAllowUniversalAccessFromFileURLs(false);
            contentsWv.setWebViewClient(new WebViewClient() {
                /**
                 * Injects JavaScript that limits the size of the images in the page.
                 * @param view    the WebView
                 * @param url    the url of the site
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Gives every img element auto width and height, a maximum height of 1200px
                    // and a maximum width of the larger of 600px and full width.
                    view.loadUrl("javascript:var imgs=document.getElementsByTagName('img');for(var i=0;" + "i<imgs.length;i++){imgs[i].style.maxWidth='max(600px, 100%)';" + "imgs[i].style.width='auto';imgs[i].style.maxHeight='1200px';" + "imgs[i].style.height='auto';};void(0);");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    view.loadUrl("javascript:var imgs=document.getElementsByTagName('img');for(var i=0;" + "i<imgs.length;i++){imgs[i].style.maxWidth='max(600px, 100%)';" + "imgs[i].style.width='auto';imgs[i].style.maxHeight='1200px';" + "imgs[i].style.height='auto';};void(0);");
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links in post HTML never navigate the WebView, because both paths return
                    // true. Web links open in an external app, with FLAG_ACTIVITY_NEW_TASK so the
                    // start also works when mContext is not an Activity; other schemes are
                    // dropped.
                    Uri uri = Uri.parse(url);
                    if (!isWebUri(uri)) {
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    return true;
                }
            });
        }
    }

    /**
     * Finds the post by nid, adds one clap to the bean and updates only the clap count through the
     * VIEW_CLAP payload.
     */
    @Override
    public void finishLikeNews(String nid) {
        int count = 0;
        for (NewsBean bean : mNewsList) {
            if (bean.getNid().equals(nid)) {
                int likes = bean.getLikes();
                bean.setLikes(likes + 1);
                // Writes the same bean back; the increment already changed it in place.
                mNewsList.set(count, bean);
                break;
            }
            count++;
        }
        notifyItemChanged(count, VIEW_CLAP);
    }

    /**
     * These callbacks only turn presenter events into payload keys for the row at position. The
     * payload bind applies the view changes.
     */
    @Override
    public void startSendQuestion(int position) {
        notifyItemChanged(position, VIEW_START_SEND_QUESTION);
    }

    @Override
    public void finishSendQuestion(int position) {
        notifyItemChanged(position, VIEW_FINISH_SEND_QUESTION);
    }

    @Override
    public void finishSendWidgetEmail(int position) {
        notifyItemChanged(position, VIEW_FINISH_SEND_WIDGET_EMAIL);
    }

    /**
     * An empty error string means success and resets the input. Any other value shows the hint for
     * five seconds.
     */
    @Override
    public void finishAddComment(int position, String error) {
        if (error.isEmpty()) {
            notifyItemChanged(position, VIEW_FINISH_ADD_CMT);
        } else {
            notifyItemChanged(position, VIEW_FINISH_ADD_CMT_WITH_HINT);
        }
    }

    @Override
    public void showCmtProgress(int position) {
        notifyItemChanged(position, VIEW_SHOW_CMT_PROGRESS);
    }

    @Override
    public void hideCmtProgress(int position) {
        notifyItemChanged(position, VIEW_HIDE_CMT_PROGRESS);
    }

    @Override
    public void showCmtLoadMoreProgress(int position) {
        notifyItemChanged(position, VIEW_SHOW_CMT_LOAD_MORE_PROGRESS);
    }

    @Override
    public void hideCmtLoadMoreProgress(int position) {
        notifyItemChanged(position, VIEW_HIDE_CMT_LOAD_MORE_PROGRESS);
    }

    /**
     * An empty error string replaces the post's comments with the received list. Any other value
     * appends the received comments to those already loaded. Either way the row gets
     * VIEW_UPDATE_CMT_LIST.
     */
    @Override
    public void finishFetchComments(int position, List<CommentBean> comments, String error) {
        NewsBean bean = mNewsList.get(position);
        if (error.isEmpty()) {
            bean.setComments(comments);
        } else {
            List<CommentBean> mComments = bean.getComments();
            mComments.addAll(comments);
            bean.setComments(mComments);
        }
        mNewsList.set(position, bean);
        notifyItemChanged(position, VIEW_UPDATE_CMT_LIST);
    }

    /**
     * Saves the token under SP_TOKEN before notifying. onCommentFocusChanged then finds it when
     * the payload bind focuses the input.
     */
    @Override
    public void finishLogin(int position, String token) {
        new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).setSP(Constants.SP_TOKEN, token);
        notifyItemChanged(position, VIEW_FINISH_LOGIN);
    }

    /**
     * Applies a comment pushed for post nid. An empty replyCid prepends a top-level comment,
     * creating the list if needed, and raises the total by one. Otherwise the comment is copied
     * into a SubCmtBean and prepended under the parent whose cid matches, raising that parent's
     * reply count. A reply whose parent is not loaded changes nothing.
     */
    public void insertItemComment(CommentBean data) {
        String nid = data.getNid();
        if (nid == null || nid.isEmpty()) {
            return;
        }
        String replyCid = data.getReplyCid();
        int count = 0;
        for (NewsBean bean : mNewsList) {
            if (bean.getNid().equals(nid)) {
                int cmtsCount;
                List<CommentBean> mComments = bean.getComments();
                if (replyCid.isEmpty()) {
                    //当前是append
                    if (mComments == null) {
                        mComments = new ArrayList<>();
                    }
                    mComments.add(0, data);
                    cmtsCount = bean.getCmtsCount();
                    bean.setCmtsCount(cmtsCount + 1);
                } else if (mComments != null) {
                    //当前是reply
                    int index = 0;
                    for (CommentBean cmtBean : mComments) {
                        if (replyCid.equals(cmtBean.getCid())) {
                            List<SubCmtBean> mSubComments = cmtBean.getSubComments();
                            // Replies are stored as SubCmtBean, so each displayed field is copied
                            // from the pushed comment.
                            SubCmtBean subData = new SubCmtBean();
                            subData.setCid(data.getCid());
                            subData.setUid(data.getUid());
                            subData.setUname(data.getUname());
                            subData.setAvatar(data.getAvatar());
                            subData.setContent(data.getContent());
                            subData.setCreated(data.getCreated());
                            subData.setAuthType(data.getAuthType());
                            subData.setLike(data.getLike());
                            subData.setDislike(data.getDislike());
                            subData.setIsLiked(data.getIsLiked());
                            subData.setIsDisliked(data.getIsDisliked());
                            subData.setCmtType(data.getCmtType());
                            if (mSubComments == null) {
                                mSubComments = new ArrayList<>();
                            }
                            mSubComments.add(0, subData);
                            mComments.get(index).setSubComments(mSubComments);
                            int subCmtsCount = mComments.get(index).getSubCommentsCount();
                            mComments.get(index).setSubCommentsCount(subCmtsCount + 1);
                            break;
                        }
                        index++;
                    }
                }
                bean.setComments(mComments);
                mNewsList.set(count, bean);
                break;
            }
            count++;
        }
        notifyItemChanged(count, VIEW_UPDATE_CMT);
    }

    /**
     * Applies a pushed deletion for post nid. An empty replyCid removes the top-level comment with
     * cid and lowers the total. Otherwise it removes the reply with cid under parent replyCid and
     * lowers that parent's reply count. Each loop breaks right after remove, so the for-each
     * iterator never advances over the changed list.
     */
    public void deleteItemComment(DeleteCmtBean data) {
        String nid = data.getNid();
        if (nid == null || nid.isEmpty()) {
            return;
        }
        String mCid = data.getCid();
        String replyCid = data.getReplyCid();
        int count = 0;
        for (NewsBean bean : mNewsList) {
            if (bean.getNid().equals(nid)) {
                List<CommentBean> mComments = bean.getComments();
                if (mComments == null) {
                    break;
                }
                int index = 0;
                for (CommentBean cmtBean : mComments) {
                    if (replyCid.isEmpty()) {
                        //当前是删除cmt
                        if (mCid.equals(cmtBean.getCid())) {
                            mComments.remove(index);
                            bean.setComments(mComments);
                            //count-1
                            int cmtsCount = bean.getCmtsCount();
                            bean.setCmtsCount(cmtsCount - 1);
                            break;
                        }
                    } else {
                        //当前是删除subCmt
                        if (replyCid.equals(cmtBean.getCid())) {
                            List<SubCmtBean> subCmtBeans = cmtBean.getSubComments();
                            int subIndex = 0;
                            for (SubCmtBean subCmtBean : subCmtBeans) {
                                if (mCid.equals(subCmtBean.getCid())) {
                                    subCmtBeans.remove(subIndex);
                                    cmtBean.setSubComments(subCmtBeans);
                                    //count-1
                                    int subCmtsCount = cmtBean.getSubCommentsCount();
                                    cmtBean.setSubCommentsCount(subCmtsCount - 1);
                                    break;
                                }
                                subIndex++;
                            }
                            break;
                        }
                    }
                    index++;
                }
                break;
            }
            count++;
        }
        notifyItemChanged(count, VIEW_UPDATE_CMT);
    }

    /**
     * Copies the new total and options into the post with this nid and rebinds the whole row,
     * which builds a fresh VoteOptionAdapter.
     */
    public void updateVoteData(VisitorVoteBean data) {
        String nid = data.getNid();
        int count = 0;
        for (NewsBean bean : mNewsList) {
            if (bean.getNid().equals(nid)) {
                bean.setVotingCount(data.getVotingCount());
                bean.setOptions(data.getOptions());
                mNewsList.set(count, bean);
                break;
            }
            count++;
        }
        notifyItemChanged(count);
    }

    /**
     * If the removal empties the list, a full refresh is needed: getItemCount stays at 1 as the
     * placeholder replaces the last post, which notifyItemRemoved cannot express.
     */
    public void removeItem(String nid) {
        int count = 0;
        for (NewsBean bean : mNewsList) {
            if (bean.getNid().equals(nid)) {
                mNewsList.remove(bean);
                break;
            }
            count++;
        }
        if (mNewsList.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(count);
        }
    }

    /**
     * Swaps in the new bean at the matching nid and rebinds the whole row.
     */
    public void updateItem(NewsBean news) {
        String nid = news.getNid();
        int count = 0;
        for (NewsBean bean : mNewsList) {
            if (bean.getNid().equals(nid)) {
                mNewsList.set(count, news);
                break;
            }
            count++;
        }
        notifyItemChanged(count);
    }

    /**
     * On an empty list the new post takes the placeholder's row 0, so the count stays 1 and a
     * change notification is enough. Otherwise a post already present, by NewsBean.equals, is
     * ignored. A new one goes just below the pinned post, or to the top when none is pinned.
     */
    public void insertItem(NewsBean news) {
        if (mNewsList.size() == 0) {
            mNewsList.add(news);
            notifyItemChanged(0);
        } else {
            int count = mNewsList.indexOf(news);
            if (count == -1) {
                if (mTopNews != null) {
                    mNewsList.add(1, news);
                    notifyItemRangeInserted(1, 1);
                } else {
                    mNewsList.add(0, news);
                    notifyItemRangeInserted(0, 1);
                }
            }
        }
    }

    /**
     * Needs a non-empty list. Replaces the current pinned post at index 0 or inserts a new one
     * there. A copy elsewhere with the same nid, not flagged as top news, is hidden during bind.
     */
    public void setTopNews(NewsBean news) {
        if (mNewsList.size() == 0) {
            return;
        }
        if (mTopNews != null) {
            mNewsList.set(0, news);
        } else {
            mNewsList.add(0, news);
        }
        mTopNews = news;
        notifyDataSetChanged();
    }

    /**
     * Removes index 0, which holds the pinned post while mTopNews is set, then rebinds so the
     * hidden copy lower in the list shows again.
     */
    public void removeTopNews() {
        if (mNewsList.size() == 0) {
            return;
        }
        if (mTopNews == null) {
            return;
        }
        mTopNews = null;
        mNewsList.remove(0);
        notifyDataSetChanged();
    }

    /**
     * Adopts the given list as the adapter's storage, so later edits here change the caller's
     * list, and puts the pinned post back at index 0. A null list is ignored.
     */
    public void refreshData(List<NewsBean> results) {
        if (results == null) {
            return;
        }
        mNewsList = results;
        if (mTopNews != null) {
            mNewsList.add(0, mTopNews);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as refreshData without the null check.
     */
    public void updateNewsListData(List<NewsBean> results) {
        mNewsList = results;
        if (mTopNews != null) {
            mNewsList.add(0, mTopNews);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end and notifies the exact inserted range; 20 posts plus 10 new ones
     * inserts 10 rows starting at position 20.
     */
    public void loadMoreData(List<NewsBean> results) {
        if (results == null) {
            return;
        }
        int size = results.size();
        mNewsList.addAll(results);
        notifyItemRangeInserted(mNewsList.size() - size, size);
    }
}
