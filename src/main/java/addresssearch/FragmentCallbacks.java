/*
 * Static helpers plus a CacheCheck implementation: one test reports a distance pair as far only
 * when both values exceed 100. Another recounts a shared directory under CacheState.lock and
 * caches the answer.
 */
package addresssearch;

import android.os.SystemClock;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

public final class FragmentCallbacks implements cachecheck.CacheCheck {
    public static final boolean isStatusNine(int status) {
        return 9 == status;
    }

    public static void setFragmentMapState(SearchHistoryEditPrebookingDestinationAddressFragment fragmentMapState, favourites.AddressMapState mapState) {
        fragmentMapState.favouriteActionsViewModel = mapState;
    }

    @Override
    public boolean isBothFarAway(distance.DistancePair distancePair) {
        distance.LocationDistance first = distancePair.first;
        // A LocationDistance that is not a DistanceValue counts as Integer.MAX_VALUE, so it always
        // passes the far test.
        int current = first instanceof distance.LocationDistance.DistanceValue ? ((distance.LocationDistance.DistanceValue) first).value : Integer.MAX_VALUE;
        // The comparison is strict: 101 and 101 give true, while 100 and 500 give false.
        if (current > 100) {
            distance.LocationDistance second = distancePair.second;
            int current2 = second instanceof distance.LocationDistance.DistanceValue ? ((distance.LocationDistance.DistanceValue) second).value : Integer.MAX_VALUE;
            if (current2 > 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCacheCapacity() {
        // The directory entries are recounted at most every 30 calls or every 30 seconds.
        synchronized (cachecheck.CacheState.lock) {
            int current = cachecheck.CacheState.callCount++;
            // After a recount, calls see 0 to 29 and reuse the cached answer; the next call sees
            // 30 and recounts, as does any call more than 30000 ms later.
            if (current >= 30 || SystemClock.uptimeMillis() > cachecheck.CacheState.lastCheckTime + 30000) {
                cachecheck.CacheState.callCount = 0;
                cachecheck.CacheState.lastCheckTime = SystemClock.uptimeMillis();
                String[] files = cachecheck.CacheState.directory.list();
                // list() returns null when the path is not a readable directory; that counts as
                // zero entries, so capacity is reported.
                if (files == null) files = new String[0];
                cachecheck.CacheState.hasCapacity = files.length < 800;
            }
            return cachecheck.CacheState.hasCapacity;
        }
    }
}
