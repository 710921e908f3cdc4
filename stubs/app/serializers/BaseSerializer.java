// Stand-in for a kotlinx.serialization internal (not served), used only by debris: a serializer and its base class.
package app.serializers;

public class BaseSerializer {
    public Object context;
}
