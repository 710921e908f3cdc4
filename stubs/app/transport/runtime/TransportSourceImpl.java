// Stand-in for DataTransport's TransportFactoryImpl and its Transport (transport-runtime 3.3.0) under the names MultiPurposeHelper's session-upload debris uses: a transport is opened by name and sends events.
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
