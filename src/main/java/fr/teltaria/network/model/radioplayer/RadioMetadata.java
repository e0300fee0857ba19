/*
 * Mutable holder for one radio metadata item, made of int and String fields. The ten-argument
 * constructor assigns each field. The mask constructor swaps chosen arguments for defaults and
 * then delegates to it. The no-argument constructor passes mask 1023, so every field takes its
 * default. The constructor and setters keep art, tit, cov and itn non-null, while sg may be null.
 */
package fr.teltaria.network.model.radioplayer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadioMetadata {
    private String art;
    private String cov;
    /**
     * Defaults to -1, not 0, when it comes from the mask constructor.
     */
    private int id;
    private int id_plst;
    private String itn;
    private String sg;
    private int t_dur;
    private int t_ofs;
    private String tit;
    private int ts;

    public RadioMetadata() {
        // 1023 sets bits 0 to 9, so the null strings here become "" before the non-null checks
        // run; id ends at -1, sg at null and the other ints at 0.
        this(0, null, 0, 0, null, null, null, null, 0, 0, 1023, null);
    }

    /**
     * art, tit, cov and itn each go through Intrinsics.checkNotNullParameter before assignment; sg does not.
     */
    public RadioMetadata(int id, String sg, int t_ofs, int t_dur, String art, String tit, String cov, String itn, int ts, int id_plst) {
        Intrinsics.checkNotNullParameter(art, "art");
        Intrinsics.checkNotNullParameter(tit, "tit");
        Intrinsics.checkNotNullParameter(cov, "cov");
        Intrinsics.checkNotNullParameter(itn, "itn");
        // The parameter order (id, sg, t_ofs, ...) differs from the field declaration order, so
        // positional callers must follow this signature.
        this.id = id;
        this.sg = sg;
        this.t_ofs = t_ofs;
        this.t_dur = t_dur;
        this.art = art;
        this.tit = tit;
        this.cov = cov;
        this.itn = itn;
        this.ts = ts;
        this.id_plst = id_plst;
    }

    // Each bit of defaultsMask replaces the matching argument with its default value
    public RadioMetadata(int id, String sg, int t_ofs, int t_dur, String art, String tit, String cov, String itn, int ts, int id_plst, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 48 (16 + 32) replaces art and tit with "" and keeps the other eight
        // arguments as passed. Bit 0 gives id -1, not 0.
        this((defaultsMask & 1) != 0 ? -1 : id, (defaultsMask & 2) != 0 ? null : sg, (defaultsMask & 4) != 0 ? 0 : t_ofs, (defaultsMask & 8) != 0 ? 0 : t_dur, (defaultsMask & 16) != 0 ? "" : art, (defaultsMask & 32) != 0 ? "" : tit, (defaultsMask & 64) != 0 ? "" : cov, (defaultsMask & 128) != 0 ? "" : itn, (defaultsMask & 256) != 0 ? 0 : ts, (defaultsMask & 512) != 0 ? 0 : id_plst);
    }

    public final String getArt() {
        return this.art;
    }

    public final String getCov() {
        return this.cov;
    }

    public final int getId() {
        return this.id;
    }

    public final int getId_plst() {
        return this.id_plst;
    }

    public final String getItn() {
        return this.itn;
    }

    public final String getSg() {
        // May return null; the other String getters always return non-null values.
        return this.sg;
    }

    public final int getT_dur() {
        return this.t_dur;
    }

    public final int getT_ofs() {
        return this.t_ofs;
    }

    public final String getTit() {
        return this.tit;
    }

    public final int getTs() {
        return this.ts;
    }

    public final void setArt(String art) {
        Intrinsics.checkNotNullParameter(art, "<set-?>");
        this.art = art;
    }

    public final void setCov(String cov) {
        Intrinsics.checkNotNullParameter(cov, "<set-?>");
        this.cov = cov;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setId_plst(int id_plst) {
        this.id_plst = id_plst;
    }

    public final void setItn(String itn) {
        Intrinsics.checkNotNullParameter(itn, "<set-?>");
        this.itn = itn;
    }

    /**
     * No null check, unlike the four other String setters.
     */
    public final void setSg(String sg) {
        this.sg = sg;
    }

    public final void setT_dur(int t_dur) {
        this.t_dur = t_dur;
    }

    public final void setT_ofs(int t_ofs) {
        this.t_ofs = t_ofs;
    }

    public final void setTit(String tit) {
        Intrinsics.checkNotNullParameter(tit, "<set-?>");
        this.tit = tit;
    }

    public final void setTs(int ts) {
        this.ts = ts;
    }
}
