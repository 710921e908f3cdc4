// Stand-in for the myTarget SDK (not served): the obfuscated internal type k3_2, only as a type.
package com.my.target;

public class k3_2 {
}
