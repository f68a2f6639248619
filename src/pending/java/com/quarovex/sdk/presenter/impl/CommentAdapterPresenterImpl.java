/*
 * Sends comment like, unlike and sub-comment page requests and reports the results to a
 * CommentAdapterView. Each method reads the saved token from LiveBlogSPUtils, builds the call from
 * RetrofitManager's retrieve service, and passes it with an anonymous subscriber through the same
 * c, f, a, b chain. Subscribers ignore a null body and treat any errCode other than 100 as a
 * failure that is only logged; the view hears of success only after a 100 code. The position,
 * likeStatus, replyCid and subCmtPosition values are captured by the subscriber and handed back
 * unchanged, so the view can find the item that started the request.
 */
package com.quarovex.sdk.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.quarovex.sdk.Constants;
import com.quarovex.sdk.model.bean.BaseBean;
import com.quarovex.sdk.model.bean.SubCmtBean;
import com.quarovex.sdk.model.bean.SubCmtInfoBean;
import com.quarovex.sdk.model.http.api.RetrofitManager;
import com.quarovex.sdk.presenter.CommentAdapterPresenter;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.view.CommentAdapterView;

import java.util.List;

import sj.e_2;
import sj.j_2;

import uj.a_2;

public class CommentAdapterPresenterImpl implements CommentAdapterPresenter {

    private CommentAdapterView mCommentAdapterView;
    private Context mContext;
    /**
     * Log tag shared with NewsAdapterPresenterImpl.
     */
    private static final String TAG = "24LiveBlog";

    public CommentAdapterPresenterImpl(CommentAdapterView view, Context context) {
        mCommentAdapterView = view;
        mContext = context;
    }

    @Override
    public void deleteLikeComment(final int position, String eid, String cid, final int likeStatus,
                               final String replyCid, final int subCmtPosition) {
        // Falls back to an empty token when none has been stored, and the request is still sent.
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        e_2<BaseBean> call = RetrofitManager.getInstance().getService().deleteLikeComment(token, eid, cid, likeStatus);
        j_2<BaseBean> s = new j_2<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            // Failures end here silently, with no log and no view callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null){
                    return;
                }
                // 100 is the only success code; any other code, such as 805, is logged and the
                // view is never told.
                if (baseBean.getErrCode() != 100){
                    Log.e(TAG, "deleteLikeComment, onNext: " + baseBean.getErrMsg());
                    return;
                }
                // Hands the captured values back unchanged so the view can locate the comment or
                // reply that was unliked.
                mCommentAdapterView.finishDelLikeComment(position, likeStatus, replyCid, subCmtPosition);
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void fetchSubCmts(final int position, String eid, String cid, final String lastCid) {
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        e_2<SubCmtInfoBean> call = RetrofitManager.getInstance().getService().getSubComments(token, eid, cid, lastCid);
        j_2<SubCmtInfoBean> s = new j_2<SubCmtInfoBean>() {

            @Override
            public void onStart() {
                super.onStart();
                // Shown before the request runs; onCompleted and onError both hide it, so the
                // spinner clears on either ending.
                mCommentAdapterView.showSubCmtLoadMoreProgress(position);
            }

            @Override
            public void onCompleted() {
                mCommentAdapterView.hideSubCmtLoadMoreProgress(position);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "fetchSubCmts, onError: " + e.getMessage());
                mCommentAdapterView.hideSubCmtLoadMoreProgress(position);
            }

            @Override
            public void onNext(SubCmtInfoBean subCmtInfoBean) {
                if (subCmtInfoBean == null){
                    return;
                }
                if (subCmtInfoBean.getErrCode() != 100){
                    Log.e(TAG, "fetchSubCmts, onNext: " + subCmtInfoBean.getErrMsg());
                    return;
                }
                // getData() is read without a null check once the code is 100.
                List<SubCmtBean> comments = subCmtInfoBean.getData().getComments();
                mCommentAdapterView.finishFetchSubCmts(position, comments, lastCid);
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void likeComment(final int position, String eid, String cid, final int likeStatus,
                            final String replyCid, final int subCmtPosition) {
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        // Uses the same token lookup and the same like_status field as deleteLikeComment; only the
        // endpoint differs.
        e_2<BaseBean> call = RetrofitManager.getInstance().getService().likeComment(token, eid, cid, likeStatus);
        j_2<BaseBean> s = new j_2<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            // As in deleteLikeComment, an error produces neither a log line nor a view callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null){
                    return;
                }
                if (baseBean.getErrCode() != 100){
                    Log.e(TAG, "likeComment, onNext: " + baseBean.getErrMsg());
                    return;
                }
                mCommentAdapterView.finishLikeComment(position, likeStatus, replyCid, subCmtPosition);
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }
}
