/*
 * Binds a list of top-level comments into a RecyclerView, one row per CommentBean, showing the
 * author, avatar, time, like and dislike state, a text, picture or audio body chosen by comment
 * type, and a nested reply list handled by SubCommentAdapter. Taps on like, dislike, reply and
 * load-more first read the stored token, then go to CommentAdapterPresenterImpl. The presenter
 * answers through the CommentAdapterView callbacks at the bottom of the class. Those callbacks
 * change the beans in mCommentList in place and call notifyItemChanged with a string payload, so
 * the payload overload of onBindViewHolder redraws only the affected views.
 */
package com.quarovex.sdk.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarovex.sdk.Constants;
import com.quarovex.sdk.R;
import com.quarovex.sdk.model.bean.CommentBean;
import com.quarovex.sdk.model.bean.SubCmtBean;
import com.quarovex.sdk.presenter.impl.CommentAdapterPresenterImpl;
import com.quarovex.sdk.utils.LiveBlogDTUtils;
import com.quarovex.sdk.utils.LiveBlogSPUtils;
import com.quarovex.sdk.utils.sound.IMCmtAudioManager;
import com.quarovex.sdk.view.CommentAdapterView;

import java.io.IOException;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommentAdapterView {

    /**
     * Payload tags for notifyItemChanged, matched with payloads.contains in the partial bind.
     * RecyclerView can merge several payloads for one row before binding, so each tag is checked
     * on its own and more than one may apply in a single pass.
     */
    private final static String VIEW_UPDATE_CMT_LIKES = "UpdateCmtLikes";
    private final static String VIEW_UPDATE_SUB_CMT_LIST = "UpdateSubCmtList";
    private final static String VIEW_SHOW_SUB_CMT_LOAD_MORE_PROGRESS = "ShowSubCmtLoadMoreProgress";
    private final static String VIEW_HIDE_SUB_CMT_LOAD_MORE_PROGRESS = "HideSubCmtLoadMoreProgress";

    private Context mContext;
    private ItemClickListener mItemClickListener;

    /**
     * Passed as the second argument to every presenter call made from this adapter and from the
     * nested reply listener.
     */
    private String mEid;
    /**
     * Kept by reference. The finish callbacks change the beans in this list and replace entries in
     * it, and positions captured in click listeners index into it.
     */
    private List<CommentBean> mCommentList;
    /**
     * Total comment count, used only to decide whether the last row hides its decoration view.
     */
    private int mCmtCount;
    /**
     * The value "now" selects a relative time string; any other value is passed to
     * LiveBlogDTUtils.timeStampToString as its format argument. It must be non-null because equals
     * is called on it during every full bind.
     */
    private String timeFormat;

    /**
     * Built with this adapter as its view, so presenter results come back through the
     * CommentAdapterView methods below.
     */
    private CommentAdapterPresenterImpl presenterImpl;

    /**
     * Its methods are called without a null check from the token-gated handlers and from the reply
     * adapter bridge, so setOnItemClickListener must run before the user can tap those views.
     */
    public interface ItemClickListener {
        /**
         * Receives the cid and user name of the top-level comment whose reply icon was tapped.
         */
        void onItemReplyClick(String replyCid, String uname);

        /**
         * Called when the stored token is empty, both for this adapter's taps and for taps
         * forwarded from the nested reply adapter.
         */
        void onCmtTokenRequired();
    }

    /**
     * Finds each child view once per inflated row so later binds on a recycled row skip the
     * lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarIv;
        public TextView unameTv;
        public TextView createdTv;
        public TextView contentTv;
        public ImageView contentIv;
        public LinearLayout audioLl;
        public ImageView audioPlayIv;
        public TextView audioTimeTv;
        public ProgressBar audioPb;
        public ImageView likeIv;
        public TextView likeCountTv;
        public ImageView dislikeIv;
        public TextView dislikeCountTv;
        public ImageView replyIv;
        public TextView replyCountTv;

        public LinearLayout subCmtLl;
        public RecyclerView subCmtRv;
        public ImageView subCmtMoreIv;

        public View decorationView;

        /**
         * Assigned only in the full bind, and only when the comment has loaded replies. The
         * VIEW_UPDATE_SUB_CMT_LIST payload path depends on an earlier full bind having set it.
         */
        public SubCommentAdapter mSubCmtAdapter;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.item_comment_avatar_iv);
            unameTv = itemView.findViewById(R.id.item_comment_uname_tv);
            createdTv = itemView.findViewById(R.id.item_comment_created_tv);
            contentTv = itemView.findViewById(R.id.item_comment_content_tv);
            contentIv = itemView.findViewById(R.id.item_comment_content_iv);
            audioLl = itemView.findViewById(R.id.item_comment_audio_ll);
            audioPlayIv = itemView.findViewById(R.id.item_comment_audio_play_iv);
            audioTimeTv = itemView.findViewById(R.id.item_comment_audio_time_tv);
            audioPb = itemView.findViewById(R.id.item_comment_audio_pb);
            likeIv = itemView.findViewById(R.id.item_comment_like_iv);
            likeCountTv = itemView.findViewById(R.id.item_comment_like_count_tv);
            dislikeIv = itemView.findViewById(R.id.item_comment_dislike_iv);
            dislikeCountTv = itemView.findViewById(R.id.item_comment_dislike_count_tv);
            replyIv = itemView.findViewById(R.id.item_comment_reply_iv);
            replyCountTv = itemView.findViewById(R.id.item_comment_reply_count_iv);
            subCmtLl = itemView.findViewById(R.id.item_comment_sub_cmt_ll);
            subCmtRv = itemView.findViewById(R.id.item_comment_sub_cmt_rv);
            subCmtMoreIv = itemView.findViewById(R.id.item_comment_sub_cmt_more_iv);
            decorationView = itemView.findViewById(R.id.item_comment_decoration_view);
        }

    }

    // Constructor
    public CommentAdapter(Context context, String eid, List<CommentBean> commentList, int cmtCount, String timeFormat) {
        mContext = context;
        mEid = eid;
        mCommentList = commentList;
        mCmtCount = cmtCount;
        this.timeFormat = timeFormat;
        // The shared IMCmtAudioManager singleton is initialized here with the context, before any
        // audio row can hand it a playSound request.
        presenterImpl = new CommentAdapterPresenterImpl(this, mContext);
        // init audio manager
        IMCmtAudioManager.instance().init(context);
    }

    // Setter
    public void setOnItemClickListener(ItemClickListener listener) {
        // Replaces any earlier listener; only one receives callbacks at a time.
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called while the list is
        // null.
        return mCommentList != null ? mCommentList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every row is inflated from item_comment.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still gives the layout params from the row's root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 1. filter RecyclerView ViewHolder
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        // Uses the holder's adapter position rather than the position argument. This pos is
        // captured by every click lambda below and sent to the presenter, which later returns it
        // to the finish callbacks as the index into mCommentList.
        int pos = holder.getAdapterPosition();
        MyViewHolder cmtHolder = (MyViewHolder) holder;

        // 2. set like and dislike views and onclick listener
        String cid = mCommentList.get(pos).getCid();
        boolean isLiked = mCommentList.get(pos).getIsLiked();
        boolean isDisliked = mCommentList.get(pos).getIsDisliked();
        // The two flags lock each other out. For example, with isLiked true and isDisliked false,
        // the like icon turns blue, the dislike icon is made unclickable, and the like icon gets a
        // listener that calls toggleCommentLikeChecked(true, ...). That call ends in
        // deleteLikeComment with type 1. The flags are captured at bind time and captured again
        // when the like result triggers a VIEW_UPDATE_CMT_LIKES rebind.
        if (!isLiked) {
            cmtHolder.likeIv.setImageResource(R.mipmap.ic_like);
            // Click listener for dislike icon
            cmtHolder.dislikeIv.setOnClickListener(v -> toggleCommentDislikeChecked(isDisliked, pos, cid, v));
        } else {
            cmtHolder.likeIv.setImageResource(R.mipmap.ic_like_blue);
            // If liked, dislike icon not clickable
            cmtHolder.dislikeIv.setClickable(false);
        }
        if (!isDisliked) {
            cmtHolder.dislikeIv.setImageResource(R.mipmap.ic_dislike);
            // Click listener for like icon
            cmtHolder.likeIv.setOnClickListener(v -> toggleCommentLikeChecked(isLiked, pos, cid, v));
        } else {
            cmtHolder.dislikeIv.setImageResource(R.mipmap.ic_dislike_blue);
            // If disliked, like icon not clickable
            cmtHolder.likeIv.setClickable(false);
        }

        // 3. get counters of like and dislike
        int like = mCommentList.get(pos).getLike();
        int dislike = mCommentList.get(pos).getDislike();
        // Counts are shown as plain integers with no abbreviation.
        cmtHolder.likeCountTv.setText(String.valueOf(like));
        cmtHolder.dislikeCountTv.setText(String.valueOf(dislike));

        // 4. fetch and set user name
        String uname = mCommentList.get(pos).getUname();
        cmtHolder.unameTv.setText(uname);

        // 5. fetch and set avatar with Glide
        String avatar = mCommentList.get(pos).getAvatar();
        // Kept in a local variable so the picture-comment load further down uses the same disk
        // cache strategy.
        e4.d_2 cacheStrategy = e4.d_2.d;
        // The application context ties the Glide request to the application lifecycle rather than
        // to a single screen. The placeholder shows until the avatar arrives or if it fails to
        // load.
        Glide.with(mContext.getApplicationContext())
                .load(avatar)
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .transform(new l4.f_2(), new l4.m_2(100))
                .placeholder(R.mipmap.ic_avatar_small)
                .into(cmtHolder.avatarIv);

        // 6. fetch and set created time
        int created = mCommentList.get(pos).getCreated();
        String time;
        // Convert seconds to ms and get relative time span string
        if (timeFormat.equals("now")) {
            // created holds seconds, so it is widened to long before multiplying. For example,
            // 1,700,000,000 × 1000 is far beyond the int maximum of 2,147,483,647 and would wrap
            // if multiplied as int.
            time = DateUtils.getRelativeTimeSpanString(((long) created) * 1000L, System.currentTimeMillis(), 0L, 524288).toString();
        } else {
            time = LiveBlogDTUtils.timeStampToString(created, timeFormat);
        }
        cmtHolder.createdTv.setText(time);

        // 7. fetch and set different content view for different type
        int cmtType = mCommentList.get(pos).getCmtType();
        String content = mCommentList.get(pos).getContent();
        // Type 0 shows content as text, type 1 loads content as an image URL, and type 2 treats
        // content as an audio source. Any other type changes none of the three content views.
        if (cmtType == 0) {
            // Type TEXT(default)
            cmtHolder.contentTv.setVisibility(View.VISIBLE);
            cmtHolder.contentIv.setVisibility(View.GONE);
            cmtHolder.audioLl.setVisibility(View.GONE);
            cmtHolder.contentTv.setText(content);
        } else if (cmtType == 1) {
            // Type PICTURE
            cmtHolder.contentTv.setVisibility(View.GONE);
            cmtHolder.contentIv.setVisibility(View.VISIBLE);
            cmtHolder.audioLl.setVisibility(View.GONE);
            Glide.with(mContext.getApplicationContext())
                    .load(content)
                    .diskCacheStrategy(cacheStrategy)
                    .transform(new l4.g_2())
                    .into(cmtHolder.contentIv);
        } else if (cmtType == 2) {
            // Type AUDIO
            cmtHolder.contentTv.setVisibility(View.GONE);
            cmtHolder.contentIv.setVisibility(View.GONE);
            cmtHolder.audioLl.setVisibility(View.VISIBLE);
            // Get the source of audio, set its duration of play
            try {
                // This player exists only to read the clip's duration. It is released inside the
                // prepared callback, and actual playback goes through IMCmtAudioManager instead.
                MediaPlayer audioPlayer = new MediaPlayer();
                audioPlayer.setDataSource(content);
                audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                audioPlayer.prepareAsync();
                audioPlayer.setOnPreparedListener(mediaPlayer -> {
                    // getDuration is in milliseconds and is cut to whole seconds before
                    // formatting. For example, 65,400 ms becomes 65 and then formatSeconds(65).
                    String duration = LiveBlogDTUtils.formatSeconds(mediaPlayer.getDuration() / 1000);
                    mediaPlayer.release();
                    cmtHolder.audioTimeTv.setText(duration);
                });
            } catch (IOException e) {
                // An IOException from setDataSource is only logged, so the duration text keeps
                // whatever it showed before.
                e.printStackTrace();
            }
            // Click listener to play audio
            cmtHolder.audioPlayIv.setOnClickListener(v -> playAudio(content, cmtHolder, pos, v));
        }

        // 8. fetch and set reply view with onclick listener
        cmtHolder.replyIv.setOnClickListener(v -> {
            // Reply is gated on the stored token like the reactions, and it passes this comment's
            // cid and uname to the host.
            replyClickChecked(cid, uname, v);
        });

        // 9. fetch and set sub comments count
        int subCommentsCount = mCommentList.get(pos).getSubCommentsCount();
        // Shows the server-side reply total, which can be larger than the number of replies loaded
        // so far.
        cmtHolder.replyCountTv.setText(String.valueOf(subCommentsCount));

        // 10. fetch and set sub comments list
        List<SubCmtBean> subCmtList = mCommentList.get(pos).getSubComments();
        // The reply section appears only when at least one reply is loaded.
        if (subCmtList != null && subCmtList.size() > 0) {
            cmtHolder.subCmtLl.setVisibility(View.VISIBLE);
            // set layout manager of sub comments recyclerview
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // A new layout manager and adapter are made on every full bind, so a recycled row's
            // nested list always shows this position's replies and carries this position as its
            // parent.
            cmtHolder.subCmtRv.setLayoutManager(linearLayoutManager);
            cmtHolder.subCmtRv.setHasFixedSize(true);
            // set and init sub comments adapter
            cmtHolder.mSubCmtAdapter = new SubCommentAdapter(mContext, subCmtList, pos, subCommentsCount, timeFormat);
            // Bridges nested reply actions to the same presenter calls used by top-level comments,
            // with 1 for like and 2 for dislike. Top-level calls pass "" and 0 as the last two
            // arguments, while these pass the parent cid and parent position. The finish callbacks
            // branch on whether subCid is empty.
            cmtHolder.mSubCmtAdapter.setOnItemClickListener(new SubCommentAdapter.ItemClickListener() {
                @Override
                public void onSubCmtDeleteLikeClick(int subPosition, String subCid, int parentPosition) {
                    presenterImpl.deleteLikeComment(subPosition, mEid, subCid, 1, cid, parentPosition);
                }

                @Override
                public void onSubCmtDeleteDislikeClick(int subPosition, String subCid, int parentPosition) {
                    presenterImpl.deleteLikeComment(subPosition, mEid, subCid, 2, cid, parentPosition);
                }

                @Override
                public void onSubCmtLikeClick(int subPosition, String subCid, int parentPosition) {
                    presenterImpl.likeComment(subPosition, mEid, subCid, 1, cid, parentPosition);
                }

                @Override
                public void onSubCmtDislikeClick(int subPosition, String subCid, int parentPosition) {
                    presenterImpl.likeComment(subPosition, mEid, subCid, 2, cid, parentPosition);
                }

                @Override
                public void onSubCmtTokenRequired() {
                    // Forwards the nested adapter's missing-token signal to the same host
                    // listener.
                    mItemClickListener.onCmtTokenRequired();
                }
            });
            // The load-more button depends on how many replies are loaded. With 3 of 10 loaded it
            // stays visible, and tapping it pages from the third reply's cid; with 10 of 10 it is
            // hidden.
            cmtHolder.subCmtRv.setAdapter(cmtHolder.mSubCmtAdapter);
            // if not all sub comments are loaded yet, show more
            if (subCmtList.size() < subCommentsCount) {
                // Set the visibility of more views and fetch its onclick listener
                cmtHolder.subCmtMoreIv.setVisibility(View.VISIBLE);
                // Click listener to fetch more sub comments
                cmtHolder.subCmtMoreIv.setOnClickListener(v -> fetchSubComments(subCmtList, pos, cid, v));
            } else {
                cmtHolder.subCmtMoreIv.setVisibility(View.GONE);
            }
        } else {
            // With no loaded replies the whole section hides even when the reply count is above
            // zero, so no load-more button is offered for that row.
            cmtHolder.subCmtLl.setVisibility(View.GONE);
        }

        // 11. hide the decoration view of the last item once all comments are loaded
        if (mCommentList.size() == mCmtCount && pos == mCommentList.size() - 1) {
            cmtHolder.decorationView.setVisibility(View.GONE);
        } else {
            cmtHolder.decorationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 1. filter RecyclerView ViewHolder
        if (!(holder instanceof MyViewHolder)) {
            return;
        }

        // 2. if payload is empty, bind all views
        if (payloads.isEmpty()) {
            // An empty payload list means a full redraw, for example after notifyDataSetChanged or
            // a change notice sent without a payload.
            onBindViewHolder(holder, position);
            return;
        }

        // 3. get views to update according to payloads
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The spinner is cancelled first, because cancelLoadMoreProgress leaves the button GONE.
        // The button is then shown again only while loaded replies are fewer than the total.
        if (payloads.contains(VIEW_UPDATE_SUB_CMT_LIST)) {
            cancelLoadMoreProgress(myViewHolder);
            int pos = myViewHolder.getAdapterPosition();
            List<SubCmtBean> subCmtList = mCommentList.get(pos).getSubComments();
            // Passes the nested adapter the reply list that finishFetchSubCmts or the like
            // callbacks have just updated on the bean.
            myViewHolder.mSubCmtAdapter.updateSubCommentsData(subCmtList);
            if (subCmtList.size() < mCommentList.get(pos).getSubCommentsCount()) {
                myViewHolder.subCmtMoreIv.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.subCmtMoreIv.setVisibility(View.GONE);
            }
        }

        if (payloads.contains(VIEW_SHOW_SUB_CMT_LOAD_MORE_PROGRESS)) {
            // Turns the load-more button into a rotating loading icon while the presenter fetches
            // the next page.
            showLoadMoreProgress(myViewHolder);
        }

        if (payloads.contains(VIEW_HIDE_SUB_CMT_LOAD_MORE_PROGRESS)) {
            // After the spinner stops, the button returns only if the bean still has a reply list
            // shorter than its total. A null reply list leaves it hidden.
            cancelLoadMoreProgress(myViewHolder);
            CommentBean hideCmt = mCommentList.get(myViewHolder.getAdapterPosition());
            if (hideCmt.getSubComments() != null && hideCmt.getSubComments().size() < hideCmt.getSubCommentsCount()) {
                myViewHolder.subCmtMoreIv.setVisibility(View.VISIBLE);
            }
        }

        // This mirrors the like/dislike setup of the full bind. These listeners read the stored
        // token before calling the presenter.
        if (payloads.contains(VIEW_UPDATE_CMT_LIKES)) {
            // Repeats only the icon and count part of the full bind, capturing the updated flags
            // again so the next tap toggles the correct way.
            int pos = myViewHolder.getAdapterPosition();
            String cid = mCommentList.get(pos).getCid();
            boolean isLiked = mCommentList.get(pos).getIsLiked();
            boolean isDisliked = mCommentList.get(pos).getIsDisliked();
            if (!isLiked) {
                myViewHolder.likeIv.setImageResource(R.mipmap.ic_like);
                // Click listener for dislike icon
                myViewHolder.dislikeIv.setOnClickListener(v -> toggleCommentDislikeChecked(isDisliked, pos, cid, v));
            } else {
                myViewHolder.likeIv.setImageResource(R.mipmap.ic_like_blue);
                // If liked, dislike icon not clickable
                myViewHolder.dislikeIv.setClickable(false);
            }
            if (!isDisliked) {
                myViewHolder.dislikeIv.setImageResource(R.mipmap.ic_dislike);
                // Click listener for like icon
                myViewHolder.likeIv.setOnClickListener(v -> toggleCommentLikeChecked(isLiked, pos, cid, v));
            } else {
                myViewHolder.dislikeIv.setImageResource(R.mipmap.ic_dislike_blue);
                // If disliked, like icon not clickable
                myViewHolder.likeIv.setClickable(false);
            }
            // get counters of like and dislike
            int like = mCommentList.get(pos).getLike();
            int dislike = mCommentList.get(pos).getDislike();
            myViewHolder.likeCountTv.setText(String.valueOf(like));
            myViewHolder.dislikeCountTv.setText(String.valueOf(dislike));
        }
    }

    // Method to toggle like and dislike
    private void toggleCommentLike(boolean isLiked, int pos, String cid, View v) {
        // Makes the same presenter calls as toggleCommentLikeChecked but skips the token check. ""
        // and 0 mark the target as a top-level comment, not a reply.
        if (isLiked) {
            // if comment liked, will delete like
            presenterImpl.deleteLikeComment(pos, mEid, cid, 1, "", 0);
        } else {
            // if comment did not like before, will like this comment
            presenterImpl.likeComment(pos, mEid, cid, 1, "", 0);
        }
    }

    // Method to toggle like and dislike
    private void toggleCommentDislike(boolean isDisliked, int pos, String cid, View v) {
        // Dislike counterpart of toggleCommentLike using reaction type 2, also without the token
        // check.
        if (isDisliked) {
            // if comment disliked, will delete dislike
            presenterImpl.deleteLikeComment(pos, mEid, cid, 2, "", 0);
        } else {
            // if comment did not dislike before, will dislike this comment
            presenterImpl.likeComment(pos, mEid, cid, 2, "", 0);
        }
    }

    // Method to toggle like and dislike with token check
    private void toggleCommentLikeChecked(boolean isLiked, int pos, String cid, View v) {
        // The token is read from shared preferences on every tap, with "" as the default. A
        // missing or empty token sends the user to onCmtTokenRequired instead of the presenter.
        LiveBlogSPUtils spUtils = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO);
        Object token = spUtils.getSP(Constants.SP_TOKEN, "");
        // isLiked is the state at bind time, so a liked comment deletes its like (type 1) and an
        // unliked one adds it.
        if (token.toString().isEmpty()) {
            mItemClickListener.onCmtTokenRequired();
        } else {
            if (isLiked) {
                // if comment liked, will delete like
                presenterImpl.deleteLikeComment(pos, mEid, cid, 1, "", 0);
            } else {
                // if comment did not like before, will like this comment
                presenterImpl.likeComment(pos, mEid, cid, 1, "", 0);
            }
        }
    }

    // Method to toggle like and dislike with token check
    private void toggleCommentDislikeChecked(boolean isDisliked, int pos, String cid, View v) {
        // Same token gate as the like handler; the chosen presenter call uses reaction type 2.
        LiveBlogSPUtils spUtils = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO);
        Object token = spUtils.getSP(Constants.SP_TOKEN, "");
        if (token.toString().isEmpty()) {
            mItemClickListener.onCmtTokenRequired();
        } else {
            if (isDisliked) {
                // if comment disliked, will delete dislike
                presenterImpl.deleteLikeComment(pos, mEid, cid, 2, "", 0);
            } else {
                // if comment did not dislike before, will dislike this comment
                presenterImpl.likeComment(pos, mEid, cid, 2, "", 0);
            }
        }
    }

    // Method to play audio
    private static void playAudio(String audioUrl, MyViewHolder cmtHolder, int pos, View v) {
        // Hands the URL, holder and position to the shared audio manager, which receives the row
        // so it can act on that row's views.
        IMCmtAudioManager.instance().playSound(audioUrl, cmtHolder, pos);
    }

    // Method to reply with token check
    private void replyClickChecked(String rCid, String uname, View v) {
        LiveBlogSPUtils spUtils = new LiveBlogSPUtils(mContext, Constants.SP_USER_INFO);
        Object token = spUtils.getSP(Constants.SP_TOKEN, "");
        // Same empty-token gate as the reaction handlers; only a stored token lets the reply
        // callback through.
        if (token.toString().isEmpty()) {
            mItemClickListener.onCmtTokenRequired();
        } else {
            mItemClickListener.onItemReplyClick(rCid, uname);
        }
    }

    // Method to fetch more comment
    private void fetchSubComments(List subCmtList, int pos, String cid, View v) {
        // get last sub comment's cid
        String lastCid = ((SubCmtBean) subCmtList.get(subCmtList.size() - 1)).getCid();
        // The last loaded reply's cid is the paging cursor. The list is never empty here, because
        // the button that calls this is set up only when at least one reply is loaded.
        presenterImpl.fetchSubCmts(pos, mEid, cid, lastCid);
    }

    // Method to set comments data
    public void updateCommentsData(List<CommentBean> commentList, int cmtCount) {
        // Swaps in the new list reference and total count and redraws every row, which also
        // recomputes the last row's decoration.
        mCommentList = commentList;
        mCmtCount = cmtCount;
        notifyDataSetChanged();
    }

    // Method to show bottom progressbar at sub comment level
    private void showLoadMoreProgress(MyViewHolder holder) {
        // Reuses the load-more button as the spinner by swapping its image. The linear
        // interpolator keeps the rotation at a constant speed.
        holder.subCmtMoreIv.setImageResource(R.mipmap.ic_loading_gray);
        holder.subCmtMoreIv.setVisibility(View.VISIBLE);
        Animation round = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        round.setInterpolator(lin);
        holder.subCmtMoreIv.startAnimation(round);
    }

    // Method to cancel bottom progressbar and set more visibility at sub comment level
    private void cancelLoadMoreProgress(MyViewHolder holder) {
        // The animation is cleared before restoring the load-more image. The button is left GONE,
        // and each caller decides whether to show it again.
        holder.subCmtMoreIv.clearAnimation();
        holder.subCmtMoreIv.setImageResource(R.mipmap.ic_load_more);
        holder.subCmtMoreIv.setVisibility(View.GONE);
    }

    @Override
    public void showSubCmtLoadMoreProgress(int position) {
        // The presenter supplies the parent comment's position, so only that row gets the spinner
        // payload.
        notifyItemChanged(position, VIEW_SHOW_SUB_CMT_LOAD_MORE_PROGRESS);
    }

    @Override
    public void hideSubCmtLoadMoreProgress(int position) {
        notifyItemChanged(position, VIEW_HIDE_SUB_CMT_LOAD_MORE_PROGRESS);
    }

    @Override
    public void finishFetchSubCmts(int position, List<SubCmtBean> subCmtList, String lastCid) {
        CommentBean cmtBean = mCommentList.get(position);
        // An empty lastCid marks a first page, which replaces the reply list. Otherwise the page
        // is appended to the existing list, so 3 loaded plus 5 fetched gives 8. The append path
        // needs that list to be non-null.
        if (lastCid.isEmpty()) {
            cmtBean.setSubComments(subCmtList);
        } else {
            List<SubCmtBean> newSubCmtList = cmtBean.getSubComments();
            newSubCmtList.addAll(subCmtList);
            cmtBean.setSubComments(newSubCmtList);
        }
        // Stores the bean back at the same index and sends the sub-list payload, which also stops
        // the spinner.
        mCommentList.set(position, cmtBean);
        notifyItemChanged(position, VIEW_UPDATE_SUB_CMT_LIST);
    }

    @Override
    public void finishLikeComment(int position, int actionType, String subCid, int subPosition) {
        // An empty subCid means a top-level comment. Action 1 raises the like count by one and
        // sets isLiked; any other action does the same for dislike. For example, 4 likes become 5
        // and the icon turns blue on the partial rebind.
        if (subCid.isEmpty()) {
            if (actionType == 1) {
                // actionType 1 means did like
                mCommentList.get(position).setLike(mCommentList.get(position).getLike() + 1);
                mCommentList.get(position).setIsLiked(true);
            } else {
                mCommentList.get(position).setDislike(mCommentList.get(position).getDislike() + 1);
                mCommentList.get(position).setIsDisliked(true);
            }
            notifyItemChanged(position, VIEW_UPDATE_CMT_LIKES);
        } else {
            // For a reply, the SubCmtBean at subPosition inside the parent's list is updated
            // instead. The row is redrawn with the sub-list payload, because reply icons live in
            // the nested adapter.
            if (actionType == 1) {
                mCommentList.get(position).getSubComments().get(subPosition).setLike(mCommentList.get(position).getSubComments().get(subPosition).getLike() + 1);
                mCommentList.get(position).getSubComments().get(subPosition).setIsLiked(true);
            } else {
                mCommentList.get(position).getSubComments().get(subPosition).setDislike(mCommentList.get(position).getSubComments().get(subPosition).getDislike() + 1);
                mCommentList.get(position).getSubComments().get(subPosition).setIsDisliked(true);
            }
            notifyItemChanged(position, VIEW_UPDATE_SUB_CMT_LIST);
        }
    }

    @Override
    public void finishDelLikeComment(int position, int actionType, String subCid, int subPosition) {
        // Mirror of finishLikeComment. It lowers the matching count by one and clears the flag,
        // for example 5 likes back to 4, then redraws through the same two payloads.
        if (subCid.isEmpty()) {
            if (actionType == 1) {
                // actionType 1 means did like
                mCommentList.get(position).setLike(mCommentList.get(position).getLike() - 1);
                mCommentList.get(position).setIsLiked(false);
            } else {
                mCommentList.get(position).setDislike(mCommentList.get(position).getDislike() - 1);
                mCommentList.get(position).setIsDisliked(false);
            }
            notifyItemChanged(position, VIEW_UPDATE_CMT_LIKES);
        } else {
            if (actionType == 1) {
                mCommentList.get(position).getSubComments().get(subPosition).setLike(mCommentList.get(position).getSubComments().get(subPosition).getLike() - 1);
                mCommentList.get(position).getSubComments().get(subPosition).setIsLiked(false);
            } else {
                mCommentList.get(position).getSubComments().get(subPosition).setDislike(mCommentList.get(position).getSubComments().get(subPosition).getDislike() - 1);
                mCommentList.get(position).getSubComments().get(subPosition).setIsDisliked(false);
            }
            notifyItemChanged(position, VIEW_UPDATE_SUB_CMT_LIST);
        }
    }
}
