/*
 * Lets the user edit a bio text and save it to the server. newInstant stores the starting bio in
 * the arguments under "BIO", and onCreateView fills the editor from it. The update button sends
 * the trimmed text through UserDataSource.updateBio. On success the host returns home and the new
 * bio is emitted on a static stream that other screens can subscribe to; a request still pending
 * is disposed when the fragment is destroyed.
 */
package com.v6.ui.Setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.data.source.user.UserDataSource;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class BioEditorFragment extends BaseFragment<BaseTitleActivity> {
    /**
     * Static, so a subscriber created anywhere hears every save from any instance; hide() in
     * onUpdateBioEvent keeps callers from emitting.
     */
    private static PublishSubject<String> updateBioEvent = PublishSubject.create();

    private CompositeDisposable mDisposableManager = new CompositeDisposable();
    private EditText bioEditor;
    private TextView btnUpdate;
    UserDataSource dataSource = new UserDataSource();
    private String strBio;

    public static Observable<String> onUpdateBioEvent(){
        return updateBioEvent.hide();
    }
    public static BioEditorFragment newInstant(String bio) {
        BioEditorFragment fragment = new BioEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BIO", bio);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v6_page_bio_editor, container, false);

        bioEditor = view.findViewById(R.id.bio_editor);
        btnUpdate = view.findViewById(R.id.btn_update);
        // Needs the arguments set by newInstant, since getArguments() is read here without a
        // check.
        strBio = getArguments().getString("BIO");
        bioEditor.setText(strBio);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnUpdate.setOnClickListener(v -> {
            // This local shadows the field, so the value sent and emitted is the edited, trimmed
            // text, not the original argument.
            String  strBio= bioEditor.getText().toString().trim();
            mDisposableManager.add(dataSource.updateBio(strBio)
                    .doOnSubscribe(subscription -> showLoading(true))
                    .doOnError(throwable -> {
                        closeLoading();
                        toast("Update Bio error.");
                    })
                    .doOnNext(aBoolean -> closeLoading())
                    .subscribe(success -> {
                        // A false result also counts as failure and shows the same error toast. On
                        // success the host is cast to SettingActivity, so the fragment must be
                        // hosted there, and home is shown before the new bio is emitted.
                        if (success) {
                            toast("Update Bio succeeded.");
                            ((SettingActivity)getActivity()).toHome();
                            updateBioEvent.onNext(strBio);
                        } else {
                            toast("Update Bio error.");
                        }
                    }, Throwable::printStackTrace));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes an update request that is still running, so its callbacks do not touch
        // the destroyed view.
        mDisposableManager.clear();
    }

    @Override
    public String getTitle() {
        return "Bio";
    }
}
