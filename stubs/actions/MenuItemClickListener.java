// Stand-in for a DivKit overflow-menu item listener (renamed, debris of ClickDispatcher kind 27) (not served): only the members the app tree calls.
package actions;

import android.view.View;
import android.view.MenuItem;
import menumodel.MenuEntry;

public class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public MenuItemClickListener(View rootView, MenuEntry item, Object resolver, ActionHandler handler, int position) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
