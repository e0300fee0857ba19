package app.replays;

import fr.synonia.play.ui.player.PlayerActivity;
import fr.teltaria.network.model.VideoToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the new token that the player asked for after an HTTP error: keeps it and plays the
 * media again from the start.
 */
public final class NewTokenCallback extends Lambda implements Function1 {
    public final int type;
    public final PlayerActivity activity;

    public NewTokenCallback(int type, PlayerActivity activity) {
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        activity.token = ((VideoToken) value).getToken();
        activity.startPlayback(true);
        return Unit.INSTANCE;
    }
}
