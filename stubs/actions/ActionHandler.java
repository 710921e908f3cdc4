// Stand-in for a DivKit action handler (renamed, debris of ClickDispatcher kind 27) (not served): only the members the app tree calls.
package actions;

public class ActionHandler {
}
