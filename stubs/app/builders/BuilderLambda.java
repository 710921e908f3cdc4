// Stand-in for a kotlinx.serialization internal (not served), used only by debris: a descriptor builder block.
package app.builders;

public class BuilderLambda {
    public BuilderLambda(Object serializer, int kind) {
    }
}
