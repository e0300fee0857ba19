package app.listeners;

import fr.teltaria.network.model.FilterCategory;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Show;
import fr.teltaria.network.model.Video;

/**
 * What the cards of every list report to their screen: the home, detail and show-all fragments
 * implement it, and the adapters, holders and click/key listeners call it.
 */
public interface ItemClickListener {
    /** An "all" tile: type is the show-all code (1111, 2222, 3333, 4444), id its list's id. */
    void onShowAllClick(int type, int id, String title);

    void onShowClick(Show show);

    /** The play key on a show card: play its latest replay. */
    void onShowPlay(Show show);

    /** videoType is the player's: 1 live, 2 replay, 3 video. */
    void onMediaClick(Media media, int videoType);

    void onLiveClick(Live live);

    void onFilterClick(FilterCategory category);

    void onReplayClick(Replay replay);

    void onVideoClick(Video video);
}
