// Stand-in for the myTarget SDK (not served): the obfuscated internal type x2_2, only as a type.
package com.my.target;

public class x2_2 {
}
