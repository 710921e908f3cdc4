// Stand-in for androidx.appcompat internals: MenuBuilder, used only by debris.
package app.menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public MenuModel getRootMenu() {
        return this;
    }
}
