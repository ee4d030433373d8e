/*
 * Runnable dispatching on kind to unrelated actions: 0 pops the booking coordinator's back stack,
 * 1 and 2 call methods on a Function0 and on an io.sentry.android.core.v_2 target, 3 rebuilds a
 * session replay segment left on disk for Sentry's ReplayIntegration, and any other value
 * collapses a Toolbar's expanded action view. For kind 3 the replay id comes from the scope cache,
 * the segment's key=value file is read from the replay folder, its values are checked, and when
 * frames exist a segment is built and handed off before the id goes to integration.s.
 */
package app.navigation;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.protocol.SentryId;
import io.sentry.util.FileUtils;
import io.sentry.util.HintUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import androidx.navigation.NavController;

public final class ReplayRecoveryTask implements java.lang.Runnable {
    public final int kind;
    /**
     * Cast in run to the type its kind needs; a mismatch throws ClassCastException, which the
     * catch rethrows.
     */
    public final java.lang.Object target;

    public ReplayRecoveryTask(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // FileInputStream below can throw the checked FileNotFoundException, which run() cannot
        // declare; the catch passes every throwable to sneakyThrow, which rethrows it unchanged.
        try {
            java.lang.Object object = this.target;
            switch (this.kind) {
                case 0: {
                    NavController navController = ((PlaceBookingCoordinator) object).getNavController();
                    if (navController != null) {
                        navController.popBackStack();
                    }
                    return;
                }
                case 1: {
                    ((kotlin.jvm.functions.Function0) object).c();
                    return;
                }
                case 2: {
                    ((io.sentry.android.core.v_2) object).a(null, true);
                    return;
                }
                case 3: {
                    // Restores the last unfinished replay segment persisted on disk, if any.
                    ReplayIntegration integration = (ReplayIntegration) object;
                    SentryOptions options = integration.f;
                    // A null options field raises Kotlin's UninitializedPropertyAccessException
                    // naming "options"; the throw null after it is never reached because that call
                    // always throws. The same check repeats before each later read of the field.
                    if (options == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("options");
                        throw null;
                    }
                    // A null result from io.sentry.cache.d_2.b for ".scope-cache" and
                    // "replay.json" means there is nothing to recover, and integration.s receives
                    // "".
                    String replayIdValue = (String) io.sentry.cache.d_2.b(options, ".scope-cache", "replay.json", String.class, null);
                    if (replayIdValue == null) {
                        integration.s("");
                    } else {
                        SentryId replayId = new SentryId(replayIdValue);
                        // SentryId.EMPTY_ID counts as no replay and takes the same path as a
                        // missing id.
                        if (replayId.equals(SentryId.EMPTY_ID)) {
                            integration.s("");
                        } else {
                            SentryOptions replayOptions = integration.f;
                            if (replayOptions == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("options");
                                throw null;
                            }
                            io.sentry.android.replay.d_2 lastSegment = null;
                            String cacheDirPath = replayOptions.getCacheDirPath();
                            File replayDir;
                            // The replay folder is the cache dir plus "replay_" and the id, e.g.
                            // "/cache" and id string "1f2e" give "/cache/replay_1f2e"; mkdirs
                            // creates it when absent. A null or empty cacheDirPath logs a warning
                            // and leaves replayDir null.
                            if (cacheDirPath != null && cacheDirPath.length() != 0) {
                                String cacheDir = replayOptions.getCacheDirPath();
                                String replayDirName = "replay_" + replayId;
                                replayDir = new File(cacheDir, replayDirName);
                                replayDir.mkdirs();
                            } else {
                                replayOptions.getLogger()
                                        .log(SentryLevel.WARNING,
                                        "SentryOptions.cacheDirPath is not set, session replay is no-op");
                                replayDir = null;
                            }
                            File ongoingSegment = new File(replayDir, ".ongoing_segment");
                            // Without ".ongoing_segment" there is nothing to rebuild: the folder
                            // is deleted, lastSegment stays null, and integration.s later receives
                            // "".
                            if (!ongoingSegment.exists()) {
                                replayOptions.getLogger().log(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId);
                                FileUtils.deleteRecursively(replayDir);
                            } else {
                                // Keys keep file order; a key repeated on several lines keeps the
                                // last value, since put overwrites.
                                LinkedHashMap<String, String> segmentValues = new LinkedHashMap<>();
                                Charset charset = Charsets.UTF_8;
                                FileInputStream stream = new FileInputStream(ongoingSegment);
                                InputStreamReader streamReader = new InputStreamReader(stream, charset);
                                BufferedReader reader = new BufferedReader(streamReader, 8192);
                                // Each line holds one "key=value" pair.
                                try {
                                    for (Iterator iterator = ((Cj.a_2) Cj.m_2.l(new gi.e_2(reader))).iterator(); iterator.hasNext();) {
                                        String line = (String) iterator.next();
                                        List parts = Dj.x_2.P(line, new String[]{"="}, 2, 2);
                                        // Key and value are entries 0 and 1 of the list Dj.x_2.P
                                        // returns for the line and "=".
                                        segmentValues.put((String) parts.get(0), (String) parts.get(1));
                                    }
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } finally {
                                        // On failure K0.l1_2.g gets the reader and the error
                                        // before the error propagates; on success the call below
                                        // passes null, so it runs once either way.
                                        K0.l1_2.g(reader, error);
                                    }
                                }
                                K0.l1_2.g(reader, null);
                                // A missing key leaves its value null, and whatever Dj.s_2.k
                                // returns is null-checked below as well.
                                String heightValue = segmentValues.get("config.height");
                                Integer height;
                                if (heightValue != null) {
                                    height = Dj.s_2.k(heightValue);
                                } else {
                                    height = null;
                                }
                                String widthValue = segmentValues.get("config.width");
                                Integer width;
                                if (widthValue != null) {
                                    width = Dj.s_2.k(widthValue);
                                } else {
                                    width = null;
                                }
                                String frameRateValue = segmentValues.get("config.frame-rate");
                                Integer frameRate;
                                if (frameRateValue != null) {
                                    frameRate = Dj.s_2.k(frameRateValue);
                                } else {
                                    frameRate = null;
                                }
                                String bitRateValue = segmentValues.get("config.bit-rate");
                                Integer bitRate;
                                if (bitRateValue != null) {
                                    bitRate = Dj.s_2.k(bitRateValue);
                                } else {
                                    bitRate = null;
                                }
                                String segmentIdValue = segmentValues.get("segment.id");
                                Integer segmentId;
                                if (segmentIdValue != null) {
                                    segmentId = Dj.s_2.k(segmentIdValue);
                                } else {
                                    segmentId = null;
                                }
                                // Malformed values leave the timestamp and type unset.
                                Date timestamp = null;
                                try {
                                    String timestampValue = segmentValues.get("segment.timestamp");
                                    timestamp = K0.l1_2.p(timestampValue == null ? "" : timestampValue);
                                } catch (Throwable ignored) {}
                                SentryReplayEvent.ReplayType replayType = null;
                                try {
                                    String replayTypeValue = segmentValues.get("replay.type");
                                    // A missing key or a name matching no constant makes valueOf
                                    // throw, and the empty catch leaves replayType null.
                                    replayType = SentryReplayEvent.ReplayType.valueOf(replayTypeValue == null ? "" : replayTypeValue);
                                } catch (Throwable ignored) {}
                                // A segment is rebuilt only when all four config values, the
                                // segment id, the timestamp and the type are present and the
                                // segment id is not -1; e.g. segment.id=-1 with every other key
                                // valid is still rejected, and the folder is deleted.
                                if (height != null && width != null && frameRate != null && bitRate != null
                                        && segmentId != null
                                        && (segmentId.intValue() != -1 && timestamp != null && replayType != null)) {
                                    int recordingWidth = width;
                                    int recordingHeight = height;
                                    int recordingFrameRate = frameRate;
                                    int recordingBitRate = bitRate;
                                    // Width goes before height, the reverse of the reading order,
                                    // followed by two fixed 1.0F arguments, then frame rate and
                                    // bit rate.
                                    io.sentry.android.replay.z_2 recorderConfig = new io.sentry.android.replay.z_2(recordingWidth,
                                            recordingHeight, 1.0F, 1.0F, recordingFrameRate, recordingBitRate);
                                    io.sentry.android.replay.i_2 replayCache = new io.sentry.android.replay.i_2(replayOptions, replayId);
                                    File replayCacheDir = replayCache.c();
                                    if (replayCacheDir != null) {
                                        // listFiles runs with filter f_2, which holds the cache;
                                        // its returned array is ignored, and the frames are read
                                        // afterwards from replayCache.k.
                                        replayCacheDir.listFiles(new io.sentry.android.replay.f_2(replayCache));
                                    }
                                    ArrayList frames = replayCache.k;
                                    if (!frames.isEmpty()) {
                                        if (frames.size() > 1) {
                                            // Vh.s_2.A with g_2 runs only for two or more frames.
                                            Vh.s_2.A(frames, new io.sentry.android.replay.g_2<>());
                                        }
                                        SentryReplayEvent.ReplayType sessionType = SentryReplayEvent.ReplayType.SESSION;
                                        // Only a SESSION replay keeps its stored segment id; any
                                        // other type uses segment 0 and replaces the stored
                                        // timestamp with one derived from the frame Vh.v_2.I
                                        // returns.
                                        int segment = replayType == sessionType ? segmentId.intValue() : 0;
                                        if (replayType != sessionType) {
                                            timestamp = K0.l1_2.o(((io.sentry.android.replay.k) Vh.v_2.I(frames)).b);
                                        }
                                        // The .b value of the frame Vh.v_2.R returns, minus the
                                        // start in milliseconds, plus one frame interval by
                                        // integer division: start 10000, frame 12000, rate 4 give
                                        // 12000 - 10000 + 250 = 2250. A frame rate of 0 throws
                                        // ArithmeticException, which escapes run.
                                        long duration = ((io.sentry.android.replay.k) Vh.v_2.R(frames)).b - timestamp.getTime()
                                                + 1000 / frameRate.intValue();
                                        String recordingValue = segmentValues.get("replay.recording");
                                        Object events;
                                        // "replay.recording" is deserialized as io.sentry.Y0_2 and
                                        // its e list copied into a LinkedList; a missing key, a
                                        // null result or a null list all fall back to Vh.x_2.d.
                                        if (recordingValue != null) {
                                            StringReader recordingReader = new StringReader(recordingValue);
                                            io.sentry.Y0_2 recording = replayOptions.getSerializer().deserialize(recordingReader, io.sentry.Y0_2.class);
                                            if ((recording != null ? recording.e : null) != null) {
                                                List payload = recording.e;
                                                Collection collection = (Collection) payload;
                                                events = new LinkedList<>(collection);
                                            } else {
                                                events = null;
                                            }
                                            if (events == null) {
                                                events = Vh.x_2.d;
                                            }
                                        } else {
                                            events = Vh.x_2.d;
                                        }
                                        String screenAtStart = segmentValues.get("replay.screen-at-start");
                                        Iterable eventList = (Iterable) events;
                                        // Events pass through Vh.v_2.j0 with h_2 before joining
                                        // the segment; the "replay.screen-at-start" value may be
                                        // null.
                                        List sortedEvents = Vh.v_2.j0(new io.sentry.android.replay.h_2<>(), eventList);
                                        lastSegment = new io.sentry.android.replay.d_2(recorderConfig, replayCache, timestamp, segment,
                                                duration, replayType, screenAtStart, sortedEvents);
                                    } else {
                                        replayOptions.getLogger()
                                                .log(SentryLevel.DEBUG,
                                                "No frames found for replay: %s, deleting the replay", replayId);
                                        FileUtils.deleteRecursively(replayDir);
                                        lastSegment = null;
                                    }
                                } else {
                                    replayOptions.getLogger()
                                            .log(SentryLevel.DEBUG,
                                            "Incorrect segment values found for replay: %s, deleting the replay",
                                            replayId);
                                    FileUtils.deleteRecursively(replayDir);
                                    lastSegment = null;
                                }
                            }
                            if (lastSegment == null) {
                                integration.s("");
                            } else {
                                SentryOptions breadcrumbOptions = integration.f;
                                if (breadcrumbOptions == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("options");
                                    throw null;
                                }
                                Object breadcrumbsValue = io.sentry.cache.d_2.b(breadcrumbOptions, ".scope-cache", "breadcrumbs.json",
                                        List.class, new Breadcrumb.Deserializer());
                                // Any result that is not a List, null included, leaves breadcrumbs
                                // null.
                                List breadcrumbs = breadcrumbsValue instanceof List ? (List) breadcrumbsValue : null;
                                io.sentry.i1_2 hub = integration.g;
                                SentryOptions segmentOptions = integration.f;
                                if (segmentOptions == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("options");
                                    throw null;
                                }
                                Date segmentTimestamp = lastSegment.c;
                                io.sentry.android.replay.z_2 config = lastSegment.a;
                                io.sentry.android.replay.i_2 cache = lastSegment.b;
                                SentryReplayEvent.ReplayType segmentType = lastSegment.f;
                                Collection segmentEvents = (Collection) lastSegment.h;
                                // The copy gives the call below its own queue, separate from the
                                // list held by lastSegment.
                                LinkedList eventQueue = new LinkedList<>(segmentEvents);
                                io.sentry.android.replay.capture.C_2.c_2 replaySegment = io.sentry.android.replay.capture.C_2.a_2.a(hub,
                                        segmentOptions, lastSegment.e, segmentTimestamp, replayId, lastSegment.d, config.b, config.a,
                                        segmentType, cache, config.e, config.f, lastSegment.g, breadcrumbs, eventQueue);
                                // Only a C_2.c_2.a_2 result has its a method called, with the
                                // integration's g field and a hint built from
                                // ReplayIntegration.a_2.
                                if (replaySegment instanceof io.sentry.android.replay.capture.C_2.c_2.a_2) {
                                    Hint hint = HintUtils.createWithTypeCheckHint(new ReplayIntegration.a_2());
                                    ((io.sentry.android.replay.capture.C_2.c_2.a_2) replaySegment).a(integration.g, hint);
                                }
                                // The real id string reaches integration.s only after the
                                // hand-off; every other outcome for kind 3 that does not throw
                                // passes "".
                                integration.s(replayIdValue);
                            }
                        }
                    }
                    return;
                }
                default: {
                    // Field e of the Toolbar's P_3 object is collapsed only when both are
                    // non-null.
                    MenuItemImpl expandedItem = null;
                    Toolbar.f_2 presenter = ((Toolbar) object).P_3;
                    if (presenter != null) {
                        expandedItem = presenter.e;
                    }
                    if (expandedItem != null) {
                        expandedItem.collapseActionView();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from run().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is and no
        // RuntimeException is ever returned; callers write throw sneakyThrow(...) only to end the
        // statement.
        throw (T) thrown;
    }
}
