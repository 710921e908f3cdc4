// Stand-in for Firebase Crashlytics' obfuscated RolloutAssignmentList (not served under this name).
package Ba;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    private final List<Object> rollouts = new ArrayList<>();

    public synchronized boolean o(List<?> assignments) {
        rollouts.clear();
        rollouts.addAll(assignments);
        return true;
    }

    public synchronized List<Object> m() {
        return new ArrayList<>(rollouts);
    }
}
