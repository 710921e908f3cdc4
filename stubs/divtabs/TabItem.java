// Stand-in for DivKit (renamed internal): a tab item and its tab (not served): used only by DelegatingCallback's debris.
package divtabs;

import model.DivActionData;

public class TabItem {
    public TabItem tab;
    public DivActionData titleClickAction;
}
