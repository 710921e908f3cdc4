// Stand-in for DivKit (renamed internal): the tabs UI (not served): used only by DelegatingCallback's debris.
package divtabs;

import model.DivActionData;

public class TabbedCardUi {
    public Pager pager = new Pager();
    public EventManager eventManager = new EventManager();

    public static class Pager {
        /**
         * Empty here, so no page change, unlike ViewPager, which selects that page.
         */
        public void setCurrentItem(int position) {
        }
    }

    public static class EventManager {
        public BindingContext bindingContext = new BindingContext();
        public ActionBinder actionBinder = new ActionBinder();
    }

    public static class BindingContext {
        public Object divView;
        public Object resolver;
    }

    public static class ActionBinder {
        public void handleAction(Object divView, Object resolver, DivActionData action, String reason, Object extra, Object handler) {
        }
    }
}
