/*
 * Runs the news-item actions for a NewsAdapterView: posting and paging comments, liking news, both
 * login routes, questions and widget e-mails. Every method builds one call from RetrofitManager
 * and creates an anonymous subscriber that turns the response into view callbacks. It then passes
 * that subscriber through the same c, f, a, b chain. Responses are checked the same way
 * throughout: a null body is ignored, errCode 100 means success, and anything else is logged. The
 * one exception is 805 from addComments, the only non-100 code forwarded to the view. The comment
 * calls send the token stored under Constants.SP_TOKEN; the like, question and e-mail calls send
 * none, and both logins return a token to the view through finishLogin.
 */
package com.quarovex.sdk.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.quarovex.sdk.Constants;
import com.quarovex.sdk.model.bean.BaseBean;
import com.quarovex.sdk.model.bean.CommentBean;
import com.quarovex.sdk.model.bean.CommentsBean;
import com.quarovex.sdk.model.bean.LoginBean;
import com.quarovex.sdk.model.http.api.RetrofitManager;
import com.quarovex.sdk.presenter.NewsAdapterPresenter;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.view.NewsAdapterView;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sj.e_2;
import sj.j_2;

import uj.a_2;

public class NewsAdapterPresenterImpl implements NewsAdapterPresenter {

    private NewsAdapterView mNewsAdapterView;
    private Context mContext;
    private static final String TAG = "24LiveBlog";

    public NewsAdapterPresenterImpl(NewsAdapterView view, Context context) {
        mNewsAdapterView = view;
        mContext = context;
    }

    @Override
    public void addComments(final int position, String eid, Map<String, String> map) {
        // Falls back to an empty token when none is stored, as in the other comment calls.
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        e_2<BaseBean> call = RetrofitManager.getInstance().getService().addComments(token, eid, map);
        j_2<BaseBean> s = new j_2<BaseBean>() {

            @Override
            public void onStart() {
                super.onStart();
                // onCompleted and onError both hide this progress, so it clears even when the body
                // is rejected.
                mNewsAdapterView.showCmtProgress(position);
            }

            @Override
            public void onCompleted() {
                mNewsAdapterView.hideCmtProgress(position);
            }

            @Override
            public void onError(Throwable e) {
                mNewsAdapterView.hideCmtProgress(position);
                Log.e(TAG, "addComments, onError: " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null){
                    return;
                }
                if (baseBean.getErrCode() != 100){
                    // 805 is the one failure passed to the view, carrying the server message;
                    // success passes an empty message instead. For example, code 805 gives
                    // finishAddComment(position, errMsg), code 100 gives
                    // finishAddComment(position, ""), and any other code only logs.
                    if (baseBean.getErrCode() == 805){
                        mNewsAdapterView.finishAddComment(position, baseBean.getErrMsg());
                        return;
                    }
                    Log.e(TAG, "addComments, onNext: " + baseBean.getErrMsg());
                    return;
                }
                mNewsAdapterView.finishAddComment(position, "");
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void getComments(final int position, String eid, String nid, final String lastCid) {
        String token = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO).getSP(Constants.SP_TOKEN, "").toString();
        e_2<CommentsBean> call = RetrofitManager.getInstance().getService().getComments(token, eid, nid, lastCid);
        j_2<CommentsBean> s = new j_2<CommentsBean>() {

            @Override
            public void onStart() {
                super.onStart();
                mNewsAdapterView.showCmtLoadMoreProgress(position);
            }

            @Override
            public void onCompleted() {
                mNewsAdapterView.hideCmtLoadMoreProgress(position);
            }

            @Override
            public void onError(Throwable e) {
                mNewsAdapterView.hideCmtLoadMoreProgress(position);
                Log.e(TAG, "getComments, onError: " + e.getMessage());
            }

            @Override
            public void onNext(CommentsBean commentsBean) {
                if (commentsBean == null){
                    return;
                }
                if (commentsBean.getErrCode() != 100){
                    Log.e(TAG, "addComments, onNext: " + commentsBean.getErrMsg());
                    return;
                }
                // getData() is assumed non-null whenever the code is 100.
                List<CommentBean> comments = commentsBean.getData().getComments();
                // lastCid goes back unchanged along with the page of comments.
                mNewsAdapterView.finishFetchComments(position, comments, lastCid);
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void likeNews(final String eid, final String nid) {
        // Sends no token and shows no progress; nid is final because onNext reports it to the
        // view.
        e_2<BaseBean> call = RetrofitManager.getInstance().getService().likeNews(eid, nid);
        j_2<BaseBean> s = new j_2<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "likeNews, onError: " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null){
                    return;
                }
                if (baseBean.getErrCode() != 100){
                    Log.e(TAG, "likeNews, onNext: " + baseBean.getErrMsg());
                    return;
                }
                // The view is told by news id, not by list position.
                mNewsAdapterView.finishLikeNews(nid);
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void loginAnonymous(final int position, String displayName, String photo) {
        try {
            // JSONObject.put with a null value removes the key instead of throwing, so a null
            // displayName or photo leaves that key out of the user object.
            JSONObject user = new JSONObject();
            user.put("id", "");
            user.put("displayName", displayName);
            user.put("photo", photo);
            user.put("provider", "anonymity");
            // The string returned by e_2.a becomes the single user form field of the anonymous
            // login.
            String param = com.newrelic.agent.android.instrumentation.e_2.a(user);
            e_2<LoginBean> call = RetrofitManager.getInstance().getService().loginAnonymous(param);
            j_2<LoginBean> s = new j_2<LoginBean>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "loginAnonymous, onError: " + e.getMessage());
                }

                @Override
                public void onNext(LoginBean loginBean) {
                    if (loginBean == null){
                        return;
                    }
                    if (loginBean.getErrCode() != 100){
                        Log.e(TAG, "loginAnonymous, onNext: " + loginBean.getErrMsg());
                        return;
                    }
                    // Both login routes end the same way: the token and the caller's position go
                    // to finishLogin.
                    String token = loginBean.getData().getToken();
                    mNewsAdapterView.finishLogin(position, token);
                }
            };
            call.c(ek.a_2.a())
                    .f(ek.a_2.a())
                    .a(a_2.b.a)
                    .b(s);
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void loginLiveBlog(final int position, String email, String pwd) {
        // Uses the website client because the fast-login path is under website_server.
        e_2<LoginBean> call = RetrofitManager.getInstance().getWebsiteService().loginLiveBlog(email, pwd);
        j_2<LoginBean> s = new j_2<LoginBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Login failures are only logged; finishLogin is not called.
                Log.e(TAG, "loginLiveBlog, onError: " + e.getMessage());
            }

            @Override
            public void onNext(LoginBean loginBean) {
                if (loginBean == null){
                    return;
                }
                if (loginBean.getErrCode() != 100){
                    Log.e(TAG, "loginLiveBlog, onNext: " + loginBean.getErrMsg());
                    return;
                }
                String token = loginBean.getData().getToken();
                mNewsAdapterView.finishLogin(position, token);
            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void sendQuestion(final int position, String eid, String nid, String name, String quesiton) {
        // Sends no token; the parameter spelled quesiton is passed as the question field.
        e_2<BaseBean> call = RetrofitManager.getInstance().getService().sendQuestion(eid, nid, name, quesiton);
        j_2<BaseBean> s = new j_2<BaseBean>() {

            @Override
            public void onStart() {
                super.onStart();
                mNewsAdapterView.startSendQuestion(position);
            }

            @Override
            public void onCompleted() {
                // finishSendQuestion is also called from onError, so the view gets a finish call
                // from both endings.
                mNewsAdapterView.finishSendQuestion(position);
            }

            @Override
            public void onError(Throwable e) {
                mNewsAdapterView.finishSendQuestion(position);
                Log.e(TAG, "sendQuestion, onError: " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null){
                    return;
                }
                if (baseBean.getErrCode() != 100){
                    // A rejected question is only logged; onNext tells the view nothing either
                    // way.
                    Log.e(TAG, "sendQuestion, onNext: " + baseBean.getErrMsg());
                    return;
                }

            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }

    @Override
    public void sendWidgetEmail(final int position, String workspaceId, String pushId, String email) {
        e_2<BaseBean> call = RetrofitManager.getInstance().getService().sendWidgetEmail(workspaceId, pushId, email);
        j_2<BaseBean> s = new j_2<BaseBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                // Nothing is shown at start; finishSendWidgetEmail is called from both onCompleted
                // and onError.
                mNewsAdapterView.finishSendWidgetEmail(position);
            }

            @Override
            public void onError(Throwable e) {
                mNewsAdapterView.finishSendWidgetEmail(position);
                Log.e(TAG, "sendWidgetEmail, onError: " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean == null){
                    return;
                }
                // Logs errMsg for every non-null body before the code check, so a failure code is
                // logged twice.
                Log.e(TAG, "onNext: " + baseBean.getErrMsg());
                if (baseBean.getErrCode() != 100){
                    Log.e(TAG, "sendWidgetEmail, onNext: " + baseBean.getErrMsg());
                    return;
                }

            }
        };
        call.c(ek.a_2.a())
                .f(ek.a_2.a())
                .a(a_2.b.a)
                .b(s);
    }
}
