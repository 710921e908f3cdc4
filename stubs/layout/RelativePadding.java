// Stand-in for Material's restricted ViewUtils.RelativePadding (not served under this name).
package layout;

public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
