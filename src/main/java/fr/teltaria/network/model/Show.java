/*
 * Interface for a Parcelable show entry, with getters and setters for its fields. DefaultImpls
 * holds static bodies that implementers can call, such as getCleanDetailId.
 */
package fr.teltaria.network.model;

import android.os.Parcelable;

public interface Show extends Parcelable {
    final class DefaultImpls {
        // A detail id of 0 means no detail
        public static Integer getCleanDetailId(Show show) {
            Integer detail_id = show.getDetail_id();
            // Example: a detail id of 0 gives null, 42 gives 42, and a null id stays null;
            // getDetail_id is read a second time for the result.
            return (detail_id != null && detail_id.intValue() == 0) ? null : show.getDetail_id();
        }

        public static void getCsa$annotations() {
        }
    }

    String getCategory();

    String getChannelLogoUrl();

    String getChannelName();

    /**
     * Implementations can delegate to DefaultImpls.getCleanDetailId, which maps a detail id of 0
     * to null.
     */
    Integer getCleanDetailId();

    int getCsa();

    Integer getDetail_id();

    boolean getExpired();

    int getId();

    String getImageUrl();

    Integer getLatestReplayId();

    String getLatestReplayTitle();

    int getReplayCount();

    String getShareUrl();

    String getSummary();

    String getThumbnailUrl();

    String getTitle();

    /**
     * Boxed, so null stays distinct from false.
     */
    Boolean is_favorited();

    void setCategory(String category);

    void setChannelLogoUrl(String channelLogoUrl);

    void setChannelName(String channelName);

    void setCsa(int csa);

    void setDetail_id(Integer detailId);

    void setExpired(boolean expired);

    void setId(int id);

    void setImageUrl(String imageUrl);

    void setLatestReplayId(Integer latestReplayId);

    void setLatestReplayTitle(String latestReplayTitle);

    void setReplayCount(int replayCount);

    void setShareUrl(String shareUrl);

    void setSummary(String summary);

    void setThumbnailUrl(String thumbnailUrl);

    void setTitle(String title);

    void set_favorited(Boolean favorited);
}
