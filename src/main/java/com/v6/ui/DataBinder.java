package com.v6.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import pellara.widget.app.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.data.RemoteHelper;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.SpeacilEventRes;
import com.v6.ui.chatroom.ChatAdapter;
import com.v6.ui.home.FilterMenuAdapter;
import com.v6.ui.home.MultiFilterAdapter;
import com.v6.ui.home.SearchFiltersAdapter;
import com.v6.ui.home.tab0.V6NewsAdapter;
import com.v6.ui.home.tab1.CalendarAdapter;
import com.v6.ui.home.tab2.AttendeeAdapter;
import com.v6.ui.home.tab3.MessageAdapter;
import com.v6.ui.home.tab4.NotificationAdapter;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.multiList.MultiRecyclerView;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import java.util.List;

public class DataBinder {

    /**
     * Exposes a view's layout-params height as a getter and setter pair, the shape that a property
     * animator needs to drive the height by name.
     */
    private static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View mTarget) {
            this.mTarget = mTarget;
        }

        public int getHeight() {
            return mTarget.getLayoutParams().height;
        }

        public void setHeight(int height) {
            mTarget.getLayoutParams().height = height;
            // Changing the params alone does not trigger a new measure pass, so the layout is
            // requested explicitly.
            mTarget.requestLayout();
        }
    }

    @BindingAdapter("rounded_corner")
    public static void setRoundedCornerImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_photo);
        } else {
            // The rounded background is set before the load, so it also sits behind resource URIs.
            // Those are loaded without the placeholder or the 32 px corner transform.
            imageView.setBackgroundResource(R.drawable.pod_round_image_bg);
            Context context = imageView.getContext();
            if (!TextUtils.isEmpty(url) && url.startsWith("android.resource://")) {
                Glide.with(context).load(Uri.parse(url)).into(imageView);

            } else {
                String finalUrl = url.startsWith("http") ? url : AppConfig.INSTANCE.getImageUrl(url);

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_photo)
                        .transforms(new RoundedCorners(32));

                Glide.with(context)
                        .load(finalUrl)
                        .apply(requestOptions)
                        .into(imageView);
            }
        }
    }

    /**
     * Fetches the image into Glide's caches with DiskCacheStrategy.ALL, so a later setImageUrl
     * bound while offline can still find it with onlyRetrieveFromCache. An empty URL does nothing.
     */
    public static void preload(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String finalUrl = url.startsWith("http") ? url : AppConfig.INSTANCE.getImageUrl(url);
        Glide.with(context).load(finalUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .preload();
    }

    @BindingAdapter("v6_imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_photo);
        } else {
            Context context = imageView.getContext();
            if (!TextUtils.isEmpty(url) && url.startsWith("android.resource://")) {
                Glide.with(context).load(Uri.parse(url)).into(imageView);

            } else {
                String finalUrl = url.startsWith("http") ? url : AppConfig.INSTANCE.getImageUrl(url);

                // offline: only show what is already in the disk cache
                RequestOptions requestOptions = RemoteHelper.INSTANCE.isNetworkAvailable()
                        ? new RequestOptions().placeholder(R.drawable.placeholder_photo)
                        : new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).onlyRetrieveFromCache(true);
                Glide.with(context)
                        .load(finalUrl)
                        .apply(requestOptions)
                        .into(imageView);
            }
        }
    }


    /**
     * The layout must contain an ImageView with id middle and a ProgressBar with id progress_bar.
     * An empty URL hides the whole layout, not just the bar.
     */
    @BindingAdapter("load_photo_with_progress")
    public static void loadPhotoWithProgress(@NonNull final FrameLayout layout, String url) {
        final ImageView imageView = layout.findViewById(R.id.middle);
        final ProgressBar bar = layout.findViewById(R.id.progress_bar);
        if (TextUtils.isEmpty(url)) {
            bar.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            return;
        }
        bar.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        String finalUrl = url.startsWith("http") ? url : AppConfig.INSTANCE.getImageUrl(url);
        int screenWidth = App.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image height is reserved at two-thirds of the screen width before loading, e.g. 1080
        // px wide gives 720 px. The earlier bitmap is cleared so a recycled view does not flash
        // old content.
        layoutParams.height = screenWidth * 2 / 3;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(null);
        long startTime = System.currentTimeMillis();
        // The application context ties the request to the app, not to the activity or fragment
        // that owns the view.
        Glide.with(imageView.getContext().getApplicationContext()).load(finalUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide. The progress bar is hidden
                // here.
                bar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                bar.setVisibility(View.GONE);
                long endTime = System.currentTimeMillis();
                int imgWidth = resource.getIntrinsicWidth();
                int imgHeight = resource.getIntrinsicHeight();
                // Keeps the image's aspect ratio at the layout's measured width, e.g. a layout
                // 1080 wide and an 800x600 image give 1080*600/800 = 810.
                int canvasHeight = (int) ((float) layout.getMeasuredWidth() * imgHeight / imgWidth);
                // fast loads resize at once, slow ones animate the height change
                if ((endTime - startTime) < 500) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = canvasHeight;
                    imageView.setLayoutParams(layoutParams);
                } else {

                    // Animates from the current height, normally the reserved two-thirds value, to
                    // the computed height over 1000 ms. Each frame writes the new height back into
                    // the params.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(imageView.getHeight(), canvasHeight);
                    valueAnimator.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                        layoutParams1.height = (Integer) animation.getAnimatedValue();
                        imageView.setLayoutParams(layoutParams1);
                    });
                    valueAnimator.setDuration(1000);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.start();
                }
                // Returning false lets Glide put the drawable into the view itself; the listener
                // only hides the bar and adjusts the height.
                return false;
            }
        })
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_photo))
                .into(imageView);
    }

    /**
     * Unlike load_photo_with_progress, an empty URL hides only the progress bar and leaves the
     * layout visible. The bitmap goes to a custom target, so this code decides when it appears.
     * The target height uses the screen width rather than the layout's measured width.
     */
    @BindingAdapter("v6_content_imageUrl")
    public static void setContentImg(@NonNull final FrameLayout layout, String url) {
        final ImageView imageView = layout.findViewById(R.id.middle);
        final ProgressBar bar = layout.findViewById(R.id.progress_bar);
        if (TextUtils.isEmpty(url)) {
            bar.setVisibility(View.GONE);
            return;
        }
        String finalUrl = url.startsWith("http") ? url : AppConfig.INSTANCE.getImageUrl(url);
        final int screenWidth = App.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = screenWidth * 2 / 3;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(null);
        final long startTime = System.currentTimeMillis();
        Glide.with(imageView.getContext().getApplicationContext())
                .asBitmap()
                .load(finalUrl)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_photo))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        long endTime = System.currentTimeMillis();
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        int canvasHeight = (int) ((float) screenWidth * imgHeight / imgWidth);
                        // On a fast load the bitmap and final height are applied at once. A bitmap
                        // Glide has already recycled is skipped, leaving the view without an
                        // image.
                        if ((endTime - startTime) < 500) {
                            bar.setVisibility(View.GONE);
                            if (!resource.isRecycled()) {
                                imageView.setImageBitmap(resource);
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.height = canvasHeight;
                                imageView.setLayoutParams(layoutParams);
                            }

                        } else {
                            // On a slow load the height animates first, and the progress bar stays
                            // visible throughout. The bitmap is set only when the animation ends,
                            // then faded in from alpha 0 to 1 over 500 ms.
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(imageView.getHeight(), canvasHeight);
                            valueAnimator.addUpdateListener(animation -> {
                                ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                                layoutParams1.height = (Integer) animation.getAnimatedValue();
                                imageView.setLayoutParams(layoutParams1);
                            });
                            valueAnimator.setDuration(1000);
                            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            valueAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    bar.setVisibility(View.GONE);
                                    if (!resource.isRecycled()) {
                                        imageView.setImageBitmap(resource);
                                    }
                                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0, 1);
                                    alphaAnimator.setDuration(500);
                                    alphaAnimator.setInterpolator(new AccelerateInterpolator());
                                    alphaAnimator.start();
                                }
                            });
                            valueAnimator.start();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        bar.setVisibility(View.GONE);
                    }

                });
    }

    @BindingAdapter("v6_itemImageUrl")
    public static void setItemImageUrl(ImageView imageView, String url) {
        // The height is set before loading: 25 dp for an empty URL, 200 dp otherwise. Every value,
        // including http URLs and empty ones, goes through getImageUrl with no prefix check.
        if (TextUtils.isEmpty(url)) {
            imageView.getLayoutParams().height = App.dpToPx(25);
        } else {
            imageView.getLayoutParams().height = App.dpToPx(200);
        }
        Context context = imageView.getContext();
        String finalUrl = AppConfig.INSTANCE.getImageUrl(url);
        // The image is decoded at screen width by 200 dp and centre-cropped to fill that box.
        Glide.with(context).load(finalUrl)
                .apply(new RequestOptions()
                        .override(App.getScreenWidth(), App.dpToPx(200))
                        .centerCrop())
                .into(imageView);
    }

    @BindingAdapter("cycleImageUrl")
    public static void setCycleImageUrl(final ImageView imageView, String url) {
        // A load still running for an earlier item is cancelled. Any other tag is dropped, as Glide
        // refuses a view that holds one.
        if (imageView.getTag() instanceof Request) {
            Glide.with(imageView.getContext()).clear(imageView);
        }
        imageView.setTag(null);
        // An empty URL shows the placeholder and returns before any load.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_circle);
            return;
        }
        String finalUrl = url.startsWith("http") ? url : AppConfig.INSTANCE.getImageUrl(url);
        // A circular crop with a circle placeholder, for avatar-style images.
        Glide.with(imageView.getContext()).load(finalUrl).apply(
                new RequestOptions()
                        .placeholder(R.drawable.placeholder_circle)
                        .circleCrop()
        ).into(imageView);
    }

    @BindingAdapter("userImage")
    public static void userImage(final ImageView imageView, String url) {
        // Null passes to Glide unchanged and http URLs are used as is; any other value, including
        // an empty string, is resolved through getImageUrl. No empty check runs before loading.
        String finalUrl = (url != null && !url.startsWith("http")) ? AppConfig.INSTANCE.getImageUrl(url) : url;
        Glide.with(imageView.getContext()).load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_circle)
                        .circleCrop())
                .into(imageView);
    }

    @BindingAdapter("menuItems")
    public static void bindMenu(RecyclerView recyclerView, List<NewTypeRes.Data> list) {
        // Data is forwarded only when the attached adapter is a FilterMenuAdapter; any other
        // adapter, or a null list, is silently ignored.
        if (list != null && recyclerView.getAdapter() instanceof FilterMenuAdapter) {
            ((FilterMenuAdapter) recyclerView.getAdapter()).setData(recyclerView.getContext(), list);
        }
    }

    @BindingAdapter("multiItems")
    public static void bindMultItemMenu(RecyclerView recyclerView, Pair<List<NewTypeRes.Data>, List<NewTypeRes.Data>> list) {
        // The pair's first and second lists are passed to the adapter as two separate arguments.
        if (list != null && recyclerView.getAdapter() instanceof MultiFilterAdapter) {
            ((MultiFilterAdapter) recyclerView.getAdapter()).setData(list.first, list.second);
        }
    }

    @BindingAdapter("bindNewsFilters")
    public static void bindNewsFilters(MultiRecyclerView multiRecyclerView, List<NewsFiltersVo> filters) {
        // The sections are rebuilt on every binding. The view is cleared, then one
        // SearchFiltersAdapter is added per filter group, carrying that group's id, name and
        // filters. reset runs even for a null list, so the view ends up empty in that case.
        multiRecyclerView.clear();
        if (filters != null) {
            for (NewsFiltersVo filtersVo : filters) {
                SearchFiltersAdapter searchFiltersAdapter = new SearchFiltersAdapter(filtersVo.getId(), filtersVo.getName());
                searchFiltersAdapter.setData(filtersVo.getFilters());
                multiRecyclerView.add(searchFiltersAdapter);
            }
        }
        multiRecyclerView.reset();
    }

    @BindingAdapter("calendarItems")
    public static void bindCalendar(IRecyclerView recyclerView, List<SpeacilEventRes> list) {
        // getIAdapter is cast without a type check, so an IRecyclerView holding another adapter
        // type throws ClassCastException. The same holds for the news, attendee, inbox and chat
        // bindings below.
        if (list != null) {
            ((CalendarAdapter) recyclerView.getIAdapter()).setData(list);
        }
    }

    @BindingAdapter("bindNews")
    public static void bindNews(IRecyclerView recyclerView, List<NewsItem> list) {
        if (list != null) {
            ((V6NewsAdapter) recyclerView.getIAdapter()).setData(list);
        }
    }

    @BindingAdapter("bindAttendee")
    public static void binAttendee(IRecyclerView recyclerView, List<AttendeeItemVo> list) {
        if (list != null) {
            ((AttendeeAdapter) recyclerView.getIAdapter()).setData(list);
        }
    }

    @BindingAdapter("bindInbox")
    public static void bindInbox(IRecyclerView recyclerView, List<InboxItem> list) {
        if (list != null) {
            // The full list is written to the error log on each binding.
            Log.e("bindInbox->", list.toString());
            ((MessageAdapter) recyclerView.getIAdapter()).setData(list);
        }
    }

    @BindingAdapter("bindChat")
    public static void bindChat(IRecyclerView recyclerView, List<ChatItem> list) {
        if (list != null) {
            ((ChatAdapter) recyclerView.getIAdapter()).setData(list);
        }
    }

    @BindingAdapter("bindSurveyRecyclerView")
    public static void bindSurveyRecyclerView(IRecyclerView recyclerView, NotificationAdapter surveyAdapter) {
        // This binding attaches the adapter itself rather than handing data to an existing one.
        recyclerView.setIAdapter(surveyAdapter);
    }

    @BindingAdapter("selected")
    public static void setSelected(ImageView view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("setTextOrGone")
    public static void setTextOrGone(TextView view, String text) {
        // Null or empty text hides the view. Text is set only on the visible path, so a hidden
        // view keeps its previous text.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @BindingAdapter("setNumOrGone")
    public static void setNumOrGone(TextView view, int count) {
        // Zero or negative counts hide the view; a count of 3 shows "3".
        if (count <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(count + "");
        }
    }

    @BindingAdapter("followApiHeaderColor")
    public static void followApiHeaderColor(View view, boolean followApiHeaderColor) {
        // With the flag false, or without a current meeting or header colour, the background is
        // left untouched.
        if (!followApiHeaderColor) {
            return;
        }
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        if (meeting != null && !TextUtils.isEmpty(meeting.getNewsHeaderColor())) {
            try {
                // parseColor rejects unknown formats with an exception, which is caught and
                // printed, leaving the background as it was.
                view.setBackgroundColor(Color.parseColor(meeting.getNewsHeaderColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter("autoTextColor")
    public static void autoTextColor(TextView view, boolean autoTextColor) {
        if (!autoTextColor) {
            return;
        }
        final V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        if (meeting != null && !TextUtils.isEmpty(meeting.getNewsHeaderColor())) {
            try {
                String color = meeting.getNewsHeaderColor();
                // The colour is read as "#RRGGBB", e.g. "#3366CC" gives r=51, g=102, b=204. A
                // shorter string throws, is caught, and leaves the text colour unchanged.
                int r = Integer.parseInt(color.substring(1, 3), 16);
                int g = Integer.parseInt(color.substring(3, 5), 16);
                int b = Integer.parseInt(color.substring(5, 7), 16);
                // A weighted grey level with weights 0.299, 0.587 and 0.114. "#3366CC" gives about
                // 98.3, so d is about 0.39 and the text turns white. Black needs d above 0.95,
                // i.e. grey above about 242. "#FFFFFF" (d = 1.0) qualifies, but "#F0F0F0" (d ≈
                // 0.94) still gets white.
                double grey = (r * 0.299 + g * 0.587 + b * 0.114);
                double d = grey / 255.0;
                // black text on very light header colors, white otherwise
                view.setTextColor(1.0 - d < 0.05 ? 0xff000000 : 0xffffffff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
