/*
 * Bundles many unrelated helpers behind two untyped slots, primary and secondary, whose contents
 * depend on which constructor built the instance. Each method casts the slots to the types it
 * needs, so a method only works on an instance built with matching contents; otherwise the cast
 * throws. Media-event notifications map a child window and period through resolveWindowId, then
 * post a task on the group's event handler, and drop the event when the period is not found. Other
 * roles include scanning a program stream for the pack nearest a timestamp, reading program
 * association sections into per-PID readers, building caption tracks, serializing timed events,
 * wrapping edit-text input and deciding HTTP cacheability, which is static and uses no state.
 */
package app.media.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import analytics.EventDetails;

import app.CompatHelper;

import app.replays.Database;

import audio.CountersTask;

import base.CallbackTask;

import common.ResultCallback;
import common.SearchResult;

import decoder.DecoderStats;

import drm.DrmEventListener;

import events.ErrorEventTask;

import extractor.BitReader;
import extractor.InputSource;
import extractor.OutputProvider;
import extractor.SampleSink;
import extractor.TimestampLocator;

import fetch.FetchResult;
import fetch.ResultTask;

import hls.MasterPlaylist;
import hls.MediaPlaylist;
import hls.ParserFactory;

import http.CachePolicy;
import http.HttpRequest;
import http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import manifest.PlaylistDocument;

import metadata.TimedEvent;

import paging.CallbackDispatcher;
import paging.PageData;
import paging.PageReceiver;
import paging.PagedSource;

import parsing.StartCodes;

import player.LoadDataTask;
import player.LoadErrorTask;
import player.LoadEventTask;
import player.MediaSourceGroup;
import player.MediaSourceHolder;
import player.PeriodEventTask;
import player.PlaybackListener;
import player.TrackFormat;
import player.TrackFormatBuilder;

import reflection.InstanceAllocator;
import reflection.ObjectSupplier;

import res.Styleable;

import session.SessionStateTask;

import source.LoadData;
import source.LoadInfo;
import source.MediaEventListener;
import source.PeriodId;

import textinput.EditTextHelper;

import ts.ProgramMapReader;
import ts.ScrReader;
import ts.SectionAssembler;
import ts.SectionConsumer;
import ts.TrackIds;
import ts.TransportStreamReader;

import upstream.ResourceParser;
import upstream.SourceStream;

import util.ByteUtil;
import util.DefaultTaskHandler;
import util.FlagCollection;
import util.ParsableBuffer;
import util.TaskHandler;
import util.TimestampShifter;

import validation.ObjectEquality;

public final class MediaRequestHandler implements MediaEventListener, DrmEventListener, TimestampLocator, SectionConsumer, ResourceParser, ParserFactory, ObjectSupplier {

 /**
  * First slot; its type is set by the constructor and assumed by every method that casts it.
  */
 public Object primary;

 /**
  * Second slot; often the collaborator that results are posted to or stored in, and null for
  * constructors that never set it.
  */
 public Object secondary;

 /**
  * Builds the byte-buffer form used by serializeRequest, where secondary is a DataOutputStream
  * over the stream in primary, so bytes written through one are read back from the other. Mode 26
  * instead builds the map form read by getUnmodifiableMap and leaves secondary null until the
  * first snapshot.
  */
 public MediaRequestHandler(int mode) {
  // Mode 26 keeps a map; every other mode writes into a byte buffer.
  if (mode != 26) {
   this.primary = new ByteArrayOutputStream(512);
   this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
   return;
  }
  this.primary = new HashMap();
 }

 /**
  * Returns true only for the status codes listed below, and then only when neither the response
  * nor the request carries no-store. A 404 with no no-store on either side returns true; a status
  * of 500 returns false at once.
  */
 public static boolean isCacheable(HttpRequest request, HttpResponse response) {
  boolean cacheable = false;
  int code = response.code;
  switch (code) {
   case 200:
   case 410:
   case 414:
   case 501:
   case 203:
   case 204:
    break;
   // Redirects of this kind qualify only with explicit freshness: an Expires header, a max-age, or
   // public or private. A 307 carrying only max-age=60 passes, because maxAgeSeconds is no longer
   // -1.
   case 302:
   case 307:
    if ((response.header("Expires") == null) && (response.cacheControl().maxAgeSeconds == -1) && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
     return false;
    }
    break;
   case 300:
   case 301:
   case 308:
   case 404:
   case 405:
    break;
   default:
    return false;
  }

  if (!response.cacheControl().noStore) {
   CachePolicy requestPolicy = request.cacheControl;
   // The request's policy is parsed from its headers on first use and cached on the request, so
   // later calls reuse it.
   if (requestPolicy == null) {
    requestPolicy = CachePolicy.parse(request.headers);
    request.cacheControl = requestPolicy;
   }
   cacheable = !requestPolicy.noStore;
  }

  return cacheable;
 }

 /**
  * Input form: wrapKeyListener, applyAttributes and onCreateInputConnection all go through the
  * helper in secondary.
  */
 public MediaRequestHandler(EditText editText) {
  this.primary = editText;
  this.secondary = new EditTextHelper(editText);
 }

 public MediaRequestHandler(TextView textView) {
  Objects.requireNonNull(textView);
  this.primary = textView;
 }

 public MediaRequestHandler(Handler handler, PlaybackListener listener) {
  this.primary = handler;
  this.secondary = listener;
 }

 /**
  * Number key listeners are returned unchanged; any other listener is wrapped by the helper.
  */
 public final KeyListener wrapKeyListener(KeyListener keyListener) {
  if (keyListener instanceof NumberKeyListener) {
   return keyListener;
  }

  return ((CompatHelper) ((EditTextHelper) this.secondary).impl).wrapKeyListener(keyListener);
 }

 /**
  * Builds the snapshot once and caches it in secondary, so entries added to the map in primary
  * after the first call are not seen. Synchronized so concurrent first callers build only one
  * copy.
  */
 public final synchronized Map getUnmodifiableMap() {
  Map unmodifiableMap;
  if (((Map) this.secondary) == null) {
   unmodifiableMap = Collections.unmodifiableMap(new HashMap((Map) this.primary));

   this.secondary = unmodifiableMap;
  }

  unmodifiableMap = (Map) this.secondary;
  return unmodifiableMap;
 }

 /**
  * Reads the boolean at index 14 of the styled attributes, defaulting to true when absent, and
  * hands it to the helper's setAllowed.
  */
 public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
  Context context = ((EditText) this.primary).getContext();

  TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.TEXT_VIEW_ATTRS, defStyleAttr, 0);
  boolean enabled;
  try {
   enabled = true;

   if (obtainStyledAttributes.hasValue(14)) {
    enabled = obtainStyledAttributes.getBoolean(14, enabled);
   }
  } finally {
   // Recycled in finally so the typed array is returned even if reading throws.
   obtainStyledAttributes.recycle();
  }

  ((CompatHelper) ((EditTextHelper) this.secondary).impl).setAllowed(enabled);
 }

 /**
  * A null connection stays null; any other is wrapped by the helper with the editor info.
  */
 public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
  EditTextHelper helper = (EditTextHelper) this.secondary;

  InputConnection wrappedConnection;

  if (inputConnection == null) {
   wrappedConnection = null;
  }

  else {
   CompatHelper compatHelper = (CompatHelper) helper.impl;
   wrappedConnection = compatHelper.wrapInputConnection(inputConnection, editorInfo);
  }

  return wrappedConnection;
 }

 /**
  * Does nothing once the dispatcher reports itself invalid. Otherwise, result type 1 stores key as
  * the source's next key and any other type as its previous key, then dispatches the list as page
  * data.
  */
 public final void notifyTracksChanged(ArrayList arrayList, Integer key) {
  if (!((CallbackDispatcher) this.primary).dispatchIfInvalid()) {
   if (((CallbackDispatcher) this.primary).resultType == 1) {
    ((PagedSource) this.secondary).setNextKey(key);
   }

   else {
    PagedSource source = (PagedSource) this.secondary;

    // The previous key is written under the source's keyLock, so readers holding that lock see a
    // consistent value.
    synchronized (source.keyLock) {
     source.previousKey = key;
    }
   }

   ((CallbackDispatcher) this.primary).dispatchResult(new PageData(0, 0, arrayList));
  }
 }

 /**
  * Status 0 posts a ResultTask carrying the result's value; any other status posts a CallbackTask
  * carrying the status itself. Both tasks run on the handler in secondary.
  */
 public final void onPlaybackError(FetchResult result) {
  int type = result.status;
  boolean rend = type == 0;
  if (rend) {
   ResultCallback callback = (ResultCallback) this.primary;
   Handler playbackErrorListenerAndHandler = (Handler) this.secondary;
   playbackErrorListenerAndHandler.post(new ResultTask(this, callback, result.value, 0));
  }

  else {
   ResultCallback callback = (ResultCallback) this.primary;
   Handler handler = (Handler) this.secondary;
   handler.post(new CallbackTask(this, callback, type, 1));
  }
 }

 /**
  * Stores the requested padding in the card's t rect, then passes each side plus the matching side
  * of s to CardView.a. With left 8 and s.left 4, 12 is passed.
  */
 public final void setCardPadding(int left, int top, int right, int bottom) {
  ((CardView) this.secondary).t.set(left, top, right, bottom);
  CardView cardView = (CardView) this.secondary;
  Rect insets = ((CardView) this.secondary).s;
  int paddedLeft = left + insets.left;
  int paddedTop = top + insets.top;
  int paddedRight = right + insets.right;
  int paddedBottom = bottom + insets.bottom;
  CardView.a(cardView, paddedLeft, paddedTop, paddedRight, paddedBottom);
 }

 /**
  * Like the other notify methods, drops the event when resolveWindowId returns null and otherwise
  * posts a task to the group's event handler. It differs from notifyLoadCompleted and
  * notifyLoadCanceled only in the task's final argument.
  */
 @Override
 public final void notifyLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   LoadEventTask task = new LoadEventTask(this, pair, loadInfo, loadData, 2);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 @Override
 public final void onNoOp() {}

 /**
  * Peeks up to 20000 bytes from the input position without consuming them, then walks pack headers
  * to locate targetTimestamp. Each pack's clock is shifted by the TimestampShifter in primary
  * before comparison. It returns as soon as a shifted time exceeds the target or lies within
  * 100000 below it. Otherwise it reports the last time seen with the end of the last pack, or
  * NO_RESULT if no clock was read. Example: with target 500000 and packs at 300000 then 450000,
  * the second pack is returned, because 450000 + 100000 exceeds 500000.
  */
 @Override
 public final SearchResult extractNextChunk(InputSource input, long targetTimestamp) throws IOException {
  long inputPosition = input.getPosition();

  // Clamps the window to the bytes left; with 5000 bytes remaining only 5000 are peeked.
  int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);

  ((ParsableBuffer) this.secondary).resetToSize(bytesToSearch);

  input.peekFully(((ParsableBuffer) this.secondary).data, 0, bytesToSearch);

  ParsableBuffer buffer = (ParsableBuffer) this.secondary;
  int endOfLastPack = -1;
  // Sentinel meaning no clock has been recorded yet; a readScr result equal to it skips the
  // comparison for that pack.
  long lastTimestamp = -9223372036854775807L;
  int startOfLastPack = -1;

  while (true) {
   // Fewer than 4 bytes cannot hold a start code, so the scan ends here.
   if ((buffer.limit - buffer.position) < 4) {

    if (lastTimestamp != -9223372036854775807L) {
     return new SearchResult(-2, lastTimestamp, inputPosition + endOfLastPack);
    }

    else {
     return SearchResult.NO_RESULT;
    }
   }

   // 442 is the pack start code.
   if (StartCodes.readIntAt(buffer.position, buffer.data) != 442) {
    buffer.skipBytes(1);
    continue;
   }

   // Steps past the start code so readScr reads the clock fields that follow it.
   buffer.skipBytes(4);

   long timestamp = ScrReader.readScr(buffer);

   if (timestamp != -9223372036854775807L) {

    long adjusted = ((TimestampShifter) this.primary).adjust(timestamp);

    // If the first clock read is already past the target, the result is built with -1, that time
    // and the window start. A later one points back to the previously recorded position.
    if (adjusted > targetTimestamp) {
     if (lastTimestamp == -9223372036854775807L) {
      return new SearchResult(-1, adjusted, inputPosition);
     }

     return SearchResult.foundAt(inputPosition + startOfLastPack);
    }

    else if (100000L + adjusted > targetTimestamp) {
     // Within 100000 below the target, so the current position in this pack is returned directly.
     return SearchResult.foundAt(inputPosition + buffer.position);
    }

    else {
     // Still at least 100000 before the target: remember this position and time, and keep
     // scanning.
     startOfLastPack = buffer.position;

     lastTimestamp = adjusted;
    }
   }

   // Skip to the end of the current pack; when the data is cut short, jump to the limit.
   int limit = buffer.limit;
   // Breaking out of truncated reaches setPosition(limit), which ends the scan at the window end;
   // any failed length check below falls through to the same place. Breaking out of packEnd keeps
   // the current position as the end of this pack.
   packEnd: {
    truncated: {
     if ((limit - buffer.position) >= 10) {
      buffer.skipBytes(9);

      // After 9 bytes are skipped, the low three bits of the next byte give the number of stuffing
      // bytes, 0 to 7.
      int stuffingLength = buffer.readUnsignedByte() & 7;

      if ((buffer.limit - buffer.position) >= stuffingLength) {

       buffer.skipBytes(stuffingLength);

       if ((buffer.limit - buffer.position) >= 4) {

        // 443 is the system header start code.
        if (StartCodes.readIntAt(buffer.position, buffer.data) == 443) {
         // A header with this code is skipped whole using its 16-bit length; if that length runs
         // past the window, the rest of the window counts as consumed.
         buffer.skipBytes(4);

         int headerLength = buffer.readUnsignedShort();
         if ((buffer.limit - buffer.position) < headerLength) {
          break truncated;
         }

         buffer.skipBytes(headerLength);
        }

        while (true) {
         if ((buffer.limit - buffer.position) < 4) {
          break packEnd;
         }

         int startCode = StartCodes.readIntAt(buffer.position, buffer.data);
         // Stops at the next pack start, at code 441, or at any word whose top 24 bits are not
         // 0x000001. Any other word with that prefix is skipped by its 16-bit length.
         if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
          break packEnd;
         }

         buffer.skipBytes(4);

         if ((buffer.limit - buffer.position) < 2) {
          break truncated;
         }

         int packetLength = buffer.readUnsignedShort();
         // Clamped to the limit, so a length longer than the window stops at the window end; the
         // next turn then finds fewer than 4 bytes and stops.
         buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
        }
       }
      }
     }
    }

    buffer.setPosition(limit);
   }

   // Kept for the result returned when the window runs out with a clock seen.
   endOfLastPack = buffer.position;
  }
 }

 /**
  * Ignores the section unless its first byte is 0 and the top bit of the second byte is set. The
  * rest is read as 4-byte entries, each copied into the 4-byte BitReader in primary and split into
  * a 16-bit program number, 3 skipped bits and a 13-bit PID.
  */
 @Override
 public final void parseSectionData(ParsableBuffer sectionData) {
  if (sectionData.readUnsignedByte() != 0) {
   return;
  }

  else if ((sectionData.readUnsignedByte() & 0x80) == 0) {
   return;
  }

  else {
   // Skips the remaining header bytes so the position sits on the first entry.
   sectionData.skipBytes(6);

   // Integer division drops a tail shorter than 4 bytes; 14 remaining bytes give 3 entries and
   // leave 2 unread.
   int programCount = (sectionData.limit - sectionData.position) / 4;

   int index = 0;
   while (index < programCount) {
    BitReader bits = (BitReader) this.primary;
    sectionData.readBytes(bits.data, 0, 4);
    bits.setPosition(0);

    int programNumber = ((BitReader) this.primary).readBits(16);

    ((BitReader) this.primary).skipBits(3);
    // Entries with program number 0 carry no PID for a reader, so their 13 bits are skipped.
    if (programNumber == 0) {
     ((BitReader) this.primary).skipBits(13);
    } else {
     int pid = ((BitReader) this.primary).readBits(13);

     // A PID already registered is left alone, so duplicate entries neither replace a reader nor
     // raise remainingPmtCount twice.
     if (((TransportStreamReader) this.secondary).readers.get(pid) == null) {
      TransportStreamReader reader = (TransportStreamReader) this.secondary;
      reader.readers.put(pid, new SectionAssembler(new ProgramMapReader(reader, pid)));
      ((TransportStreamReader) this.secondary).remainingPmtCount++;
     }
    }

    index++;
   }

   TransportStreamReader ts = (TransportStreamReader) this.secondary;
   // Outside mode 2 the reader at key 0 is removed after one section, so later sections for it are
   // no longer assembled.
   if (ts.mode != 2) {
    ts.readers.remove(0);
   }
  }
 }

 @Override
 public final void onTracksDiscovered(TimestampShifter timestampShifter, OutputProvider outputProvider, TrackIds trackIds) {}

 /**
  * Posts a LoadEventTask with final argument 0 when the period resolves.
  */
 @Override
 public final void notifyLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;

   LoadEventTask task = new LoadEventTask(this, pair, loadInfo, loadData, 0);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Posts a LoadDataTask with final argument 1, carrying only the load data.
  */
 @Override
 public final void notifyUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;

   LoadDataTask task = new LoadDataTask(this, pair, loadData, 1);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Resets the search buffer in secondary to the shared empty array, dropping any peeked bytes.
  */
 @Override
 public final void flushBuffer() {
  ParsableBuffer buffer = (ParsableBuffer) this.secondary;
  byte[] bytes = ByteUtil.EMPTY_BYTE_ARRAY;

  int byteCount = bytes.length;

  buffer.resetWithData(byteCount, bytes);
 }

 /**
  * Clears both slots; any later method that casts them will fail.
  */
 public final void release() {
  this.primary = null;
  this.secondary = null;
 }

 /**
  * Reads one bit from the flag set in primary.
  */
 public final boolean isTrackEnabled(int flag) {
  return ((FlagCollection) this.primary).flags.get(flag);
 }

 /**
  * Wraps the child parser from primary with the same key list, so fetchPlaylist on the child also
  * copies documents by those keys.
  */
 @Override
 public final ResourceParser createChild() {
  return new MediaRequestHandler(((ParserFactory) this.primary).createChild(), (List) this.secondary);
 }

 /**
  * Posts a LoadEventTask with final argument 1.
  */
 @Override
 public final void notifyLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   LoadEventTask task = new LoadEventTask(this, pair, loadInfo, loadData, 1);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * For each format in primary, opens a new track of type 3 and stores its sink at the same index
  * in secondary; the sink array's size was set from the list. A MIME type other than the two
  * caption types fails checkArgument before any format is set on that track.
  */
 public final void createCaptionTracks(OutputProvider outputProvider, TrackIds trackIds) {
  for (int i = 0; i < ((SampleSink[]) this.secondary).length; ++i) {
   trackIds.generateNewId();

   trackIds.checkInitialized();

   SampleSink output = outputProvider.openTrack(trackIds.trackId, 3);

   TrackFormat captionFormat = (TrackFormat) ((List) this.primary).get(i);

   String mimeType = captionFormat.sampleMimeType;

   boolean eq = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
   ObjectEquality.checkArgument("Invalid closed caption MIME type provided: " + mimeType, eq);

   String formatId = captionFormat.id;
   // A format without its own id takes the formatId generated for this track.
   if (formatId == null) {
    trackIds.checkInitialized();
    formatId = trackIds.formatId;
   }

   // The new format copies only these fields from the source format.
   TrackFormatBuilder builder = new TrackFormatBuilder();
   builder.id = formatId;
   builder.sampleMimeType = mimeType;
   builder.selectionFlags = captionFormat.selectionFlags;
   builder.language = captionFormat.language;
   builder.accessibilityChannel = captionFormat.accessibilityChannel;
   builder.initializationData = captionFormat.initializationData;
   TrackFormat format = new TrackFormat(builder);

   output.setFormat(format);

   ((SampleSink[]) this.secondary)[i] = output;
  }
 }

 /**
  * Posts a LoadDataTask with final argument 0.
  */
 @Override
 public final void notifyDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   LoadDataTask task = new LoadDataTask(this, pair, loadData, 0);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Posts an ErrorEventTask carrying the exception.
  */
 @Override
 public final void notifyLoadError(int windowIndex, PeriodId periodId, Exception exception) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;

   ErrorEventTask task = new ErrorEventTask(this, pair, exception, 2);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Posts a PeriodEventTask with final argument 3; the other DRM and period methods differ only in
  * that number.
  */
 @Override
 public final void notifyDrmKeysRemoved(int windowIndex, PeriodId periodId) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   PeriodEventTask task = new PeriodEventTask(this, pair, 3);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Same as createChild, but the child parser is built from both playlists.
  */
 @Override
 public final ResourceParser createChildWithRange(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist) {
  return new MediaRequestHandler(((ParserFactory) this.primary).createChildWithRange(masterPlaylist, mediaPlaylist), (List) this.secondary);
 }

 /**
  * Posts a SessionStateTask carrying the session state.
  */
 @Override
 public final void notifyDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;

   SessionStateTask task = new SessionStateTask(this, pair, state, 2);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 @Override
 public final void notifyDrmKeysLoaded(int windowIndex, PeriodId periodId) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   PeriodEventTask task = new PeriodEventTask(this, pair, 2);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Nothing is posted when no handler was supplied; otherwise a CountersTask carrying the stats
  * runs on the handler in primary.
  */
 public final void postToHandler(DecoderStats stats) {
  synchronized (stats) {

  }

  Handler handler = (Handler) this.primary;
  if (handler != null) {
   Handler handler2 = (Handler) this.primary;
   CountersTask task = new CountersTask(this, stats, 0);
   handler2.post(task);
  }
 }

 @Override
 public final void notifyDrmSessionReleased(int windowIndex, PeriodId periodId) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   PeriodEventTask task = new PeriodEventTask(this, pair, 1);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Allocates an instance of the class in primary through InstanceAllocator and wraps any failure
  * in a RuntimeException that names the class.
  */
 @Override
 public final Object newInstance() {
  try {
   Class type = (Class) this.primary;

   Object instance = InstanceAllocator.DEFAULT.allocate(type);
   return instance;
  }

  catch (Exception e) {
   Class type = (Class) this.primary;
   throw new RuntimeException(
    "Unable to create instance of " +
    type +
    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
    e);
  }
 }

 /**
  * Resets the shared buffer first, so bytes from a previous event do not lead the result.
  * writeBytes keeps only the low byte of each char. Example: scheme "ab" with a null value gives
  * 'a', 'b', 0, 0, then two 8-byte big-endian longs, then the message data.
  */
 public final byte[] serializeRequest(TimedEvent event) {
  ((ByteArrayOutputStream) this.primary).reset();

  try {
   byte[] bytes;

   ((DataOutputStream) this.secondary).writeBytes(event.schemeIdUri);
   ((DataOutputStream) this.secondary).writeByte(0);

   // A null value is written as zero characters, so its terminator follows the scheme's terminator
   // directly.
   String value = event.value;

   if (value == null) {
    value = "";
   }

   ((DataOutputStream) this.secondary).writeBytes(value);
   ((DataOutputStream) this.secondary).writeByte(0);

   // Duration and then id are written as 8-byte big-endian longs in that fixed order.
   DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
   long number = event.durationMs;

   dataOutputStream.writeLong(number);

   dataOutputStream = (DataOutputStream) this.secondary;

   number = event.id;

   dataOutputStream.writeLong(number);
   ((DataOutputStream) this.secondary).write(event.messageData);

   ((DataOutputStream) this.secondary).flush();

   // Returns a fresh array, so later calls that reset the buffer do not change it.
   bytes = ((ByteArrayOutputStream) this.primary).toByteArray();

   return bytes;
  }

  catch (IOException e) {
   throw new RuntimeException(e);
  }
 }

 /**
  * Builds the path under the context's cache directory on first call and caches it in primary;
  * later calls return the same File. Only the path is built here.
  */
 public final File getCacheDirectory() {
  if (((File) this.primary) == null) {
   File file = new File(((Context) this.secondary).getCacheDir(), "volley");

   this.primary = file;
  }

  File cacheDirectory = (File) this.primary;

  return cacheDirectory;
 }

 /**
  * Posts a LoadErrorTask carrying the IOException and the canceled flag.
  */
 @Override
 public final void notifyLoadErrorWithRetry(
  int windowIndex,
  PeriodId periodId,
  LoadInfo loadInfo,
  LoadData loadData,
  IOException ioException,
  boolean canceled
 ) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   LoadErrorTask task = new LoadErrorTask(this, pair, loadInfo, loadData, ioException, canceled, 0);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Maps a child window and period to the parent's coordinates. A null periodId passes through as
  * null with only the index shifted; a non-null one must match a period in the holder's list by
  * sequence number, or null is returned and callers drop the event.
  */
 public final Pair resolveWindowId(int windowIndex, PeriodId periodId) {
  PeriodId childPeriodId = null;
  if (periodId != null) {
   MediaSourceHolder holder = (MediaSourceHolder) this.primary;
   for (int i = 0; i < holder.periodIds.size(); i++) {
    PeriodId candidate = (PeriodId) holder.periodIds.get(i);
    if (candidate.sequenceNumber == periodId.sequenceNumber) {
     // The new period uid pairs the holder's uid with the original uid, so periods of different
     // holders stay distinct.
     childPeriodId = periodId.withPeriodUid(Pair.create(holder.uid, periodId.periodUid));
     break;
    }
   }

   if (childPeriodId == null) {
    return null;
   }
  }

  MediaSourceHolder holder = (MediaSourceHolder) this.primary;

  // Offsets the index by the holder's window position; window 1 with offset 3 becomes 4.
  int index = windowIndex + holder.windowIndexOffset;

  return Pair.create(index, childPeriodId);
 }

 /**
  * Delegates parsing to the parser in primary and, when the key list in secondary is non-empty,
  * returns a copy of the document built from those keys; a null or empty list returns the document
  * as parsed.
  */
 @Override
 public final Object fetchPlaylist(Uri uri, SourceStream stream) throws IOException {
  PlaylistDocument document = (PlaylistDocument) ((ResourceParser) this.primary).fetchPlaylist(uri, stream);

  List keys = (List) this.secondary;
  if (keys != null) {
   boolean emptyList = keys.isEmpty();
   if (!emptyList) {
    keys = (List) this.secondary;

    return (PlaylistDocument) document.copy(keys);
   }
  }

  return document;
 }

 /**
  * Posts a PeriodEventTask with final argument 0.
  */
 @Override
 public final void notifyMediaPeriodReleased(int windowIndex, PeriodId periodId) {
  Pair pair = resolveWindowId(windowIndex, periodId);
  if (pair != null) {
   TaskHandler handler = ((MediaSourceGroup) this.secondary).eventHandler;
   PeriodEventTask task = new PeriodEventTask(this, pair, 0);

   DefaultTaskHandler defaultHandler = (DefaultTaskHandler) handler;
   defaultHandler.post(task);
  }
 }

 /**
  * Two values at positions 0 and 1, stored in the int array in primary and the float array in
  * secondary.
  */
 public MediaRequestHandler(int n1, int n2) {
  int[] colorsValue = new int[2];
  colorsValue[0] = n1;
  colorsValue[1] = n2;

  this.primary = colorsValue;

  float[] positionsValue = new float[2];
  positionsValue[0] = 0.0F;
  positionsValue[1] = 1.0F;

  this.secondary = positionsValue;
 }

 /**
  * Three values spread over positions 0, 0.5 and 1.
  */
 public MediaRequestHandler(int n1, int n2, int n3) {
  int[] colorsValue = new int[3];
  colorsValue[0] = n1;
  colorsValue[1] = n2;
  colorsValue[2] = n3;

  this.primary = colorsValue;

  float[] positionsValue = new float[3];
  positionsValue[0] = 0.0F;
  positionsValue[1] = 0.5F;
  positionsValue[2] = 1.0F;

  this.secondary = positionsValue;
 }

 /**
  * Leaves primary null so getCacheDirectory builds the File on first call.
  */
 public MediaRequestHandler(Context context) {
  super();
  this.secondary = context;

  this.primary = null;
 }

 public MediaRequestHandler(Uri uri) {
  this.primary = uri;
 }

 public MediaRequestHandler(CardView view) {
  this.secondary = view;
 }

 /**
  * Copies the details of each flag into a new array kept in secondary; a flag missing from
  * sparseArray makes requireNonNull throw.
  */
 public MediaRequestHandler(FlagCollection flags, SparseArray sparseArray) {
  this.primary = flags;
  SparseArray details = new SparseArray(flags.size());

  for (int i = 0; i < flags.size(); ++i) {
   int flag = flags.flagAt(i);
   EventDetails eventDetails = (EventDetails) sparseArray.get(flag);

   Objects.requireNonNull(eventDetails);

   details.append(flag, eventDetails);
  }

  this.secondary = details;
 }

 /**
  * Search form used by extractNextChunk, with an empty buffer that the search resizes for each
  * call.
  */
 public MediaRequestHandler(TimestampShifter timestampShifter) {
  this.primary = timestampShifter;

  this.secondary = new ParsableBuffer();
 }

 /**
  * Paging form: notifyTracksChanged dispatches through the dispatcher in primary and stores keys
  * on the source in secondary.
  */
 public MediaRequestHandler(PagedSource source, int type, Executor executor, PageReceiver receiver) {
  this.primary = new CallbackDispatcher(source, type, executor, receiver);
  this.secondary = source;
 }

 /**
  * Unboxes the two lists into parallel arrays; the second list must be at least as long as the
  * first, and a null element throws on unboxing.
  */
 public MediaRequestHandler(ArrayList arrayList, ArrayList arrayList2) {
  int size = arrayList.size();
  this.primary = new int[size];
  this.secondary = new float[size];

  for (int i = 0; i < size; ++i) {
   Integer n = (Integer) arrayList.get(i);
   ((int[]) this.primary)[i] = n;

   Float n2 = (Float) arrayList2.get(i);
   ((float[]) this.secondary)[i] = n2;
  }
 }

 /**
  * Caption form: one sink slot per format, filled by createCaptionTracks.
  */
 public MediaRequestHandler(List list) {
  this.primary = list;

  this.secondary = new SampleSink[list.size()];
 }

 /**
  * The set compares entries by reference, not equals, because it is backed by an IdentityHashMap.
  */
 public MediaRequestHandler(Database database) {
  this.primary = database;

  Set set = Collections.newSetFromMap(new IdentityHashMap());

  this.secondary = set;
 }

 /**
  * Section form: the 4-byte reader holds one program entry at a time for parseSectionData.
  */
 public MediaRequestHandler(TransportStreamReader reader) {
  this.secondary = reader;

  this.primary = new BitReader(new byte[4], 2);
 }

 /**
  * Generic form that fills the slots in argument order; the event notifications expect a
  * MediaSourceHolder then a MediaSourceGroup.
  */
 public MediaRequestHandler(Object obj, Object obj2) {
  this.primary = obj;

  this.secondary = obj2;
 }

 /**
  * Same as the two-argument form but with the slots swapped; the int is not used.
  */
 public MediaRequestHandler(Object obj, Object obj2, int i) {
  this.secondary = obj;
  this.primary = obj2;
 }
}
