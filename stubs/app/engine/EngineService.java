// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): the OpenCV engine AIDL interface.
package app.engine;

public interface EngineService {
}
