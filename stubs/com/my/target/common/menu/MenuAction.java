// Stand-in for myTarget SDK MenuAction (not served): only the members the app tree calls.
package com.my.target.common.menu;

public class MenuAction {
}
