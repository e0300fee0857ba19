package app.player;

/** Receives each new player state that VideoPlayer sends (directly or through PlayerManager). */
public interface StateListener {
    void onStateChanged(PlayerStateData playerStateData);
}
