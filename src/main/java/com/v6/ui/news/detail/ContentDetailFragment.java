/*
 * Builds the detail page of one news item passed in the arguments. onCreate reads the item and
 * makes sure its comment list is not null. onViewCreated creates a NewsVm for the item, binds it,
 * and then runs the setup steps, which hang click handlers on that view model. Changes to the
 * playlist, subscription and download state are sent as local broadcasts. Each broadcast carries
 * the item id, so other screens can update their own copies. The podcast player panel is connected
 * either right away, when the activity already holds a media session, or later, when the activity
 * calls setupPodcast.
 */
package com.v6.ui.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ScrollView;

import pellara.widget.utils.CAppTime;
import pellara.widget.utils.KeyboardUtil;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.BaseFragment;
import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.ui.home.tab0.RateDialog;
import com.v6.ui.notification.poll.PollActivity;
import com.v6.ui.news.share.MemberShareActivity;
import com.v6.ui.podcast.data.PodcastApi;
import com.v6.ui.podcast.ui.download.weight.ProgressButton;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.databinding.V6PageContentDetailBinding;
import com.cyrozo.ixrodex.temp.CxTimesKt;
import com.cyrozo.ixrodex.ui.main.news.ContentAuthor;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Body of NewsDetailActivity: the item's header, article, rating, related contents and comments,
 * the like/comment/save/share/playlist footer and the comment input. Podcast items also get the
 * player panel once the activity has connected to the music service (setupPodcast).
 */
public class ContentDetailFragment extends BaseFragment<NewsDetailActivity> {
    /**
     * Argument key for the showComment flag. The item itself is stored under the key shared
     * through ContentDetailFragmentKt.
     */
    private static final String KEY_SHOW_COMMENT = "KEY_SHOW_COMMENT";

    /**
     * Put in front of HTML fragments only, not of URLs. It makes long words wrap and scales images
     * and iframes to the page width.
     */
    private static final String webHeader = "<header>\n" +
            "<style type=\"text/css\">\n" +
            "\tbody {\n" +
            "\t\tword-wrap:break-word;\n" +
            "\t\tfont-family:\"Helvetica Neue\";\n" +
            "\t}\n" +
            "\timg {\n" +
            "\t\twidth:100%;\n" +
            "\t}\n" +
            "\tiframe {\n" +
            "\t\twidth:100%\n" +
            "\t}\n" +
            "</style>\n" +
            "</header>";

    /**
     * Set in onCreateView. Every later step reaches the views through it.
     */
    private V6PageContentDetailBinding binding;
    /**
     * Created only in onViewCreated and only when there is an item. Without an item it stays null,
     * and onDestroyView checks for that.
     */
    private NewsVm vm;
    private NewsItem newsItem;
    private boolean showComment;
    /**
     * Kept after the menu opens so that onActivityResult can pass sign-in results to its editor.
     */
    private ShareWindow mShareWindow;
    /**
     * Made on the first tap only, so its rating subscription is added once per view.
     */
    private RateDialog mRateDialog;
    private PodcastApi podcastApi = new PodcastApi();

    /**
     * showComment opens the page with the comment input focused.
     */
    public static ContentDetailFragment newInstance(NewsItem data, boolean showComment) {
        Bundle args = new Bundle();
        args.putParcelable(ContentDetailFragmentKt.KEY_NEWS_DATA, data);
        args.putBoolean(KEY_SHOW_COMMENT, showComment);
        ContentDetailFragment fragment = new ContentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be missing. In that case newsItem stays null, and onViewCreated leaves
        // the page empty.
        Bundle args = getArguments();
        if (args != null) {
            newsItem = args.getParcelable(ContentDetailFragmentKt.KEY_NEWS_DATA);
            showComment = args.getBoolean(KEY_SHOW_COMMENT, false);
        }
        // The later steps read newsItem.comments, so they see an empty list rather than null.
        if (newsItem != null && newsItem.comments == null) {
            newsItem.comments = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V6PageContentDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (newsItem == null) return;
        // Must be set before the setup calls below. An expression like vm::applyLike reads vm when
        // it is evaluated, and it would throw if vm were still null.
        vm = new NewsVm(getBaseActivity());
        vm.setItem(newsItem);
        binding.setVm(vm);
        binding.stickerFooter.setVm(vm);
        binding.setImage(newsItem.contentImage);
        binding.setIsHideImage(TextUtils.isEmpty(newsItem.contentImage));
        binding.setIsHideIndicator(TextUtils.isEmpty(newsItem.contentTypeLogo));
        // Every footer button is shown except play, which is shown only for podcast items.
        binding.stickerFooter.setIsHidePlay(!newsItem.isPodcast());
        binding.stickerFooter.setIsHideComment(false);
        binding.stickerFooter.setIsHideLike(false);
        binding.stickerFooter.setIsHideSaved(false);
        binding.stickerFooter.setIsHideShare(false);

        showInfo(newsItem);
        setupFooter();
        setupComment();
        setupRate();
        setupPodcastFeature();

        // Comments posted here or on another screen for this item are shown again.
        addDisposable(NewsVm.getCommentEvent().subscribe(item -> {
            // Matches by id, so a different NewsItem object for the same content also updates this
            // page. Its list is taken over only when it is not already this object.
            if (newsItem.id != null && newsItem.id.equals(item.id)) {
                if (item != newsItem) newsItem.comments = item.comments;
                binding.commentView.addCommemts(newsItem.comments, false);
            }
        }, Throwable::printStackTrace));

        // Runs after setupComment, so the send button already has its handler when the input
        // opens.
        if (showComment) {
            openCommentInput();
        }
        // A page made again (e.g. the next episode) joins the session the activity already holds.
        if (newsItem.isPodcast() && getBaseActivity() != null && getBaseActivity().getSessionToken() != null) {
            // Otherwise the panel stays unconnected until the activity calls setupPodcast.
            setupPodcast();
        }
    }

    /**
     * Header, author, article and the links under it.
     */
    private void showInfo(NewsItem s) {
        binding.title.setText(s.title);
        // An empty articleDate gives empty text. Any other value is parsed as yyyy-MM-dd and shown
        // in the "MMM d, yyyy" pattern.
        String date = TextUtils.isEmpty(s.articleDate) ? "" :
                CAppTime.covertCustom(s.articleDate, "yyyy-MM-dd", "MMM d, yyyy", false);
        binding.tvTime.setText(date);

        ContentAuthor author = new ContentAuthor();
        author.setName(s.authorName);
        author.setCompany(s.authorCompany);
        author.setTitle(s.authorTitle);
        author.setProfileImage(s.authorProfile);
        binding.layoutAuthor.setAuthor(author);
        // Only the name decides this. With no name the block is hidden, even if company, title or
        // image are set.
        binding.layoutAuthor.setVisibility(TextUtils.isEmpty(s.authorName) ? View.GONE : View.VISIBLE);

        // The full article is either a page to load or an HTML fragment to show.
        final WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript is enabled for both branches, the loaded page and the HTML fragment alike.
        settings.setJavaScriptEnabled(true);
        String content = s.fullContent;
        if (TextUtils.isEmpty(content)) {
            binding.webView.setVisibility(View.GONE);
        } else if (content.startsWith("http://") || content.startsWith("https://")) {
            binding.webView.loadUrl(content);
        } else {
            binding.webView.loadDataWithBaseURL(null, webHeader + content, "text/html", "utf-8", null);
        }

        // "Read more" opens the item's own page.
        if (TextUtils.isEmpty(s.url)) {
            // Without a url the button is hidden and gets no click handler.
            binding.readfull.setVisibility(View.GONE);
        } else {
            binding.readfull.setVisibility(View.VISIBLE);
            binding.readfull.setOnClickListener(v -> OldIxroDex.openBrower(getActivity(), "News", s.url, null));
        }

        // Same rule for the poll button. It appears, and opens PollActivity, only when pollId is
        // not empty.
        if (TextUtils.isEmpty(s.pollId)) {
            binding.viewpoll.setVisibility(View.GONE);
        } else {
            binding.viewpoll.setVisibility(View.VISIBLE);
            binding.viewpoll.setOnClickListener(v -> PollActivity.toPollActivity(getActivity(), s.pollId));
        }

        setupEContents(s);
        binding.commentView.addCommemts(s.comments, false);
    }

    /**
     * One row a related e-content (file or link), as the e-content page shows it: the row and View
     * open it, Share (only where the item allows sharing) sends its title and link by e-mail.
     */
    private void setupEContents(NewsItem s) {
        // Clearing first means a second call rebuilds the rows instead of adding them again.
        binding.econtentLayout.removeAllViews();
        if (s.relatedEContents == null || s.relatedEContents.isEmpty()) {
            binding.econtentLayout.setVisibility(View.GONE);
            return;
        }
        binding.econtentLayout.setVisibility(View.VISIBLE);
        for (com.cyrozo.ixrodex.entity.EcontentItemVo vo : s.relatedEContents) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_econtent, binding.econtentLayout, false);
            ((android.widget.TextView) row.findViewById(R.id.title)).setText(vo.title);
            ((android.widget.TextView) row.findViewById(R.id.description)).setText(vo.description);
            // A null title is passed on as "". The row and its View button share this one
            // listener.
            View.OnClickListener open = v -> WebActivity.Companion.openBrowser(getActivity(), vo.link, vo.title == null ? "" : vo.title, vo.fileType);
            row.setOnClickListener(open);
            row.findViewById(R.id.btn_view).setOnClickListener(open);
            View share = row.findViewById(R.id.btn_share);
            // INVISIBLE rather than GONE, so the hidden button still takes up its room in the row.
            share.setVisibility(vo.share ? View.VISIBLE : View.INVISIBLE);
            share.setOnClickListener(v -> AppUtil.sendEmail(getActivity(), "", vo.title, vo.link));
            binding.econtentLayout.addView(row);
        }
    }

    private void setupFooter() {
        binding.stickerFooter.like.getRoot().setOnClickListener(vm::applyLike);
        binding.stickerFooter.saved.getRoot().setOnClickListener(vm::onSaveEvent);
        binding.stickerFooter.comment.getRoot().setOnClickListener(v -> openCommentInput());
        // The broadcast carries the item id and the isPlayList value read right after
        // onAddPlaylist returns.
        binding.stickerFooter.addToPlay.getRoot().setOnClickListener(v -> {
            vm.onAddPlaylist(v);
            Intent intent = new Intent(ContentDetailFragmentKt.ACTION_ADDTOPLAY_STATUS);
            intent.putExtra(ContentDetailFragmentKt.KEY_NEWS_DATA, newsItem.id);
            intent.putExtra(ContentDetailFragmentKt.KEY_IS_ADDTOPLAY, newsItem.isPlayList);
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
        });
        binding.stickerFooter.share.getRoot().setOnClickListener(v -> {
            // Builds that share with attendees open the attendee picker instead of the share menu.
            if (AppConfig.INSTANCE.getIS_HAS_SHARE2MEMBER()) {
                MemberShareActivity.toMemberShareActivity(getBaseActivity(), newsItem.id);
                return;
            }
            // A new window on each tap replaces the kept one. onActivityResult therefore forwards
            // to the most recently opened editor.
            mShareWindow = new ShareWindow(getBaseActivity());
            mShareWindow.setData(newsItem);
            mShareWindow.show();
        });
    }

    /**
     * Send is enabled by the binding only while the input holds text; the comment is added to the
     * list once the server took it.
     */
    private void setupComment() {
        binding.send.setOnClickListener(v -> {
            // Input that is empty or only whitespace is ignored, and the keyboard stays open.
            if (TextUtils.isEmpty(binding.postContent.getText().toString().trim())) return;
            vm.applyComment(binding.postContent, false);
            KeyboardUtil.hideSoftKeyboard(getActivity());
        });
    }

    private void openCommentInput() {
        binding.postBlock.setVisibility(View.VISIBLE);
        binding.postContent.requestFocus();
        KeyboardUtil.showKeyboard(binding.postContent);
        // Posted so the scroll runs after layout has measured the post block that was just made
        // visible. An immediate fullScroll would stop at the old height.
        binding.body.post(() -> binding.body.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /**
     * The bar shows the average; the dialog starts from the user's last rating.
     */
    private void setupRate() {
        binding.rateThisContent.setOnClickListener(v -> {
            if (mRateDialog == null) {
                mRateDialog = new RateDialog(getContext());
                addDisposable(mRateDialog.subscribe().subscribe(rate -> vm.onRateEvent(rate), Throwable::printStackTrace));
            }
            // Each tap shows the same dialog again, starting from newsItem.userLastRate.
            mRateDialog.show(newsItem.userLastRate);
        });
        // The view model's loading state drives the loading overlay while a request runs.
        addDisposable(vm.isLoading().subscribe(loading -> {
            if (loading) showLoading(false);
            else closeLoading();
        }, Throwable::printStackTrace));
    }

    /**
     * Podcast episodes show the series, the length, subscribe and download; other items hide
     * them.
     */
    private void setupPodcastFeature() {
        boolean isPodcast = newsItem.isPodcast();
        // All podcast views are switched together. A non-podcast item returns right after this, so
        // none of the podcast listeners are set.
        int podcastVisibility = isPodcast ? View.VISIBLE : View.GONE;
        binding.podControlPanel.setVisibility(podcastVisibility);
        binding.podcastFeature.setVisibility(podcastVisibility);
        binding.podBtnOpen.setVisibility(podcastVisibility);
        binding.episode.setVisibility(podcastVisibility);
        binding.songTime.setVisibility(podcastVisibility);
        binding.btnSubscribe.setVisibility(podcastVisibility);
        binding.subscribeIcon.setVisibility(podcastVisibility);
        binding.subscribeText.setVisibility(podcastVisibility);
        binding.download.setVisibility(podcastVisibility);
        binding.downloadBtn.setVisibility(podcastVisibility);
        binding.downloadDescription.setVisibility(podcastVisibility);
        binding.timeLine.setVisibility(podcastVisibility);
        if (!isPodcast) return;

        binding.episode.setText(newsItem.series != null ? newsItem.series.name : "");
        binding.songTime.setText(CxTimesKt.getMediaTimeformatDuration((long) newsItem.duration));
        showSubscribeState();
        binding.btnSubscribe.setOnClickListener(v -> {
            if (newsItem.series == null || TextUtils.isEmpty(newsItem.series.id)) return;
            // The target state is worked out at tap time. For example, is_subscribe false asks the
            // server to subscribe (true).
            boolean subscribe = !newsItem.is_subscribe;
            addDisposable(podcastApi.subscribePod(subscribe, newsItem.series.id)
                    .subscribe(res -> {
                        // A reply with "result" equal to "failed" only shows the network error.
                        // The flag, the button and the broadcast are left unchanged.
                        if (res.has("result") && "failed".equals(res.get("result").getAsString())) {
                            toast(getString(R.string.pod_net_error));
                            return;
                        }
                        // The local flag changes only after the server accepts. The broadcast then
                        // tells other screens the new state for this item id.
                        newsItem.is_subscribe = subscribe;
                        showSubscribeState();
                        Intent intent = new Intent(ContentDetailFragmentKt.ACTION_SUBSCRIBE_STATUS);
                        intent.putExtra(ContentDetailFragmentKt.KEY_NEWS_DATA, newsItem.id);
                        intent.putExtra(ContentDetailFragmentKt.KEY_IS_SUBSCRIBE, subscribe);
                        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                    }, throwable -> {
                        throwable.printStackTrace();
                        toast(getString(R.string.pod_net_error));
                    }));
        });

        if (!TextUtils.isEmpty(newsItem.source_url)) {
            binding.downloadBtn.setUrl(newsItem.source_url);
            binding.downloadBtn.setOnButtonStatusListener(status -> {
                Intent intent = new Intent(ContentDetailFragmentKt.ACTION_DOWNLOAD_STATUS);
                intent.putExtra(ContentDetailFragmentKt.KEY_NEWS_DATA, newsItem.id);
                intent.putExtra(ContentDetailFragmentKt.KEY_DOWNLOAD_STATUS, status.name());
                // The status callback can arrive after the fragment has left its activity. In that
                // case there is no context, and no broadcast is sent.
                if (getContext() != null) {
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
                return Unit.INSTANCE;
            });
            binding.downloadBtn.setOnClickListener(v -> {
                ProgressButton.ButtonStatus status = binding.downloadBtn.getStatus();
                // A tap starts the download from NONE or PAUSE and does nothing once it is DONE.
                // In any other state, for example while downloading, it pauses.
                if (status == ProgressButton.ButtonStatus.NONE || status == ProgressButton.ButtonStatus.PAUSE) {
                    binding.downloadBtn.start();
                } else if (status != ProgressButton.ButtonStatus.DONE) {
                    binding.downloadBtn.pause();
                }
            });
        } else {
            // Without source_url the three download views are hidden again, even though they were
            // just made visible.
            binding.download.setVisibility(View.GONE);
            binding.downloadBtn.setVisibility(View.GONE);
            binding.downloadDescription.setVisibility(View.GONE);
        }
    }

    private void showSubscribeState() {
        // The button, the icon and the label all follow is_subscribe. The selected state drives
        // how the button and icon look.
        binding.subscribeText.setText(newsItem.is_subscribe ? "Subscribed" : "Subscribe");
        binding.btnSubscribe.setSelected(newsItem.is_subscribe);
        binding.subscribeIcon.setSelected(newsItem.is_subscribe);
    }

    /**
     * Called by NewsDetailActivity once the music service is connected: the panel joins the
     * activity's media session.
     */
    public void setupPodcast() {
        NewsDetailActivity activity = getBaseActivity();
        // The guard lets the activity call this at any time: before the view exists, after it is
        // gone, or for a non-podcast item.
        if (activity == null || binding == null || newsItem == null || !newsItem.isPodcast()) return;
        binding.podControlPanel.setContentData(newsItem);
        binding.podControlPanel.connectToSession(activity, activity.getSessionToken(),
                activity.getExoPlayer(), activity.getPodcastBundle());
    }

    /**
     * Sign-in results of the share editor (LinkedIn, Twitter).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share window's editor gets the result only when a window was opened and has an
        // editor.
        if (mShareWindow != null && mShareWindow.getEditor() != null) {
            mShareWindow.getEditor().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            // The WebView is paused together with the fragment. The null check covers a pause that
            // comes without a view.
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // Only the view model's subscriptions are released here. The fragment object itself may
        // outlive its view.
        super.onDestroyView();
        if (vm != null) {
            vm.unSubscribe();
        }
    }
}
