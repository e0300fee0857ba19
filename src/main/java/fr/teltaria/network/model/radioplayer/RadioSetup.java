/*
 * Mutable holder for radio setup values, one int and nine strings. The ten-argument constructor
 * assigns each value as given. The mask constructor replaces chosen arguments with defaults and
 * then delegates to it. The no-argument constructor passes mask 1023, so every field takes its
 * default. Every String field may be null, and no setter checks its argument.
 */
package fr.teltaria.network.model.radioplayer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadioSetup {
    private String default_pic;
    /**
     * Holds -1 after the no-argument constructor or when mask bit 0 is set; it holds 0 only if 0
     * is passed.
     */
    private int id_webradio;
    private String mini_song_pics;
    private String news_api;
    private String player_api;
    private String player_brand;
    private String player_pics;
    private String radio_pics;
    private String song_pics;
    private String wr_lst_repeat_premium;

    public RadioSetup() {
        // Mask 1023 sets all ten low bits, so id_webradio becomes -1 and every string becomes
        // null, whatever was passed.
        this(0, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Assigns every argument as given; unlike RadioMetadata, no argument goes through Intrinsics.checkNotNullParameter, so
     * null strings are accepted.
     */
    public RadioSetup(int id_webradio, String radio_pics, String song_pics, String player_pics, String default_pic, String news_api, String player_brand, String mini_song_pics, String player_api, String wr_lst_repeat_premium) {
        // The parameter order (id_webradio, radio_pics, song_pics, ...) differs from the field
        // declaration order, so positional callers must follow this signature.
        this.id_webradio = id_webradio;
        this.radio_pics = radio_pics;
        this.song_pics = song_pics;
        this.player_pics = player_pics;
        this.default_pic = default_pic;
        this.news_api = news_api;
        this.player_brand = player_brand;
        this.mini_song_pics = mini_song_pics;
        this.player_api = player_api;
        this.wr_lst_repeat_premium = wr_lst_repeat_premium;
    }

    // Each bit of defaultsMask replaces the matching argument with its default value
    public RadioSetup(int id_webradio, String radio_pics, String song_pics, String player_pics, String default_pic, String news_api, String player_brand, String mini_song_pics, String player_api, String wr_lst_repeat_premium, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 5 (1 + 4) sets id_webradio to -1 and song_pics to null, while radio_pics
        // and the rest keep their passed values. Bit 0 gives -1, not 0, the same as
        // RadioMetadata's id default.
        this((defaultsMask & 1) != 0 ? -1 : id_webradio, (defaultsMask & 2) != 0 ? null : radio_pics, (defaultsMask & 4) != 0 ? null : song_pics, (defaultsMask & 8) != 0 ? null : player_pics, (defaultsMask & 16) != 0 ? null : default_pic, (defaultsMask & 32) != 0 ? null : news_api, (defaultsMask & 64) != 0 ? null : player_brand, (defaultsMask & 128) != 0 ? null : mini_song_pics, (defaultsMask & 256) != 0 ? null : player_api, (defaultsMask & 512) != 0 ? null : wr_lst_repeat_premium);
    }

    /**
     * May return null, as may every String getter here.
     */
    public final String getDefault_pic() {
        return this.default_pic;
    }

    public final int getId_webradio() {
        return this.id_webradio;
    }

    public final String getMini_song_pics() {
        return this.mini_song_pics;
    }

    public final String getNews_api() {
        return this.news_api;
    }

    public final String getPlayer_api() {
        return this.player_api;
    }

    public final String getPlayer_brand() {
        return this.player_brand;
    }

    public final String getPlayer_pics() {
        return this.player_pics;
    }

    public final String getRadio_pics() {
        return this.radio_pics;
    }

    public final String getSong_pics() {
        return this.song_pics;
    }

    public final String getWr_lst_repeat_premium() {
        return this.wr_lst_repeat_premium;
    }

    public final void setDefault_pic(String default_pic) {
        this.default_pic = default_pic;
    }

    /**
     * Any int is accepted, including -1, the default.
     */
    public final void setId_webradio(int id_webradio) {
        this.id_webradio = id_webradio;
    }

    public final void setMini_song_pics(String mini_song_pics) {
        this.mini_song_pics = mini_song_pics;
    }

    public final void setNews_api(String news_api) {
        this.news_api = news_api;
    }

    public final void setPlayer_api(String player_api) {
        this.player_api = player_api;
    }

    public final void setPlayer_brand(String player_brand) {
        this.player_brand = player_brand;
    }

    public final void setPlayer_pics(String player_pics) {
        this.player_pics = player_pics;
    }

    public final void setRadio_pics(String radio_pics) {
        this.radio_pics = radio_pics;
    }

    public final void setSong_pics(String song_pics) {
        this.song_pics = song_pics;
    }

    public final void setWr_lst_repeat_premium(String wr_lst_repeat_premium) {
        this.wr_lst_repeat_premium = wr_lst_repeat_premium;
    }
}
