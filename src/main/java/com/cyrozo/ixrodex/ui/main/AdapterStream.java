/*
 * Feeds the activity-stream list: it turns a list of feed entries into RecyclerView rows, with an
 * optional header row at position 0 and the base adapter's load-more footer after the entries.
 * getItemViewType picks a row kind from the entry's type and asset URL, onCreateItemViewHolder
 * builds a matching holder from one shared layout, and onBindItemViewHolder fills it and wires
 * taps to like, comment, attendee and target-page actions. A like tap sends a request through like
 * and, without waiting for the reply, flips the local liker list and count in resetLikeNums, then
 * redraws the row. Video entries load their target URL into a web view recorded in webViewMap,
 * which stopPlay reloads. mContext and baseActivity are set when a holder is created, and the tap
 * handlers depend on them.
 */
package com.cyrozo.ixrodex.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import pellara.widget.CTextView;
import pellara.widget.VideoEnabledWebChromeClient;
import pellara.widget.VideoEnabledWebView;
import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.ui.DataBinder;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.attendees.AttendeesPage;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsPage;
import com.cyrozo.ixrodex.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Typed on the MainViewHolder base, so each holder is cast back to its own class by its view type
 * when it is bound.
 */
public class AdapterStream extends BaseLoadMoreRecyclerAdapter<Feed.FeedsEntity, AdapterStream.MainViewHolder> {
	private final static int ITEM_TYPE_DEFAULT = 1;
	private final static int ITEM_TYPE_DEFAULT_IMAGE = 2;
	private final static int ITEM_TYPE_TWITTER = 3;
	/**
	 * Returned for position 0 when the header is on; onCreateItemViewHolder has no case for it, so
	 * it gets a DefaultViewHolder, and the bind switch has no case either, so nothing is filled
	 * in.
	 */
	private final static int ITEM_TYPE_HEAD = 4;
	private final static int ITEM_TYPE_INSTAGRAM = 5;
	/**
	 * Context of the RecyclerView parent, replaced on every holder creation; it is null until the
	 * first holder exists and is cast to Activity for fullscreen changes.
	 */
	private Context mContext;
	private boolean hasHeadView = false;
	/**
	 * The same context cast to BaseActivity, used to push the attendee page and to open external
	 * and in-app browser targets.
	 */
	BaseActivity baseActivity;
	/**
	 * Video web views keyed by the adapter position they were last bound at; a recycled holder
	 * bound at a new position is put again under the new key, so one web view can sit under
	 * several keys.
	 */
	Map<Integer, VideoEnabledWebView> webViewMap = new HashMap<>();
	/**
	 * Meeting read from the global tools by the first two constructors; getTypeName uses it to
	 * label entries whose type starts with m.
	 */
	private V62Meeting currentMeeting;

	/**
	 * Starts with an empty list and no header row.
	 */
	public AdapterStream() {
		currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
	}


	/**
	 * Reads the meeting first, then hands the entries to the base adapter's appendToList.
	 */
	public AdapterStream(List<Feed.FeedsEntity> list) {
		currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
		appendToList(list);
	}

	/**
	 * With true, position 0 becomes the header row and every entry moves down one position.
	 */
	public AdapterStream(boolean hasHeadView) {
		this.hasHeadView = hasHeadView;
	}

	/**
	 * True only for position 0 and only while the header is on.
	 */
	private boolean isPositionHeader(int position) {
		return hasHeadView && position == 0;

	}

	@Override
	public Feed.FeedsEntity getItem(int position) {
		// Returns null once the list index is past the last one. With a header row the list index
		// is one less than the position, so position 1 reads mList index 0.
		int index = hasHeadView ? position - 1 : position;
		// Example: three entries with a header, position 4 gives index 3, which is past size minus
		// one (2), so null comes back.
		if (index>mList.size()-1)
			return null;
		else
			return mList.get(index);
	}

	@Override
	public int getItemCount() {
		// Entries, plus one footer row while the base adapter's hasFooter is set, plus one header
		// row. Example: five entries with footer and header give 7.
		return getBasicItemCount() + (hasFooter ? 1 : 0) + (hasHeadView ? 1 : 0);
	}

	/**
	 * Depending on the current position, it will return the item view type:<br>
	 * the footer type of {@link BaseLoadMoreRecyclerAdapter}, {@link #ITEM_TYPE_HEAD},
	 * {@link #ITEM_TYPE_TWITTER}, {@link #ITEM_TYPE_INSTAGRAM},
	 * {@link #ITEM_TYPE_DEFAULT_IMAGE} or {@link #ITEM_TYPE_DEFAULT}<br>
	 */
	@Override
	public int getItemViewType(int position) {
		// The position just after the basic items (and the header) is the load-more footer, whose
		// type comes from the base adapter; it is checked before the header and before getItem,
		// which has no entry there.
		if (position == getBasicItemCount() + (hasHeadView ? 1 : 0)) {
			// The base adapter is asked with the position its footer would have without a header,
			// so the header offset does not change its answer.
			return super.getItemViewType(getBasicItemCount());
		}
		// Checked after the footer, so with a header and no entries position 1 is the footer and
		// position 0 is the header.
		if (isPositionHeader(position)) {
			return ITEM_TYPE_HEAD;
		}
		// Social entries are typed by their source alone, so a Twitter or Instagram entry never
		// takes the image default type even when it has an asset URL. A null type throws here,
		// because a switch on a null String throws NullPointerException.
		switch (getItem(position).getType()) {
		case "twitter":
			return ITEM_TYPE_TWITTER;
		case "instagram":
			return ITEM_TYPE_INSTAGRAM;
		}

		// An asset URL of two or more characters counts as an image; an empty or one-character URL
		// gives the plain default. Example: "a" gives ITEM_TYPE_DEFAULT, "ab" gives
		// ITEM_TYPE_DEFAULT_IMAGE.
		if (getItem(position).getAssetUrl() != null && getItem(position).getAssetUrl().length() >= 2) {
			return ITEM_TYPE_DEFAULT_IMAGE;
		} else {
			return ITEM_TYPE_DEFAULT;
		}
	}

	@Override
	public MainViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		MainViewHolder mainViewHolder = null;
		LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
		// The context is refreshed on every holder creation and must be set before a
		// DefaultViewHolder is built, since that holder's chrome client reads mContext. The cast
		// fails with ClassCastException if the list is hosted by any other kind of context.
		mContext = parent.getContext();
		baseActivity = (BaseActivity) mContext;
		switch (viewType) {
		// Every kind inflates the same stream_item layout and only the holder class differs; the
		// image and plain defaults share DefaultViewHolder and are told apart only at bind time.
		case ITEM_TYPE_DEFAULT_IMAGE:
			View defaultViewItem = mLayoutInflater.inflate(R.layout.stream_item, parent, false);
			mainViewHolder = new DefaultViewHolder(defaultViewItem);
			break;
		case ITEM_TYPE_DEFAULT:
			View defaultNoImgViewItem = mLayoutInflater.inflate(R.layout.stream_item, parent, false);
			mainViewHolder = new DefaultViewHolder(defaultNoImgViewItem);
			break;
		case ITEM_TYPE_TWITTER:
			View twittViewItem = mLayoutInflater.inflate(R.layout.stream_item, parent, false);
			mainViewHolder = new TwitterViewHolder(twittViewItem);
			break;
		case ITEM_TYPE_INSTAGRAM:
			View instagramViewItem = mLayoutInflater.inflate(R.layout.stream_item, parent, false);
			mainViewHolder = new InsViewHolder(instagramViewItem);
			break;
		// Any type not listed, including the header type, gets a DefaultViewHolder.
		default:
			View itemView = mLayoutInflater.inflate(R.layout.stream_item, parent, false);
			mainViewHolder = new DefaultViewHolder(itemView);
			break;
		}
		return mainViewHolder;
	}

	@Override
	public void onBindItemViewHolder(MainViewHolder theHolder, int position) {

		// Views are filled one at a time, so an exception part way, such as a null field on the
		// entry, is printed and leaves the row partly filled with its earlier values.
		try {
			// The signed-in user's email is read once per bind and compared with each entry's
			// likers.
			String email = CXGlobalTools.INSTANCE.getCurrentUser().getUseremail();
			// Branches on the type the holder was built for, which matches the cast in each case.
			switch (theHolder.getItemViewType()) {
			case ITEM_TYPE_DEFAULT:
				DefaultViewHolder defaultViewHolder = (DefaultViewHolder) theHolder;
				defaultViewHolder.username.setText(getItem(position).getUsername());
				defaultViewHolder.typename.setText(getTypeName(position));
				defaultViewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
				// LinkMovementMethod lets links in the matched content text respond to taps.
				defaultViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
				defaultViewHolder.content.setText(StringUtils.match(defaultViewHolder.content.getContext(), getItem(position).getContent()));
				// Every lambda here captures the position at bind time, so a tap acts on whatever
				// entry sits at that position when it fires, until the row is bound again.
				defaultViewHolder.itemView.setOnClickListener(v -> JumpToPage(v, position));
				DataBinder.userImage(defaultViewHolder.thumbnail, getItem(position).getThumbnail());
				// Entries whose username is exactly "Event Host" get no tap on the thumbnail; for
				// all others it opens the attendee page.
				if (!getItem(position).getUsername().equals("Event Host"))
					defaultViewHolder.thumbnail.setOnClickListener(v -> toAttendeePage(position));
				defaultViewHolder.likeTxt.setText(getItem(position).getNumLike() + " ");
				defaultViewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
				// Plain rows hide the asset frame, which a holder last used for an image row may
				// have left visible.
				defaultViewHolder.assetUrl.setVisibility(View.GONE);
				// like sends the request while resetLikeNums changes the local count and liker
				// list at once, before any server reply.
				defaultViewHolder.likeImg.setOnClickListener(v -> {
					like(getItem(position).get_id(), getItem(position).getType(), email, v);
					resetLikeNums(email, position);
				});
				defaultViewHolder.msgImg.setOnClickListener(v -> StartComment(position));
				defaultViewHolder.commentNum.setOnClickListener(v -> StartComment(position));
				if (hasLiked(position, email)) {
					defaultViewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
				} else {
					defaultViewHolder.likeImg.setImageResource(R.mipmap.icon_like);
				}
				ArrayList<com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity> comments = getItem(position).getComments();
				// CommentView gets the entry's comments and a callback that opens the comment page
				// for this entry.
				defaultViewHolder.commentView.addCommemts(comments, () -> StartComment(position));

				// Only plain rows pass through bindVideoView, so only they show or hide the video
				// web view.
				bindVideoView(position, defaultViewHolder);


				break;
			case ITEM_TYPE_DEFAULT_IMAGE:
				DefaultViewHolder defaultImgViewHolder = (DefaultViewHolder) theHolder;
				defaultImgViewHolder.username.setText(getItem(position).getUsername());
				defaultImgViewHolder.typename.setText(getTypeName(position));
				defaultImgViewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
				defaultImgViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
				defaultImgViewHolder.content.setText(StringUtils.match(mContext, getItem(position).getContent()));
				DataBinder.userImage(defaultImgViewHolder.thumbnail, getItem(position).getThumbnail());
				if (!getItem(position).getUsername().equals("Event Host"))
					defaultImgViewHolder.thumbnail.setOnClickListener(v -> toAttendeePage(position));
				defaultImgViewHolder.itemView.setOnClickListener(v -> JumpToPage(v, position));
				// The count is shown without the trailing space that the plain row adds.
				defaultImgViewHolder.likeTxt.setText("" + getItem(position).getNumLike());
				defaultImgViewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
				defaultImgViewHolder.assetUrl.setVisibility(View.VISIBLE);
				String assetUrl = getItem(position).getAssetUrl();
				// Twitter and Instagram asset URLs are loaded as given; every other asset path
				// goes through AppConfig.getImageUrl first.
				if (getItem(position).getType().equals("twitter") || getItem(position).getType().equals("instagram"))
					DataBinder.setContentImg(defaultImgViewHolder.assetUrl, assetUrl);
				else
					DataBinder.setContentImg(defaultImgViewHolder.assetUrl, AppConfig.INSTANCE.getImageUrl(assetUrl));
				defaultImgViewHolder.likeImg.setOnClickListener(v -> {
					like(getItem(position).get_id(), getItem(position).getType(), email, v);
					resetLikeNums(email, position);
				});
				defaultImgViewHolder.msgImg.setOnClickListener(v -> StartComment(position));
				defaultImgViewHolder.commentNum.setOnClickListener(v -> StartComment(position));
				// A tap on the image takes the same target route as a tap on the row.
				defaultImgViewHolder.assetUrl.setOnClickListener(v -> JumpToPage(v, position));
				if (hasLiked(position, email)) {
					defaultImgViewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
				} else {
					defaultImgViewHolder.likeImg.setImageResource(R.mipmap.icon_like);

				}

				defaultImgViewHolder.commentView.addCommemts(getItem(position).getComments(), () -> StartComment(position));
				break;
			case ITEM_TYPE_TWITTER:
				TwitterViewHolder twitterViewHolder = (TwitterViewHolder) theHolder;
				twitterViewHolder.thumbnail.setImageURI(Uri.parse(getItem(position).getThumbnail()));
				twitterViewHolder.username.setText(getItem(position).getUsername());
				twitterViewHolder.typename.setText(getTypeName(position));
				twitterViewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
				twitterViewHolder.likeTxt.setText("" + getItem(position).getNumLike());
				twitterViewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
				twitterViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
				twitterViewHolder.content.setText(StringUtils.match(mContext, getItem(position).getContent()));
				DataBinder.userImage(twitterViewHolder.thumbnail, getItem(position).getThumbnail());
				twitterViewHolder.assetUrl.setVisibility(View.VISIBLE);
				// A null asset URL hides the frame; unlike getItemViewType, no length check is
				// made here.
				if (getItem(position).getAssetUrl() != null)
					DataBinder.setContentImg(twitterViewHolder.assetUrl, getItem(position).getAssetUrl());
				else
					twitterViewHolder.assetUrl.setVisibility(View.GONE);
				if (hasLiked(position, email)) {
					twitterViewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
				} else {
					twitterViewHolder.likeImg.setImageResource(R.mipmap.icon_like);

				}
				twitterViewHolder.likeImg.setOnClickListener(v -> {
					like(getItem(position).get_id(), getItem(position).getType(), email, v);
					resetLikeNums(email, position);
				});
				// Twitter rows hide the comment icon and count, and no comment listener is set for
				// them.
				twitterViewHolder.msgImg.setVisibility(View.GONE);
				twitterViewHolder.commentNum.setVisibility(View.GONE);
				break;
			case ITEM_TYPE_INSTAGRAM:
				InsViewHolder insViewHolder = (InsViewHolder) theHolder;
				insViewHolder.username.setText(getItem(position).getUsername());
				insViewHolder.typename.setText(getTypeName(position));
				insViewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
				insViewHolder.likeTxt.setText("" + getItem(position).getNumLike());
				insViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
				insViewHolder.content.setText(StringUtils.match(mContext, getItem(position).getContent()));
				insViewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
				DataBinder.userImage(insViewHolder.thumbnail, getItem(position).getThumbnail());
				insViewHolder.assetUrl.setVisibility(View.VISIBLE);
				if (getItem(position).getAssetUrl() != null)
					DataBinder.setContentImg(insViewHolder.assetUrl, getItem(position).getAssetUrl());
				else
					insViewHolder.assetUrl.setVisibility(View.GONE);

				if (hasLiked(position, email)) {
					insViewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
				} else {
					insViewHolder.likeImg.setImageResource(R.mipmap.icon_like);
				}
				insViewHolder.likeImg.setOnClickListener(v -> {
					like(getItem(position).get_id(), getItem(position).getType(), email, v);
					resetLikeNums(email, position);
				});
				// Instagram rows hide comments the same way Twitter rows do.
				insViewHolder.msgImg.setVisibility(View.GONE);
				insViewHolder.commentNum.setVisibility(View.GONE);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the page of the entry's attendee on the hosting BaseActivity.
	 */
	private void toAttendeePage(int position) {
		AttendeesPage aPage = new AttendeesPage();
		aPage.setAttendeeId(getItem(position).getAttendeeId());
		baseActivity.start(aPage);
	}

	/**
	 * Builds the label from the type: a type starting with u shows the author's title, one
	 * starting with m shows Videos or Managed by the meeting's managed2video flag, and exactly
	 * instagram or twitter get fixed labels. Example: "mVideo" gives Videos when managed2video is
	 * true. Any other type, or any exception such as a null type, gives an empty string.
	 */
	public String getTypeName(int position) {
		String typename = "";
		try {
			String type = getItem(position).getType();
			if (type.startsWith("u")) {
				typename = getItem(position).getUserTitle();
			} else if (type.startsWith("m")) {
				typename = currentMeeting.getManaged2video() ? "Videos" : "Managed";
			} else if (type.equals("instagram"))
				typename = "Instagram";
			else if (type.equals("twitter"))
				typename = "Twitter";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typename;
	}

	/**
	 * Routes a row tap by the entry's target. APP Page starts MainActivity marked as coming from a
	 * push, with the page path and meeting id. External URL and iFrame URL go to the OldIxroDex
	 * helpers, and any other target is only logged.
	 */
	private void JumpToPage(View v, int position) {
		String targrt = getItem(position).getTarget();
		switch (targrt) {
		case "APP Page":
			//open app page by pagePath
			Intent intent = new Intent(v.getContext(), MainActivity.class);
			intent.putExtra("intent_type", "from_push");
			intent.putExtra("pagePath", getItem(position).getTargetUrl());
			intent.putExtra("link", "");
			intent.putExtra("mid", CXGlobalTools.INSTANCE.getMeetingId());
			v.getContext().startActivity(intent);
			break;
		case "External URL":
			OldIxroDex.openExternalUrl(baseActivity, getItem(position).getTargetUrl());
			break;
		case "iFrame URL":
			String weburl = getItem(position).getTargetUrl();
			// An iFrame target that does not start with http is ignored, with no message.
			if (weburl.startsWith("http"))
				OldIxroDex.openBrower(baseActivity, "ACTIVITY STREAM", weburl, null);
			break;
		default:
			L.d("ixrodex", "you have click the position:" + position);
			break;
		}
	}

	/**
	 * show or not video in view holder
	 * @param position
	 * @param theHolder
	 */
	private void bindVideoView(int position, DefaultViewHolder theHolder) {
		// Only the exact type mVideo shows the player; every other type, including other types
		// starting with m, hides it.
		if (getItem(position).getType().equals("mVideo")) {
			if (TextUtils.isEmpty(getItem(position).getTargetUrl())) {
				theHolder.mVedioView.setVisibility(View.GONE);
			} else {
				theHolder.mVedioView.setVisibility(View.VISIBLE);
				webViewMap.put(position, theHolder.mVedioView);
				String url = getItem(position).getTargetUrl();
				L.v("url:" + url);
				// A row bound again with the page it already shows keeps it, and its video plays on.
				if (!url.equals(theHolder.mVedioView.getUrl()))
					theHolder.mVedioView.loadUrl(url);
			}
		} else {
			theHolder.mVedioView.setVisibility(View.GONE);
		}
	}

	/**
	 * Videos are stopped by reloading each recorded web view, which restarts its page rather than
	 * pausing it. The map is never cleared, so later calls reload the same views. Because the try
	 * wraps the whole loop, an exception such as a null view ends the loop for the remaining
	 * views.
	 */
	public void stopPlay() {
		try {

			for (int key : webViewMap.keySet()) {
				VideoEnabledWebView model = webViewMap.get(key);
				model.reload();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Click message icon to enter the comment page
	 * @param position
	 */
	private void StartComment(int position) {
		// Logs a comment-view metric for the entry, then pushes a CommentsPage built from the
		// entry id and its position.
		Metric.init().clickAction("c_activitystream_commnet_view", getItem(position).get_id()).commit();
		((BaseActivity) mContext).start(CommentsPage.Companion.newInstance(getItem(position).get_id(), position));
	}

	/**
	 * Determine whether an item's current user set like
	 * @param position
	 * @param email
	 * @return
	 */
	private boolean hasLiked(int position, String email) {
		// The email must match a liker exactly, case included; a null likers list throws, which
		// the bind method catches.
		List<String> likers = getItem(position).getLikers();
		for (String liker : likers) {
			if (liker.equals(email)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Set the postion item like count normal operation
	 * @param email
	 * @param position
	 */
	private void resetLikeNums(String email, int position) {
		// Toggles the like locally: if the email is among the likers, the count drops by one and
		// the email is removed, else the count rises by one and the email is added. Example: a
		// count of 3 with the user among the likers becomes 2. The same click metric is logged in
		// either case.
		boolean hasLiked = false;
		List<String> likers = getItem(position).getLikers();
		for (String liker : likers) {
			if (liker.equals(email)) {
				hasLiked = true;
				break;
			}
		}
		if (hasLiked) {
			Metric.init().clickAction("c_activitystream_like", getItem(position).get_id()).commit();

			int likeNum = getItem(position).getNumLike();
			getItem(position).setNumLike(likeNum - 1);
			// List.remove drops only the first matching entry, so a duplicate email would stay in
			// the list.
			likers.remove(email);
			getItem(position).setLikers(likers);

		} else {
			Metric.init().clickAction("c_activitystream_like", getItem(position).get_id()).commit();

			int likeNum = getItem(position).getNumLike();
			getItem(position).setNumLike(likeNum + 1);
			likers.add(email);
			getItem(position).setLikers(likers);

		}
		// Only this row is redrawn, in its own holder (a payload keeps the holder), so the like icon
		// and count are rebuilt from the updated item while the videos keep playing.
		notifyItemChanged(position, "like");
	}

	/**
	 * click likeit button
	 * @param id
	 * @param type
	 * @param email
	 * @param view
	 */
	private void like(String id, String type, String email, View view) {
		// The tapped view stays unclickable until the request ends or fails, which stops a second
		// like while one is in flight.
		view.setClickable(false);
		// Feed id, user token, type and email all travel as query parameters on the like endpoint.
		HttpUrl url = AppConfig.INSTANCE
				.getUrlBuilder("/m/like/")
				.addQueryParameter("feedId", id)
				.addQueryParameter("token",
						OldIxroDex.getApplication().getCurrentUser().getToken())
				.addQueryParameter("type", type)
				.addQueryParameter("useremail", email).build();
		// The call runs on the io scheduler and its result comes back on the main thread, so
		// onComplete can touch the view. The success flag mapped from RespHandler is not read, and
		// the local count set by resetLikeNums stays as it is whatever the reply.
		RxHttp.getInstance().access(new Request.Builder().url(url).post(RxHttpHelper.newJsonBody("")))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.map(response -> new RespHandler<>(response).IsSuccess())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(Boolean is) {
					}

					@Override
					public void onError(Throwable e) {
						// RxJava does not call onComplete after onError, so it is called here to
						// re-enable the view on failure as well.
						e.printStackTrace();
						onComplete();
					}

					@Override
					public void onComplete() {
						view.setClickable(true);
					}
				});
	}

	/**
	 * Holder for Instagram rows; its time view is found through com.ixrodex.aws.R and not this
	 * app's R.
	 */
	public class InsViewHolder extends MainViewHolder {
		private ImageView thumbnail;
		private CTextView username;
		private CTextView typename;
		private CTextView time;
		private CTextView content;
		private ImageView likeImg;
		private ImageView msgImg;
		private CTextView likeTxt;
		private CTextView commentNum;
		private CommentView commentView;
		private FrameLayout assetUrl;

		public InsViewHolder(View itemView) {
			super(itemView);
			this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
			this.typename = (CTextView) itemView.findViewById(R.id.typename);
			this.username = (CTextView) itemView.findViewById(R.id.username);
			this.time = (CTextView) itemView.findViewById(com.ixrodex.aws.R.id.song_long);
			this.content = (CTextView) itemView.findViewById(R.id.content);
			this.assetUrl = (FrameLayout) itemView.findViewById(R.id.assetUrl);
			this.likeImg = (ImageView) itemView.findViewById(R.id.likeImg);
			this.commentNum = (CTextView) itemView.findViewById(R.id.comments_num);
			this.commentView = (CommentView) itemView.findViewById(R.id.comments);
			this.msgImg = (ImageView) itemView.findViewById(R.id.msgImg);
			this.likeTxt = (CTextView) itemView.findViewById(R.id.likeTxt);
		}
	}

	/**
	 * Holder for Twitter rows, looking up the same view ids as the other holders.
	 */
	public class TwitterViewHolder extends MainViewHolder {
		private ImageView thumbnail;
		private CTextView _username;
		private CTextView username;
		private CTextView time;
		private ImageView likeImg;
		private ImageView msgImg;
		private CTextView likeTxt;
		private CTextView content;
		private CTextView commentNum;
		private CommentView commentView;
		private CTextView typename;
		private FrameLayout assetUrl;

		public TwitterViewHolder(View itemView) {
			super(itemView);
			this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
			this.username = (CTextView) itemView.findViewById(R.id.username);
			this.time = (CTextView) itemView.findViewById(com.ixrodex.aws.R.id.song_long);
			this.msgImg = (ImageView) itemView.findViewById(R.id.msgImg);
			this.content = (CTextView) itemView.findViewById(R.id.content);
			this.commentNum = (CTextView) itemView.findViewById(R.id.comments_num);
			this.commentView = (CommentView) itemView.findViewById(R.id.comments);
			this.typename = (CTextView) itemView.findViewById(R.id.typename);
			this.assetUrl = (FrameLayout) itemView.findViewById(R.id.assetUrl);
			this.likeImg = (ImageView) itemView.findViewById(R.id.likeImg);
			this.likeTxt = (CTextView) itemView.findViewById(R.id.likeTxt);
		}
	}

	/**
	 * Holder for both default kinds, and the only one with a video web view; its chrome client is
	 * built when the holder is created, from the mContext value at that moment.
	 */
	public class DefaultViewHolder extends MainViewHolder {
		private ImageView thumbnail;
		private CTextView username;
		private CTextView typename;
		private CTextView content;
		private CTextView time;
		private ImageView likeImg;
		private ImageView msgImg;
		private CTextView likeTxt;
		private CTextView commentNum;
		private CommentView commentView;
		private VideoEnabledWebView mVedioView;
		private FrameLayout assetUrl;
		private VideoEnabledWebChromeClient webChromeClient;

		public DefaultViewHolder(View itemView) {
			super(itemView);
			this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
			this.username = (CTextView) itemView.findViewById(R.id.username);
			this.typename = (CTextView) itemView.findViewById(R.id.typename);
			this.time = (CTextView) itemView.findViewById(com.ixrodex.aws.R.id.song_long);
			this.content = (CTextView) itemView.findViewById(R.id.content);
			this.assetUrl = (FrameLayout) itemView.findViewById(R.id.assetUrl);
			this.likeImg = (ImageView) itemView.findViewById(R.id.likeImg);
			this.msgImg = (ImageView) itemView.findViewById(R.id.msgImg);
			this.likeTxt = (CTextView) itemView.findViewById(R.id.likeTxt);
			this.commentNum = (CTextView) itemView.findViewById(R.id.comments_num);
			this.commentView = (CommentView) itemView.findViewById(R.id.comments);
			this.mVedioView = (VideoEnabledWebView) itemView.findViewById(R.id.videoView);
			// Relies on onCreateItemViewHolder having set mContext just before this constructor
			// runs.
			webChromeClient = getViedeoViewWebClient(mVedioView);
			mVedioView.setWebChromeClient(webChromeClient);
		}
	}


	/**
	 * Base holder for every row kind; image is null if the layout has no view with the image id.
	 */
	public class MainViewHolder extends RecyclerView.ViewHolder {
		SimpleDraweeView image;

		public MainViewHolder(View itemView) {
			super(itemView);
			this.image = (SimpleDraweeView) itemView.findViewById(R.id.image);
		}
	}

	/**
	 * Builds a chrome client for one web view that switches the window in and out of fullscreen
	 * when the video asks for it. On entering it adds FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and
	 * sets low-profile system UI; on leaving it clears both flags and restores visible system UI.
	 */
	private VideoEnabledWebChromeClient getViedeoViewWebClient(VideoEnabledWebView webview) {
		VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(mContext, null, webview) {

			// Progress updates are dropped, and the base client's handling of them is replaced.
			@Override
			public void onProgressChanged(WebView view, int progress) {
			}
		};

		webChromeClient.setOnToggledFullscreen(fullscreen -> {
			if (fullscreen) {
				WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
				// The flags are ORed into the current attributes so other window flags stay set;
				// the exit branch clears only these two with AND NOT.
				attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
				((Activity) mContext).getWindow().setAttributes(attrs);
				// SYSTEM_UI_FLAG_LOW_PROFILE exists from API level 14, so the system UI change is
				// made only from that level up.
				if (Build.VERSION.SDK_INT >= 14) {
					((Activity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
				}
			} else {
				WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
				attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
				((Activity) mContext).getWindow().setAttributes(attrs);
				if (Build.VERSION.SDK_INT >= 14) {
					((Activity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				}
			}

		});
		return webChromeClient;
	}


}
