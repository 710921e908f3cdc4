// Stand-in for the myTarget SDK (not served): an obfuscated banner item type, only as a type.
package com.my.target;

public interface q_2 {
}
