/*
 * Fetches event detail, match timeline, score and news for an event id from the service that
 * RetrofitManager provides, and pushes each result to a NewsListView. Each method builds a request
 * and an anonymous subscriber, then runs the same call chain with it. In onNext, a null response
 * is dropped. An errCode other than 100 is treated as failure, and most methods show its message
 * as a toast. On success, fields are read from getData() and handed to one view callback.
 * postScoreVote chains into getEventScore, and the news methods read a stored token from shared
 * preferences first.
 */
package com.quarovex.sdk.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.quarovex.sdk.Constants;
import com.quarovex.sdk.model.bean.BaseBean;
import com.quarovex.sdk.model.bean.EventDetailBean;
import com.quarovex.sdk.model.bean.EventInfoBean;
import com.quarovex.sdk.model.bean.EventMatchTimelineBean;
import com.quarovex.sdk.model.bean.EventScoreBean;
import com.quarovex.sdk.model.bean.EventScoreInfoBean;
import com.quarovex.sdk.model.bean.KeyEventBean;
import com.quarovex.sdk.model.bean.NewsBean;
import com.quarovex.sdk.model.bean.NewsListBean;
import com.quarovex.sdk.model.bean.SingleNewsBean;
import com.quarovex.sdk.model.http.api.RetrofitManager;
import com.quarovex.sdk.presenter.NewsListPresenter;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.view.NewsListView;

import java.util.List;

import sj.e_2;
import sj.j_2;

public class NewsListPresenterImpl implements NewsListPresenter {
    /**
     * One log tag is shared with VoteOptionAdapterPresenterImpl, so all request errors appear
     * under the same label.
     */
    private static final String TAG = "24LiveBlog";
    /**
     * Used only to open the user-info preferences when a token is needed.
     */
    private Context mContext;
    private NewsListView mNewsListView;

    /**
     * The view receives every result and toast. It is held for the life of this presenter, and the
     * subscribers call it back.
     */
    public NewsListPresenterImpl(NewsListView newsListView, Context context) {
        this.mNewsListView = newsListView;
        this.mContext = context;
    }

    @Override
    public void getEventDetail(final String eid) {
        e_2<EventInfoBean> observable = RetrofitManager.getInstance().getService().getEventDetail(eid);
        j_2<EventInfoBean> subscriber = new j_2<EventInfoBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view gets no callback, so any loading state it shows
                // is not cleared here.
                Log.e(TAG, "getEventDetail, onError: " + e.getMessage());
            }

            @Override
            public void onNext(EventInfoBean eventInfoBean) {
                if (eventInfoBean == null) return;
                // Any errCode other than 100 counts as failure; the server's message goes to the
                // view as a toast and nothing else is delivered.
                if (eventInfoBean.getErrCode() != 100) {
                    mNewsListView.showToast(eventInfoBean.getErrMsg());
                    return;
                }
                // Only the event object inside the data wrapper reaches the view.
                EventDetailBean detailBean = eventInfoBean.getData().getEvent();
                mNewsListView.finishFetchEventDetail(detailBean);
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }

    @Override
    public void getEventMatchTimeline(final String eid) {
        e_2<EventMatchTimelineBean> observable = RetrofitManager.getInstance().getService().getEventMatchTimeline(eid);
        j_2<EventMatchTimelineBean> subscriber = new j_2<EventMatchTimelineBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getEventMatchTimeline, onError: " + e.getMessage());
            }

            @Override
            public void onNext(EventMatchTimelineBean eventMatchTimelineBean) {
                if (eventMatchTimelineBean == null) return;
                // Unlike the other requests, a failure code here is silent: no toast, no view
                // callback.
                if (eventMatchTimelineBean.getErrCode() != 100) {
                    return;
                }
                String homeId = eventMatchTimelineBean.getData().getHomeId();
                String awayId = eventMatchTimelineBean.getData().getAwayId();
                String homeUrl = eventMatchTimelineBean.getData().getHomeUrl();
                String awayUrl = eventMatchTimelineBean.getData().getAwayUrl();
                List<KeyEventBean> keyEventList = eventMatchTimelineBean.getData().getKeyEvents();
                // All five values come from the same data object and reach the view in a single
                // call, so team ids, urls and key events stay consistent with each other.
                mNewsListView.finishFetchEventMatchTimeline(homeId, awayId, homeUrl, awayUrl, keyEventList);
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }

    @Override
    public void getEventScore(final String eid) {
        // Milliseconds, not the seconds that LiveBlogDTUtils.currentTimestamp returns; a new value
        // is taken on each call and sent with eid.
        String timestamp = String.valueOf(System.currentTimeMillis());
        e_2<EventScoreInfoBean> observable = RetrofitManager.getInstance().getService().getEventScore(eid, timestamp);
        j_2<EventScoreInfoBean> subscriber = new j_2<EventScoreInfoBean>() {
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getEventScore, onError: " + e.getMessage());
            }

            @Override
            public void onNext(EventScoreInfoBean eventScoreInfoBean) {
                if (eventScoreInfoBean == null) return;
                if (eventScoreInfoBean.getErrCode() != 100) {
                    mNewsListView.showToast(eventScoreInfoBean.getErrMsg());
                    return;
                }
                EventScoreBean scoreBean = eventScoreInfoBean.getData().getScore();
                mNewsListView.finishFetchEventScore(scoreBean);
            }

            @Override
            public void onCompleted() {
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }

    @Override
    public void postScoreVote(String eid, String scoreOptionId) {
        // The vote result itself is not shown; on success the score is fetched again so the view
        // sees updated figures.
        e_2<BaseBean> observable = RetrofitManager.getInstance().getService().postScoreVote(eid, scoreOptionId);
        j_2<BaseBean> subscriber = new j_2<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getEventScore, onError: " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null) return;
                if (baseBean.getErrCode() != 100) {
                    mNewsListView.showToast(baseBean.getErrMsg());
                    return;
                }
                // Starts a fresh getEventScore request, whose own subscriber delivers
                // finishFetchEventScore or a toast.
                getEventScore(eid);
            }

            @Override
            public void onCompleted() {
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }

    @Override
    public void getNewsList(String eid, final String startId, final boolean refresh) {
        // The token is read from the SP_USER_INFO preferences and falls back to "" when no token
        // is stored. It is then sent with every news-list request.
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        e_2<NewsListBean> observable = RetrofitManager.getInstance().getService().getNewsList(token, eid, startId);
        j_2<NewsListBean> subscriber = new j_2<NewsListBean>() {
            @Override
            public void onCompleted() {
                // The refresh state is finished here on success, and in onError on failure.
                mNewsListView.finishRefresh(true);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getNewsList, onError: " + e.getMessage());
                // Passing false lets the view tell a failed load apart from a finished one.
                mNewsListView.finishRefresh(false);
            }

            @Override
            public void onNext(NewsListBean newsListBean) {
                if (newsListBean == null) return;
                if (newsListBean.getErrCode() != 100) {
                    mNewsListView.showToast(newsListBean.getErrMsg());
                    return;
                }
                // count is used only for the first page; load-more pages pass just the list.
                int count = newsListBean.getData().getCount();
                List<NewsBean> newsList = newsListBean.getData().getNews();
                // An empty startId means the first page, which replaces the list; any other value
                // means a page after startId, which is appended. For example, "" calls
                // finishFetchNewsList(count, news).
                if (startId.equals("")) {
                    mNewsListView.finishFetchNewsList(count, newsList);
                } else {
                    mNewsListView.loadMoreNewsList(newsList);
                }
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }

    @Override
    public void getSingleNews(String eid, String nid) {
        // Same token lookup as getNewsList, with "" when none is stored.
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        e_2<SingleNewsBean> observable = RetrofitManager.getInstance().getService().getSingleNews(token, eid, nid);
        j_2<SingleNewsBean> subscriber = new j_2<SingleNewsBean>() {

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getSingleNews, onError: " + e.getMessage());
            }

            @Override
            public void onNext(SingleNewsBean singleNewsBean) {
                if (singleNewsBean == null) return;
                if (singleNewsBean.getErrCode() != 100) {
                    mNewsListView.showToast(singleNewsBean.getErrMsg());
                    return;
                }
                NewsBean newsBean = singleNewsBean.getData().getNews();
                // The single item is delivered as the top news entry.
                mNewsListView.finishFetchTopNews(newsBean);
            }

            @Override
            public void onCompleted() {
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }
}
