/*
 * Orders SettingsItem objects by their sortKey through Shared.compareValues. Both kind branches
 * compare the same way, so the kind passed in does not change the ordering.
 */
package app.settings;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                return common.Shared.compareValues(((SettingsItem) object).sortKey, ((SettingsItem) object2).sortKey);
            default:
                return common.Shared.compareValues(((SettingsItem) object).sortKey, ((SettingsItem) object2).sortKey);
        }
    }
}
