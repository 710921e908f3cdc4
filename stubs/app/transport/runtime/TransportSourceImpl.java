// Stand-in for Firebase/datatransport internals (not served): datatransport TransportFactoryImpl and its Transport.
package app.transport.runtime;

import app.tasks.TaskCallback;
import app.transport.PayloadFormat;
import app.transport.TransportEvent;
import app.transport.TransportSource;

public class TransportSourceImpl implements TransportSource {
    public Channel open(String name, PayloadFormat format, Object transformer) {
        return new Channel();
    }

    public static class Channel {
        public void send(TransportEvent event, TaskCallback callback) {
        }
    }
}
