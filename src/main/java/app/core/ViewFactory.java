/*
 * Builds list view holders for four item layouts, Intents for the player, detail and show-all
 * screens, and Retrofit API clients. Each holder factory inflates its layout against parent
 * without attaching it, then looks up required child views in a fixed order. When every view is
 * found, it wraps them in a binding object and a holder. At the first missing view it stops and
 * throws a NullPointerException that names that view's resource. playMedia either starts the
 * player at once or hands off to a token fetch first, and the instance field kind affects only
 * toString.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import fr.synonia.nrj12.databinding.SevenViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.focus.ReplayViewHolder;
import app.focus.SectionViewHolder;
import app.focus.ShowViewHolder;
import app.focus.VideoViewHolder;
import app.views.ModuleLambda;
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

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFactory {
    /**
     * Read only by toString; the static factories do not use it.
     */
    public final int kind;

    public ViewFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Every lookup after the include runs inside the included view, not root, because the children
     * sit in the inc_replay_layout subtree. Root must be a CardView and the include a
     * ConstraintLayout, or the casts throw.
     */
    public static ReplayViewHolder createReplayViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so parent only supplies layout params and the view is not added
        // to it here.
        View root = layoutInflater.inflate(R.layout.listitem_replay, parent, false);
        // id holds the ID currently being looked up, so the exception below names the first missing
        // view.
        int id = R.id.inc_replay_layout;
        View included = ViewBindings.findChildViewById(root, R.id.inc_replay_layout);
        if (included != null) {
            int childId = R.id.replayCSAImageView;
            ImageView replayCSAImageView = (ImageView) ViewBindings.findChildViewById(included, R.id.replayCSAImageView);
            if (replayCSAImageView != null) {
                childId = R.id.replayDateTextView;
                TextView replayDateTextView = (TextView) ViewBindings.findChildViewById(included, R.id.replayDateTextView);
                if (replayDateTextView != null) {
                    childId = R.id.replayImageView;
                    ImageView replayImageView = (ImageView) ViewBindings.findChildViewById(included, R.id.replayImageView);
                    if (replayImageView != null) {
                        childId = R.id.replayLogoImageView;
                        ImageView replayLogoImageView = (ImageView) ViewBindings.findChildViewById(included, R.id.replayLogoImageView);
                        if (replayLogoImageView != null) {
                            childId = R.id.replayProgramTitleTextView;
                            TextView replayProgramTitleTextView = (TextView) ViewBindings.findChildViewById(included, R.id.replayProgramTitleTextView);
                            if (replayProgramTitleTextView != null) {
                                childId = R.id.replayTitleTextView;
                                TextView replayTitleTextView = (TextView) ViewBindings.findChildViewById(included, R.id.replayTitleTextView);
                                if (replayTitleTextView != null) {
                                    childId = R.id.showCategoryTextView;
                                    TextView showCategoryTextView = (TextView) ViewBindings.findChildViewById(included, R.id.showCategoryTextView);
                                    if (showCategoryTextView != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) included;
                                        SevenViewBinding layoutBinding = new SevenViewBinding(constraintLayout, replayCSAImageView, replayDateTextView, replayImageView, replayLogoImageView, replayProgramTitleTextView, replayTitleTextView, showCategoryTextView);
                                        CardView cardView = (CardView) root;
                                        // The root CardView fills both the first and third
                                        // argument slots of ViewBindingHolder.
                                        ViewBindingHolder holderBinding = new ViewBindingHolder(cardView, layoutBinding, cardView, 21, 0);
                                        return new ReplayViewHolder(holderBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // childId now holds the first missing child's ID. If the include itself is missing, id stays
            // inc_replay_layout.
            id = childId;
        }
        // Reached whenever any required view is missing. getResourceName turns the numeric ID into
        // its package:type/name form, so a missing replayImageView gives a message ending in
        // id/replayImageView.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * This layout has no include, so every lookup runs on root itself.
     */
    public static ShowViewHolder createHomeHeaderViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View root = layoutInflater.inflate(R.layout.listitem_home_header, parent, false);
        // id covers only backgroundV and showCSAImageView; the later lookups track their ID in
        // childId, which is copied back just before the throw.
        int id = R.id.backgroundV;
        View background = ViewBindings.findChildViewById(root, R.id.backgroundV);
        if (background != null) {
            id = R.id.showCSAImageView;
            ImageView showCSAImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.showCSAImageView);
            if (showCSAImageView != null) {
                // Root is cast to CardView before the remaining lookups, and it is passed twice to
                // SevenViewBinding.
                CardView cardView = (CardView) root;
                int childId = R.id.showCategoryTextView;
                TextView showCategoryTextView = (TextView) ViewBindings.findChildViewById(root, R.id.showCategoryTextView);
                if (showCategoryTextView != null) {
                    childId = R.id.showConstraintLayout;
                    ConstraintLayout showConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.showConstraintLayout);
                    if (showConstraintLayout != null) {
                        childId = R.id.showImageView;
                        ImageView showImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.showImageView);
                        if (showImageView != null) {
                            childId = R.id.showLogoImageView;
                            ImageView showLogoImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.showLogoImageView);
                            if (showLogoImageView != null) {
                                SevenViewBinding layoutBinding = new SevenViewBinding(cardView, background, showCSAImageView, cardView, showCategoryTextView, showConstraintLayout, showImageView, showLogoImageView);
                                return new ShowViewHolder(layoutBinding);
                            }
                        }
                    }
                }
                // Trace: with showImageView absent, childId was last set to showImageView and is
                // copied here. With showCSAImageView absent, this line is skipped and id already
                // names it.
                id = childId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Follows the include pattern of createReplayViewHolder, with five video children looked up
     * inside inc_video_layout; root must be a CardView and the include a ConstraintLayout.
     */
    public static VideoViewHolder createVideoViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View root = layoutInflater.inflate(R.layout.listitem_theme_video, parent, false);
        int id = R.id.inc_video_layout;
        View included = ViewBindings.findChildViewById(root, R.id.inc_video_layout);
        if (included != null) {
            int childId = R.id.videoCSAImageView;
            ImageView videoCSAImageView = (ImageView) ViewBindings.findChildViewById(included, R.id.videoCSAImageView);
            if (videoCSAImageView != null) {
                childId = R.id.videoChannelTextView;
                TextView videoChannelTextView = (TextView) ViewBindings.findChildViewById(included, R.id.videoChannelTextView);
                if (videoChannelTextView != null) {
                    childId = R.id.videoDateTextView;
                    TextView videoDateTextView = (TextView) ViewBindings.findChildViewById(included, R.id.videoDateTextView);
                    if (videoDateTextView != null) {
                        childId = R.id.videoImageView;
                        ImageView videoImageView = (ImageView) ViewBindings.findChildViewById(included, R.id.videoImageView);
                        if (videoImageView != null) {
                            childId = R.id.videoTitleTextView;
                            TextView videoTitleTextView = (TextView) ViewBindings.findChildViewById(included, R.id.videoTitleTextView);
                            if (videoTitleTextView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) included;
                                ItemBinding itemBinding = new ItemBinding
                                        (constraintLayout, videoCSAImageView, videoChannelTextView, videoDateTextView, videoImageView, videoTitleTextView, 2);
                                CardView cardView = (CardView) root;
                                // The root CardView again fills two ViewBindingHolder slots.
                                ViewBindingHolder holderBinding = new ViewBindingHolder(cardView, itemBinding, cardView, 22, 0);
                                return new VideoViewHolder(holderBinding);
                            }
                        }
                    }
                }
            }
            // Only the child lookups set childId; a missing include skips this line, so id keeps
            // inc_video_layout.
            id = childId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * For the show-all item the root must be a LinearLayout, and id is updated on each lookup, so
     * no second ID variable is needed.
     */
    public static SectionViewHolder createShowAllViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View root = layoutInflater.inflate(R.layout.listitem_home_header_show_all, parent, false);
        // The lookup order is backgroundV, iconPlus, showCardView, showCategoryTextView,
        // showConstraintLayout. When several views are missing, this order decides which ID the
        // exception names.
        int id = R.id.backgroundV;
        View background = ViewBindings.findChildViewById(root, R.id.backgroundV);
        if (background != null) {
            id = R.id.iconPlus;
            ImageView iconPlus = (ImageView) ViewBindings.findChildViewById(root, R.id.iconPlus);
            if (iconPlus != null) {
                id = R.id.showCardView;
                CardView showCardView = (CardView) ViewBindings.findChildViewById(root, R.id.showCardView);
                if (showCardView != null) {
                    id = R.id.showCategoryTextView;
                    TextView showCategoryTextView = (TextView) ViewBindings.findChildViewById(root, R.id.showCategoryTextView);
                    if (showCategoryTextView != null) {
                        id = R.id.showConstraintLayout;
                        ConstraintLayout showConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.showConstraintLayout);
                        if (showConstraintLayout != null) {
                            // Root is cast to LinearLayout only after every child is found, so a
                            // wrong root type throws ClassCastException and not the missing-view
                            // error.
                            ItemBinding itemBinding = new ItemBinding((LinearLayout) root, background, iconPlus, showCardView, showCategoryTextView, showConstraintLayout, 4);
                            return new SectionViewHolder(itemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * videoType 3 opens the player at once with an empty token. Every other type first goes
     * through TokenLauncher via AppContextHolder.fetchToken. activity is not null-checked.
     */
    public static void playMedia(FragmentActivity activity, VideoTokenApi tokenAPI, Media media, int videoType) {
        Intrinsics.checkNotNullParameter(tokenAPI, "tokenAPI");
        Intrinsics.checkNotNullParameter(media, "media");
        if (videoType != 3) {
            // Returns right after handing off to the token fetch, so any player launch for these
            // types is left to TokenLauncher, and fetch errors go to ModuleLambda.ignoreError.
            AppContextHolder.fetchToken(activity, tokenAPI, new TokenLauncher(activity, media, videoType), ModuleLambda.ignoreError);
            return;
        }
        // Type 3 launches synchronously from this call, with an empty string as the token extra.
        activity.startActivity(createPlayerIntent(activity, media, videoType, ""));
    }

    /**
     * Playback always starts at position 0. The four extra keys are plain string literals, so the
     * reading side must use identical names, and nothing here is null-checked.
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
     * Type and id travel as int extras under EXTRA_TYPE and EXTRA_ID, the same keys
     * createShowAllIntent writes.
     */
    public static Intent createDetailIntent(Context context, int type, int id) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_ID", id);
        return intent;
    }

    public static Intent createShowAllIntent(Context context, int type, int id, String title) {
        // Only title is checked; type and id are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intent intent = new Intent(context, ShowAllActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_ID", id);
        return intent;
    }

    /**
     * This builds a client for apiClass: a JSON mapper with a fixed date pattern, the given base URL
     * and HTTP client, and one call adapter factory. The result is untyped, so callers cast it to
     * apiClass.
     */
    public static Object createApi(Class apiClass, String baseUrl, OkHttpClient client) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Z in the pattern reads a numeric zone offset such as +0200 when Gson parses or writes
        // dates.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Gson gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // A null baseUrl or client fails here with Kotlin's null error before Retrofit is
        // involved. Retrofit itself rejects a base URL whose path does not end in a slash.
        Intrinsics.checkNotNull(baseUrl);
        retrofitBuilder.baseUrl(baseUrl);
        // Retrofit asks converter factories in the order they were added.
        // ResponseConverterFactory(0) therefore gets first chance at each type, and Gson handles
        // whatever it declines.
        retrofitBuilder.addConverterFactory(new ResponseConverterFactory(0));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Intrinsics.checkNotNull(client);
        retrofitBuilder.client(client);
        // Lets methods of apiClass return RxJava 2 types such as Single or Observable instead of
        // Retrofit Call objects.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // create throws IllegalArgumentException if apiClass is not an interface.
        return retrofitBuilder.build().create(apiClass);
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Only kind 29 has its own name; any other kind prints Object's default class-name and
            // hash form.
            case 29: {
                return "EmptyAction";
            }
            default: {
                return super.toString();
            }
        }
    }
}
