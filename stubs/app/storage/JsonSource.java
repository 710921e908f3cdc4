// Stand-in for DivKit (not served): the template storage, only its logger.
package app.storage;

public class JsonSource {
    public Object logger;
}
