// Stand-in for the myTarget SDK (not served): the obfuscated internal type n5_2, only as a type.
package com.my.target;

public class n5_2 {
}
