// Stand-in for DivKit (Yandex) (not served): an obfuscated storage internal, only as a type.
package com.yandex.div.storage;

public class a_2 {
}
