// Stand-in for a renamed SDK internal (not served): a context whose owner carries a data tag.
package tags;

public class TagContext {
    public Owner owner;

    public static class Owner {
        public Object dataTag;
    }
}
