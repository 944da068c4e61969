/*
 * Abstract binding for the content detail layout. It holds a final reference to each view in that
 * layout that has an id or a binding expression, plus four bindable variables: a NewsVm, an image
 * string and two Boolean hide flags. Their setters are abstract, and each getter returns whatever
 * the subclass setter last stored. The static inflate overloads inflate the layout through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. All of them return
 * the binding object the library creates for this layout, cast to this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class V6PageContentDetailBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ScrollView body;
  @NonNull
  public final android.widget.FrameLayout bottomTab;
  @NonNull
  public final android.widget.LinearLayout btnSubscribe;
  @NonNull
  public final com.v6.ui.news.detail.V6CommentView commentView;
  @NonNull
  public final android.widget.LinearLayout download;
  @NonNull
  public final com.v6.ui.podcast.ui.download.DownloaderButton downloadBtn;
  @NonNull
  public final pellara.widget.CTextView downloadDescription;
  @NonNull
  public final android.widget.LinearLayout econtentLayout;
  @NonNull
  public final pellara.widget.CTextView episode;
  @NonNull
  public final android.widget.ImageView indicator;
  @NonNull
  public final com.cyrozo.ixrodex.ui.main.news.AuthorLayout layoutAuthor;
  @NonNull
  public final android.widget.ImageView middle;
  @NonNull
  public final android.widget.ImageView podBtnOpen;
  @NonNull
  public final com.v6.ui.podcast.CxAudioPanel podControlPanel;
  @NonNull
  public final android.widget.LinearLayout podcastFeature;
  @NonNull
  public final android.widget.RelativeLayout postBlock;
  @NonNull
  public final android.widget.EditText postContent;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final pellara.widget.CTextView rateThisContent;
  @NonNull
  public final android.widget.RatingBar ratingBar;
  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn readfull;
  @NonNull
  public final android.widget.FrameLayout rootBody;
  @NonNull
  public final pellara.widget.CTextView send;
  @NonNull
  public final pellara.widget.CTextView songTime;
  @NonNull
  public final com.cyrozo.ixrodex.databinding.V6NewsFooterBinding stickerFooter;
  @NonNull
  public final android.widget.ImageView subscribeIcon;
  @NonNull
  public final pellara.widget.CTextView subscribeText;
  @NonNull
  public final android.view.View timeLine;
  @NonNull
  public final pellara.widget.CTextView title;
  @NonNull
  public final pellara.widget.CTextView tvDescription;
  @NonNull
  public final pellara.widget.CTextView tvTime;
  @NonNull
  public final pellara.widget.CTextView viewpoll;
  @NonNull
  public final android.webkit.WebView webView;
  /**
   * The values behind the four bindable variables. The subclass setters write them and then
   * schedule a rebind. executeBindings reads each one into a local once per pass.
   */
  @Bindable
  protected com.v6.ui.home.tab0.NewsVm mVm;
  @Bindable
  protected String mImage;
  @Bindable
  protected Boolean mIsHideIndicator;
  @Bindable
  protected Boolean mIsHideImage;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks for change callbacks.
   * The subclass passes 4. The view arguments are taken from its mapped bindings array in this
   * exact parameter order, so reordering parameters here would assign views to the wrong fields.
   */
  protected V6PageContentDetailBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.ScrollView body
      , android.widget.FrameLayout bottomTab
      , android.widget.LinearLayout btnSubscribe
      , com.v6.ui.news.detail.V6CommentView commentView
      , android.widget.LinearLayout download
      , com.v6.ui.podcast.ui.download.DownloaderButton downloadBtn
      , pellara.widget.CTextView downloadDescription
      , android.widget.LinearLayout econtentLayout
      , pellara.widget.CTextView episode
      , android.widget.ImageView indicator
      , com.cyrozo.ixrodex.ui.main.news.AuthorLayout layoutAuthor
      , android.widget.ImageView middle
      , android.widget.ImageView podBtnOpen
      , com.v6.ui.podcast.CxAudioPanel podControlPanel
      , android.widget.LinearLayout podcastFeature
      , android.widget.RelativeLayout postBlock
      , android.widget.EditText postContent
      , android.widget.ProgressBar progressBar
      , pellara.widget.CTextView rateThisContent
      , android.widget.RatingBar ratingBar
      , com.v6.widget.cxButton.RoundRectBtn readfull
      , android.widget.FrameLayout rootBody
      , pellara.widget.CTextView send
      , pellara.widget.CTextView songTime
      , com.cyrozo.ixrodex.databinding.V6NewsFooterBinding stickerFooter
      , android.widget.ImageView subscribeIcon
      , pellara.widget.CTextView subscribeText
      , android.view.View timeLine
      , pellara.widget.CTextView title
      , pellara.widget.CTextView tvDescription
      , pellara.widget.CTextView tvTime
      , pellara.widget.CTextView viewpoll
      , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bottomTab = bottomTab;
        this.btnSubscribe = btnSubscribe;
        this.commentView = commentView;
        this.download = download;
        this.downloadBtn = downloadBtn;
        this.downloadDescription = downloadDescription;
        this.econtentLayout = econtentLayout;
        this.episode = episode;
        this.indicator = indicator;
        this.layoutAuthor = layoutAuthor;
        this.middle = middle;
        this.podBtnOpen = podBtnOpen;
        this.podControlPanel = podControlPanel;
        this.podcastFeature = podcastFeature;
        this.postBlock = postBlock;
        this.postContent = postContent;
        this.progressBar = progressBar;
        this.rateThisContent = rateThisContent;
        this.ratingBar = ratingBar;
        this.readfull = readfull;
        this.rootBody = rootBody;
        this.send = send;
        this.songTime = songTime;
        this.stickerFooter = stickerFooter;
        // Marks the included footer binding as owned by this one. Rebind requests from the footer
        // then go through this binding, and this binding also drives the footer's invalidateAll,
        // lifecycle owner and executeBindings.
        setContainedBinding(this.stickerFooter);
        this.subscribeIcon = subscribeIcon;
        this.subscribeText = subscribeText;
        this.timeLine = timeLine;
        this.title = title;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
        this.viewpoll = viewpoll;
        this.webView = webView;
    }
    /**
     * The implementation stores the model, sets its own dirty bit, notifies property id 30 and
     * requests a rebind. A null model leaves every model-driven view at its default value.
     */
    public abstract void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm);
    @Nullable
    public com.v6.ui.home.tab0.NewsVm getVm() {
        return mVm;
    }
    /**
     * The implementation stores the string, notifies id 17 and rebinds only the content image view
     * on the next pass.
     */
    public abstract void setImage(@Nullable String Image);
    @Nullable
    public String getImage() {
        return mImage;
    }
    /**
     * A null flag is unboxed to false when bound, so null shows the indicator.
     */
    public abstract void setIsHideIndicator(@Nullable Boolean IsHideIndicator);
    @Nullable
    public Boolean getIsHideIndicator() {
        return mIsHideIndicator;
    }
    /**
     * A null flag is unboxed to false, so null keeps the image container and its sibling view
     * visible.
     */
    public abstract void setIsHideImage(@Nullable Boolean IsHideImage);
    @Nullable
    public Boolean getIsHideImage() {
        return mIsHideImage;
    }
    @NonNull
    public static V6PageContentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6PageContentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot has the usual LayoutInflater meaning. When it is false, root only supplies
        // layout params and the view is not added to root.
        return android.databinding.DataBindingUtil.<V6PageContentDetailBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_page_content_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6PageContentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Convenience overload with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6PageContentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and never attaches. As with LayoutInflater, the root
        // element's layout_ attributes are then not resolved against any parent.
        return android.databinding.DataBindingUtil.<V6PageContentDetailBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_page_content_detail, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one, using the
     * default component.
     */
    public static V6PageContentDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static V6PageContentDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout's resource id and casts the result.
        return (V6PageContentDetailBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_page_content_detail);
    }
}
