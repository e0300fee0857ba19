/*
 * Holds two endpoint URIs, a format code, a cmsVi value, a source and a timestamp, either as
 * defaults or parsed from a string of the form access=…|host=…|cmsVI="digits". The default URIs
 * are read once from string resources during class initialisation, through the context in
 * AppContextHolder, so that holder must be set before this class is first used. The parsing
 * constructor starts from the defaults and overwrites the format code, the collect URI, cmsVi and,
 * when given, the timestamp.
 */
package app.config;

import android.content.Context;
import android.net.Uri;

import coroutine.job.AppContextHolder;

import errors.ConfigParseException;

import fr.synonia.nrj12.R;

import java.lang.ref.Reference;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.AccessFormat;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingConfig {

    public static final Uri DEFAULT_COLLECT_URI;
    public static final Uri DEFAULT_COMPACT_URI;

    public final Uri compactUri;
    public Uri collectUri;

    public String cmsVi;

    public ConfigSource source;
    public int formatCode;

    public long timestamp;

    static {
        // Throws if contextRef was never assigned, and checkNotNull throws if the referenced
        // context has been cleared.
        Reference contextRef = AppContextHolder.contextRef;
        if (contextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextRef");
            throw null;
        }
        Object context = contextRef.get();
        Intrinsics.checkNotNull(context);
        String collectUrl = ((Context) context).getString(R.string.defaultCollectUrl);
        Intrinsics.checkNotNullExpressionValue(collectUrl, "getContext().getString(stringCode)");
        DEFAULT_COLLECT_URI = Uri.parse(collectUrl);
        Reference compactContextRef = AppContextHolder.contextRef;
        if (compactContextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextRef");
            throw null;
        }
        Object compactContext = compactContextRef.get();
        Intrinsics.checkNotNull(compactContext);
        String compactUrl = ((Context) compactContext).getString(R.string.defaultCompactUrl);
        Intrinsics.checkNotNullExpressionValue(compactUrl, "getContext().getString(stringCode)");
        DEFAULT_COMPACT_URI = Uri.parse(compactUrl);
    }

    public TrackingConfig() {
        // compactUri is final and assigned only here, so it always keeps the default. The
        // timestamp is left at 0.
        this.formatCode = 1;
        this.collectUri = DEFAULT_COLLECT_URI;
        this.compactUri = DEFAULT_COMPACT_URI;
        this.cmsVi = "";
        this.source = ConfigSource.PROVIDED;
    }

    public TrackingConfig(String authString, Long timestamp) throws ConfigParseException {
        this();
        Intrinsics.checkNotNullParameter(authString, "authString");
        // The pattern must match the whole string. For example, access=ab|host=h|cmsVI="42" gives
        // format "AB", host "h" and cmsVi "42". The access part cannot contain '|', but the greedy
        // host group can, because matching backtracks to the last |cmsVI=.
        String patternStr = "access=([^|]*)\\|host=(.*)\\|cmsVI=\"([0-9]+)\"";
        Pattern pattern = Pattern.compile(patternStr);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(authString);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // A string that does not match throws ConfigParseException with no cause.
        if (!matcher.matches()) throw new ConfigParseException();
        try {
            String formatStr = matcher.group(1);
            String urlStr = matcher.group(2);
            String cmsVi = matcher.group(3);
            // Locale.ROOT keeps upper-casing independent of the device locale, so a Turkish locale
            // cannot turn i into a dotted İ.
            String upperCase = formatStr.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            this.formatCode = AccessFormat.parse(upperCase);
            Uri parse = Uri.parse(urlStr);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(urlStr)");
            this.collectUri = parse;
            this.cmsVi = cmsVi;
            // A null timestamp keeps the default of 0.
            if (timestamp != null) {
                this.timestamp = timestamp;
            }
        } catch (final Exception e) {
            // Anything thrown while reading the groups or parsing them is rethrown wrapped as a
            // ConfigParseException.
            throw new ConfigParseException(e);
        }
    }
}
