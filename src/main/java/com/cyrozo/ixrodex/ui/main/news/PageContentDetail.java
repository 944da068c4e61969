/*
 * Shows one news item and lets the user like, comment on or share it. onNewArgument supplies the
 * item, its id and whether to open straight into comment entry. onViewCreated then binds the
 * layout, wires the send button and web view settings, renders the item through showInfo and
 * builds the like/comment/share tab bar. Like and comment results change the NewsItem in place and
 * then refresh the main page's news adapter, so the feed list shows the same counts. Content is
 * rendered and the tab actions are wired only if onNewArgument has set content before
 * onViewCreated runs.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ScrollView;

import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.CAppTime;
import pellara.widget.utils.KeyboardUtil;

import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.response.NewsItem;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.PageContentFeedBinding;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.NewsApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PageContentDetail extends CBaseFragment {
    @Override
    public void onShow(Activity activity) {
        // The main activity's title is reset every time this fragment is shown.
        MainActivity.getmActivityRef().setPageTitle("News");
    }
    PageContentFeedBinding binding;
    NewsItem content;
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab index.
     */
    private static final String POSITION="tab_position";
    private String contentId;
    private  TabLayout mTabLayout;
    private View mPostBlock;
    private boolean isPostBlockShowing= false;
    /**
     * One NewsApi per fragment, shared by the comment and like requests.
     */
    NewsApi newsApi =  new NewsApi();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }
    private  boolean isComment = false;
    @Override
    public void onNewArgument(Map parameters) {
        super.onNewArgument(parameters);
        Object _content = parameters.get("data");
        this.content = (NewsItem)_content;
        _content = parameters.get("id");
        // A missing "id" becomes an empty string instead of "null".
        this.contentId = _content==null?"":_content.toString();
        // The map must hold a Boolean under "isComment", because the value is unboxed to a
        // primitive here.
        isComment = (boolean) parameters.get("isComment");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the data binding is attached to this view later, in
        // onViewCreated.
        View view = inflater.inflate(R.layout.page_content_feed,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = PageContentFeedBinding.bind(view);
        mTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // Default state is poll button, read-full button and comment box hidden, tabs shown;
        // showInfo may show the read-full button again.
        binding.viewpoll.setVisibility(View.GONE);
        binding.readfull.setVisibility(View.GONE);
        binding.postBlock.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        // When opened for commenting, the comment box replaces the tab bar and the keyboard is
        // raised at once.
        if(isComment){
            binding.postBlock.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(binding.postContent);
        }
        // The box is closed and the tabs restored before the text is checked, so empty text or a
        // missing item just closes the box and sends no request.
        binding.send.setOnClickListener(view1 -> {
            mTabLayout.setVisibility(View.VISIBLE);
            binding.postBlock.setVisibility(View.GONE);
            String s= binding.postContent.getText().toString();
            if(TextUtils.isEmpty(s)||content==null)return;
            showLoading(true);
            newsApi.addComment(s,content.id).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // After success the comment is added locally from the current user's name and
                    // image rather than fetched again; the typed text is cleared only on this
                    // path.
                    binding.postContent.setText("");
                    closeLoading();
                    NewsItem.Comments commment = new NewsItem.Comments();
                    final User user= MainActivity.getCurrentUser();
                    commment.firstName= user.getFirstName();
                    commment.lastName= user.getLastName();
                    commment.comment= s;
                    commment.image= user.getImage();
                    // content.comments must be non-null for the local append.
                    content.comments.add(commment);
                    // The feed list's adapter is refreshed because this NewsItem object is shared
                    // with it.
                    MainPage.getInstance().getNewsAdapter().notifyDataSetChanged();
                    // showInfo re-renders the whole item, including reloading the web body, before
                    // the view scrolls to the new comment at the bottom.
                    showInfo(content);
                    binding.body.fullScroll(ScrollView.FOCUS_DOWN);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the loading indicator closes; the box is already hidden and
                    // its text is kept.
                    closeLoading();
                }

                @Override
                public void onComplete() {

                }
            });

        });
        // Single-column layout and JavaScript are set before any content is loaded into the web
        // view.
        final WebSettings settings= binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        if(content!=null){
            showInfo(content);
        }
        // The tab bar is built even without content, but setUpTabBar then leaves its tabs without
        // click handlers.
        setUpTabBar();
    }
    /**
     * Can be called repeatedly: each call rebinds the data, re-sets the listeners and reloads the
     * web body and comment list.
     */
    final void showInfo(NewsItem s){
        if(s==null)return;
        // The article date is reformatted from the "yyyy-MM-dd" pattern to the "MMM d, yyyy"
        // pattern.
        binding.tvTime.setText(CAppTime.covertCustom(s.articleDate,"yyyy-MM-dd","MMM d, yyyy",false));
        binding.setData(s);
        binding.viewpoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(TextUtils.isEmpty(s.pollId)){
            binding.viewpoll.setVisibility(View.GONE);
        }
        // The read-full button appears only for entryType "2" with a non-empty fullContent, and it
        // opens s.url in the in-app browser; entryType must be non-null.
        if(s.entryType.equals("2")&&!TextUtils.isEmpty(s.fullContent))binding.readfull.setVisibility(View.VISIBLE);
        binding.readfull.setOnClickListener(view -> {
            IxroDex.openBrower(getActivity(),"News",s.url,null);
        });
        // Author fields are copied into a ContentAuthor for the included author layout.
        ContentAuthor author = new ContentAuthor();
        author.setName(s.authorName);
        author.setCompany(s.authorCompany);
        author.setTitle(s.authorTitle);
        author.setProfileImage(s.authorProfile);
        binding.layoutAuthor.setAuthor(author);
        // The stylesheet wraps long words and stretches images and iframes to the full width.
        String header = "<header>\n" +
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
        String content =s.fullContent;
        boolean flag = false;
        if(content.startsWith("http://")||content.startsWith("https://")){
            flag = true;
        }else {
            flag = false;
            content = header +content;
        }

        L.showLog("content:"+content);
        if(flag){
            binding.webView.loadUrl(content);
        }else {
            L.showLog("data:"+content);
            // The HTML is loaded with no base URL as UTF-8 text, so relative links inside it have
            // no origin to resolve against.
            binding.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);

        }


        binding.commentView.addCommemts(s.comments);
    }

    /**
     * Titles and icon ids are read by the same index, so both arrays must stay the same length and
     * in the same order.
     */
    private void setUpTabBar() {
        String[] titles ={"Like","Comment","Share"};
        int[] _ids={
                R.drawable.ctab_like,
                R.mipmap.icon_comment,
                R.drawable.ctab_share
        };
        DetailTabWrapper[] wrappers = new DetailTabWrapper[titles.length];
        for(int i=0;i<titles.length;i++ ){
            TabLayout.Tab tab = mTabLayout.newTab();
            DetailTabWrapper tabItemView = new DetailTabWrapper(titles[i],_ids[i]);
            tab.setCustomView(tabItemView.view);
            mTabLayout.addTab(tab);
            wrappers[i]= tabItemView;

        }
        //==处理数据填充
        if(content==null){
            return;
        }
        // The wrapper indexes match the title order: 0 Like, 1 Comment, 2 Share.
        initTabItem_Like(wrappers[0]);
        initTabItem_Post(wrappers[1]);
        initTabItem_Share(wrappers[2]);
    }

    private void initTabItem_Like(DetailTabWrapper tabWrapper) {
        // The tab starts from the item's current liked flag and like count.
        tabWrapper.likeState(content.isLike,content.likes);
        tabWrapper.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(true);
                // The request asks for the opposite of the current liked state.
                newsApi.like(!content.isLike,content.id).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        closeLoading();
                        // The shown state is derived from content's fields, which are then updated
                        // to match. For example, liked with 5 likes shows unliked with 4.
                        if(content.isLike){
                            tabWrapper.likeState(false,content.likes-1);
                            content.likes--;
                        }else {
                            tabWrapper.likeState(true,content.likes+1);
                            content.likes++;
                        }
                        // The flag is flipped only after the count has changed, because the branch
                        // above reads its old value.
                        content.isLike=!content.isLike;
                        MainPage.getInstance().getNewsAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading also runs here, so after a successful response it is called
                        // from both onNext and onComplete.
                        closeLoading();
                    }
                });
            }
        });
    }

    private void initTabItem_Share(DetailTabWrapper wrapper) {
        wrapper.view.setOnClickListener(view -> {
            // The host context must be a BaseActivity for this cast to succeed.
            ShareWindow shareWindow= new ShareWindow((BaseActivity) binding.getRoot().getContext());
            // The item shared is whichever one showInfo last bound.
            shareWindow.setData(binding.getData());
            shareWindow.show();
        });
    }

    private void initTabItem_Post(DetailTabWrapper wrapper) {
        // Opens the same comment-entry state as the isComment argument does.
        wrapper.view.setOnClickListener(view -> {
            binding.postBlock.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(binding.postContent);
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getSelectedTabPosition gives -1 when no tab is selected.
        int currentPosition = mTabLayout.getSelectedTabPosition();
        outState.putInt(POSITION,currentPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused together with the fragment.
        if(binding.webView!=null){
            binding.webView.onPause();
        }
    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
        if(binding.webView!=null){
            // The web view reloads its page whenever the fragment is hidden.
            binding.webView.reload();
        }
    }

    /**
     * The same stylesheet text as the header built inside showInfo.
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

}
