/*
 * Multi-platform share editor popup: the user edits a comment prefilled with the news title,
 * toggles LinkedIn, Twitter and Facebook, and posts to every selected one at once. The ViewModel's
 * three flags are the shared state: the constructor preselects one platform, each toggle-on starts
 * that platform's login, and the login callbacks set or clear the flag. Posting builds an
 * Observable that starts one share per selected flag, emits a (name, error code) pair per result
 * and completes after the last one. That stream drives a loading indicator and a summary toast.
 * Login results only arrive if the host activity forwards onActivityResult here.
 */
package com.v6.widget.share;

import android.content.Intent;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.widget.Toast;

import torrito.lib.share.OnShareListener;
import torrito.lib.share.facebook.FacebookLogin;
import torrito.lib.share.facebook.FacebookShareUtils;
import torrito.lib.share.linkedin.LinkedInLogin;
import torrito.lib.share.linkedin.LinkedinShare;
import torrito.lib.share.twitter.TwitterLogin;
import torrito.lib.share.twitter.TwitterShare;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.databinding.V6ShareEditorBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class OldShareEditorWindow extends BasicShareWindow {

    /**
     * These values match the indices that ViewModel's constructor maps to LinkedIn, Twitter and
     * Facebook.
     */
    public static final int SHARE_TO_LINKEDIN = 0;
    public static final int SHARE_TO_TWITTER = 1;
    public static final int SHARE_TO_FACEBOOK = 2;

    private V6ShareEditorBinding binding;

    private FacebookLogin facebookLogin;
    private TwitterLogin twitterLogin;
    private LinkedInLogin linkedinLogin;

    private NewsItem mData;
    /**
     * Holds the selection flags read by startShare and shared with the layout through data
     * binding.
     */
    private ViewModel vm;

    public OldShareEditorWindow(BaseActivity activity, NewsItem item, int shareType) {
        super(activity);
        this.mData = item;

        binding = V6ShareEditorBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());

        // The leading newline leaves an empty first line for the user's comment, with the cursor
        // placed at position 0 above the title.
        binding.shareContent.setText("\n" + item.title);
        binding.shareContent.requestFocus();
        binding.shareContent.setSelection(0);
        binding.setSelected(shareType);
        vm = new ViewModel(shareType);
        binding.setVm(vm);
        binding.setShareUrl(item.canonicalUrl);
        // Disposing on dismiss stops the toast and loading callbacks of a post still in flight
        // from running against a closed window.
        addOnDismissListener(() -> {
            if (disposable != null) disposable.dispose();
        });

        // Logs in to the preselected platform right away. An unknown shareType starts no login and
        // leaves every flag false.
        switch (shareType) {
            case SHARE_TO_LINKEDIN:
                lkinLogin();
                break;
            case SHARE_TO_TWITTER:
                twLogin();
                break;
            case SHARE_TO_FACEBOOK:
                fbLogin();
                break;
        }

        onClick();
    }

    public void onClick() {
        binding.shareClose.setOnClickListener(v -> dismiss());

        binding.shareLinkedIn.setOnClickListener(v -> {
            // Toggling off only clears the flag. Toggling on also starts a login, and that login's
            // failure or cancel callback in ViewModel turns the flag back off.
            vm.selLinkedIn.set(!vm.selLinkedIn.get());
            if (vm.selLinkedIn.get()) {
                lkinLogin();
            }
        });

        binding.shareTwitter.setOnClickListener(v -> {
            vm.selTwitter.set(!vm.selTwitter.get());
            if (vm.selTwitter.get()) {
                twLogin();
            }
        });

        binding.shareFacebook.setOnClickListener(v -> {
            vm.selFacebook.set(!vm.selFacebook.get());
            if (vm.selFacebook.get()) {
                fbLogin();
            }
        });

        binding.sharePost.setOnClickListener(v -> {
            String text = binding.shareContent.getText().toString();
            // Collects the names of platforms that reported a nonzero error. It is filled by
            // doOnNext, which runs for each pair before doOnComplete reads the list.
            ArrayList<String> errFailed = new ArrayList<>();

            // The empty onNext and the printStackTrace error consumer make subscribe return a
            // Disposable kept for dismiss, and keep a failure from reaching RxJava's global error
            // handler. All handling lives in the doOn operators.
            disposable = startShare(text, mData.canonicalUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> getActivity().showLoading(true))
                    .doOnComplete(() -> {
                        // Runs once every selected share has reported, or immediately when nothing
                        // is selected, in which case the success toast is shown.
                        dismiss();
                        getActivity().closeLoading();
                        if (errFailed.size() == 0) {
                            Toast.makeText(getActivity(),
                                    "Item Successfully Shared!",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Oops! Something went wrong with sharing this item on ");
                            for (String item1 : errFailed) {
                                sb.append(item1).append(", ");
                            }
                            // Drops the trailing comma and space, so failures named A and B give
                            // "...on A, B. Please try again".
                            sb.delete(sb.length() - 2, sb.length());
                            sb.append(". Please try again");
                            Toast.makeText(getActivity(), sb.toString(), Toast.LENGTH_LONG).show();
                        }
                    })
                    .doOnNext(pair -> {
                        int err = pair.second;
                        if (err != 0) {
                            errFailed.add(pair.first);
                        }
                    })
                    .doOnError(throwable -> {
                        // 分享失败
                        getActivity().closeLoading();
                        // Errors carry a JSON message, as the Twitter length check builds. A null
                        // or non-JSON message throws inside this block, and the catch shows the
                        // generic toast.
                        try {
                            String errJson = throwable.getMessage();
                            JSONObject json = new JSONObject(errJson);
                            if (!TextUtils.isEmpty(json.optString("message"))) {
                                Toast.makeText(
                                        getActivity(),
                                        json.optString("message"),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(
                                        getActivity(),
                                        "Share Failed.",
                                        Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "Share Failed.", Toast.LENGTH_LONG).show();
                            throwable.printStackTrace();
                            e.printStackTrace();
                        }
                    })
                    .subscribe(pair -> {
                    }, Throwable::printStackTrace);

        });
    }

    /**
     * Holds the last posting subscription; the dismiss callback registered in the constructor
     * disposes it.
     */
    private Disposable disposable;

    private Observable<Pair<String, Integer>> startShare(String comment, String url) {
        return Observable.create(new ObservableOnSubscribe<Pair<String, Integer>>() {
            // The counters live in the anonymous subscriber, so each subscription starts at zero:
            // allTask counts shares started and task counts results received.
            private int task = 0;
            private int allTask = 0;

            @Override
            public void subscribe(@NonNull ObservableEmitter<Pair<String, Integer>> emitter) throws Exception {
                // Checked before any share starts, so an over-long tweet aborts the whole post.
                // For example, a 40-character meta text plus a 250-character comment gives 290 >
                // 280 and errors out.
                if (vm.selTwitter.get()) {
                    int metaLength = mData.twitterMetaText == null ? 0 : mData.twitterMetaText.length();
                    if (metaLength + comment.length() > 280) {
                        emitter.onError(new Exception("{\"message\":\"Twitter Share error. Are the characters exceeds the upper limit?\"}"));
                        return;
                    }
                }

                OnShareListener shareListener = (from, error) -> {
                    task += 1;
                    emitter.onNext(new Pair<>(from, error));
                    // With LinkedIn and Twitter selected, allTask ends at 2, so the second
                    // callback completes the stream.
                    if (task == allTask) emitter.onComplete();
                };


                if (vm.selLinkedIn.get()) {
                    LinkedinShare share = new LinkedinShare(getActivity());
                    share.setComment(comment + "\n" + mData.canonicalUrl)
                            .setListener(shareListener)
                            .share();
                    allTask++;
                }

                if (vm.selTwitter.get()) {
                    TwitterShare share = new TwitterShare(getActivity());
                    // The meta text, when present, goes on its own line between the comment and
                    // the URL.
                    share.setContent(comment + "\n"
                            + (mData.twitterMetaText == null ? "" : mData.twitterMetaText + "\n")
                            + mData.canonicalUrl)
                            .setListener(shareListener)
                            .share();
                    allTask++;
                }

                if (vm.selFacebook.get()) {
                    FacebookShareUtils.INSTANCE.shareContent(getActivity(), shareListener, comment + "\n" + mData.canonicalUrl);
                    allTask++;
                }

                // With no platform selected nothing calls the listener, so completion has to be
                // signalled here.
                if (allTask == 0) emitter.onComplete();
            }
        });
    }


    /**
     * Reuses one login object per platform, so its callback stays attached and onActivityResult
     * can reach it.
     */
    private void fbLogin() {
        if (facebookLogin == null) {
            facebookLogin = new FacebookLogin(getActivity()).setCallback(vm.facebookCallback);
        }
        facebookLogin.login();
    }

    private void twLogin() {
        if (twitterLogin == null) {
            twitterLogin = new TwitterLogin(getActivity()).setListener(vm.twitterCallback);
        }
        twitterLogin.login();
    }

    private void lkinLogin() {
        if (linkedinLogin == null) {
            linkedinLogin = new LinkedInLogin(getActivity()).setListener(vm.linkedInCallback);
        }
        linkedinLogin.login();
    }

    /**
     * Forwards the result to each login that has been created. The host activity must call this
     * for login results to reach the ViewModel callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookLogin != null) facebookLogin.onActivityResult(requestCode, resultCode, data);
        if (twitterLogin != null) twitterLogin.onActivityResult(requestCode, resultCode, data);
        if (linkedinLogin != null) linkedinLogin.onActivityResult(requestCode, resultCode, data);
    }

}
