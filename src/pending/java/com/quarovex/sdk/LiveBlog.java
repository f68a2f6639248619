/*
 * Shows one event's live blog in a single view: a paged news feed, a score bar where visitors can
 * vote, and a match timeline split into two halves. `setEvent` starts everything, so it must be
 * called after construction. It asks `NewsListPresenterImpl` for data, and the presenter answers
 * through the `NewsListView` callbacks, which fill the `NewsAdapter` and the header views. At the
 * same time a Socket.IO connection for the event receives pushes. Each push is parsed with Gson on
 * the socket thread and then applied on the UI thread. The socket disconnects when the view leaves
 * the window and reconnects when it returns.
 */
package com.quarovex.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.quarovex.sdk.adapter.NewsAdapter;
import com.quarovex.sdk.model.bean.CommentBean;
import com.quarovex.sdk.model.bean.DeleteCmtBean;
import com.quarovex.sdk.model.bean.EventDetailBean;
import com.quarovex.sdk.model.bean.EventScoreBean;
import com.quarovex.sdk.model.bean.KeyEventBean;
import com.quarovex.sdk.model.bean.NewsBean;
import com.quarovex.sdk.model.bean.VisitorVoteBean;
import com.quarovex.sdk.presenter.impl.NewsListPresenterImpl;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.view.NewsListView;
import com.quarovex.sdk.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import l4.f_2;
import l4.m_2;

public class LiveBlog extends FrameLayout implements NewsListView {

    private static final String TAG = "24LiveBlog";

    /**
     * Also cast to `Activity` by every socket listener to reach the UI thread, so this view must
     * be created with an Activity context.
     */
    Context mContext;
    /**
     * Starts as the total reported with the first page, then goes up by one for each published
     * push and down by one for each delete push.
     */
    int mNewsCount = 0;
    private List<NewsBean> mNewsList = new ArrayList<>();
    NewsAdapter mAdapter;
    /**
     * Event id, empty until `setEvent`. It is passed to every presenter call and is the key under
     * which this device's vote is stored.
     */
    String mEid = "";
    NewsListPresenterImpl presenterImpl;
    /**
     * Paging cursor: the nid of the last item in the most recent page. Load-more sends it, while
     * refresh sends an empty string instead and leaves this field to be overwritten by the new
     * first page.
     */
    private String lastNid = "";
    /**
     * Copied from the event detail; zero hides the vote buttons. The score is only requested from
     * `finishFetchEventDetail`, after this is set, so for that request this value is already in
     * place when `finishFetchEventScore` reads it.
     */
    private int matchVote = 0;
    /**
     * Latest score data. The vote click listeners read it when clicked rather than when created,
     * so a score push that replaces it also changes which team ids get stored.
     */
    EventScoreBean mEventScoreData;
    /**
     * Null until `setEvent`; the attach and detach hooks skip it while null.
     */
    private Socket mSocket;
    /**
     * Every icon and circle added to the timeline containers. They are removed before each redraw
     * so repeated timeline fetches do not stack duplicate markers.
     */
    private final List<View> mTimelineMarkers = new ArrayList<>();

    private LinearLayout newsListLoadingLl;
    private ImageView newsListLoadingIv;
    private LinearLayout newsListContainerLl;

    private LinearLayout scoreLl;
    private TextView teamAScoreTv;
    private TextView teamBScoreTv;
    private ImageView teamALogoIv;
    private ImageView teamBLogoIv;
    private RelativeLayout scoreVoteRl;
    private Button teamAVoteBtn;
    private Button teamBVoteBtn;
    private LinearLayout scoreVoteLl;
    private RelativeLayout teamAVoteRl;
    private RelativeLayout teamBVoteRl;
    private TextView teamAVoteTv;
    private TextView teamBVoteTv;

    private LinearLayout matchTimelineLl;
    private ImageView matchTimelineTeamALogoIv;
    private ImageView matchTimelineTeamBLogoIv;
    private RelativeLayout matchTimelineFirstRl;
    private RelativeLayout matchTimelineSecondRl;
    private RelativeLayout matchTimelineTeamAFirstRl;
    private RelativeLayout matchTimelineTeamASecondRl;
    private RelativeLayout matchTimelineTeamBFirstRl;
    private RelativeLayout matchTimelineTeamBSecondRl;
    private View matchTimelineCircleView;

    private SmartRefreshLayout refreshLayout;
    RecyclerView newsListRv;

    public LiveBlog(Context context) {
        this(context, null);
    }

    public LiveBlog(Context context, AttributeSet attrs) {
        // The presenter is created before inflation. `initView` must run before `initData` because
        // the refresh listener is set on `refreshLayout`, which `initView` looks up.
        super(context, attrs);
        mContext = context;
        presenterImpl = new NewsListPresenterImpl(this, context);
        inflate(context, R.layout.liveblog, this);
        initView();
        initData();
    }

    public LiveBlog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initData() {
        // Load-more continues from `lastNid`. Refresh restarts from an empty cursor and also
        // refetches the event detail, which in turn re-requests the score and the pinned item when
        // they apply.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenterImpl.getNewsList(mEid, lastNid, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenterImpl.getNewsList(mEid, "", false);
                presenterImpl.getEventDetail(mEid);
            }
        });
    }

    private void initView() {
        newsListLoadingLl = findViewById(R.id.news_list_loading_ll);
        newsListLoadingIv = findViewById(R.id.news_list_loading_iv);
        newsListContainerLl = findViewById(R.id.news_list_container_ll);

        scoreLl = findViewById(R.id.news_list_score_ll);
        teamAScoreTv = findViewById(R.id.news_list_teama_score_tv);
        teamBScoreTv = findViewById(R.id.news_list_teamb_score_tv);
        teamALogoIv = findViewById(R.id.news_list_teama_logo_iv);
        teamBLogoIv = findViewById(R.id.news_list_teamb_logo_iv);
        scoreVoteRl = findViewById(R.id.news_list_score_vote_rl);
        teamAVoteBtn = findViewById(R.id.news_list_teama_vote_btn);
        teamBVoteBtn = findViewById(R.id.news_list_teamb_vote_btn);
        scoreVoteLl = findViewById(R.id.news_list_score_vote_ll);
        teamAVoteRl = findViewById(R.id.news_list_teama_vote_rl);
        teamBVoteRl = findViewById(R.id.news_list_teamb_vote_rl);
        teamAVoteTv = findViewById(R.id.news_list_teama_vote_tv);
        teamBVoteTv = findViewById(R.id.news_list_teamb_vote_tv);

        matchTimelineLl = findViewById(R.id.news_list_match_timeline_ll);
        matchTimelineTeamALogoIv = findViewById(R.id.news_list_match_timeline_teama_logo_iv);
        matchTimelineTeamBLogoIv = findViewById(R.id.news_list_match_timeline_teamb_logo_iv);
        matchTimelineFirstRl = findViewById(R.id.news_list_match_timeline_first_rl);
        matchTimelineSecondRl = findViewById(R.id.news_list_match_timeline_second_rl);
        matchTimelineTeamAFirstRl = findViewById(R.id.news_list_match_timeline_teama_first_rl);
        matchTimelineTeamASecondRl = findViewById(R.id.news_list_match_timeline_teama_second_rl);
        matchTimelineTeamBFirstRl = findViewById(R.id.news_list_match_timeline_teamb_first_rl);
        matchTimelineTeamBSecondRl = findViewById(R.id.news_list_match_timeline_teamb_second_rl);
        matchTimelineCircleView = findViewById(R.id.news_list_match_timeline_circle_view);

        refreshLayout = findViewById(R.id.news_list_refresh_layout);
        newsListRv = findViewById(R.id.news_list_rv);
        // The spinner keeps rotating until the first `finishRefresh` hides the loading block.
        Animation loadingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnim.setInterpolator(lin);
        newsListLoadingIv.startAnimation(loadingAnim);

        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        newsListRv.setLayoutManager(manager);
        newsListRv.setHasFixedSize(true);
        newsListRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewsAdapter(mContext, mNewsList);
        newsListRv.setAdapter(mAdapter);

    }

    @Override
    public void finishFetchNewsList(int newsCount, List<NewsBean> newsList) {
        mNewsCount = newsCount;
        if (newsList.size() != 0) {
            lastNid = newsList.get(newsList.size() - 1).getNid();
        }
        mAdapter.refreshData(newsList);
        newsListRv.scrollToPosition(0);
    }

    @Override
    public void loadMoreNewsList(List<NewsBean> newsList) {
        if (newsList.size() != 0) {
            lastNid = newsList.get(newsList.size() - 1).getNid();
        }
        mAdapter.loadMoreData(newsList);
    }

    @Override
    public void finishFetchTopNews(NewsBean topNewsData) {
        topNewsData.setIsTopNews(true);
        mAdapter.setTopNews(topNewsData);
        newsListRv.scrollToPosition(0);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishRefresh(Boolean isSuccess) {
        refreshLayout.finishRefresh(isSuccess);
        refreshLayout.finishLoadMore();
        if (newsListLoadingLl.getVisibility() == View.VISIBLE) {
            newsListContainerLl.setVisibility(View.VISIBLE);
            newsListLoadingLl.setVisibility(View.GONE);
            newsListLoadingIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishFetchEventDetail(EventDetailBean eventDetailData) {
        String topNewsNid = eventDetailData.getTopId();
        if (!topNewsNid.isEmpty()) {
            presenterImpl.getSingleNews(mEid, topNewsNid);
        }
        // Only uppercase "DD" is changed, so for example "YYYY-MM-DD HH:mm" becomes "YYYY-MM-dd
        // HH:mm".
        String timeFormat = eventDetailData.getTimeFormat().replace("DD", "dd");
        int liveLikes = eventDetailData.getLiveLikes();
        int anonymousEnable = eventDetailData.getAnonymousEnable();
        int liveBlogEnable = eventDetailData.getLiveBlogEnable();
        int liveTalk = eventDetailData.getLiveTalk();
        mAdapter.updateDetails(timeFormat, liveLikes, liveTalk, anonymousEnable, liveBlogEnable);

        matchVote = eventDetailData.getMatchVote();

        if (eventDetailData.getScorebar() != 0) {
            presenterImpl.getEventScore(mEid);
            scoreLl.setVisibility(VISIBLE);
        } else {
            scoreLl.setVisibility(GONE);
        }

        // This flag only toggles visibility. The markers themselves come from the separate
        // timeline fetch, which may finish before or after this.
        if (eventDetailData.getMatchTimeline() != 0) {
            matchTimelineLl.setVisibility(VISIBLE);
        } else {
            matchTimelineLl.setVisibility(GONE);
        }
    }

    @Override
    public void finishFetchEventScore(EventScoreBean eventScoreData) {
        mEventScoreData = eventScoreData;

        if (matchVote == 0) {
            scoreVoteRl.setVisibility(GONE);
        } else {
            scoreVoteRl.setVisibility(VISIBLE);
        }

        LiveBlogSPUtils sp = new LiveBlogSPUtils(mContext, Constants.SP_VOTE_INFO);
        teamAVoteBtn.setOnClickListener(view -> {
            sp.setSP(mEid, mEventScoreData.getAteamId());
            presenterImpl.postScoreVote(mEid,"a");
        });

        teamBVoteBtn.setOnClickListener(view -> {
            sp.setSP(mEid, mEventScoreData.getBteamId());
            presenterImpl.postScoreVote(mEid,"b");
        });

        updateScoreData(mEventScoreData);
    }

    /**
     * Called for the first score fetch and for every score push. A logo is loaded only when its
     * URL is non-null and non-empty; otherwise the view keeps whatever image it already had.
     */
    final void updateScoreData(EventScoreBean eventScoreData) {
        teamAScoreTv.setText(String.valueOf(eventScoreData.getAscore()));
        teamBScoreTv.setText(String.valueOf(eventScoreData.getBscore()));
        if (eventScoreData.getAteamLogo() != null && !eventScoreData.getAteamLogo().isEmpty()) {
            Glide.with(mContext.getApplicationContext())
                    .load(eventScoreData.getAteamLogo())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.d)
                    .transform(new f_2(), new m_2(100))
                    .placeholder(R.mipmap.ic_default_team_logo)
                    .into(teamALogoIv);
        }
        if (eventScoreData.getBteamLogo() != null && !eventScoreData.getBteamLogo().isEmpty()) {
            Glide.with(mContext.getApplicationContext())
                    .load(eventScoreData.getBteamLogo())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.d)
                    .transform(new f_2(), new m_2(100))
                    .placeholder(R.mipmap.ic_default_team_logo)
                    .into(teamBLogoIv);
        }
        // Results replace the vote buttons only once this device has a stored vote for the event
        // and team A's id is present.
        LiveBlogSPUtils sp = new LiveBlogSPUtils(mContext, Constants.SP_VOTE_INFO);
        String sp_team_id = sp.getSP(mEid, "").toString();
        if (eventScoreData.getAteamId() != null
                && !sp_team_id.isEmpty()) {
            scoreVoteRl.setVisibility(GONE);
            scoreVoteLl.setVisibility(VISIBLE);

            int voteCountA = eventScoreData.getAvote();
            int voteCountB = eventScoreData.getBvote();
            LinearLayout.LayoutParams voteParamsA =
                    (LinearLayout.LayoutParams) teamAVoteRl.getLayoutParams();
            LinearLayout.LayoutParams voteParamsB =
                    (LinearLayout.LayoutParams) teamBVoteRl.getLayoutParams();
            // A side with zero votes gets weight 1 against 100, so it still shows as a thin
            // sliver. For example A=0, B=5 gives widths 1:100. Otherwise the weights are the raw
            // counts, so A=30, B=10 gives widths 3:1.
            if (voteCountA == 0) {
                voteParamsA.weight = 1;
                voteParamsB.weight = 100;
            } else if (voteCountB == 0) {
                voteParamsA.weight = 100;
                voteParamsB.weight = 1;
            } else {
                voteParamsA.weight = voteCountA;
                voteParamsB.weight = voteCountB;
            }
            teamAVoteRl.setLayoutParams(voteParamsA);
            teamBVoteRl.setLayoutParams(voteParamsB);

            // Highlights the side whose id matches the stored vote. If the stored id matches
            // neither team, both backgrounds and text colours stay as they were.
            if (sp_team_id.equals(eventScoreData.getAteamId())) {
                teamAVoteRl.setBackground(getResources().getDrawable(R.drawable.bg_vote_a_selected_shape));
                teamAVoteTv.setTextColor(getResources().getColor(R.color.white));
                teamBVoteRl.setBackground(getResources().getDrawable(R.drawable.bg_vote_b_shape));
                teamBVoteTv.setTextColor(getResources().getColor(R.color.black));
            } else if (sp_team_id.equals(eventScoreData.getBteamId())) {
                teamAVoteRl.setBackground(getResources().getDrawable(R.drawable.bg_vote_a_shape));
                teamAVoteTv.setTextColor(getResources().getColor(R.color.black));
                teamBVoteRl.setBackground(getResources().getDrawable(R.drawable.bg_vote_b_selected_shape));
                teamBVoteTv.setTextColor(getResources().getColor(R.color.white));
            }

            // Rounded to whole percents. For example A=3, B=1 gives "75%" and "25%", and A=1, B=2
            // gives "33%" and "67%".
            String teamAVotePercentage = String.format(Locale.ENGLISH, "%.0f%%",
                    voteCountA * 100F / (voteCountA + voteCountB));

            String teamBVotePercentage = String.format(Locale.ENGLISH, "%.0f%%",
                    voteCountB * 100F / (voteCountB + voteCountA));

            // Text is written only for a side with votes, so a side with zero votes keeps its
            // previous label.
            if (voteCountA != 0) {
                teamAVoteTv.setText(teamAVotePercentage);
            }
            if (voteCountB != 0) {
                teamBVoteTv.setText(teamBVotePercentage);
            }
        }
    }

    @Override
    public void finishFetchEventMatchTimeline(String homeTeamCode, String awayTeamCode,
                                              String homeTeamLogo, String awayTeamLogo,
                                              List<KeyEventBean> keyEventData) {
        if (keyEventData.size() == 0) {
            return;
        }
        matchTimelineLl.setVisibility(VISIBLE);
        Glide.with(mContext.getApplicationContext())
                .load(homeTeamLogo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.d)
                .transform(new f_2(), new m_2(100))
                .placeholder(R.mipmap.ic_default_team_logo)
                .into(matchTimelineTeamALogoIv);
        Glide.with(mContext.getApplicationContext())
                .load(awayTeamLogo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.d)
                .transform(new f_2(), new m_2(100))
                .placeholder(R.mipmap.ic_default_team_logo)
                .into(matchTimelineTeamBLogoIv);

        matchTimelineTeamAFirstRl.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Before the first layout the width is zero. The listener then returns and
                        // stays registered until a later pass has a real width.
                        if (matchTimelineTeamAFirstRl.getWidth() == 0)
                            return;
                        for (View marker : mTimelineMarkers) {
                            ((ViewGroup) marker.getParent()).removeView(marker);
                        }
                        mTimelineMarkers.clear();
                        for (KeyEventBean keyEventBeanData : keyEventData) {
                            // Each key event gets an icon in its team's row and a circle on the
                            // central bar. The circle copies the size of the template circle view.
                            ImageView keyEventIv = new ImageView(mContext.getApplicationContext());
                            keyEventIv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            Glide.with(mContext.getApplicationContext())
                                    .load(keyEventBeanData.getIcon())
                                    .diskCacheStrategy(DiskCacheStrategy.d)
                                    .into(keyEventIv);

                            View circleView = new View(mContext.getApplicationContext());
                            circleView.setLayoutParams(new ViewGroup.LayoutParams(matchTimelineCircleView.getWidth(),
                                    matchTimelineCircleView.getHeight()));
                            circleView.setBackground(getResources().getDrawable(R.drawable.bg_circle_shape));

                            // Period 1 goes to the first-half containers and period 2 to the
                            // second half; any other period is skipped before the views are
                            // attached or tracked. A team value that is a suffix of the home team
                            // code is placed on side A, and any other value on side B.
                            if (keyEventBeanData.getPeriod() == 1) {
                                if (homeTeamCode.endsWith(keyEventBeanData.getTeam())) {
                                    matchTimelineTeamAFirstRl.addView(keyEventIv);
                                } else {
                                    matchTimelineTeamBFirstRl.addView(keyEventIv);
                                }
                                matchTimelineFirstRl.addView(circleView);
                            } else if (keyEventBeanData.getPeriod() == 2) {
                                if (homeTeamCode.endsWith(keyEventBeanData.getTeam())) {
                                    matchTimelineTeamASecondRl.addView(keyEventIv);
                                } else {
                                    matchTimelineTeamBSecondRl.addView(keyEventIv);
                                }
                                matchTimelineSecondRl.addView(circleView);
                            } else {
                                continue;
                            }
                            // Tracked so the next redraw can detach both views from whichever
                            // container they were added to.
                            mTimelineMarkers.add(keyEventIv);
                            mTimelineMarkers.add(circleView);

                            // This cast only works after `addView`. A RelativeLayout parent
                            // converts plain `ViewGroup.LayoutParams` into its own type when a
                            // child is added, which is why positioning comes after attaching.
                            RelativeLayout.LayoutParams keyEventIvParam = (RelativeLayout.LayoutParams)
                                    keyEventIv.getLayoutParams();
                            int time = keyEventBeanData.getTime();
                            // offset along the bar of one half, which spans 45 minutes
                            int keyEventIvMargin = matchTimelineTeamAFirstRl.getWidth() * time / 45;
                            // Clamps so the marker does not run past the end of the bar. For
                            // example width 450 and height 30 give a limit of 420. Time 30 gives
                            // margin 300, so the icon starts at 286 and the circle at 300. Time 45
                            // gives 450, which minus 14 exceeds 420, so the circle moves to 420
                            // and the icon to 406.
                            if (keyEventIvMargin - 14 >
                                    matchTimelineTeamAFirstRl.getWidth() - matchTimelineTeamAFirstRl.getHeight()) {
                                keyEventIvMargin = matchTimelineTeamAFirstRl.getWidth() - matchTimelineTeamAFirstRl.getHeight();
                            }
                            // The icon starts 14 px before its circle.
                            keyEventIvParam.setMarginStart(keyEventIvMargin - 14);
                            keyEventIv.setLayoutParams(keyEventIvParam);

                            RelativeLayout.LayoutParams circleViewParam = (RelativeLayout.LayoutParams)
                                    circleView.getLayoutParams();
                            circleViewParam.setMarginStart(keyEventIvMargin);
                            circleView.setLayoutParams(circleViewParam);
                        }
                        // Removed only after a pass with real widths has placed the markers, so
                        // the markers are drawn once per fetch.
                        matchTimelineTeamAFirstRl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Entry point for showing an event. It resets the adapter's event, requests the first page,
     * the detail and the timeline, and hides the score bar until the detail enables it. It then
     * opens a socket for this event, closing any earlier one.
     */
    public void setEvent(String eid) {
        mEid = eid;
        mAdapter.updateEid(eid);
        presenterImpl.getNewsList(mEid, "", true);
        presenterImpl.getEventDetail(mEid);
        presenterImpl.getEventMatchTimeline(mEid);
        scoreLl.setVisibility(GONE);
        initWebSocket(eid);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSocket != null) {
            mSocket.connect();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSocket != null) {
            mSocket.disconnect();
        }
        super.onDetachedFromWindow();
    }

    private void initWebSocket(String eid) {
        // Removes every listener from the previous socket and disconnects it, so pushes for an
        // earlier event no longer reach this view.
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
        }
        IO.Options opts = new IO.Options();
        // Uses the websocket transport only and sends the event id as a query parameter.
        opts.transports = new String[]{"websocket"};
        opts.query = "eid=" + eid;
        try {
            mSocket = IO.socket(Constants.SOCKET, opts);
            mSocket.on("connect", EVENT_CONNECT);
            mSocket.on("publish-news", PUBLISH_NEWS);
            mSocket.on("update-news", UPDATE_NEWS);
            mSocket.on("delete-news", DELETE_NEWS);
            mSocket.on("update-score", UPDATE_SCORE);
            mSocket.on("visitor-vote", VISITOR_VOTE);
            mSocket.on("top-item", TOP_NEWS);
            mSocket.on("recover-item", UNTOP_NEWS);
            mSocket.on("update-comments", PUBLISH_COMMENTS);
            mSocket.on("delete-comment", DELETE_COMMENT);
            mSocket.on("publish-timeline", PUBLISH_TIMELINE);
            mSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every connect, including reconnects after reattaching, so the room is joined again
     * each time.
     */
    private Emitter.Listener EVENT_CONNECT = args -> mSocket.emit("join-room");

    /**
     * Like the other push listeners, it ignores a push with no arguments and parses the first
     * argument as JSON off the UI thread. Only the adapter and view changes are posted to the UI
     * thread.
     */
    private Emitter.Listener PUBLISH_NEWS = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            NewsBean newsPushBean = gson.fromJson(args[0].toString(), NewsBean.class);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                // Keeps the count in step with the inserted item. The new item goes in at the top,
                // so the list scrolls there.
                mNewsCount += 1;
                mAdapter.insertItem(newsPushBean);
                newsListRv.scrollToPosition(0);
            });
        }
    };

    private Emitter.Listener UPDATE_NEWS = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            NewsBean newsPushBean = gson.fromJson(args[0].toString(), NewsBean.class);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                mAdapter.updateItem(newsPushBean);
            });
        }
    };

    private Emitter.Listener DELETE_NEWS = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            // The payload is the id of the item to remove, used as a plain string rather than
            // parsed as JSON.
            String deleteId = args[0].toString();
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                mNewsCount -= 1;
                mAdapter.removeItem(deleteId);
            });
        }
    };

    private Emitter.Listener UPDATE_SCORE = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            Activity activity = (Activity) mContext;
            EventScoreBean eventScoreBean = gson.fromJson(args[0].toString(), EventScoreBean.class);
            activity.runOnUiThread(() -> {
                // Replacing the stored score before redrawing means later vote clicks store the
                // team ids from this push.
                mEventScoreData = eventScoreBean;
                updateScoreData(mEventScoreData);
            });
        }
    };

    private Emitter.Listener VISITOR_VOTE = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            VisitorVoteBean visitorVoteBean = gson.fromJson(args[0].toString(), VisitorVoteBean.class);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                mAdapter.updateVoteData(visitorVoteBean);
            });
        }
    };

    private Emitter.Listener TOP_NEWS = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            NewsBean newsPushBean = gson.fromJson(args[0].toString(), NewsBean.class);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                newsPushBean.setIsTopNews(true);
                mAdapter.setTopNews(newsPushBean);
                newsListRv.scrollToPosition(0);
            });
        }
    };

    /**
     * The payload's content is not read; only its presence is checked before the adapter drops the
     * pinned item.
     */
    private Emitter.Listener UNTOP_NEWS = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                mAdapter.removeTopNews();
            });
        }
    };

    /**
     * Parses the comment and passes it to the adapter, which adds it to the item it belongs to.
     */
    private Emitter.Listener PUBLISH_COMMENTS = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            CommentBean commentBean = gson.fromJson(args[0].toString(), CommentBean.class);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                mAdapter.insertItemComment(commentBean);
            });
        }
    };

    private Emitter.Listener DELETE_COMMENT = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Gson gson = new Gson();
            // Parses the removal payload as JSON and passes it to the adapter, which removes the
            // comment.
            DeleteCmtBean deleteCmtBean = gson.fromJson(args[0].toString(), DeleteCmtBean.class);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                mAdapter.deleteItemComment(deleteCmtBean);
            });
        }
    };

    /**
     * Carries no usable data. It only triggers a fresh timeline fetch, whose callback clears the
     * old markers and redraws.
     */
    private Emitter.Listener PUBLISH_TIMELINE = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(() -> {
                presenterImpl.getEventMatchTimeline(mEid);
            });
        }
    };

}
