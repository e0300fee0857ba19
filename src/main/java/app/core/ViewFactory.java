package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.focus.ReplayViewHolder;
import app.focus.SectionViewHolder;
import app.focus.ShowViewHolder;
import app.focus.VideoViewHolder;
import app.views.DefaultPolicy;
import app.network2.ResponseConverterFactory;
import app.network2.VideoTokenApi;
import app.player.TokenLauncher;
import okhttp3.OkHttpClient;
import coroutine.job.AppContextHolder;
import fr.synonia.nrj12.R;
import fr.synonia.play.ui.detail.DetailActivity;
import fr.synonia.play.ui.player.PlayerActivity;
import fr.synonia.play.ui.showall.ShowAllActivity;
import fr.teltaria.network.model.Media;

import binding.ItemBinding;

import viewbinding.ViewBindingHolder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind only affects toString. The factory methods are static and never read it.
 */
public final class ViewFactory {
    public final int kind;

    public ViewFactory(int kind) {
        this.kind = kind;
    }

    public static ReplayViewHolder createReplayViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself, though parent
        // still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.listitem_replay, parent, false);
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view.
        int i = R.id.inc_replay_layout;
        // The children below are looked up inside the included layout, not on the root. The
        // include must be a ConstraintLayout and the root a CardView, or the casts throw.
        View findViewById = ViewBindings.findChildViewById(inflate, R.id.inc_replay_layout);
        if (findViewById != null) {
            int i2 = R.id.replayCSAImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.replayCSAImageView);
            if (imageView != null) {
                i2 = R.id.replayDateTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(findViewById, R.id.replayDateTextView);
                if (textView != null) {
                    i2 = R.id.replayImageView;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.replayImageView);
                    if (imageView2 != null) {
                        i2 = R.id.replayLogoImageView;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.replayLogoImageView);
                        if (imageView3 != null) {
                            i2 = R.id.replayProgramTitleTextView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.replayProgramTitleTextView);
                            if (textView2 != null) {
                                i2 = R.id.replayTitleTextView;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.replayTitleTextView);
                                if (textView3 != null) {
                                    i2 = R.id.showCategoryTextView;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.showCategoryTextView);
                                    if (textView4 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                                        d_2 layoutBinding = new d_2(constraintLayout, imageView, textView, imageView2, imageView3, textView2, textView3, textView4);
                                        CardView cardView = (CardView) inflate;
                                        ViewBindingHolder ViewBindingHolder = new ViewBindingHolder(cardView, layoutBinding, cardView, 21, 0);
                                        return new ReplayViewHolder(ViewBindingHolder);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // i2 now holds the first missing child's ID. If the include itself is missing, i stays
            // inc_replay_layout.
            i = i2;
        }
        // The error message is reached only when a required view is absent, and it names that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * In the header layout every child is looked up on the root, whose type must be CardView. It
     * is passed twice to the binding.
     */
    public static ShowViewHolder createHomeHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.listitem_home_header, parent, false);
        int i = R.id.backgroundV;
        View findViewById = ViewBindings.findChildViewById(inflate, R.id.backgroundV);
        if (findViewById != null) {
            i = R.id.showCSAImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.showCSAImageView);
            if (imageView != null) {
                CardView cardView = (CardView) inflate;
                int i2 = R.id.showCategoryTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.showCategoryTextView);
                if (textView != null) {
                    i2 = R.id.showConstraintLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.showConstraintLayout);
                    if (constraintLayout != null) {
                        i2 = R.id.showImageView;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.showImageView);
                        if (imageView2 != null) {
                            i2 = R.id.showLogoImageView;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.showLogoImageView);
                            if (imageView3 != null) {
                                d_2 layoutBinding = new d_2(cardView, findViewById, imageView, cardView, textView, constraintLayout, imageView2, imageView3);
                                return new ShowViewHolder(layoutBinding);
                            }
                        }
                    }
                }
                // The ID of the first missing view after showCSAImageView is copied here, so the
                // message names it.
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * This mirrors createReplayViewHolder: the children are looked up inside inc_video_layout, and
     * the root must be a CardView.
     */
    public static VideoViewHolder createVideoViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.listitem_theme_video, parent, false);
        int i = R.id.inc_video_layout;
        View findViewById = ViewBindings.findChildViewById(inflate, R.id.inc_video_layout);
        if (findViewById != null) {
            int i2 = R.id.videoCSAImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.videoCSAImageView);
            if (imageView != null) {
                i2 = R.id.videoChannelTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(findViewById, R.id.videoChannelTextView);
                if (textView != null) {
                    i2 = R.id.videoDateTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.videoDateTextView);
                    if (textView2 != null) {
                        i2 = R.id.videoImageView;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.videoImageView);
                        if (imageView2 != null) {
                            i2 = R.id.videoTitleTextView;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.videoTitleTextView);
                            if (textView3 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                                ItemBinding itemBinding = new ItemBinding
                                        (constraintLayout, imageView, textView, textView2, imageView2, textView3, 2);
                                CardView cardView = (CardView) inflate;
                                ViewBindingHolder ViewBindingHolder = new ViewBindingHolder(cardView, itemBinding, cardView, 22, 0);
                                return new VideoViewHolder(ViewBindingHolder);
                            }
                        }
                    }
                }
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * For the show-all item the root must be a LinearLayout, and i is updated on each lookup, so
     * no second ID variable is needed.
     */
    public static SectionViewHolder createShowAllViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.listitem_home_header_show_all, parent, false);
        int i = R.id.backgroundV;
        View findViewById = ViewBindings.findChildViewById(inflate, R.id.backgroundV);
        if (findViewById != null) {
            i = R.id.iconPlus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconPlus);
            if (imageView != null) {
                i = R.id.showCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.showCardView);
                if (cardView != null) {
                    i = R.id.showCategoryTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.showCategoryTextView);
                    if (textView != null) {
                        i = R.id.showConstraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.showConstraintLayout);
                        if (constraintLayout != null) {
                            ItemBinding itemBinding = new ItemBinding((LinearLayout) inflate, findViewById, imageView, cardView, textView, constraintLayout, 4);
                            return new SectionViewHolder(itemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * videoType 3 opens the player at once with an empty token. Every other type first goes
     * through TokenLauncher via AppContextHolder.launch. activity is not null-checked.
     */
    public static void playMedia(FragmentActivity activity, VideoTokenApi tokenAPI, Media media, int videoType) {
        Intrinsics.checkNotNullParameter(tokenAPI, "tokenAPI");
        Intrinsics.checkNotNullParameter(media, "media");
        if (videoType != 3) {
            AppContextHolder.launch(activity, tokenAPI, new TokenLauncher(activity, media, videoType), DefaultPolicy.INSTANCE);
            return;
        }
        activity.startActivity(createPlayerIntent(activity, media, videoType, ""));
    }

    /**
     * Playback always starts at position 0. The extras are read by key on the receiving side, so
     * renaming a key must be matched there.
     */
    public static Intent createPlayerIntent(Activity activity, Media media, int videoType, String token) {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("EXTRA_MEDIA", media);
        intent.putExtra("EXTRA_POSITION", 0L);
        intent.putExtra("EXTRA_VIDEO_TYPE", videoType);
        intent.putExtra("EXTRA_TOKEN", token);
        return intent;
    }

    /**
     * Both values travel as int extras, and no range check is made here.
     */
    public static Intent createDetailIntent(Context context, int type, int ID) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_ID", ID);
        return intent;
    }

    /**
     * title must be non-null, while type and id are passed through unchecked.
     */
    public static Intent createShowAllIntent(Context context, int type, int id, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intent intent = new Intent(context, ShowAllActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_ID", id);
        return intent;
    }

    /**
     * This builds a client for kClass: a JSON mapper with a fixed date pattern, the given base URL
     * and HTTP client, and one call adapter factory. The result is untyped, so callers cast it to
     * kClass.
     */
    public static Object createApi(Class kClass, String baseUrl, OkHttpClient client) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The pattern has seconds precision and a zone-offset field, so one format is used for
        // every date field.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Gson gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // A null baseUrl or client fails here, before anything is built.
        Intrinsics.checkNotNull(baseUrl);
        retrofitBuilder.baseUrl(baseUrl);
        // The list keeps insertion order, so this factory sits ahead of the JSON converter.
        retrofitBuilder.addConverterFactory(new ResponseConverterFactory(0));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Intrinsics.checkNotNull(client);
        retrofitBuilder.client(client);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build().create(kClass);
    }

    @Override
    public final String toString() {
        // Only kind 29 has its own name, and every other kind falls back to Object's toString.
        switch (kind) {
            case 29: {
                return "EmptyAction";
            }
            default: {
                return super.toString();
            }
        }
    }
}
