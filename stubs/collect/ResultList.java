// Stand-in for a Guava internal (R8-renamed), used only by debris: ImmutableList.copyOf.
package collect;

public class ResultList {
    public static ResultList copyOf(ListSnapshot items) {
        return new ResultList();
    }
}
