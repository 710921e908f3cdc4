// Stand-in for DivKit (renamed internal): the tab titles view (not served): used only by DelegatingCallback's debris.
package tabs;

import java.util.List;

public class TabTitlesView {
    public Object tabsListener;
    public List<Object> tabItems;
}
