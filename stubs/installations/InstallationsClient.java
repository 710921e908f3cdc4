// Stand-in for Firebase Installations' API, renamed (not served under this name): the id and token tasks.
package installations;

import com.google.android.gms.tasks.Task;

public interface InstallationsClient {
    Task<?> idTask();

    Task<?> tokenTask();
}
