package app.player;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import app.core.ViewFactory;
import androidx.fragment.app.FragmentActivity;

import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.VideoToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with a fetched VideoToken. It opens the player for the stored media and videoType with
 * that token. A null value throws before anything starts, and UNIT is always returned.
 */
public final class TokenLauncher extends Lambda implements Function1 {
    public final Activity activity;
    public final Media media;
    public final int videoType;

    public TokenLauncher(FragmentActivity activity, Media media, int videoType) {
        super(1);
        this.activity = activity;
        this.media = media;
        this.videoType = videoType;
    }

    @Override
    public final Object invoke(Object value) {
        VideoToken videoToken = (VideoToken) value;
        Intrinsics.checkNotNullParameter(videoToken, "it");
        String token = videoToken.getToken();
        this.activity.startActivity(ViewFactory.createPlayerIntent(this.activity, this.media, this.videoType, token));
        return Unit.INSTANCE;
    }
}
