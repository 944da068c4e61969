/*
 * Holds the share form as bindable ObservableFields and sends it through InternalShareApi. send
 * reads the fields at click time, shows loading on subscribe, closes it on terminate, and shows a
 * toast with the result. The request disposable goes to BaseViewModel through addDisposable.
 */
package com.v6.ui.news.internalShare;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.InternalShareApi;

public class InternalShareVm extends BaseViewModel {
    InternalShareApi internalShareApi;
    private BaseActivity baseActivity;
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> link = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> titleMode = new ObservableField<>();
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>();
    /**
     * Stays empty until the activity sets it from the intent extra.
     */
    public String newsId = "";

    public InternalShareVm(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        internalShareApi = MeetingInjection.Companion.get().getInternalShareApi();
    }

    @Override
    public void subscribe() {
        // Title-bar state that the layout binds to: mode 1, a fixed title and a visible back
        // button.
        titleMode.set(1);
        title.set("Share Item");
        backBtnVisible.set(true);
    }

    public void send(View v) {
        // Takes a View so a layout click binding can call it. Fields the user never filled are
        // sent as null.
        addDisposable(internalShareApi.sendInternal(name.get(), email.get(), link.get(), message.get(), newsId)
                .doOnSubscribe(disposable -> baseActivity.showLoading(false))
                .doOnTerminate(() -> baseActivity.closeLoading()).subscribe(jsonObject -> {
                    // Success only when the "result" string equals "succeeded"; any other value
                    // shows the text of the "error" member instead.
                    if ("succeeded".equals(jsonObject.get("result").getAsString())) {
                        Toast.makeText(baseActivity, "sent succeeded", Toast.LENGTH_SHORT).show();
                    } else {
                        String error = jsonObject.get("error").getAsString();
                        Toast.makeText(baseActivity, "sent failed, " + error, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A failed stream, such as a network error, always shows this fixed message
                    // whatever the cause.
                    Toast.makeText(baseActivity, "sent failed, Cannot share this content to this recipient.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }));
    }
}
