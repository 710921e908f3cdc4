// Stand-in for the myTarget SDK (not served): the obfuscated internal type m_2, only as a type.
package com.my.target;

public class m_2 {
}
