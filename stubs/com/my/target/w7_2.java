// Stand-in for the myTarget SDK internal class w7_2 (not served): only the members the app tree calls.
package com.my.target;

public interface w7_2 {
    void a(Object value);
}
