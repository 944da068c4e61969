/*
 * View model for the single NewsItem in data, handling like, save, playlist, rating and
 * commenting. Like and save flip the item's flag and publish it on a static subject before the
 * request is sent. Rating and commenting publish only after the server reports success. The
 * subjects are static and shared by every instance, so each subscriber receives events for all
 * items. setItem must run before any action, since each one reads data.get().
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pellara.widget.utils.CAppTime;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.data.source.NewsApi;
import com.v6.ui.podcast.data.PodcastApi;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class NewsVm extends BaseViewModel {

    private final Context context;
    NewsApi newsApi;
    PodcastApi podcastApi = new PodcastApi();
    public ObservableField<NewsItem> data = new ObservableField<>();
    public final ObservableField<String> msg = new ObservableField<>("");
    /**
     * Per-instance loading signal, driven only by onRateEvent.
     */
    private PublishSubject<Boolean> isLoading = PublishSubject.create();

    private static PublishSubject<NewsItem> mCommentEvent = PublishSubject.create();
    private static PublishSubject<NewsItem> mLikesEvent = PublishSubject.create();
    private static PublishSubject<NewsItem> mSavedEvent = PublishSubject.create();

    private static PublishSubject<NewsItem> mRateEvent = PublishSubject.create();

    public NewsVm(Context context) {
        this.context = context;
        newsApi = MeetingInjection.Companion.get().getNewsApi();
    }

    /**
     * hide() hands out a read-only Observable, so callers can listen but cannot push events.
     */
    public static Observable<NewsItem> getLikesEvent() {
        return mLikesEvent.hide();
    }
    public static Observable<NewsItem> getCommentEvent() {
        return mCommentEvent.hide();
    }
    public static Observable<NewsItem> getSavedEvent() {
        return mSavedEvent.hide();
    }

    public static Observable<NewsItem> getRateEvent() {
        return mRateEvent.hide();
    }

    @Override
    public void subscribe() {

    }

    public Observable<Boolean> isLoading() {
        return isLoading.hide();
    }

    public void setItem(NewsItem item) {
        data.set(item);
        data.notifyChange();
    }

    public void applyLike(View view) {
        // Example: an unliked item with 5 likes becomes liked with 6, and the new state is sent to
        // the server. If the request fails the local change stays and only a toast is shown.
        data.get().isLike = !data.get().isLike;
        if (data.get().isLike) {
            Metric.init().clickAction("c_news_like", data.get().title).commit();
            data.get().likes++;
        } else {
            Metric.init().clickAction("c_news_unlike", data.get().title).commit();
            data.get().likes--;
        }
        mLikesEvent.onNext(data.get());
        addDisposable(newsApi
                .like(data.get().id, data.get().isLike)
                .subscribe(res -> {
                    if (!res) {
                        Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
                }));
        data.notifyChange();
    }

    public void onSaveEvent(View view) {
        data.get().isSaved = !data.get().isSaved;
        // 通知stream保存需要更改 star状态
        mSavedEvent.onNext(data.get());
        if (data.get().isSaved) {
            Metric.init().clickAction("c_news_save", data.get().title).commit();
        } else {
            Metric.init().clickAction("c_news_unsave", data.get().title).commit();
        }
        addDisposable(newsApi
                .saveNews(data.get().id, data.get().isSaved)
                .subscribe(res -> {
                    if (!res) {
                        Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
                    }
                }, Throwable::printStackTrace));
        data.notifyChange();
    }

    public void onAddPlaylist(View view) {
        NewsItem item = data.get();
        // The toggle and redraw happen before the request. The confirmation dialog appears only
        // when the server answers "succeeded" and the item is now in the playlist, and it needs
        // context to be a BaseActivity.
        item.isPlayList = !item.isPlayList;
        data.notifyChange();
        addDisposable(podcastApi
                .addToPlaylist(item.isPlayList, item.id)
                .subscribe(playlistAdds -> {
                    item.notifyChange();
                    if ("succeeded".equals(playlistAdds.get("result").getAsString()) && item.isPlayList) {
                        BaseActivity activity = (BaseActivity) context;
                        activity.showOKDialog(
                                activity.getString(R.string.pod_playlist_added),
                                activity.getString(R.string.pod_playlist_added_content),
                                false, null);
                    }
                }, Throwable::printStackTrace));
    }

    public void onRateEvent(float newRate) {
        // The user's rate is stored at once. The item's rate is replaced by the "rate" value from
        // the response only when the result is "succeeded", and only then is the rate event
        // published.
        data.get().userLastRate = newRate;
        addDisposable(newsApi.rateNews(data.get().id, newRate)
        .doOnSubscribe(disposable -> {
            isLoading.onNext(true);
         }).doOnTerminate(()-> {
            isLoading.onNext(false);
        }).subscribe(res->{
            if (res.get("result").getAsString().equals("succeeded")) {
                data.get().rate = res.get("rate").getAsFloat();
                mRateEvent.onNext(data.get());
                data.notifyChange();
            } else {
                Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
            }
        },Throwable::printStackTrace));
    }

    public void applyComment(TextView view, boolean toExit) {
        // The text is trimmed but still sent when empty, and the post metric is logged before any
        // result is known.
        String contentStr = view.getText().toString().trim();
        Metric.init().clickAction("c_news_comment_post", data.get().title).commit();
        addDisposable(newsApi.comment(data.get().id, contentStr)
                .doOnSubscribe(disposable -> {
                    // The loading dialog is shown and closed only when context is a BaseActivity.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showLoading(false);
                    }
                }).doOnTerminate(() -> {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).closeLoading();
                    }
                }).subscribe(hasComment -> {
                    if (!hasComment) {
                        Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
                    } else {
                        // On success the input is cleared and a local comment is built from the
                        // current user and current time. That comment is appended to the item's
                        // own comments list, so screens sharing that list see it after the event.
                        view.setText("");
                        NewsItem.Comments myComment = new NewsItem.Comments();
                        myComment.comment = contentStr;
                        myComment.dateCreated = CAppTime.getCurrentTime();
                        User currentUser = IxroDex.getApplication().getCurrentUser();
                        myComment.email = currentUser.getUseremail();
                        myComment.image = currentUser.getImage();
                        myComment.firstName = currentUser.getFirstName();
                        myComment.lastName = currentUser.getLastName();
                        data.get().comments.add(myComment);
                        mCommentEvent.onNext(data.get());
                        data.notifyChange();
                        // With toExit set, the hosting activity is closed after a successful post.
                        if (context instanceof BaseActivity && toExit) {
                            ((BaseActivity) context).onBackPressedSupport();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
                }));
    }

}
