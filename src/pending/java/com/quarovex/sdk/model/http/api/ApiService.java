/*
 * Declares the HTTP endpoints the SDK calls, one abstract method per endpoint, each returning an
 * sj.e_2 of the bean the response is read into. Paths are relative to the base URL of the client
 * RetrofitManager built the implementation from: the retrieve_server paths go through getService,
 * and the website_server login goes through getWebsiteService. Placeholders such as {eid}, {nid}
 * and {cid} are filled from the parameter carrying the same label. The methods keep no state, so
 * they can be called in any order.
 */
package com.quarovex.sdk.model.http.api;

import com.quarovex.sdk.model.bean.BaseBean;
import com.quarovex.sdk.model.bean.CommentsBean;
import com.quarovex.sdk.model.bean.EventInfoBean;
import com.quarovex.sdk.model.bean.EventMatchTimelineBean;
import com.quarovex.sdk.model.bean.EventScoreInfoBean;
import com.quarovex.sdk.model.bean.LoginBean;
import com.quarovex.sdk.model.bean.NewsListBean;
import com.quarovex.sdk.model.bean.SingleNewsBean;
import com.quarovex.sdk.model.bean.SubCmtInfoBean;

import java.util.Map;

import rj.c_2;
import rj.d_2;
import rj.e_2;
import rj.f_2;
import rj.h_2;
import rj.i_2;
import rj.o_2;
import rj.s_2;
import rj.t_2;

public interface ApiService {

    /**
     * Takes only the event id; no token is sent for event details.
     */
    @f_2("v1/retrieve_server//event/{eid}/")
    sj.e_2<EventInfoBean> getEventDetail(@s_2("eid") String eventId);

    /** news */
    @f_2("v1/retrieve_server//event/{eid}/news/")
    sj.e_2<NewsListBean> getNewsList(@i_2("token")String token,
                                         @s_2("eid") String eventId,
                                         @t_2("last_nid") String lastNid);

    /**
     * Reads one news item by event id and news id, sending the stored token with it.
     */
    @f_2("v1/retrieve_server/event/{eid}/news/{nid}/")
    sj.e_2<SingleNewsBean> getSingleNews(@i_2("token")String token,
                                         @s_2("eid") String eventId,
                                         @s_2("nid") String newsId);

    /**
     * Only the two path ids are sent; there is no token and no form field.
     */
    @o_2("v1/retrieve_server/event/{eid}/news/{nid}/likes/")
    sj.e_2<BaseBean> likeNews(@s_2("eid") String eventId,
                                  @s_2("nid") String newsId);

    /**
     * The {pid} slot is filled from pushId, and the address is sent as the email form field.
     */
    @e_2
    @o_2("v1/retrieve_server/engage/workspace/{wid}/push/{pid}/email/")
    sj.e_2<BaseBean> sendWidgetEmail(@s_2("wid") String workspaceId,
                                         @s_2("pid") String pushId,
                                         @c_2("email") String email);

    /** login */
    @e_2
    @o_2("v1/retrieve_server/oauth/info/")
    sj.e_2<LoginBean> loginAnonymous(@c_2("user") String user);

    /**
     * Uses the website_server prefix, so it must be called on the service from getWebsiteService;
     * through getService it would resolve against the retrieve base URL.
     */
    @e_2
    @o_2("v1/website_server/fast/login/")
    sj.e_2<LoginBean> loginLiveBlog(@c_2("email") String email,
                                        @c_2("password") String password);

    /** comments */
    @e_2
    @o_2("v1/retrieve_server/event/{eid}/comments/")
    sj.e_2<BaseBean> addComments(@i_2("token")String token,
                                     @s_2("eid") String eventId,
                                     @d_2 Map<String, String> fields);

    /**
     * Pages a news item's comments, passing lastCid under the last_cid label.
     */
    @f_2("v1/retrieve_server/event/{eid}/news/{nid}/comments/")
    sj.e_2<CommentsBean> getComments(@i_2("token")String token,
                                         @s_2("eid") String eventId,
                                         @s_2("nid") String newsId,
                                         @t_2("last_cid") String lastCid);

    /**
     * Sub-comments hang off a single comment, so the path uses comment/{cid} rather than a news
     * id; last_cid is passed the same way as in getComments.
     */
    @f_2("v1/retrieve_server/event/{eid}/comment/{cid}/sub/")
    sj.e_2<SubCmtInfoBean> getSubComments(@i_2("token")String token,
                                              @s_2("eid") String eventId,
                                              @s_2("cid") String cid,
                                              @t_2("last_cid") String lastCid);

    /**
     * likeStatus is sent as an int field; the same field also appears on deleteLikeComment.
     */
    @e_2
    @o_2("v1/retrieve_server/event/{eid}/comment/{cid}/likes/")
    sj.e_2<BaseBean> likeComment(@i_2("token")String token,
                                     @s_2("eid") String eventId,
                                     @s_2("cid") String cid,
                                     @c_2("like_status") int likeStatus);

    /**
     * Shares the likeComment path and field but names DELETE with hasBody = true, so the
     * like_status field is carried in a request body on a DELETE.
     */
    @e_2
    @h_2(method = "DELETE", path = "v1/retrieve_server/event/{eid}/comment/{cid}/likes/", hasBody = true)
    sj.e_2<BaseBean> deleteLikeComment(@i_2("token")String token,
                                           @s_2("eid") String eventId,
                                           @s_2("cid") String cid,
                                           @c_2("like_status") int likeStatus);

    /**
     * Sends the asker's name and question as form fields, with no token.
     */
    @e_2
    @o_2("v1/retrieve_server/event/{eid}/news/{nid}/questions/")
    sj.e_2<BaseBean> sendQuestion(@s_2("eid") String eventId,
                                         @s_2("nid") String newsId,
                                         @c_2("name") String name,
                                         @c_2("question") String question);

    /** score */
    @f_2("v1/retrieve_server/event/{eid}/score/")
    sj.e_2<EventScoreInfoBean> getEventScore(@s_2("eid") String eid,
                                                 @t_2("ts") String lastTimeTickViewed);

    /**
     * Uses the same path as getEventScore, but sends the chosen team as a form field instead of
     * reading the score.
     */
    @e_2
    @o_2("v1/retrieve_server/event/{eid}/score/")
    sj.e_2<BaseBean> postScoreVote(@s_2("eid") String eid,
                                   @c_2("team") String team);

    /**
     * Takes no form fields: the event, news and option ids all go in the path, with pushId filling
     * {pid}.
     */
    @o_2("v1/retrieve_server/event/{eid}/vote/{nid}/option/{pid}/")
    sj.e_2<BaseBean> postVote(@s_2("eid") String eid,
                                     @s_2("nid") String newsId,
                                     @s_2("pid") String pushId);

    /** match timeline */
    @f_2("v1/retrieve_server/event/{eid}/timeline/")
    sj.e_2<EventMatchTimelineBean> getEventMatchTimeline(@s_2("eid") String eid);

}
