/*
 * Navigation directions made of only an action id, plus an empty argument bundle created for each
 * instance.
 */
package app.lambdas;

import android.os.Bundle;

public final class ActionOnlyNavDirections implements NavDirections {
    public final int actionId;
    public final Bundle arguments;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
        this.arguments = new Bundle();
    }

    /**
     * Equality requires an exact class match and looks only at the action id. The argument bundle
     * is ignored, so two instances with the same id stay equal even after one bundle is filled.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionOnlyNavDirections.class != obj.getClass()) {
            return false;
        }
        return this.actionId == ((ActionOnlyNavDirections) obj).actionId;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        return this.arguments;
    }

    public final int hashCode() {
        // For actionId 5 this gives 36. Depending only on the id keeps it consistent with equals.
        return 31 + this.actionId;
    }

    public final String toString() {
        return "ActionOnlyNavDirections(actionId=" + this.actionId + ")";
    }
}
