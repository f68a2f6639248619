/*
 * Sends a vote for option pid on news item nid of event eid, and shows progress on adapter row
 * position while the request runs. On success the chosen pid is stored locally in the SP_VOTE_INFO
 * preferences under nid. position is never sent; it only tells the view which row to update.
 */
package com.quarovex.sdk.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.quarovex.sdk.Constants;
import com.quarovex.sdk.model.bean.BaseBean;
import com.quarovex.sdk.model.http.api.RetrofitManager;
import com.quarovex.sdk.presenter.VoteOptionAdapterPresenter;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.view.VoteOptionAdapterView;

import sj.e_2;
import sj.j_2;

public class VoteOptionAdapterPresenterImpl implements VoteOptionAdapterPresenter {
    private static final String TAG = "24LiveBlog";
    private Context mContext;
    private VoteOptionAdapterView mVoteOptionAdapterView;

    public VoteOptionAdapterPresenterImpl(VoteOptionAdapterView voteOptionAdapterView, Context context) {
        this.mVoteOptionAdapterView = voteOptionAdapterView;
        this.mContext = context;
    }

    @Override
    public void postVote(final int position, final String eid, final String nid, final String pid) {
        e_2<BaseBean> observable = RetrofitManager.getInstance().getService().postVote(eid, nid, pid);
        j_2<BaseBean> subscriber = new j_2<BaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Progress appears when the subscriber starts, before any response arrives.
                mVoteOptionAdapterView.showVoteProgress(position);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "postVote, onError: " + e.getMessage());
                // Error path hides the progress; onCompleted hides it on the normal path, so both
                // ends clear the row.
                mVoteOptionAdapterView.hideVoteProgress(position);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null) return;
                // A failure code is dropped silently and nothing is stored, but onCompleted still
                // hides the progress.
                if (baseBean.getErrCode() != 100) {
                    return;
                }

                // 在本地记录
                new LiveBlogSPUtils(mContext, Constants.SP_VOTE_INFO).setSP(nid, pid);
            }

            @Override
            public void onCompleted() {
                // Hiding here rather than in onNext also covers a null response or a failure code.
                mVoteOptionAdapterView.hideVoteProgress(position);
            }
        };
        observable.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(uj.a_2.b.a)
                .b(subscriber);
    }
}
