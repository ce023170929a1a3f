/*
 * Static helpers used from different parts of the app. updateAdDebugLogging starts a debug-logging
 * refresh only when a developer flag and the system developer setting are both on. The tree
 * walkers search LayoutNode trees depth-first, collect panes in a sorted order, or walk View
 * parents to find a saved-state owner. Others pick the first guide section of a composition
 * screen, convert geometry, and map ApiResponse to Outcome. The database readers pull offline
 * signal protos and statistics from SQLite; the statistic readers go through queryStatistic and
 * close the cursor it returns.
 */
package app.ads.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistryOwner;

import functions.Function1;

import com.solvirex.tacter.tft.R;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.zzfyy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.state.ApiResponse;
import app.state.Outcome;
import app.tft.comp.CompositionDetailsScreen;
import app.tft.comp.CompositionSection;

import ads.AdDebugState;
import ads.DevSettingsFlag;
import ads.Intrinsics;
import ads.ListenableFuture;
import ads.OfflineSignal;

import layout.LayoutNode;
import layout.NodeLayout;

import kotlin.NoWhenBranchMatchedException;

import pane.Pane;
import pane.PaneOrder;

import collections.CollectionsKt;
import collections.ListsKt;

import debug.AdDebugLogUpdater;

public class MiscUtils {
    /**
     * Continues only when DevSettingsFlag is true and the global development_settings_enabled
     * value is nonzero. An exception while reading the setting is logged as a warning and treated
     * as off. AdDebugState.enabled is read under its lock, and the update future is started only
     * while that value is false.
     */
    public static void updateAdDebugLogging(Context context) {
        Object obj = AdDebugState.LOCK;
        boolean booleanValue = (Boolean) DevSettingsFlag.INSTANCE.getValue();
        boolean devSettingsEnabled = false;
        if (booleanValue) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    devSettingsEnabled = true;
                }
            } catch (Exception e) {
                AdsUtils.logWarningWithThrowable("Fail to determine debug setting.", e);
            }
        }
        if (!devSettingsEnabled) {
            return;
        }
        boolean enabled;
        synchronized (AdDebugState.LOCK) {
            enabled = AdDebugState.enabled;
        }
        if (!enabled) {
            ListenableFuture updateEnablement = new AdDebugLogUpdater(context).updateEnablement();
            AdsUtils.logInfo("Updating ad debug logging enablement.");
            n1_2.b(updateEnablement, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Delegates to NavHostFragment.findNavController, with non-null checks on both the fragment
     * and the returned controller.
     */
    public static final NavController findNavController(Fragment $this$findNavController) {
        Intrinsics.checkParameterIsNotNull($this$findNavController, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController($this$findNavController);
        Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
        return findNavController;
    }

    /**
     * Depth-first pre-order search: the node is tested before its children, and the children are
     * searched in list order. Each child's whole subtree is searched before the next child is
     * tried, so the first match in that order wins. The result is null when nothing matches,
     * including for a leaf that fails the test.
     */
    public static final LayoutNode findFirstNode(LayoutNode layoutNode, Function1<? super LayoutNode, Boolean> function1) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        if (function1.invoke(layoutNode).booleanValue()) {
            return layoutNode;
        }
        List<LayoutNode> children = layoutNode.getChildren();
        int lastIndex = children.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                LayoutNode findFirstNode = findFirstNode(children.get(i), function1);
                if (findFirstNode != null) {
                    return findFirstNode;
                }
                if (i2 <= lastIndex) {
                    i = i2;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Appends into the list passed in and returns that same list; a node that is not a pane adds
     * nothing. Only its direct children that are panes are ordered and visited, so other children
     * and everything below them are skipped.
     */
    public static final List<Pane> collectPanes(LayoutNode $this$collectPanes, List<Pane> list) {
        Intrinsics.checkNotNullParameter($this$collectPanes, "<this>");
        Intrinsics.checkNotNullParameter(list, "list");
        if (!$this$collectPanes.isPane()) {
            return list;
        }
        ArrayList nodePaneOrderList = new ArrayList();
        List<LayoutNode> children = $this$collectPanes.getChildren();
        int lastIndex = children.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                LayoutNode child = children.get(i);
                if (child.isPane()) {
                    nodePaneOrderList.add(new PaneOrder($this$collectPanes, child));
                }
                if (i2 <= lastIndex) {
                    i = i2;
                } else {
                    break;
                }
            }
        }
        List sortedPaneOrderList;
        // If sorting with the stripe strategy throws, sort again by location.
        try {
            PaneOrder companion = PaneOrder.Companion;
            PaneOrder.Strategy strategy = PaneOrder.Strategy.Stripe;
            Intrinsics.checkNotNullParameter(strategy, "<set-?>");
            PaneOrder.strategy = strategy;
            sortedPaneOrderList = ListsKt.toMutableList(nodePaneOrderList);
            CollectionsKt.sort(sortedPaneOrderList);
        } catch (IllegalArgumentException e) {
            PaneOrder companion = PaneOrder.Companion;
            PaneOrder.Strategy strategy2 = PaneOrder.Strategy.Location;
            Intrinsics.checkNotNullParameter(strategy2, "<set-?>");
            PaneOrder.strategy = strategy2;
            sortedPaneOrderList = ListsKt.toMutableList(nodePaneOrderList);
            CollectionsKt.sort(sortedPaneOrderList);
        }
        // Unwraps the sorted PaneOrder entries back to their child nodes, keeping the sorted
        // order.
        ArrayList nodes = new ArrayList(sortedPaneOrderList.size());
        int lastIndex2 = sortedPaneOrderList.size() - 1;
        if (lastIndex2 >= 0) {
            int i3 = 0;
            while (true) {
                int i4 = i3 + 1;
                nodes.add(((PaneOrder) sortedPaneOrderList.get(i3)).node);
                if (i4 <= lastIndex2) {
                    i3 = i4;
                } else {
                    break;
                }
            }
        }
        int lastIndex3 = nodes.size() - 1;
        if (lastIndex3 >= 0) {
            int i3 = 0;
            while (true) {
                int i4 = i3 + 1;
                LayoutNode nonZeroSizeNode = (LayoutNode) nodes.get(i3);
                // A child that yields a Pane is added as one entry. Otherwise the method recurses
                // into the child, so that its own pane children are added in their sorted order at
                // this position.
                Pane firstModifierNode = ProfileUtilsKt.firstModifierNode(nonZeroSizeNode);
                if (firstModifierNode != null) {
                    list.add(firstModifierNode);
                } else {
                    collectPanes(nonZeroSizeNode, list);
                }
                if (i4 <= lastIndex3) {
                    i3 = i4;
                } else {
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Fallback chain: the selectable node first, then the first modifier node, then the node's
     * defaultLayout.
     */
    public static final NodeLayout resolveLayout(LayoutNode $this$resolveLayout) {
        Intrinsics.checkNotNullParameter($this$resolveLayout, "<this>");
        NodeLayout layout = ProfileUtilsKt.findSelectableNode($this$resolveLayout);
        if (layout == null) {
            layout = ProfileUtilsKt.firstModifierNode($this$resolveLayout);
            if (layout == null) {
                layout = $this$resolveLayout.defaultLayout;
            }
        }
        return layout;
    }

    /**
     * Checks the view's own tag first, then walks up through parents. The walk stops at the first
     * parent with a non-null tag or at a parent that is not a View, and in the second case null is
     * returned.
     */
    public static SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
        SavedStateRegistryOwner tagSavedState = (SavedStateRegistryOwner) view.getTag(R.id.view_tree_saved_state_registry_owner);
        if (tagSavedState != null) {
            return tagSavedState;
        }
        ViewParent parent = view.getParent();
        while (tagSavedState == null && parent instanceof View) {
            View parentView = (View) parent;
            tagSavedState = (SavedStateRegistryOwner) parentView.getTag(R.id.view_tree_saved_state_registry_owner);
            parent = parentView.getParent();
        }
        return tagSavedState;
    }

    /**
     * Collects every guide section and then returns the first one's guide name, or null if there
     * are none.
     */
    public static final String firstGroupName(CompositionDetailsScreen _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Iterable sections = _this.sections;
        ArrayList destination = new ArrayList();
        Iterator it = sections.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (element instanceof CompositionSection.GuideSection) {
                destination.add(element);
            }
        }
        CompositionSection.GuideSection guideSection = (CompositionSection.GuideSection) ListsKt.firstOrNull(destination);
        if (guideSection == null) {
            return null;
        }
        return guideSection.guide.name;
    }

    /**
     * Same selection as firstGroupName, but it stops at the first guide section and returns its
     * title rather than its guide's name.
     */
    public static final String firstGroupValue(CompositionDetailsScreen _this) {
        CompositionSection compositionSection;
        Iterator<CompositionSection> it = _this.sections.iterator();
        while (true) {
            if (it.hasNext()) {
                CompositionSection element = it.next();
                if (element instanceof CompositionSection.GuideSection) {
                    compositionSection = element;
                    break;
                }
            } else {
                compositionSection = null;
                break;
            }
        }
        CompositionSection compositionSection2 = compositionSection;
        if (compositionSection2 == null) {
            return null;
        }
        return compositionSection2.title;
    }

    public static final Rect toRect(geometry.Rect _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // Float-to-int casts truncate toward zero, so 1.9 becomes 1, -1.9 becomes -1 and NaN
        // becomes 0.
        return new Rect((int) _this.left, (int) _this.top, (int) _this.right, (int) _this.bottom);
    }

    public static final float lerp(float start, float stop, float fraction) {
        // Fraction 0 gives start and 1 gives stop, and values outside 0..1 extrapolate. Example:
        // lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
        return (stop * fraction) + ((1 - fraction) * start);
    }

    public static final geometry.Rect rectFromOffsetAndSize(long offset, long size) {
        // Example: offset (10, 20) with size (30, 40) gives left 10, top 20, right 40, bottom 60.
        return new geometry.Rect(geometry.Offset.getX(offset), geometry.Offset.getY(offset), geometry.Offset.getX(offset) + geometry.Size.getWidth(size), geometry.Offset.getY(offset) + geometry.Size.getHeight(size));
    }

    // Bits 2, 4 and 8 of defaultsMask replace the offset, start and end with their defaults.
    public static void getChars(String source, char[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length();
        }
        // Copies source[startIndex, endIndex) so that source index startIndex lands at
        // destinationOffset. For example, "hello" with start 1, end 4 and offset 0 writes e, l, l
        // to slots 0 to 2. An empty range writes nothing, and indices out of range throw from
        // charAt or the array store.
        for (int index = startIndex; index < endIndex; index++) {
            destination[destinationOffset + index - startIndex] = source.charAt(index);
        }
    }

    public MiscUtils() {
    }

    /**
     * Success keeps its value. Error becomes a Failure with its cause's message, which is null
     * when the throwable has none. Any other subtype throws NoWhenBranchMatchedException.
     */
    public static final <T> Outcome<T> toResult(ApiResponse<T> $this$toResult) {
        Intrinsics.checkNotNullParameter($this$toResult, "<this>");
        if ($this$toResult instanceof ApiResponse.Success) {
            return new Outcome.Success(((ApiResponse.Success) $this$toResult).value);
        }
        if (($this$toResult instanceof ApiResponse.Error)) {
            return new Outcome.Failure(((ApiResponse.Error) $this$toResult).cause.getMessage());
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Reads the serialized_proto_data column of every row. A blob that fails to parse is logged
     * and skipped, so the list can be shorter than the row count.
     */
    public static ArrayList<OfflineSignal> readSignalProtos(SQLiteDatabase db) {
        ArrayList<OfflineSignal> protos = new ArrayList<>();
        Cursor cursor = db.query("offline_signal_contents", new String[] { "serialized_proto_data" }, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                protos.add(OfflineSignal.parseFrom(blob));
            } catch (zzfyy e) {
                AdsUtils.logErrorMessage("Unable to deserialize proto from offline signals database:");
                AdsUtils.logErrorMessage(e.getMessage());
            }
        }
        cursor.close();
        return protos;
    }

    /**
     * Reads the value column of the first row, or returns 0 when the statistic has no row.
     */
    public static int readStatisticInt(SQLiteDatabase db, int statistic) {
        Cursor cursor = queryStatistic(db, statistic);
        int value;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        } else {
            value = 0;
        }
        cursor.close();
        return value;
    }

    /**
     * Same as readStatisticInt but fixed to statistic 2 and read as a long, returning 0L when
     * there is no row.
     */
    public static long readLastSuccessfulRequestTime(SQLiteDatabase db) {
        Cursor cursor = queryStatistic(db, 2);
        long value;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        } else {
            value = 0L;
        }
        cursor.close();
        return value;
    }

    /**
     * Code 0 maps to failed_requests and 1 to total_requests; every other code falls to
     * last_successful_request_time. The name is passed as a bound selection argument, and the
     * returned cursor is left open for the caller to close.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        String statisticName;
        String[] columns = { "value" };
        switch (statistic) {
            case 0:
                statisticName = "failed_requests";
                break;
            case 1:
                statisticName = "total_requests";
                break;
            default:
                statisticName = "last_successful_request_time";
                break;
        }
        String[] selectionArgs = { statisticName };
        return db.query("offline_signal_statistics", columns, "statistic_name = ?", selectionArgs, null, null, null);
    }
}
