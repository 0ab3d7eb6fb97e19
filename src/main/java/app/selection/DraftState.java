/*
 * Selection item for the draft entry. Equality compares only the refreshing flag, and the hash
 * also mixes in the draft string resource id.
 */
package app.selection;

import com.sports.schedules.scores.baseball.mlb.R;

public final class DraftState implements SelectionItem {
    public final boolean refreshing;

    public DraftState(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; any other DraftState matches only when both refreshing
        // flags agree.
        if (this != other) {
            if (other instanceof DraftState) {
                DraftState draftState = (DraftState) other;
                return refreshing == draftState.refreshing;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        // hash = 31 * R.string.draft + Boolean.hashCode(refreshing), where the flag adds 1231 for
        // true or 1237 for false.
        int hash = Integer.hashCode(R.string.draft);
        return Boolean.hashCode(refreshing) + (hash * prime);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.ads.nonagon.signalgeneration.a_2.g(
                new StringBuilder("Draft(titleResource=2131755146, refreshing="), refreshing, ")");
    }
}
