/*
 * Redeclares the action id and argument bundle accessors of the androidx NavDirections interface.
 */
package app.lambdas;

import android.os.Bundle;

public interface NavDirections extends androidx.navigation.NavDirections {
    int getActionId();

    Bundle getArguments();
}
