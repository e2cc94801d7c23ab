/*
 * Binds one game-board entry into a list row: a rank label with an enlarged tail, a colored
 * favorite value, a game item view, and one of two lower panels chosen by the item's isVoting()
 * flag. setData drives every step and ends with bindGameItem, which stores the item's SoftData in
 * mSoftData. The row click handler and postCommentEvent read that field, so they depend on setData
 * having run for the current item. User actions leave the holder as EventBus events, and the share
 * action first asks the user to log in when they are signed out.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.protocol.model.CommentInfo;
import app.model.SoftData;
import app.proto.model.ImageInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.ExpandableTextView;
import app.analytics.Analytics;
import com.ll.llgame.R;
import app.page.listener.AccountManager;
import app.page.listener.PageScrollListener;
import app.ad.config.ViewJumpManager;
import app.ad.config.UserInfoManager;
import com.ll.llgame.databinding.HolderGameBoardDetailItemBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.model.LikeData;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.game_board.data.GameBoardItem;
import com.ll.llgame.module.common.model.CommonGameItemData;
import app.text.format.NumberFormatter;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * Holds the view binding for one row and the SoftData of the item last bound; it is also the click
 * listener for the two action rows that bindVotingView shows.
 */
public final class GameBoardDetailHolder extends BaseViewHolder<GameBoardItem> implements View.OnClickListener {
    public static final GameBoardDetailHolder.Companion COMPANION = new GameBoardDetailHolder.Companion();
    /**
     * Set only by bindGameItem, so it stays null until the first setData call with a non-null item
     * finishes.
     */
    private SoftData mSoftData;
    private HolderGameBoardDetailItemBinding binding;

    public static final class Companion {
        private Companion() {
        }
    }

    public GameBoardDetailHolder(View itemView) {
        super(itemView);
        // Looks up the row's child views once, so each setData call reuses the same view
        // references.
        this.binding = HolderGameBoardDetailItemBinding.bind(itemView);
    }

    @Override
    public void setData(GameBoardItem gameBoardItem) {
        super.setData(gameBoardItem);
        // A null item returns before any listener or text is set, so the views keep whatever an
        // earlier bind put in them.
        if (gameBoardItem == null) {
            return;
        }
        // A new handler replaces the previous one on every bind. It posts one of two EventBus
        // events, then runs the item's own listener if there is one, then opens the game detail
        // page with mSoftData, which bindGameItem assigns later in this method.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameBoardItem data = (GameBoardItem) mData;
                // Already voted items report a different click event than items still open for voting
                if (data.isVoting()) {
                    CommonEvents.VotingGameClickEvent event = new CommonEvents.VotingGameClickEvent();
                    event.setAppName(data.getSoftData().getBase().getAppName());
                    event.setPackageName(data.getSoftData().getBase().getPackageName());
                    event.setRank(String.valueOf(data.getRank()));
                    EventBus.getDefault().post(event);
                } else {
                    CommonEvents.GameItemClickEvent event = new CommonEvents.GameItemClickEvent();
                    event.setAppName(data.getSoftData().getBase().getAppName());
                    event.setPackageName(data.getSoftData().getBase().getPackageName());
                    event.setRank(String.valueOf(data.getRank()));
                    EventBus.getDefault().post(event);
                }
                // The item's listener comes from the item captured at bind time, while the event
                // fields come from mData; both are the same item unless setData is called again.
                View.OnClickListener listener = gameBoardItem.getItemClickListener();
                if (listener != null) {
                    listener.onClick(GameBoardDetailHolder.this.itemView);
                }
                Context context = v.getContext();
                SoftData softData = GameBoardDetailHolder.this.mSoftData;
                ViewJumpManager.openGameDetail(context, softData.getBase().getAppName(),
                        softData.getBase().getPackageName(), softData.getSoftId());
            }
        });
        // A single color span is created here; it colors the favorite value below and is also
        // passed to applyVotingStyle for the count label.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.9f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R
                .color.common_red));
        TextView textView = this.binding.rankHolderGameBoardVotingDetail;
        String string = getString(R.string.ranker);
        Object[] objArr = new Object[]{gameBoardItem.getRank()};
        // Copying the one-element array still passes the rank as the only format argument.
        String format = String.format(string, Arrays
                .copyOf(objArr, objArr.length));
        SpannableString spannableString = new SpannableString(format);
        // The ranker template must contain a '.'. Without one, indexOf returns -1 and setSpan
        // throws. Everything from the first dot to the end is drawn 1.9 times larger.
        spannableString.setSpan(relativeSizeSpan, format.indexOf("."), format
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        TextView textView2 = this.binding.favoriteHolderGameBoardVotingDetail;
        String string2 = getString(R.string.current_favorite_value);
        Object[] objArr2 = new Object[]{NumberFormatter.formatCount(gameBoardItem.getFavoriteValue(), 1)};
        String format2 = String.format(string2, Arrays
                .copyOf(objArr2, objArr2.length));
        SpannableString spannableString2 = new SpannableString(format2);
        // Coloring runs from character 5 to the end of the text, so it covers exactly the value
        // only when the template puts five characters before it; a formatted string shorter than
        // five characters makes setSpan throw.
        spannableString2.setSpan(foregroundColorSpan, 5, format2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView2.setText(spannableString2);
        applyVotingStyle(foregroundColorSpan);
        // mSoftData is assigned here, after the texts are set; until this call returns, the click
        // handler above would still see the previous item's SoftData.
        bindGameItem();
    }

    /**
     * A true isVoting() shows the comment panel and a false one shows the voting and share rows;
     * both paths set the same count label and background, so each overwrites whatever the other
     * path left.
     */
    private final void applyVotingStyle(ForegroundColorSpan foregroundColorSpan) {
        if (((GameBoardItem) mData).isVoting()) {
            bindCommentView(foregroundColorSpan);
        } else {
            bindVotingView(foregroundColorSpan);
        }
    }

    /**
     * Shows the two action rows and hides the comment block, setting each visibility explicitly so
     * a row bound the other way earlier is fully reset; both action rows send their clicks to this
     * holder's onClick.
     */
    private final void bindVotingView(ForegroundColorSpan foregroundColorSpan) {
        RelativeLayout relativeLayout = this.binding.rootCommentVoting;
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.setOnClickListener(this);
        View view = this.binding.dividerEventHolderGameBoardVotingDetail;
        view.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout2 = this.binding.rootShareComment;
        relativeLayout2.setVisibility(View.VISIBLE);
        relativeLayout2.setOnClickListener(this);
        RelativeLayout relativeLayout3 = this.binding.commentHolderGameBoardVotingDetail;
        relativeLayout3.setVisibility(View.GONE);
        TextView textView = this.binding.commentVotingFavoriteHolderGameBoard;
        String string = getString(R
                .string.favorite_add);
        // The comment-voting row fills the favorite_add template with 10, and the share row below
        // fills it with 30.
        Object[] objArr = new Object[]{10};
        String format = String.format(string, Arrays
                .copyOf(objArr, objArr.length));
        textView.setText(format);
        TextView textView2 = this.binding.shareCommentFavoriteHolderGameBoard;
        String string2 = getString(R.string.favorite_add);
        Object[] objArr2 = new Object[]{30};
        String format2 = String.format(string2, Arrays
                .copyOf(objArr2, objArr2.length));
        textView2.setText(format2);
        TextView textView3 = this.binding.votingPeopleNumHolderGameBoardVotingDetail;
        String voteCount = NumberFormatter.formatCount(((GameBoardItem) mData).getVoteCount(), 1);
        String string3 = getString(R
                .string.voting_people_num);
        Object[] objArr3 = new Object[]{voteCount};
        String format3 = String.format(string3, Arrays
                .copyOf(objArr3, objArr3.length));
        // The template must put the count at offset 5; for example, a count formatted to three
        // characters colors the range from 5 up to, but not including, 8.
        SpannableString spannableString = new SpannableString(format3);
        // Only the formatted count is colored
        spannableString.setSpan(foregroundColorSpan, 5, voteCount.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView3.setText(spannableString);
        // Each panel style has its own background, and bindCommentView sets the other one.
        this.binding.votingBackground.setBackgroundResource(R.drawable.bg_txt_border_gray10_solid);
    }

    /**
     * Hides both action rows and shows the comment block, filled from the item's CommentInfo; when
     * there is no CommentInfo the block is hidden again and only the comment count is shown.
     */
    private final void bindCommentView(ForegroundColorSpan foregroundColorSpan) {
        RelativeLayout relativeLayout = this.binding.rootCommentVoting;
        relativeLayout.setVisibility(View.GONE);
        View view = this.binding.dividerEventHolderGameBoardVotingDetail;
        view.setVisibility(View.GONE);
        RelativeLayout relativeLayout2 = this.binding.rootShareComment;
        relativeLayout2.setVisibility(View.GONE);
        RelativeLayout relativeLayout3 = this.binding.commentHolderGameBoardVotingDetail;
        relativeLayout3.setVisibility(View.VISIBLE);
        // Toggling reports event 3107 and records the expansion on the item, which the next bind
        // reads back; this listener only ever sets the flag to true.
        this.binding.commentContent.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onToggle() {
                Analytics.getInstance().getReporter().report(3107);
                ((GameBoardItem) mData).setCommentExpanded(true);
            }
        });
        if (((GameBoardItem) mData).getCommentInfo() != null) {
            SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(1);
            // The view expects the collapsed state, the item stores the expanded one
            sparseBooleanArray.append(0, !((GameBoardItem) mData).isCommentExpanded());
            ExpandableTextView expandableTextView = this.binding.commentContent;
            CommentInfo commentInfo = ((GameBoardItem) mData).getCommentInfo();
            // The content and the one-entry state array share position 0, so the view finds its
            // collapsed state under that key.
            expandableTextView.setTextAndState(commentInfo.getContent(),
                    sparseBooleanArray, 0);
            // Source type 0 shows the user's own name, with a fixed fallback label when the name
            // is empty; type 1 puts the name into the from-friend template; any other type leaves
            // the name view unchanged.
            if (((GameBoardItem) mData).getCommentInfo().getSourceType() == 0) {
                TextView textView = this.binding.commentName;
                textView.setText(TextUtils.isEmpty(((GameBoardItem) mData).getCommentInfo().getUserName()) ? "\u7528\u6237" : ((GameBoardItem) mData).getCommentInfo().getUserName());
            } else {
                if (((GameBoardItem) mData).getCommentInfo().getSourceType() == 1) {
                    TextView textView2 = this.binding.commentName;
                    String string = mContext.getString(R
                            .string.voting_comment_from_friend);
                    Object[] objArr = new Object[]{((GameBoardItem) mData).getCommentInfo().getUserName()};
                    String str = String.format(string, Arrays
                            .copyOf(objArr, objArr.length));
                    textView2.setText(str);
                }
            }
            CommonImageView commonImageView = this.binding.commentAvatar;
            ImageInfo icon = ((GameBoardItem) mData).getCommentInfo().getIcon();
            String iconUrl = icon.getUrl();
            Context mContext = this.mContext;
            // The default user header drawable is passed as the fallback image for the avatar.
            commonImageView.setImage(iconUrl, mContext.getResources().getDrawable(R.drawable.icon_default_user_header));
            LikeButton likeButton = this.binding.commentLikeButton;
            // Like data is rebuilt on every bind from the comment's id and like count, so the
            // button always starts from the item's count; the attached listener only reports an
            // event on click.
            LikeData likeEvent = new LikeData(11101);
            likeEvent.setPostId(((GameBoardItem) mData).getCommentInfo().getCommentId());
            likeEvent.setLikeCount(((GameBoardItem) mData).getCommentInfo().getLikeCount());
            likeButton.setOnLikeClickListener(new LikeClickListener());
            likeButton.setLikeData(likeEvent);
            StringBuilder sb = new StringBuilder();
            sb.append("like count : ");
            sb.append(((GameBoardItem) mData).getCommentInfo().getLikeCount());
            Logger.log("GameBoardDetailHolder", sb.toString());
        } else {
            // Hides again the block that was made visible above, since there is no comment to
            // show.
            RelativeLayout relativeLayout4 = this.binding.commentHolderGameBoardVotingDetail;
            relativeLayout4.setVisibility(View.GONE);
        }
        TextView textView3 = this.binding.votingPeopleNumHolderGameBoardVotingDetail;
        String commentNum = NumberFormatter.formatCount(((GameBoardItem) mData).getCommentNum(), 1);
        String string2 = getString(R.string.voting_comment_num);
        Object[] objArr2 = new Object[]{commentNum};
        String format = String.format(string2, Arrays
                .copyOf(objArr2, objArr2.length));
        // Here the count starts at offset 4, one position earlier than in the voting template; a
        // two-character count colors the range from 4 up to, but not including, 6.
        SpannableString spannableString = new SpannableString(format);
        // Only the formatted count is colored
        spannableString.setSpan(foregroundColorSpan, 4, commentNum.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView3.setText(spannableString);
        this.binding.votingBackground.setBackgroundResource(R.drawable.bg_txt_border_gray2_solid);
    }

    /**
     * Stores the item's SoftData for the click handlers and hands it to the shared game list view
     * through a CommonGameItemData wrapper.
     */
    private final void bindGameItem() {
        this.mSoftData = ((GameBoardItem) mData).getSoftData();
        CommonGameListItemView commonGameListItemView = this.binding.gameItemLayout.gameItemView;
        CommonGameItemData gameItemConverter = new CommonGameItemData();
        SoftData softData = this.mSoftData;
        commonGameListItemView.setData(gameItemConverter.setSoftData(softData));
        // The download callback is set only when the item has one; otherwise the view keeps any
        // callback it already had.
        if (((GameBoardItem) mData).getDownloadClickCallback() != null) {
            this.binding.gameItemLayout.gameItemView.setDownloadClickCallback(((GameBoardItem) mData).getDownloadClickCallback());
        }
    }

    /**
     * Takes the soft id from mSoftData but the name, package and rank from mData; after setData
     * both come from the same item.
     */
    private final void postCommentEvent() {
        CommonEvents.CommentVotingEvent event = new CommonEvents.CommentVotingEvent();
        event.setSoftId(this.mSoftData.getSoftId());
        event.setAppName(((GameBoardItem) mData).getSoftData().getBase().getAppName());
        event.setPackageName(((GameBoardItem) mData).getSoftData().getBase().getPackageName());
        event.setRank(String.valueOf(((GameBoardItem) mData).getRank()));
        EventBus.getDefault().post(event);
    }

    /**
     * A signed-in user posts a FavoriteEvent right away. Otherwise login is requested, and a
     * ShareCommentEvent marked as after-login is posted only when the callback gets result code 0;
     * any other result posts nothing.
     */
    private final void postShareCommentEvent() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo.isLoggedIn()) {
            CommonEvents.FavoriteEvent event = new CommonEvents.FavoriteEvent();
            event.setItem((GameBoardItem) mData);
            event.setAppName(((GameBoardItem) mData).getSoftData().getBase().getAppName());
            event.setPackageName(((GameBoardItem) mData).getSoftData().getBase().getPackageName());
            event.setRank(String.valueOf(((GameBoardItem) mData).getRank()));
            EventBus.getDefault().post(event);
        } else {
            AccountManager.Companion.getInstance().requestLogin(mContext, new PageScrollListener() {
                @Override
                public void onPageScrolled(int resultCode) {
                    if (resultCode == 0) {
                        // mData is read when the callback runs, so if the holder was rebound in
                        // the meantime the event carries the newer item.
                        GameBoardItem data = (GameBoardItem) mData;
                        CommonEvents.ShareCommentEvent event = new CommonEvents.ShareCommentEvent();
                        event.setAfterLogin(true);
                        event.setItem(data);
                        event.setAppName(data.getSoftData().getBase().getAppName());
                        event.setPackageName(data.getSoftData().getBase().getPackageName());
                        event.setRank(String.valueOf(data.getRank()));
                        EventBus.getDefault().post(event);
                    }
                }
            });
        }
    }

    /**
     * Handles only the two action rows registered in bindVotingView; a click from any other view
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.root_comment_voting) {
            postCommentEvent();
        } else if (id == R.id.root_share_comment) {
            postShareCommentEvent();
        }
    }
}
