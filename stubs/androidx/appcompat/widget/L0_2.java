// Stand-in for androidx.appcompat.widget.PopupMenu under an R8 name, with its internal menu (b) and popup helper (c), which the real class keeps private: used only by debris (ClickDispatcher kind 27).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.MenuItem;
import java.util.ArrayList;

public class L0_2 {
    public Menu b = new Menu();
    public Helper c = new Helper();

    public L0_2(Context context, View anchor, int gravity) {
        c.anchorView = anchor;
    }

    public static class Menu {
        public ArrayList<Item> items = new ArrayList<>();

        public Item addItem(int group, int id, int order, CharSequence title) {
            Item item = new Item();
            items.add(item);
            return item;
        }
    }

    public static class Item {
        public MenuItem.OnMenuItemClickListener clickListener;
    }

    public static class Helper {
        public View anchorView;

        public boolean isShowing() {
            return false;
        }

        public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        }
    }
}
